/*
 * Binds a reset-password layout to a ResetPasswordViewModel. The two input fields get focus
 * listeners and after-text watchers that forward events to the view model. The confirm button gets
 * a background and a click handler that depend on the view model's loading state. setViewModel and
 * the property-change callbacks record changes as bits in dirtyFlags. executeBindings reads and
 * clears those bits under the instance lock and applies only the updates whose bits are set. The
 * included toolbar binding gets its title on a full invalidation and is re-executed at the end of
 * every pass.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.base.navigation.ResetPasswordViewModel;

public class ResetPasswordBinding extends ConfirmationFormBinding implements ClickListener.ClickCallback {

    /**
     * Declares one included layout: the toolbar_layout binding sits in slot 4 of the mapped array,
     * under the view in slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the mapped array; these views have no binding expressions of
     * their own.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * These four adapters are created lazily in executeBindings and reused on later passes, each
     * being re-pointed at the current view model rather than reallocated.
     */
    private ReEnterPasswordTextWatcher reEnterPasswordWatcher;
    private PasswordFocusListener passwordFocusListener;
    private ReEnterPasswordFocusListener reEnterFocusListener;
    private PasswordTextWatcher reEnterWatcher;
    // Bit set of bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] { "toolbar_layout" }, new int[] { 4 }, new int[] { R.layout.toolbar_layout });

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_divider, 5);
        sViewsWithIds.put(R.id.tv_password, 6);
        sViewsWithIds.put(R.id.til_password, 7);
        sViewsWithIds.put(R.id.tv_re_enterPassword, 8);
        sViewsWithIds.put(R.id.til_re_enter_password, 9);
    }

    public ResetPasswordBinding(DataBindingComponent bindingComponent,
                                View root) {
        // Collects the inflated hierarchy under root into a 10-slot array, indices 0 to 9, which
        // the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the confirm button, 1 and 2 the two inputs, 4 the toolbar binding, and 5 to 9
        // the id-only views. The count 2 is the number of observed local fields, matching the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2, (AppCompatButton)bindings[3], (TextInputEditText)bindings[1], (TextInputEditText)bindings[2], (ToolbarLayoutBinding) bindings[4], (com.google.android.material.textfield.TextInputLayout)bindings[7], (com.google.android.material.textfield.TextInputLayout)bindings[9], (View)bindings[5], (TextView)bindings[6], (TextView)bindings[8]);
        // Clears the tags that mapBindings used to locate these views.
        this.confirmButton.setTag(null);
        this.codeInput.setTag(null);
        this.pinInput.setTag(null);
        setContainedBinding(this.includedStatus);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only one created; notifyClick ignores the id.
        this.clickListener = new ClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    /**
     * A change to the whole toolbar binding (field 0) sets bit 2; any other field id returns false
     * and triggers no rebind.
     */
    private boolean onToolbarChanged(ToolbarLayoutBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 (the whole view model) sets bit 1, which rebuilds the listeners and the button
     * state. Field 178 sets bit 4, which is part of mask 13 but not mask 9, so it re-evaluates
     * only the loading-dependent button. Any other id returns false.
     */
    private boolean onViewModelChanged(ResetPasswordViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int callbackId, View view) {
        // Reads the field once into a local; the click does nothing while no view model is set.
        ResetPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSubmit();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResetPasswordViewModel viewModel = this.viewModel;
        Drawable androidxDatabindingViewDataBindingSafeUnbox2 = null;
        PasswordFocusListener focusListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnbox1 = false;
        PasswordTextWatcher watcher = null;
        ReEnterPasswordTextWatcher aftertx = null;
        ReEnterPasswordFocusListener rewatcher = null;
        // Mask 13 is bits 1, 4 and 8: view model replaced, property 178, or full invalidation.
        if ((dirtyFlags & 13L) != 0L) {
            // Mask 9 is bits 1 and 8, so listeners are rebuilt only when the view model is
            // replaced or everything is invalidated. With a null view model, the four locals stay
            // null and null is what the inputs receive.
            if ((dirtyFlags & 9L) != 0L) {
                if (viewModel != null) {
                    if (passwordFocusListener == null) {
                        passwordFocusListener = new PasswordFocusListener();
                    }
                    // The view model is non-null here, so setViewModel returns the adapter itself.
                    focusListener = passwordFocusListener.setViewModel(viewModel);
                    if (reEnterPasswordWatcher == null) {
                        reEnterPasswordWatcher = new ReEnterPasswordTextWatcher();
                    }
                    aftertx = reEnterPasswordWatcher.setViewModel(viewModel);
                    if (reEnterFocusListener == null) {
                        reEnterFocusListener = new ReEnterPasswordFocusListener();
                    }
                    rewatcher = reEnterFocusListener.setViewModel(viewModel);
                    if (reEnterWatcher == null) {
                        reEnterWatcher = new PasswordTextWatcher();
                    }
                    watcher = reEnterWatcher.setViewModel(viewModel);

                }
            }
            if (viewModel != null) {
                // With no view model, the loading flag stays false.
                androidxDatabindingViewDataBindingSafeUnbox1 = viewModel.isLoading();
            }
            if ((dirtyFlags & 13L) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnbox1) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
            }
            // The background drawable is resolved against the button's context and chosen by the
            // loading flag.
            if (androidxDatabindingViewDataBindingSafeUnbox1) {
                androidxDatabindingViewDataBindingSafeUnbox2 = AppCompatResources.getDrawable(this.confirmButton.getContext(), R.drawable.btn_rounded_primary_color_with_ripple);
            } else {
                androidxDatabindingViewDataBindingSafeUnbox2 = AppCompatResources.getDrawable(this.confirmButton.getContext(), R.drawable.btn_bg_blue_disabled);
            }
        }
        if ((13L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.confirmButton, androidxDatabindingViewDataBindingSafeUnbox2);
            // Installs the click listener and makes the button clickable exactly when isLoading
            // returned true; with no view model it is not clickable.
            ViewBindingAdapter.setOnClick(this.confirmButton,this.clickListener,androidxDatabindingViewDataBindingSafeUnbox1);
        }
        if ((9L & dirtyFlags) != 0L) {
            // The first input gets the password focus listener and the onPasswordChanged watcher;
            // the second gets the confirm focus listener and the onConfirmPasswordChanged watcher.
            this.codeInput.setOnFocusChangeListener(focusListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, aftertx, null);
            this.pinInput.setOnFocusChangeListener(rewatcher);
            TextViewBindingAdapter.setTextWatcher(this.pinInput, null, null, watcher, null);
        }
        // Bit 8 is set only by invalidateAll, so the title is written once per full invalidation.
        if ((8L & dirtyFlags) != 0L) {
            this.includedStatus.setTitle(getRoot().getResources().getString(R.string.reset_password));
        }
        // Runs even when none of this binding's bits were set, so pending toolbar changes are
        // applied on every pass.
        ViewDataBinding.executeBindingsOn(this.includedStatus);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when any bit of this binding is set or the toolbar binding itself has pending
        // work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 8, which lies in masks 13 and 9, so every branch of
            // executeBindings runs.
            this.dirtyFlags = 8L;
        }
        this.includedStatus.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the view model registered in setViewModel; local id 1 is the toolbar.
        switch (localFieldId) {
            case 0: {
                return onViewModelChanged((ResetPasswordViewModel)object, fieldId);
            }
            case 1: {
                return onToolbarChanged((ToolbarLayoutBinding)object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ResetPasswordViewModel Viewmodel) {
        // Observes the new view model, dropping the registration of any previous one, then sets
        // bit 1 so listeners, loading state and button are recomputed.
        updateRegistration(0, Viewmodel);
        viewModel = Viewmodel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Announces property 462 to observers of this binding before requesting the rebind.
        notifyPropertyChanged(462);
        super.requestRebind();
    }
    public static class PasswordTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        /**
         * Holds the view model that each afterTextChanged call forwards to. setViewModel returns
         * null for a null model, so a null model means no watcher.
         */
        private ResetPasswordViewModel value;
        public PasswordTextWatcher setViewModel(ResetPasswordViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            value.onConfirmPasswordChanged(s);
        }
    } public static class ReEnterPasswordFocusListener implements View.OnFocusChangeListener {
        /**
         * Forwards focus changes of the second input to onConfirmFocusChanged; the value is
         * non-null whenever executeBindings attaches this listener.
         */
        private ResetPasswordViewModel value;
        public ReEnterPasswordFocusListener setViewModel(ResetPasswordViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            value.onConfirmFocusChanged(v, hasFocus);
        }
    } public static class ReEnterPasswordTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        /**
         * Forwards edits of the first input to onPasswordChanged.
         */
        private ResetPasswordViewModel value;
        public ReEnterPasswordTextWatcher setViewModel(ResetPasswordViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            value.onPasswordChanged(s);
        }
    } public static class PasswordFocusListener implements View.OnFocusChangeListener {
        /**
         * Forwards focus changes of the first input to onPasswordFocusChanged.
         */
        private ResetPasswordViewModel value;
        public PasswordFocusListener setViewModel(ResetPasswordViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            value.onPasswordFocusChanged(v, hasFocus);
        }
    }

}
