/*
 * Binds the login screen to a LoginPresenter. It casts the 27 views found by mapBindings into
 * fields, routes taps on six views to presenter methods, and feeds email and password edits and
 * focus changes to the presenter. It also copies presenter values into label text, label
 * visibility and the sign-in button's background and clickability. Each presenter property id that
 * onChangeViewModel knows sets one bit in mDirtyFlags; executeBindings consumes those bits and
 * reapplies only the views whose mask includes them. Without a presenter, taps are ignored, texts
 * are null, both error labels are GONE and the sign-in button is unclickable with the disabled
 * background.
 */
package com.meltalin.link.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.orgcode.LoginPresenter;

/**
 * Is the ClickCallback for its six ClickListener fields; notifyClick receives their ids 1 to 6.
 */
public class LoginBinding extends ActivityLoginBinding implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null here and every slot holds a plain
     * view.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding tags are located by id and given slots 13 to 26; the constructor's
        // casts depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.cv_clinic_logo, 14);
        sViewsWithIds.put(R.id.img_exlamentry_mark, 15);
        sViewsWithIds.put(R.id.txt_activation_message, 16);
        sViewsWithIds.put(R.id.con_layout_login, 17);
        sViewsWithIds.put(R.id.txt_email, 18);
        sViewsWithIds.put(R.id.til_email_layout, 19);
        sViewsWithIds.put(R.id.txt_password, 20);
        sViewsWithIds.put(R.id.til_password, 21);
        sViewsWithIds.put(R.id.rl_create_account, 22);
        sViewsWithIds.put(R.id.center, 23);
        sViewsWithIds.put(R.id.rl_physician_register, 24);
        sViewsWithIds.put(R.id.center1, 25);
        sViewsWithIds.put(R.id.bottom_divider, 26);
    }

    private final ConstraintLayout clRoot;
    private final AppCompatTextView tvSignUp;
    private final AppCompatTextView tvForgotPassword;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener3;
    /**
     * Bits under synchronized(this): 0x1 presenter replaced or all properties changed, 0x2 field
     * 100, 0x4 field 355, 0x8 field 103, 0x10 field 178, 0x20 field 720, 0x40 full invalidation.
     */
    private long mDirtyFlags;
    /**
     * The four wrapper listeners are created on first need and rebound to each new presenter after
     * that, so the inputs keep the same listener objects.
     */
    private EmailFocusListener mEmailFocusListener;
    private EmailTextWatcher mEmailWatcher;
    private PasswordTextWatcher mPasswordWatcher;
    private PasswordFocusListener mPasswordFocusListener;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Of the 27 slots, 0 is the root ConstraintLayout, 1 to 12 are tagged views and 13 to 26
        // are the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27,
                sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the presenter, at local field 0.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[26]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.ImageView) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[24]
                , (androidx.core.widget.NestedScrollView) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        );
        this.mDirtyFlags = -1L;

        // Clears the binding tags that mapBindings read to find these views.
        this.signInButton.setTag(null);
        this.passwordInput.setTag(null);
        this.emailInput.setTag(null);
        this.errorLabel.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvSignUp = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.tvSignUp.setTag(null);
        this.tvForgotPassword = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.tvForgotPassword.setTag(null);
        this.createAccountLayout.setTag(null);
        this.activationMessageLabel.setTag(null);
        this.passwordErrorLabel.setTag(null);
        this.physicianRegisterLayout.setTag(null);
        this.helpText.setTag(null);
        this.errorMessageLabel.setTag(null);
        this.setRootTag(root);
        // The sign-in button's listener (id 3) is attached in executeBindings under mask 0x51
        // together with its clickability; the other five are attached under 0x40.
        this.mClickListener4 = new ClickListener(this, 4);
        this.mClickListener1 = new ClickListener(this, 1);
        this.mClickListener5 = new ClickListener(this, 5);
        this.mClickListener6 = new ClickListener(this, 6);
        this.mClickListener2 = new ClickListener(this, 2);
        this.mClickListener3 = new ClickListener(this, 3);
        // Sets 0x40 so the first pass runs every block.
        invalidateAll();
    }

    // field id 0 stands for a change of all properties
    private boolean onChangeViewModel(LoginPresenter ViewModel
            , int fieldId) {
        // Example: field 103 sets 0x8, which in executeBindings matches only mask 0x49 (inside the
        // outer 0x7f), so only isDigitsOnly is reread and the two error labels' visibility is
        // updated. Unknown ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 100) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 355) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 720) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int clickId, android.view.View view) {
        boolean viewModelNotNull3 = false;
        boolean viewModelNotNull2 = false;
        boolean viewModelNotNull5 = false;
        boolean viewModelNotNull4 = false;
        boolean viewModelNotNull1 = false;
        boolean viewModelNotNull6 = false;
        LoginPresenter viewModel = this.viewModel;
        // Works on a local copy of the presenter. Ids: 1 createAccountLayout and 5 tvSignUp both
        // open sign-up, 2 physicianRegisterLayout opens terms, 3 signInButton logs in, 4 helpText
        // opens support, 6 tvForgotPassword opens password reset; with a null presenter or any
        // other id nothing happens.
        switch (clickId) {
            case 4: {
                viewModelNotNull3 = (viewModel != null);
                if (viewModelNotNull3) {
                    viewModel.openSupport();
                }
                return;
            }
            case 5: {
                viewModelNotNull2 = (viewModel != null);
                if (viewModelNotNull2) {
                    viewModel.openSignUpScreen();
                }
                return;
            }
            case 6: {
                viewModelNotNull5 = (viewModel != null);
                if (viewModelNotNull5) {
                    viewModel.openResetPasswordScreen();
                }
                return;
            }
            case 1: {
                viewModelNotNull4 = (viewModel != null);
                if (viewModelNotNull4) {
                    viewModel.openSignUpScreen();
                }
                return;
            }
            case 2: {
                viewModelNotNull1 = (viewModel != null);
                if (viewModelNotNull1) {
                    viewModel.openTermsScreen();
                }
                return;
            }
            case 3: {
                viewModelNotNull6 = (viewModel != null);
                if (viewModelNotNull6) {
                    viewModel.onLoginClicked();
                }
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock; bits set during this pass start another
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int viewModelErrorVisibleViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String viewModelPasswordErrorMessage = null;
        android.graphics.drawable.Drawable viewModelProfileVisibleViewBindingAdaptersBackgroundBtnRounded
                = null;
        com.meltalin.link.binding.LoginBinding.PasswordTextWatcher viewModelOnPasswordChanged
                = null;
        java.lang.String viewModelErrorMessage = null;
        boolean viewModelErrorVisible = false;
        com.meltalin.link.binding.LoginBinding.PasswordFocusListener viewModelOnPasswordFocusChanged
                = null;
        com.meltalin.link.binding.LoginBinding.EmailFocusListener viewModelOnEmailFocusChanged
                = null;
        boolean viewModelProfileVisible = false;
        com.meltalin.link.binding.LoginBinding.EmailTextWatcher viewModelOnEmailChanged
                = null;
        int viewModelErrorVisibleViewVISIBLEViewGONE2 = View.VISIBLE;
        java.lang.String viewModelActivationMessage = null;
        boolean viewModelProfileVisibleViewBindingAdaptersBackgroundBtnDisabled
                = false;
        LoginPresenter viewModel = this.viewModel;

        // 0x7f is every bit that needs a presenter read; each block below tests its own subset.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The listeners are bound only when the presenter or the whole binding changed and a
            // presenter exists; otherwise all four stay null, and the inputs lose their focus
            // listeners and watchers below.
            if (((dirtyFlags & 0x41L) != 0) && (viewModel != null)) {

                // read viewModel::onPasswordChanged
                viewModelOnPasswordChanged = (((mPasswordWatcher == null) ? (mPasswordWatcher = new com.meltalin.link.binding.LoginBinding.PasswordTextWatcher()) : mPasswordWatcher)).bind(viewModel);
                // read viewModel::onPasswordFocusChanged
                viewModelOnPasswordFocusChanged = (((mPasswordFocusListener == null) ? (mPasswordFocusListener = new com.meltalin.link.binding.LoginBinding.PasswordFocusListener()) : mPasswordFocusListener)).bind(viewModel);
                // read viewModel::onEmailFocusChanged
                viewModelOnEmailFocusChanged = (((mEmailFocusListener == null) ? (mEmailFocusListener = new com.meltalin.link.binding.LoginBinding.EmailFocusListener()) : mEmailFocusListener)).bind(viewModel);
                // read viewModel::onEmailChanged
                viewModelOnEmailChanged = (((mEmailWatcher == null) ? (mEmailWatcher = new com.meltalin.link.binding.LoginBinding.EmailTextWatcher()) : mEmailWatcher)).bind(viewModel);
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDigitsOnly()
                    viewModelErrorVisible = viewModel.isDigitsOnly();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModelErrorVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // isDigitsOnly true shows both errorLabel and passwordErrorLabel; false, or no
                // presenter, hides both.
                viewModelErrorVisibleViewVISIBLEViewGONE = ((viewModelErrorVisible) ? (View.VISIBLE) : (View.GONE));
                viewModelErrorVisibleViewVISIBLEViewGONE2 = ((viewModelErrorVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Field 100 (0x2) refreshes activationMessageLabel from getOrgName.
            if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOrgName()
                    viewModelActivationMessage = viewModel.getOrgName();
                }
            }
            // Field 720 (0x20) refreshes the app version text.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAppVersion()
                    viewModelErrorMessage = viewModel.getAppVersion();
                }
            }
            // Field 355 (0x4) refreshes the password error text; that label's visibility still
            // follows isDigitsOnly.
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCountryCode()
                    viewModelPasswordErrorMessage = viewModel.getCountryCode();
                }
            }
            // Field 178 (0x10). The local named viewModelProfileVisible holds isLoading
            // here; with no presenter it is false.
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelProfileVisible = viewModel.isLoading();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModelProfileVisible) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }


                // Example: isLoading true gives the primary rounded drawable and a clickable
                // button; false gives the disabled drawable and an unclickable button. The
                // drawable is resolved against the button's own context.
                viewModelProfileVisibleViewBindingAdaptersBackgroundBtnRounded = AppCompatResources.getDrawable(this.signInButton.getContext(), ((viewModelProfileVisible) ? (R.drawable.btn_rounded_primary_color_with_ripple) : (R.drawable.btn_bg_blue_disabled)));
                viewModelProfileVisibleViewBindingAdaptersBackgroundBtnDisabled = viewModelProfileVisible;
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            ViewBindingAdapter.setBackground(this.signInButton, viewModelProfileVisibleViewBindingAdaptersBackgroundBtnRounded);
            // setOnClick sets the listener and then the clickability, an order that matters
            // because setting a click listener alone makes a view clickable again; an unclickable
            // button ignores taps though its listener stays attached.
            ViewBindingAdapter.setOnClick(this.signInButton, this.mClickListener3, viewModelProfileVisibleViewBindingAdaptersBackgroundBtnDisabled);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.passwordInput.setOnFocusChangeListener(viewModelOnPasswordFocusChanged);
            // Passing only the after-text slot replaces the watcher this adapter attached before;
            // with null in that slot, the field is left with no adapter watcher.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, viewModelOnPasswordChanged, null);
            this.emailInput.setOnFocusChangeListener(viewModelOnEmailFocusChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, viewModelOnEmailChanged, null);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.errorLabel.setVisibility(viewModelErrorVisibleViewVISIBLEViewGONE);
            this.passwordErrorLabel.setVisibility(viewModelErrorVisibleViewVISIBLEViewGONE2);
        }
        // Only 0x40 attaches these five. A new presenter reuses them, since notifyClick reads
        // this.viewModel at tap time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.tvSignUp.setOnClickListener(this.mClickListener5);
            this.tvForgotPassword.setOnClickListener(this.mClickListener6);
            this.createAccountLayout.setOnClickListener(this.mClickListener1);
            this.physicianRegisterLayout.setOnClickListener(this.mClickListener2);
            this.helpText.setOnClickListener(this.mClickListener4);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.activationMessageLabel, viewModelActivationMessage);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.passwordErrorLabel, viewModelPasswordErrorMessage);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.errorMessageLabel, viewModelErrorMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since it has no included binding.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x40 alone matches every mask in executeBindings.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the presenter, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LoginPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(LoginPresenter ViewModel) {
        // Moves observation to the new presenter; the 0x1 bit then makes the next pass reread
        // every value and rebind the four input listeners, but it does not reattach the 0x40 click
        // listeners.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    /**
     * Forwards each finished edit of the email field to onLoginIdChanged; it fills the after-text
     * slot of TextViewBindingAdapter.setTextWatcher.
     */
    public static class EmailTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private LoginPresenter value;

        @Override
        public void afterTextChanged(android.text.Editable editable) {
            this.value.onLoginIdChanged(editable);
        }

        /**
         * Returns null for a null presenter, so the result can go straight to a setter; an
         * instance is returned only with a presenter stored.
         */
        public EmailTextWatcher bind(LoginPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    /**
     * Passes the email field's view and its new focus state to onLoginIdFocusChanged.
     */
    public static class EmailFocusListener implements android.view.View.OnFocusChangeListener {
        private LoginPresenter value;

        @Override
        public void onFocusChange(android.view.View view, boolean hasFocus) {
            this.value.onLoginIdFocusChanged(view, hasFocus);
        }

        public EmailFocusListener bind(LoginPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    /**
     * Passes the password field's view and its new focus state to onPasswordFocusChanged.
     */
    public static class PasswordFocusListener implements android.view.View.OnFocusChangeListener {
        private LoginPresenter value;

        @Override
        public void onFocusChange(android.view.View view, boolean hasFocus) {
            this.value.onPasswordFocusChanged(view, hasFocus);
        }

        public PasswordFocusListener bind(LoginPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    /**
     * Forwards finished password edits to onPasswordChanged; its bind follows the same null rule
     * as the email watcher's.
     */
    public static class PasswordTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private LoginPresenter value;

        @Override
        public void afterTextChanged(android.text.Editable editable) {
            this.value.onPasswordChanged(editable);
        }

        public PasswordTextWatcher bind(LoginPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
