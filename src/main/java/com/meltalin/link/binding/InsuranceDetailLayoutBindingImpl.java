/*
 * Maps the layout's twelve tagged views into the abstract binding and keeps the two image views
 * itself, then on each pass writes the view model's three texts and sets both images' visibility
 * and click handlers. setModel and onFieldChange set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock. Because its single mask 0x3 covers
 * both bits, every bound view is refreshed together.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.BR;
import com.meltalin.l1nk.R;

/**
 * Binding of insurance_detail_layout.xml: the insurance detail rows.
 */
public class InsuranceDetailLayoutBindingImpl extends InsuranceDetailLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id lookups, mapBindings finds every bound view by its
        // layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: the variable changed; 0x2: everything, until the first bind
    private long mDirtyFlags = -1L;
    /**
     * The superclass receives these image views as icMicrophone and icSend but does not store
     * them, so this class keeps them for visibility and clicks.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView2;

    public InsuranceDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 13 slots hold the root at 0 and the twelve views at 1 to 12 that go to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private InsuranceDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (View) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (View) bindings[11]
                , (View) bindings[12]);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        // Clears the tag of each mapped view, the root in slot 0 included, before setRootTag runs;
        // null or non-View slots are skipped.
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone meets the 0x3 mask, so every view rebinds.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, so the caller learns this binding does not hold it.
        if (BR.model == variableId) {
            setModel((com.meltalin.link.insurance.image.InsuranceDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.meltalin.link.insurance.image.InsuranceDetailViewModel model) {
        // Slot 0 routes the model's property changes to onFieldChange and drops the previous
        // model's registration.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId is not checked, so a change to any property of the model, whatever its id,
        // rebinds every view.
        if (localFieldId == 0) {
            // any bindable property of the variable
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model's insurance name, group and policy on the fields this binding keeps.
        if ((dirtyFlags & 0x3L) != 0) {
            // The model is read once into a local that the click lambdas capture, so a later
            // setModel takes effect for clicks only after the next pass installs new lambdas.
            com.meltalin.link.insurance.image.InsuranceDetailViewModel model = this.model;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(frontImageText, model != null ? model.getInsuranceName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(insuranceGroupText, model != null ? model.getInsuranceGroup() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(insurancePolicyText, model != null ? model.getInsurancePolicy() : null);
            // each card side shows once the appointment has its file (539, 503); a tap opens it full size
            mboundView1.setVisibility(model != null && model.hasFrontImage() ? View.VISIBLE : View.GONE);
            mboundView2.setVisibility(model != null && model.hasBackImage() ? View.VISIBLE : View.GONE);
            // With no model both listeners are cleared, so a tap does nothing.
            mboundView1.setOnClickListener(model == null ? null : v -> model.showFrontImageIfAvailable());
            mboundView2.setOnClickListener(model == null ? null : v -> model.showBackImageIfAvailable());
        }
    }
}
