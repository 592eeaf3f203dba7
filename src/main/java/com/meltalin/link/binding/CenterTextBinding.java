/*
 * Keeps four views of a layout in step with one observable PrescriptionViewModel: the date fills
 * labelView, the code fills detailView, and the expanded flag sets the visibility of all four.
 * setModel and property-change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, then updates just the
 * views whose mask the bits hit. Bit 0x10 is in every mask, so invalidateAll, which the
 * constructor calls, makes the first pass set every bound view.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

/**
 * Binds a PrescriptionViewModel. When expanded is true, status and value show while label and
 * detail hide; when false, or with no model, it is the reverse.
 */
public class CenterTextBinding extends DetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // topView and centerView are found by id at slots 5 and 6 and passed to the base class,
        // but nothing here binds them; slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 5);
        sViewsWithIds.put(R.id.centerView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CenterTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CenterTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; setModel registers the model in slot 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept here because slot 0 is not handed to the base class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.statusView.setTag(null);
        this.valueView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass sets every bound view, even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings contains 0x10, so any bit
                // this drops would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.meltalin.link.appointment.presenter.PrescriptionViewModel Model) {
        // Moves the listener registration in slot 0 to the new model, so its property changes
        // reach onFieldChange; with null there is nothing to observe.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every mask, so a new model, or null, refreshes date, code and visibilities
            // together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(393);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the model, is the only observed slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.meltalin.link.appointment.presenter.PrescriptionViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId is the id of the changed bindable property, 0 meaning all of them
    private boolean onChangeViewModel(com.meltalin.link.appointment.presenter.PrescriptionViewModel ViewModel, int fieldId) {
        // Returning true makes the base class request a rebind; a property id not listed below
        // returns false and the views stay as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 540) {
            // Property 540 feeds expanded (mask 0x13), 390 code (0x15) and 133 date (0x19).
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 390) {
            synchronized(this) {
                    // For example, property 390 sets only 0x4; the next pass finds it in 0x15 but
                    // not in 0x19 or 0x13, so it rereads the code into detailView and leaves the
                    // date and visibilities alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a change that lands during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelJson = null;
        java.lang.String viewModelFooterText = null;
        // These VISIBLE defaults never reach a view: the 0x13 check that assigns both values also
        // guards the setVisibility calls.
        int viewModelStatusViewGONEViewVISIBLE = View.VISIBLE;
        int viewModelStatusViewVISIBLEViewGONE = View.VISIBLE;
        com.meltalin.link.appointment.presenter.PrescriptionViewModel viewModel = mModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The date goes into labelView. 0x19 = model 0x1 | date 0x8 | full rebind 0x10.
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                // read viewModel.date
                viewModelJson = viewModel.getDate();
            }
            if ((dirtyFlags & 0x13L) != 0) {
                boolean viewModelStatus = false;
                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelStatus = viewModel.isExpanded();
                }
                if(viewModelStatus) {
                        dirtyFlags |= 0x40L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                // read viewModel.expanded ? View.GONE : View.VISIBLE
                viewModelStatusViewGONEViewVISIBLE = ((viewModelStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.expanded ? View.VISIBLE : View.GONE
                viewModelStatusViewVISIBLEViewGONE = ((viewModelStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                // read viewModel.code
                viewModelFooterText = viewModel.getCode();
            }
        }
        // Each write below uses the same mask as the read that feeds it, so a view is only set on
        // a pass that reread its value.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelJson);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Two opposite visibilities come from one read. statusView and valueView get only
            // visibility here, no text.
            this.labelView.setVisibility(viewModelStatusViewGONEViewVISIBLE);
            this.statusView.setVisibility(viewModelStatusViewVISIBLEViewGONE);
            this.valueView.setVisibility(viewModelStatusViewVISIBLEViewGONE);
            this.detailView.setVisibility(viewModelStatusViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // 0x15 = model 0x1 | code 0x4 | full rebind 0x10. A null model sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, viewModelFooterText);
        }
    }
    // dirty flag: bit 0 is the model, the following bits its properties, 0x10 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
