/*
 * Shows a PatientDetailsPresenter's birth date, email, name and phone in four TextViews under an
 * included toolbar, and hides the email view when the presenter reports no email. The presenter is
 * observed at local field 1; onFieldChange maps each recognised field id to one bit, and
 * executeBindings rereads only the getters whose mask shares a bit with the snapshot. The included
 * toolbar binding, held in the field tabLayout, is contained, so invalidation, pending checks and
 * rebinding reach it. Its title is set only on a full invalidate (bit 0x80).
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

public class PatientDetailBindingImpl extends ActivityPatientDetailsBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new IncludedLayouts(8);
        // Of the eight slots, the toolbar include takes slot 5 and the id-only tabs and pager take
        // slots 6 and 7; slots 1 to 4 hold the TextViews and slot 0 the root.
        includedLayouts.setIncludes(0, new String[] {"toolbar_layout"},
                new int[] {5},
                new int[] {R.layout.toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tabs, 6);
        viewsWithIds.put(R.id.viewPager, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // pending change bits; -1 marks everything dirty until the first bind
    private long dirtyFlags = -1L;

    public PatientDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private PatientDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: the toolbar binding at 0 and the presenter at 1.
        super(bindingComponent, root, 2
            , (ToolbarLayoutBinding) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        setContainedBinding(this.tabLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar also counts, even when this class has no bits
        // set.
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every update mask, so a full invalidate rewrites every text, the
                // email visibility and the title.
                dirtyFlags = 0x80L;
        }
        tabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeModel((com.meltalin.link.allpatients.details.PatientDetailsPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutBinding ToolbarLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(com.meltalin.link.allpatients.details.PatientDetailsPresenter Model, int fieldId) {
        // Field ids map to bits: 0 to 0x2, 334 to 0x4, 324 to 0x8, 354 to 0x10, 173 to 0x20 and
        // 174 to 0x40. Unknown ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 334) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 324) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 354) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 173) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 174) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelGetName = null;
        com.meltalin.link.allpatients.details.PatientDetailsPresenter Model = this.viewModel;
        int modelHasEmailOnViewGONEViewVISIBLE = View.VISIBLE;
        boolean modelHasEmail = false;
        java.lang.String modelGetDateOfBirth = null;
        java.lang.String modelEmail = null;
        java.lang.String modelGetPhoneNumber = null;

        // 0xfe is every bit except 0x1, so a change reported only by the toolbar binding reads
        // nothing here and reaches only executeBindingsOn.
        if ((dirtyFlags & 0xfeL) != 0) {

                // getBirthDate feeds firstText; with a null presenter every text is set to null
                // and secondText is hidden.
                if ((dirtyFlags & 0x8aL) != 0 && Model != null) {
                    // read model.getDateOfBirth()
                    modelGetDateOfBirth = Model.getBirthDate();
                }
                if ((dirtyFlags & 0xc2L) != 0 && Model != null) {
                    // read model.getEmail()
                    modelEmail = Model.getEmail();
                }
                // Example: field 173 sets 0x20. Because 0x20 & 0xa2 is nonzero, secondText's
                // visibility is recomputed. Because 0x20 & 0xc2 is zero, its email text is left as
                // it was.
                if ((dirtyFlags & 0xa2L) != 0) {
                    // read model.getHasEmail()
                    modelHasEmail = ((Model != null) ? (Model.getHasEmail()) : (false));
                    if(modelHasEmail) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    // read model.getHasEmail() ? View.VISIBLE : View.GONE
                    modelHasEmailOnViewGONEViewVISIBLE = ((modelHasEmail) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x86L) != 0 && Model != null) {
                    // read model.getName()
                    modelGetName = Model.getName();
                }
                if ((dirtyFlags & 0x92L) != 0 && Model != null) {
                    // read model.getPhoneNumber()
                    modelGetPhoneNumber = Model.getPhone();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.tabLayout.setTitle(getRoot().getResources().getString(R.string.title_patient_detail));
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, modelGetDateOfBirth);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // secondText takes its visibility from getHasEmail and its text from getEmail under
            // separate masks, so either one can change without the other.
            this.secondText.setVisibility(modelHasEmailOnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, modelEmail);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, modelGetName);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, modelGetPhoneNumber);
        }
        // The toolbar binding runs last in every pass and picks up the title set above.
        executeBindingsOn(this.tabLayout);
    }

    @Override
    public void setViewModel(com.meltalin.link.allpatients.details.PatientDetailsPresenter viewModel) {
        // The new presenter is observed at local field 1. Bit 0x2 lies in all five data masks, so
        // every text and the email visibility are refreshed.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(325);
        super.requestRebind();
    }
}
