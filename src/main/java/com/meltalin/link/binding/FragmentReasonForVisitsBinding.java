/*
 * Wires a ReasonForVisitViewModel into the reason-for-visit form whose views TagEditorBinding
 * holds. setViewModel registers the model in observable slot 0, sets bit 0x1 and requests a
 * rebind, and any property change on the model reaches onFieldChange and sets the same bit. When
 * 0x1 or the full-rebind bit 0x2 is set, executeBindings points the save button at submitTriage,
 * shows or hides extraPanel from getOtherReasonChecked, and routes edits in three text fields to
 * the model. With a null model, the listener and the watchers are removed and the panel is hidden.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.BR;
import com.meltalin.l1nk.R;

/**
 * Binding of fragment_reason_for_visits.xml: the reasons for a visit, as tags.
 */
public class FragmentReasonForVisitsBinding extends TagEditorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: the variable changed; 0x2: everything, until the first bind
    private long mDirtyFlags = -1L;

    public FragmentReasonForVisitsBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 18 slots, indices 0 to 17, which the private constructor passes to
        // the superclass by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentReasonForVisitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found at that slot, or construction throws
        // ClassCastException. Slot 0, the root, is not passed on.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (co.lujun.androidtagview.TagContainerLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]);
        // Clearing each mapped view's tag removes the tags mapBindings used, as in any binding
        // built this way.
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.meltalin.link.triage2.ReasonForVisitViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.triage2.ReasonForVisitViewModel mViewModel) {
        // Moves observation from the previous model to the new one before storing it, so later
        // property changes on it reach onFieldChange.
        updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks registered on this binding see that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every fieldId from slot 0 sets the same 0x1 bit, so any property change re-applies all
        // the bound views below.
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
        // The model is copied into a local, so the lambdas capture the model of this pass rather
        // than reading the field later.
        com.meltalin.link.triage2.ReasonForVisitViewModel mViewModel = this.mViewModel;
        // 0x3 covers both the model bit and the full-rebind bit, so the first bind after
        // construction also runs this block. Example: with dirtyFlags 0x2 and no model set, the
        // save button listener is removed and the panel is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            this.saveButton.setOnClickListener(mViewModel == null ? null : v -> mViewModel.submitTriage());
            // the other reason's words show while "Some other reason" is ticked
            this.extraPanel.setVisibility(mViewModel != null && mViewModel.getOtherReasonChecked() ? View.VISIBLE : View.GONE);
            // the other reason, how long the symptoms have been seen, and when they were first noticed
            TextViewBindingAdapter.setTextWatcher(this.firstField, null,
                    mViewModel == null ? null : (s, start, before, count) -> mViewModel.onOtherReasonTextChanged(s), null, null);
            // As with firstField, only the on-text-changed hook is given and the before and after
            // hooks stay null, so each edit passes the field's current text s to the model.
            TextViewBindingAdapter.setTextWatcher(this.secondField, null,
                    mViewModel == null ? null : (s, start, before, count) -> mViewModel.onSymptomDurationChanged(s), null, null);
            TextViewBindingAdapter.setTextWatcher(this.thirdField, null,
                    mViewModel == null ? null : (s, start, before, count) -> mViewModel.onNoticeSymptomChanged(s), null, null);
        }
    }
}
