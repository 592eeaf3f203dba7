/*
 * Binds an InsuranceDetailViewModel into a screen made of two included layouts: a toolbar whose
 * title comes from a string resource, and an insurance detail layout that receives the model. Both
 * included bindings are contained, so invalidateAll, hasPendingBindings and executeBindings reach
 * them as well as this class's own dirtyFlags. Bit 0x4 marks a full invalidate, 0x2 a model change
 * and 0x1 a change reported by the toolbar binding.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

public class InsuranceDetailBindingImpl extends SimpleActionBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new IncludedLayouts(3);
        // The root's two includes fill slots 1 and 2 of the three-entry array; slot 0 is the root
        // layout.
        includedLayouts.setIncludes(0, new String[] {"toolbar_layout", "insurance_detail_layout"},
                new int[] {1, 2},
                new int[] {R.layout.toolbar_layout, R.layout.insurance_detail_layout});
        viewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final InsuranceDetailLayoutBinding insuranceDetailBinding;

    // pending change bits; -1 marks everything dirty until the first bind
    private long dirtyFlags = -1L;

    public InsuranceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private InsuranceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields, the toolbar binding at 0 and the model at 1,
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (ToolbarLayoutBinding) bindings[1]
            );
        // Marking the included bindings as contained lets them be rebound and invalidated together
        // with this one.
        setContainedBinding(this.actionLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.insuranceDetailBinding = (InsuranceDetailLayoutBinding) bindings[2];
        setContainedBinding(this.insuranceDetailBinding);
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
        // Pending work in either included binding also counts, so a caller waiting for a settled
        // view sees their changes too.
        if (actionLayout.hasPendingBindings()) {
            return true;
        }
        if (insuranceDetailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        actionLayout.invalidateAll();
        insuranceDetailBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeModel((com.meltalin.link.insurance.image.InsuranceDetailViewModel) object, fieldId);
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
    private boolean onChangeModel(com.meltalin.link.insurance.image.InsuranceDetailViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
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
        com.meltalin.link.insurance.image.InsuranceDetailViewModel Model = this.viewModel;

        if ((dirtyFlags & 0x4L) != 0) {
            // The title is a fixed resource, so it is set only on a full invalidate.
            this.actionLayout.setTitle(getRoot().getResources().getString(R.string.insurance_details));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 covers both a new model and a full invalidate; the model is passed down
            // whole rather than read here.
            this.insuranceDetailBinding.setModel(Model);
        }
        // The included bindings run after the model has been handed down, so they apply it in this
        // same pass.
        executeBindingsOn(this.actionLayout);
        executeBindingsOn(this.insuranceDetailBinding);
    }

    @Override
    public void setViewModel(com.meltalin.link.insurance.image.InsuranceDetailViewModel viewModel) {
        // The new model is observed at local field 1, and bit 0x2 pushes it into the detail
        // binding on the next pass.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
}
