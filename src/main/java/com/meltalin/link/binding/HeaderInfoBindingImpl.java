/*
 * Binds one specialty row to a PhysicianSpecialityViewModel through four dirty bits: 1 means the
 * model was replaced or all of its properties changed, 2 means property 611 changed, 4 means
 * property 639 changed, and 8 means a full rebind. setViewModel registers the model in slot 0 and
 * sets bit 1, and onFieldChange maps property ids to bits 2 and 4. executeBindings snapshots the
 * bits, sets titleText visibility from isSelected when bit 1, 2 or 8 is set, sets descriptionText
 * from getValue when bit 1, 4 or 8 is set, and attaches the click listener only when bit 8 is set.
 * A click calls onSpecialityClicked only while a model is set.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.allphysicians.PhysicianSpecialityViewModel;
import com.meltalin.link.click.ClickListener;

/**
 * Binds a specialty row to a PhysicianSpecialityViewModel. titleText shows only while the item is
 * selected, and descriptionText shows the value and handles clicks.
 */
public class HeaderInfoBindingImpl extends HeaderInfoBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with source id 1, and that id comes back as sourceId in
     * notifyClick, which does not read it.
     */
    private final View.OnClickListener mCallback76;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // row_divider has no bound expression, so it is found by id into slot 3 and passed to the
        // superclass as the divider view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.row_divider, 3);
    }

    public HeaderInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 is titleText, 2 is descriptionText, and 3 is row_divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, and it matches slot 0 as used by setViewModel and
        // onFieldChange.
        super(bindingComponent, root, 1, (View) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to 8.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        this.mCallback76 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        PhysicianSpecialityViewModel viewModel = this.viewModel;
        boolean hasViewModel = true;
        // With no model, the click does nothing.
        if (viewModel == null) {
            hasViewModel = false;
        }
        if (hasViewModel) {
            viewModel.onSpecialityClicked();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone selects every update, including attaching the click listener.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own bits decide the result.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((PhysicianSpecialityViewModel) object, fieldId);
    }

    @Override
    public void setViewModel(PhysicianSpecialityViewModel viewModel) {
        // Moves observation from any previous model to this one in slot 0 before the field is
        // stored.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies callbacks registered on this binding using property id 641.
        notifyPropertyChanged(641);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PhysicianSpecialityViewModel physicianSpecialityViewModel = this.viewModel;
        String value = null;
        // With no view model selected reads false, so
        // titleText is hidden.
        int titleVisibility = View.VISIBLE;
        // 15 = 8|4|2|1, every input bit. When none is set, value stays null and titleVisibility
        // stays VISIBLE, but no setter below runs either.
        if ((15 & dirtyFlags) != 0) {
            // 11 = 8|2|1, so a full rebind, a model change or property 611 recomputes the
            // selection. Example: a change to 639 alone gives dirtyFlags 4, and 4 & 11 = 0, so
            // titleText is left as it is.
            long selectedDirty = dirtyFlags & 11;
            if (selectedDirty != 0) {
                boolean selected;
                if (physicianSpecialityViewModel != null) {
                    selected = physicianSpecialityViewModel.isSelected();
                } else {
                    selected = false;
                }
                if (selectedDirty != 0) {
                    dirtyFlags |= selected ? 32 : 16;
                }
                if (!selected) {
                    titleVisibility = View.GONE;
                }
            }
            // 13 = 8|4|1, so property 639 or a new model reloads the text, while a change to 611
            // alone does not.
            if ((dirtyFlags & 13) != 0 && physicianSpecialityViewModel != null) {
                value = physicianSpecialityViewModel.getValue();
            }
        }
        if ((11 & dirtyFlags) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        // The listener is final, so it is attached only on a full rebind.
        if ((dirtyFlags & 8) != 0) {
            this.descriptionText.setOnClickListener(this.mCallback76);
        }
        if ((dirtyFlags & 13) != 0) {
            // When no model is set, value stays null and is passed to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, value);
        }
    }

    private boolean onChangeViewModel(PhysicianSpecialityViewModel viewModel, int fieldId) {
        // Id 0 means every property changed and sets bit 1, which is in every mask. Unknown ids
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 611) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 639) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }
}
