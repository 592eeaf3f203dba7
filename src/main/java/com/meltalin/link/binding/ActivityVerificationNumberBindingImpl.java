/*
 * Implements the code-entry binding. It maps 25 view slots onto the base fields and observes one
 * OtpVerificationViewModel. On each binding pass it wires the submit button, the resend text, a
 * text watcher per digit field and the verification message to that model. setModel and any
 * bindable property change both set bit 0x1 and request a rebind. executeBindings snapshots and
 * clears the flags, rebinds everything from the current model and finally runs the included
 * toolbar binding.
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
 * Binding of activity_verification_number.xml: the four-digit code sent to verify a number.
 */
public class ActivityVerificationNumberBindingImpl extends ActivityVerificationNumberBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 24 are the views passed to the base constructor; slot
        // 7 holds the included toolbar layout inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"},
                new int[] {7},
                new int[] {R.layout.toolbar_layout});
        sViewsWithIds = null;
    }

    // 0x1: the variable changed; 0x2: everything, until the first bind
    private long mDirtyFlags = -1L;

    public ActivityVerificationNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityVerificationNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so slot 3 becomes editText1 and
        // slot 6 becomes editText4. Slots 2, 8, 9 and 10 are passed but the base does not keep
        // them.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (ToolbarLayoutBinding) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (View) bindings[18]
                , (View) bindings[19]
                , (View) bindings[20]
                , (View) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]);
        setContainedBinding((ViewDataBinding) bindings[7]);
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        // Called last, so the first bind happens after every field and tag is in place. It also
        // invalidates the toolbar binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.model is accepted. Any other id returns false, telling the caller the variable
        // does not belong to this layout, while a value of the wrong type under BR.model fails the
        // cast.
        if (BR.model == variableId) {
            setModel((com.meltalin.link.otpverification.OtpVerificationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.meltalin.link.otpverification.OtpVerificationViewModel model) {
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
        // A property change does not say which view it concerns, so it sets the same bit as
        // replacing the model and the whole model section is rebound.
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
        // The lambdas below capture this local copy, so each listener keeps calling the model that
        // was current during this pass until a later pass replaces it.
        com.meltalin.link.otpverification.OtpVerificationViewModel model = this.model;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the button is disabled and the submit and resend listeners are
            // removed; for example, after setModel(null) the next pass clears them.
            this.submitButton.setEnabled(model != null && model.getSubmitEnabled());
            this.submitButton.setOnClickListener(model == null ? null : v -> model.onSubmitClicked());
            this.txtResend.setOnClickListener(model == null ? null : v -> model.onResendOtp());
            // Only the on-change callback is supplied. Each digit field forwards its whole current
            // text to its own handler, so editText3 calls onDigit3Changed. Passing null for all
            // three callbacks when there is no model leaves the field without this watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText1, null, model == null ? null : (s, start, before, count) -> model.onDigit1Changed(s), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, null, model == null ? null : (s, start, before, count) -> model.onDigit2Changed(s), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, null, model == null ? null : (s, start, before, count) -> model.onDigit3Changed(s), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText4, null, model == null ? null : (s, start, before, count) -> model.onDigit4Changed(s), null, null);
            this.tvVerifyMessage.setText(model == null ? null : model.getOtpMessage());
        }
        // The toolbar's pending bindings run on every pass, even when no flag of this binding was
        // set.
        executeBindingsOn(toolbar);
    }
}
