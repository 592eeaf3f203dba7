/*
 * Connects a sign-up form's views to a SignUpViewModel. The constructor locates the views,
 * executeBindings copies view-model values into them and installs listeners, and the listener
 * stubs plus notifyClick send typing, focus changes and clicks back to the view model. Pending
 * changes are kept as bits in mDirtyFlags: onFieldChange, setViewModel and invalidateAll set bits
 * and request a rebind, and executeBindings later takes and clears them and updates only the views
 * whose masks match. The included toolbar is a child binding whose invalidation, pending state and
 * execution are forwarded alongside this one.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.schedule.SignUpViewModel;

/**
 * Implements ClickCallback so the three ClickListener instances made in the constructor route
 * clicks into notifyClick, each carrying the id it was built with.
 */
public class ActivitySignUpBindingImpl extends CredentialsFormBinding implements ClickListener.ClickCallback {

    /**
     * Tells mapBindings that the root (index 0) includes toolbar_layout, whose binding is stored
     * at index 10 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no bound expression, mapped to slots 11 to 27 of the bindings array so
     * the constructor can pass them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mRootLayout;
    private final RelativeLayout mCreateAccountLayout;
    /**
     * Built with id 2: attached to the action button and dispatched by notifyClick to
     * onSignUpClicked.
     */
    private final View.OnClickListener mOnClickListener2;
    /**
     * Built with id 3: attached to the already-user layout and dispatched to onCloseRequested.
     */
    private final View.OnClickListener mOnClickListener3;
    /**
     * Built with id 1: attached to the create-account layout and dispatched to openCountryPicker.
     */
    private final View.OnClickListener mOnClickListener;
    private final TextView mCreateAccountText;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 toolbar, 0x2 whole view model, 0x4
     * email, 0x8 dial code, 0x10 phone, 0x20 password, 0x40 loading, 0x80 full refresh. It starts
     * with every bit set, and the constructor's invalidateAll replaces that with 0x80.
     */
    private long mDirtyFlags = -1L;
    /**
     * Stub instances are cached in these fields and rebound to each new view model, so a rebind
     * reuses one instance per field instead of allocating new ones.
     */
    private LastNameFocusListener mLastNameFocusListener;
    private FirstNameFocusListener mFirstNameFocusListener;
    private EmailTextWatcher mEmailTextWatcher;
    private FirstNameTextWatcher mFirstNameTextWatcher;
    private LastNameTextWatcher mLastNameTextWatcher;
    private PasswordTextWatcher mPasswordTextWatcher;
    private EmailFocusListener mEmailFocusListener;
    private PhoneFocusListener mPhoneFocusListener;
    private PhoneTextWatcher mPhoneTextWatcher;
    private PasswordFocusListener mPasswordFocusListener;

    static {
        // 28 is the size of the bindings array, slots 0 to 27, the same count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{10}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_first_name, 11);
        sViewsWithIds.put(R.id.til_first_name_layout, 12);
        sViewsWithIds.put(R.id.tv_last_name, 13);
        sViewsWithIds.put(R.id.til_last_name_layout, 14);
        sViewsWithIds.put(R.id.tv_email, 15);
        sViewsWithIds.put(R.id.til_email_layout, 16);
        sViewsWithIds.put(R.id.rl_code, 17);
        sViewsWithIds.put(R.id.tv_code, 18);
        sViewsWithIds.put(R.id.tv_phone, 19);
        sViewsWithIds.put(R.id.title_phone_layout, 20);
        sViewsWithIds.put(R.id.tv_password, 21);
        sViewsWithIds.put(R.id.til_password, 22);
        sViewsWithIds.put(R.id.tv_default_txt, 23);
        sViewsWithIds.put(R.id.txt_create_account, 24);
        sViewsWithIds.put(R.id.txt_terms_and_conditions, 25);
        sViewsWithIds.put(R.id.cl_already_user, 26);
        sViewsWithIds.put(R.id.textView8, 27);
    }

    public ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 28-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the toolbar binding and slot 1
        // the view model, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (ToolbarLayoutBinding) bindings[10]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.TextView) bindings[27]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[25]
        );
        // Clearing the tags removes the markers the layout used to locate these views, leaving the
        // views' tags free once binding has found them.
        this.actionButton.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        // Registers the toolbar as a child binding so its rebinds follow this one.
        setContainedBinding(this.toolbar);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCreateAccountLayout = (android.widget.RelativeLayout) bindings[4];
        this.mCreateAccountLayout.setTag(null);
        this.mCreateAccountText = (android.widget.TextView) bindings[5];
        this.mCreateAccountText.setTag(null);
        this.alreadyUserLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mOnClickListener2 = new ClickListener(this, 2);
        mOnClickListener3 = new ClickListener(this, 3);
        mOnClickListener = new ClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, so the toolbar title and
        // layout click listeners are set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public final void notifyClick(int id, View view) {
        // Each case reads viewModel into a local once and skips the call when it is null, so a
        // click before setViewModel, or after it was set to null, does nothing.
        switch (id) {
            case 2: {
                final SignUpViewModel signUpViewModel = this.viewModel;
                if (signUpViewModel != null) { signUpViewModel.onSignUpClicked(); }
                break;
            }
            case 3: {
                final SignUpViewModel signUpViewModel = this.viewModel;
                if (signUpViewModel != null) { signUpViewModel.onCloseRequested(); }
                break;
            }
            case 1: {
                final SignUpViewModel signUpViewModel = this.viewModel;
                if (signUpViewModel != null) { signUpViewModel.openCountryPicker(); }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A change that arrives while this pass
        // runs sets fresh bits and causes another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nullable
        Drawable actionButtonProgressButtonBgDrawable = null;
        FirstNameFocusListener firstNameFocusListener = null;
        PhoneFocusListener phoneFocusListener = null;
        FirstNameTextWatcher firstNameTextWatcher = null;
        LastNameTextWatcher lastNameTextWatcher = null;
        EmailTextWatcher emailTextWatcher = null;
        PhoneTextWatcher phoneTextWatcher = null;
        PasswordFocusListener passwordFocusListener = null;
        LastNameFocusListener lastNameFocusListener = null;
        PasswordTextWatcher passwordTextWatcher = null;
        EmailFocusListener emailFocusListener = null;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelDialCode = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelEmail = null;

        // data
        final SignUpViewModel signUpViewModel = this.viewModel;
        // True only when a view model is set and getLoading returns true. It selects the button
        // drawable and decides whether the action button is clickable.
        boolean dirtyFlagsAndViewModelNotNullAndViewModelGetLoading = false;

        // 0xfe covers every view-model bit plus the full-refresh bit 0x80, so view-model values
        // are read only when at least one of those changed.
        if ((dirtyFlags & 0xfeL) != 0) {
            // The stubs depend only on which view model is set, so they are rebound only on 0x2
            // (new view model) or 0x80 (full refresh). With no view model they stay null, and the
            // views lose their listeners below.
            if (((dirtyFlags & 0x82L) != 0) && (signUpViewModel != null)) {
                firstNameFocusListener = (mFirstNameFocusListener == null ? (mFirstNameFocusListener = new FirstNameFocusListener()) : mFirstNameFocusListener).bind(signUpViewModel);
                phoneFocusListener = (mPhoneFocusListener == null ? (mPhoneFocusListener = new PhoneFocusListener()) : mPhoneFocusListener).bind(signUpViewModel);
                firstNameTextWatcher = (mFirstNameTextWatcher == null ? (mFirstNameTextWatcher = new FirstNameTextWatcher()) : mFirstNameTextWatcher).bind(signUpViewModel);
                lastNameTextWatcher = (mLastNameTextWatcher == null ? (mLastNameTextWatcher = new LastNameTextWatcher()) : mLastNameTextWatcher).bind(signUpViewModel);
                emailTextWatcher = (mEmailTextWatcher == null ? (mEmailTextWatcher = new EmailTextWatcher()) : mEmailTextWatcher).bind(signUpViewModel);
                phoneTextWatcher = (mPhoneTextWatcher == null ? (mPhoneTextWatcher = new PhoneTextWatcher()) : mPhoneTextWatcher).bind(signUpViewModel);
                passwordFocusListener = (mPasswordFocusListener == null ? (mPasswordFocusListener = new PasswordFocusListener()) : mPasswordFocusListener).bind(signUpViewModel);
                lastNameFocusListener = (mLastNameFocusListener == null ? (mLastNameFocusListener = new LastNameFocusListener()) : mLastNameFocusListener).bind(signUpViewModel);
                passwordTextWatcher = (mPasswordTextWatcher == null ? (mPasswordTextWatcher = new PasswordTextWatcher()) : mPasswordTextWatcher).bind(signUpViewModel);
                emailFocusListener = (mEmailFocusListener == null ? (mEmailFocusListener = new EmailFocusListener()) : mEmailFocusListener).bind(signUpViewModel);
            }
            // Example: onChangeViewModel with fieldId 178 sets 0x40. Since 0x40 & 0xc2 is nonzero,
            // loading is reread and the drawable chosen again, while email, phone and password are
            // left alone.
            if ((dirtyFlags & 0xc2L) != 0) {
                dirtyFlagsAndViewModelNotNullAndViewModelGetLoading = signUpViewModel != null && signUpViewModel.getLoading();
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (dirtyFlagsAndViewModelNotNullAndViewModelGetLoading) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // Loading true picks the rounded primary drawable, otherwise the disabled blue
                // one; the drawable is resolved with the button's own context. With no view model,
                // loading is false, so the disabled drawable is used.
                actionButtonProgressButtonBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionButton.getContext(), dirtyFlagsAndViewModelNotNullAndViewModelGetLoading ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled);
            }
            // Each value below is read only when its own bit, 0x2 or 0x80 is set. For example,
            // 0x8a is 0x80 | 0x8 | 0x2 for the dial code.
            if (((dirtyFlags & 0x8aL) != 0) && (signUpViewModel != null)) {
                viewModelDialCode = signUpViewModel.getDialCode();
            }
            if (((dirtyFlags & 0x92L) != 0) && (signUpViewModel != null)) {
                viewModelPhone = signUpViewModel.getPhone();
            }
            if (((dirtyFlags & 0xa2L) != 0) && (signUpViewModel != null)) {
                viewModelPassword = signUpViewModel.getPassword();
            }
            if (((dirtyFlags & 0x86L) != 0) && (signUpViewModel != null)) {
                viewModelEmail = signUpViewModel.getEmail();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, actionButtonProgressButtonBgDrawable);

            // The third argument is the clickable flag: the button accepts clicks only while
            // loading is true, and those clicks go through mOnClickListener2 to onSignUpClicked.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.actionButton, mOnClickListener2, dirtyFlagsAndViewModelNotNullAndViewModelGetLoading);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Only the after-text-changed callback is installed, and passing null for the others
            // leaves them unset. A null watcher removes the one attached on an earlier pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, emailTextWatcher, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, firstNameTextWatcher, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, lastNameTextWatcher, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, passwordTextWatcher, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, phoneTextWatcher, null);
            // Focus listeners are replaced directly, so a null stub clears the field's focus
            // handling.
            this.emailInput.setOnFocusChangeListener(emailFocusListener);
            this.firstNameInput.setOnFocusChangeListener(firstNameFocusListener);
            this.lastNameInput.setOnFocusChangeListener(lastNameFocusListener);
            this.passwordInput.setOnFocusChangeListener(passwordFocusListener);
            this.phoneInput.setOnFocusChangeListener(phoneFocusListener);
        }
        // Text is written after the watchers are attached, so a real change here also reaches the
        // view model's change handlers. The adapter skips the write when the text already matches,
        // which keeps a round trip from looping.
        if ((dirtyFlags & 0x86L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhone);
        }
        // The work under 0x80 alone does not depend on the view model, so it runs only on a full
        // refresh: the toolbar title from resources and the two layout click listeners.
        if ((dirtyFlags & 0x80L) != 0) {
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.create_new_account));
            this.mCreateAccountLayout.setOnClickListener(mOnClickListener);
            this.alreadyUserLayout.setOnClickListener(mOnClickListener3);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // Shows the view model's dial code on the create-account text; with no view model the
            // text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCreateAccountText, viewModelDialCode);
        }
        // Runs the toolbar's own pending bindings after its title was set above.
        executeBindingsOn(this.toolbar);
    }

    /**
     * Pending work exists if any bit of this binding is set or the included toolbar still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags rather than adding to them, since every mask tested in executeBindings
     * contains 0x80, so that bit alone refreshes every section. The toolbar is invalidated as well
     * so both refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModel((SignUpViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the toolbar binding changed as a whole. Any other property id is ignored and
     * returns false.
     */
    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each changed view-model property to one dirty bit. fieldId 0 sets 0x2, which every
     * view-model mask contains, so all dependent views refresh. Unrecognised ids return false and
     * cause no rebind.
     */
    private boolean onChangeViewModel(SignUpViewModel SignUpViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 657) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Order matters: registration moves observation to the new view model before the field is
     * stored and 0x2 is set, and requestRebind then schedules the refresh. Passing null is
     * allowed, and executeBindings then clears the field listeners.
     */
    @Override
    public void setViewModel(SignUpViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the view-model property changed.
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    // Listener Stub Implementations
    public static class EmailFocusListener implements View.OnFocusChangeListener {
        /**
         * Stays null until bind is called with a view model.
         */
        private SignUpViewModel value;

        /**
         * As in every stub, bind stores the view model and returns itself, or null when given
         * null. executeBindings can hand the result straight to the view, and the listener is
         * cleared when there is no view model.
         */
        public EmailFocusListener bind(SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // value is not checked here. The stub is attached to a view only after bind returned
            // it, which happens only for a non-null view model.
            this.value.onEmailFocusChanged(arg0, arg1);
        }
    }

    /**
     * Forwards the password field's edited text to onPasswordChanged after each change.
     */
    public static class PasswordTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private SignUpViewModel value;

        public PasswordTextWatcher bind(SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onPasswordChanged(arg0);
        }
    }

    /**
     * Forwards the last-name field's focus changes, with the view, to onLastNameFocusChanged.
     */
    public static class LastNameFocusListener implements View.OnFocusChangeListener {
        private SignUpViewModel value;

        public LastNameFocusListener bind(SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onLastNameFocusChanged(arg0, arg1);
        }
    }

    /**
     * Forwards the password field's focus changes to onPasswordFocusChanged.
     */
    public static class PasswordFocusListener implements View.OnFocusChangeListener {
        private SignUpViewModel value;

        public PasswordFocusListener bind(SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onPasswordFocusChanged(arg0, arg1);
        }
    }

    /**
     * Forwards the phone field's edited text to onPhoneChanged.
     */
    public static class PhoneTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private SignUpViewModel value;

        public PhoneTextWatcher bind(SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onPhoneChanged(arg0);
        }
    }

    /**
     * Forwards the email field's edited text to onEmailChanged.
     */
    public static class EmailTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private SignUpViewModel value;

        public EmailTextWatcher bind(SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onEmailChanged(arg0);
        }
    }

    /**
     * Forwards the last-name field's edited text to onLastNameChanged.
     */
    public static class LastNameTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private SignUpViewModel value;

        public LastNameTextWatcher bind(SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onLastNameChanged(arg0);
        }
    }

    /**
     * Forwards the first-name field's edited text to onFirstNameChanged.
     */
    public static class FirstNameTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private SignUpViewModel value;

        public FirstNameTextWatcher bind(SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onFirstNameChanged(arg0);
        }
    }

    /**
     * Forwards the phone field's focus changes to onPhoneFocusChanged.
     */
    public static class PhoneFocusListener implements View.OnFocusChangeListener {
        private SignUpViewModel value;

        public PhoneFocusListener bind(SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onPhoneFocusChanged(arg0, arg1);
        }
    }

    /**
     * Forwards the first-name field's focus changes to onFirstNameFocusChanged.
     */
    public static class FirstNameFocusListener implements View.OnFocusChangeListener {
        private SignUpViewModel value;

        public FirstNameFocusListener bind(SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onFirstNameFocusChanged(arg0, arg1);
        }
    }

}
