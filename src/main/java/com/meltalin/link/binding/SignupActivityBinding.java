/*
 * Binds the physician sign-up layout to a PhysicianSignUpViewModel through the Android data
 * binding library. The constructor collects the layout's views into a 36-slot array, passes them
 * to the superclass fields, creates the click listeners and calls invalidateAll. After that,
 * setViewModel and onFieldChange only set bits in dirtyFlags, and executeBindings later reads
 * those bits to decide which view-model getters to call and which views to update. User input goes
 * back to the view model through the nested text watchers and focus listeners, and through
 * ClickListener instances that call notifyClick. The dirtyFlags field is shared between these
 * paths and is only read or written inside synchronized(this).
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.BR;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.physiciansignup.PhysicianSignUpViewModel;

/**
 * Implements ClickListener.ClickCallback so that the five ClickListener fields can send their
 * clicks back through notifyClick, which picks the view-model action from the listener's numeric
 * id.
 */
public class SignupActivityBinding extends ActivityCreateAccountPhysicianBinding implements ClickListener.ClickCallback {

    // Included layouts metadata
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    // SparseIntArray mapping view IDs to array indices
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Cached listener that is rebound to each new view model in executeBindings. It forwards to
     * onFirstNameFocusChanged and is attached to symptomsInput.
     */
    private LastNameFocusListener lastNameFocusListener;

    /**
     * Forwards to onPhoneFocusChanged and is the focus listener of conditionInput.
     */
    private PasswordFocusListener licenseFocusListener;

    /**
     * Forwards text to onFirstNameChanged and is the text watcher of symptomsInput.
     */
    private PasswordTextWatcher lastNameTextWatcher;

    /**
     * Forwards text to onLastNameChanged and is the text watcher of noticeInput.
     */
    private FirstNameTextWatcher firstNameTextWatcher;

    /**
     * Forwards text to onEmailChanged and is the text watcher of reasonInput.
     */
    private LastNameTextWatcher emailTextWatcher;

    /**
     * Holds a focus listener, despite the field's name. It forwards to onLicenseFocusChanged and
     * is attached to medicationInput.
     */
    private LicenseFocusListener licenseTextWatcher;

    /**
     * Forwards text to onPhoneChanged and is the text watcher of conditionInput.
     */
    private EmailTextWatcher phoneTextWatcher;

    /**
     * Forwards focus changes to onPasswordFocusChanged and is attached to allergiesInput.
     */
    private PhoneFocusListener phoneFocusListener;

    /**
     * Forwards focus changes to onLastNameFocusChanged and is attached to noticeInput.
     */
    private EmailFocusListener emailFocusListener;

    /**
     * Forwards text to onLicenseChanged and is the text watcher of allergiesInput.
     */
    private PhoneTextWatcher phoneTextWatcher2;

    /**
     * Forwards text to onPasswordChanged and is the text watcher of medicationInput.
     */
    private LicenseTextWatcher passwordTextWatcher;
    /**
     * Forwards focus changes to onEmailFocusChanged and is attached to reasonInput.
     */
    private FirstNameFocusListener firstNameFocusListener;
    // Bit flags of the bindings that need to be re-executed
    private long dirtyFlags = -1L;

    /**
     * Slot 0 of the binding array; every view in the layout sits under it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final TextView createAccountText;

    @NonNull
    private final TextView termsText;

    @NonNull
    private final TextView codeText;

    /**
     * Slot 7. Its click listener opens the country picker.
     */
    @NonNull
    private final RelativeLayout codeLayout;

    @NonNull
    private final TextView titleText2;

    /**
     * The ids passed to ClickListener are the sourceId values that notifyClick switches on: 1 is
     * createAccountText, 2 is detailsContainer, 3 is codeLayout, 4 is submitButton and 5 is
     * termsText.
     */
    private final View.OnClickListener clickListener2;

    private final View.OnClickListener clickListener3;

    private final View.OnClickListener clickListener4;

    private final View.OnClickListener clickListener1;

    private final View.OnClickListener clickListener5;

    public SignupActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 36-entry array. Views that have
        // an id listed in sViewsWithIds go into slots 15–35, and the included toolbar binding goes
        // into slot 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 36, includes, sViewsWithIds));
    }
    /**
     * The value 2 passed to super is the number of observable local fields: slot 0 is the toolbar
     * and slot 1 is the view model, which matches the cases in onFieldChange.
     */
    private SignupActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The index order here must match the parameter order of the ActivityCreateAccountPhysicianBinding
        // constructor. A swapped index would cast the wrong view and fail at runtime.
        super(bindingComponent, root, 2,
                (AppCompatButton) bindings[12],
                (View) bindings[35],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[10],
                (TextInputEditText) bindings[11],
                (TextInputEditText) bindings[9],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[15],
                (ToolbarLayoutBinding) bindings[14],
                (RelativeLayout) bindings[24],
                (RelativeLayout) bindings[2],
                (TextInputLayout) bindings[23],
                (TextInputLayout) bindings[19],
                (TextInputLayout) bindings[21],
                (TextInputLayout) bindings[29],
                (TextInputLayout) bindings[31],
                (TextInputLayout) bindings[27],
                (TextView) bindings[25],
                (TextView) bindings[32],
                (TextView) bindings[22],
                (TextView) bindings[18],
                (TextView) bindings[20],
                (TextView) bindings[30],
                (TextView) bindings[26],
                (TextView) bindings[28],
                (TextView) bindings[17],
                (TextView) bindings[33],
                (TextView) bindings[34]);
        // Clears the tags that were used to find these views while the array was being filled.
        this.submitButton.setTag(null);
        this.reasonInput.setTag(null);
        this.symptomsInput.setTag(null);
        this.noticeInput.setTag(null);
        this.medicationInput.setTag(null);
        this.allergiesInput.setTag(null);
        this.conditionInput.setTag(null);
        // Registers the included toolbar binding as contained in this one, so its pending state is
        // reported through hasPendingBindings.
        setContainedBinding(this.includedStatus);
        // Initialize root layout
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createAccountText = (TextView) bindings[1];
        this.createAccountText.setTag(null);
        this.termsText = (TextView) bindings[13];
        this.termsText.setTag(null);
        this.codeText = (TextView) bindings[3];
        this.codeText.setTag(null);
        this.codeLayout = (RelativeLayout) bindings[7];
        this.codeLayout.setTag(null);
        this.titleText2 = (TextView) bindings[8];
        this.titleText2.setTag(null);
        this.detailsContainer.setTag(null);
        // Stores this binding on the root view's tag so that it can be looked up from the view
        // later.
        setRootTag(root);
        // Initialize listeners
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener5 = new ClickListener(this, 5);
        // Invalidate all bindings to refresh
        this.invalidateAll();
    }
    /**
     * When viewModel is null the click is dropped. Each case copies the field into a local first,
     * so a setViewModel(null) that runs between the null check and the call cannot cause a null
     * dereference.
     */
    @Override
    public void notifyClick(int sourceId, View view) {
        // Handles click events based on the sourceId
        switch (sourceId) {
            // Source 2 comes from detailsContainer.
            case 2:
                PhysicianSignUpViewModel vm = viewModel;
                if (vm != null) {
                    vm.onTitleClick();
                }
                break;
            // Source 3 comes from codeLayout.
            case 3:
                PhysicianSignUpViewModel vm2 = viewModel;
                if (vm2 != null) {
                    vm2.openCountryPicker();
                }
                break;
            // Source 4 comes from submitButton. That listener is only clickable while isLoading()
            // returned true at the last binding pass.
            case 4:
                PhysicianSignUpViewModel vm3 = viewModel;
                if (vm3 != null) {
                    vm3.submitSignUp();
                }
                break;
            // Source 1 comes from createAccountText.
            case 1:
                PhysicianSignUpViewModel vm4 = viewModel;
                if (vm4 != null) {
                    vm4.onProfileClick();
                }
                break;
            // Source 5 comes from termsText.
            case 5:
                PhysicianSignUpViewModel vm5 = viewModel;
                if (vm5 != null) {
                    vm5.onBackPressed();
                }
                break;
        }
    }

    /**
     * Runs when the library schedules a rebind. Each block compares the dirty bits against a mask
     * that contains the bit for one property, plus 0x2 and 0x200, so a new view model or a full
     * invalidation refreshes every block. For example, a change that only sets 0x10 matches the
     * 0x212 mask, so only titleText2 is updated, with the value from getPhonePrefix.
     */
    @Override
    protected void executeBindings() {
        // Local variables for bound values
        boolean isLoading = false;
        LastNameFocusListener viewModelOnFirstNameFocusChangedViewViewViewModel = null;
        Drawable btnRoundedPrimaryColorWithRippleViewSubmitButtonAndroidDrawableBtnBgBlueDisabledViewAndroidDrawableBtnRoundedPrimaryColorWithRipple = null;
        PasswordTextWatcher viewModelOnFirstNameChangedAndroidx2DatabindingObservableField = null;
        PasswordFocusListener viewModelOnPhoneFocusChangedViewViewViewModel = null;
        LastNameTextWatcher viewModelOnEmailChangedAndroidx2DatabindingObservableField1 = null;
        FirstNameFocusListener viewModelOnEmailFocusChangedViewViewViewModel = null;
        LicenseTextWatcher viewModelOnPasswordChangedAndroidx2DatabindingObservableField = null;
        FirstNameTextWatcher viewModelOnLastNameChangedAndroidx2DatabindingObservableField = null;
        EmailTextWatcher viewModelOnPasswordChangedAndroidx2DatabindingObservableField1 = null;
        LicenseFocusListener viewModelOnLicenseFocusChangedViewViewViewModel = null;
        PhoneTextWatcher viewModelOnLicenseChangedAndroidx2DatabindingObservableField = null;
        EmailFocusListener viewModelOnLastNameFocusChangedViewViewViewModel = null;
        PhoneFocusListener viewModelOnPhoneChangedAndroidx2DatabindingObservableField = null;
        String selectedTitle = null;
        String phoneNumber = null;
        String emailAddress = null;
        String licenseNumber = null;
        String password = null;
        String phoneNumber2 = null;

        // Extract flags and viewmodel reference
        long dirtyFlags;
        // Takes a copy of the bits and clears the field under the lock. A change that arrives
        // while this pass is running sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once, so every getter in this pass calls the same instance even
        // if setViewModel runs at the same time.
        PhysicianSignUpViewModel viewModel = this.viewModel;

        // Bindings logic
        if ((dirtyFlags & 0x3feL) != 0L) {
            // Listeners are only rebound when the whole view model changes or all bindings are
            // invalidated. If viewModel is null, every local stays null, and the views below have
            // their listeners and watchers removed.
            if ((dirtyFlags & 0x202L) != 0L) {
                if (viewModel != null) {
                    // Reuse the cached focus listeners and text watchers, rebound to the current view model
                    if (lastNameFocusListener == null) lastNameFocusListener = new LastNameFocusListener();
                    viewModelOnFirstNameFocusChangedViewViewViewModel = lastNameFocusListener.bind(viewModel);
                    if (licenseFocusListener == null) licenseFocusListener = new PasswordFocusListener();
                    viewModelOnPhoneFocusChangedViewViewViewModel = licenseFocusListener.bind(viewModel);
                    if (lastNameTextWatcher == null) lastNameTextWatcher = new PasswordTextWatcher();
                    viewModelOnFirstNameChangedAndroidx2DatabindingObservableField = lastNameTextWatcher.bind(viewModel);
                    if (firstNameTextWatcher == null) firstNameTextWatcher = new FirstNameTextWatcher();
                    viewModelOnLastNameChangedAndroidx2DatabindingObservableField = firstNameTextWatcher.bind(viewModel);
                    if (emailTextWatcher == null) emailTextWatcher = new LastNameTextWatcher();
                    viewModelOnEmailChangedAndroidx2DatabindingObservableField1 = emailTextWatcher.bind(viewModel);
                    if (licenseTextWatcher == null) licenseTextWatcher = new LicenseFocusListener();
                    viewModelOnLicenseFocusChangedViewViewViewModel = licenseTextWatcher.bind(viewModel);
                    if (phoneTextWatcher == null) phoneTextWatcher = new EmailTextWatcher();
                    viewModelOnPasswordChangedAndroidx2DatabindingObservableField1 = phoneTextWatcher.bind(viewModel);
                    if (phoneFocusListener == null) phoneFocusListener = new PhoneFocusListener();
                    viewModelOnPhoneChangedAndroidx2DatabindingObservableField = phoneFocusListener.bind(viewModel);
                    if (emailFocusListener == null) emailFocusListener = new EmailFocusListener();
                    viewModelOnLastNameFocusChangedViewViewViewModel = emailFocusListener.bind(viewModel);
                    if (phoneTextWatcher2 == null) phoneTextWatcher2 = new PhoneTextWatcher();
                    viewModelOnLicenseChangedAndroidx2DatabindingObservableField = phoneTextWatcher2.bind(viewModel);
                    if (passwordTextWatcher == null) passwordTextWatcher = new LicenseTextWatcher();
                    viewModelOnPasswordChangedAndroidx2DatabindingObservableField = passwordTextWatcher.bind(viewModel);
                    if (firstNameFocusListener == null) firstNameFocusListener = new FirstNameFocusListener();
                    viewModelOnEmailFocusChangedViewViewViewModel = firstNameFocusListener.bind(viewModel);
                }
            }
            // Bit 0x100 is the view-model property that covers loading. When viewModel is null,
            // isLoading stays false, which selects the disabled drawable and makes the button not
            // clickable.
            if ((dirtyFlags & 0x302L) != 0L) {
                // Determine loading state and compute button drawable
                if (viewModel != null) isLoading = viewModel.isLoading();
                // Sets 0x800 or 0x400, and then 0x2000 or 0x1000, in the local copy to record
                // which branch was taken. The field itself has already been cleared and is not
                // changed here.
                if ((dirtyFlags & 0x302L) != 0L)
                    dirtyFlags |= (isLoading ? 0x800L : 0x400L);
                if ((dirtyFlags & 0x302L) != 0L)
                    dirtyFlags |= (isLoading ? 0x2000L : 0x1000L);
                // Choose drawable based on loading state
                btnRoundedPrimaryColorWithRippleViewSubmitButtonAndroidDrawableBtnBgBlueDisabledViewAndroidDrawableBtnRoundedPrimaryColorWithRipple = AppCompatResources.getDrawable(this.submitButton.getContext(),
                        (isLoading) ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled);
            }
            // Reads getPhonePrefix, which is later shown in titleText2.
            if ((dirtyFlags & 0x212L) != 0L) {
                if (viewModel != null) selectedTitle = viewModel.getPhonePrefix();
            }
            // Reads getPhoneNumber, which is later shown in conditionInput.
            if ((dirtyFlags & 0x222L) != 0L) {
                if (viewModel != null) phoneNumber = viewModel.getPhoneNumber();
            }
            if ((dirtyFlags & 0x20aL) != 0L) {
                if (viewModel != null) emailAddress = viewModel.getEmail();
            }
            if ((dirtyFlags & 0x242L) != 0L) {
                if (viewModel != null) licenseNumber = viewModel.getLicenseNumber();
            }
            if ((dirtyFlags & 0x282L) != 0L) {
                if (viewModel != null) password = viewModel.getPassword();
            }
            // Reads getSelectedTitle into phoneNumber2, which is later shown in codeText.
            if ((dirtyFlags & 0x206L) != 0L) {
                if (viewModel != null) phoneNumber2 = viewModel.getSelectedTitle();
            }
        }

        // View binding adapters and text updates
        if ((dirtyFlags & 0x302L) != 0L) {
            ViewBindingAdapter.setBackground(this.submitButton, btnRoundedPrimaryColorWithRippleViewSubmitButtonAndroidDrawableBtnBgBlueDisabledViewAndroidDrawableBtnRoundedPrimaryColorWithRipple);
            // The third argument sets whether the button is clickable. When isLoading is true, the
            // button gets the primary ripple background and accepts clicks; when it is false, the
            // button gets the disabled background and is not clickable.
            ViewBindingAdapter.setOnClick(this.submitButton, this.clickListener4, isLoading);
        }
        // Each input gets the watcher and focus listener that were rebound above. Only the
        // after-text-changed slot of setTextWatcher is filled; the other slots are passed as null.
        if ((dirtyFlags & 0x202L) != 0L) {
            this.reasonInput.setOnFocusChangeListener(viewModelOnEmailFocusChangedViewViewViewModel);
            TextViewBindingAdapter.setTextWatcher(this.reasonInput, null, null, viewModelOnEmailChangedAndroidx2DatabindingObservableField1, null);
            this.symptomsInput.setOnFocusChangeListener(viewModelOnFirstNameFocusChangedViewViewViewModel);
            TextViewBindingAdapter.setTextWatcher(this.symptomsInput, null, null, viewModelOnFirstNameChangedAndroidx2DatabindingObservableField, null);
            this.noticeInput.setOnFocusChangeListener(viewModelOnLastNameFocusChangedViewViewViewModel);
            TextViewBindingAdapter.setTextWatcher(this.noticeInput, null, null, viewModelOnLastNameChangedAndroidx2DatabindingObservableField, null);
            this.medicationInput.setOnFocusChangeListener(viewModelOnLicenseFocusChangedViewViewViewModel);
            TextViewBindingAdapter.setTextWatcher(this.medicationInput, null, null, viewModelOnPasswordChangedAndroidx2DatabindingObservableField, null);
            this.allergiesInput.setOnFocusChangeListener(viewModelOnPhoneChangedAndroidx2DatabindingObservableField);
            TextViewBindingAdapter.setTextWatcher(this.allergiesInput, null, null, viewModelOnLicenseChangedAndroidx2DatabindingObservableField, null);
            this.conditionInput.setOnFocusChangeListener(viewModelOnPhoneFocusChangedViewViewViewModel);
            TextViewBindingAdapter.setTextWatcher(this.conditionInput, null, null, viewModelOnPasswordChangedAndroidx2DatabindingObservableField1, null);
        }
        // Setting the text here happens after the watchers are attached, so a value pushed from
        // the view model also reaches the attached afterTextChanged callback.
        if ((dirtyFlags & 0x20aL) != 0L) {
            TextViewBindingAdapter.setText(this.reasonInput, emailAddress);
        }
        if ((dirtyFlags & 0x242L) != 0L) {
            TextViewBindingAdapter.setText(this.allergiesInput, licenseNumber);
        }
        if ((dirtyFlags & 0x282L) != 0L) {
            TextViewBindingAdapter.setText(this.medicationInput, password);
        }
        if ((dirtyFlags & 0x222L) != 0L) {
            TextViewBindingAdapter.setText(this.conditionInput, phoneNumber);
        }
        // Bit 0x200 is set only by invalidateAll. This means the toolbar title and these four
        // click listeners are set at construction and on later invalidations, but not when the
        // view model changes.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.includedStatus.setTitle(getRoot().getResources().getString(R.string.create_new_account));
            this.createAccountText.setOnClickListener(this.clickListener1);
            this.termsText.setOnClickListener(this.clickListener5);
            this.codeLayout.setOnClickListener(this.clickListener3);
            this.detailsContainer.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0x206L) != 0L) {
            TextViewBindingAdapter.setText(this.codeText, phoneNumber2);
        }
        if ((dirtyFlags & 0x212L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText2, selectedTitle);
        }
        // Runs on every pass, so any pending bindings in the toolbar, including those marked
        // through bit 0x1, are executed together with this screen's bindings.
        ViewDataBinding.executeBindingsOn(this.includedStatus);
    }

    /**
     * Returns true if this binding has any dirty bit set or if the included toolbar binding still
     * has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all the bits with 0x200 instead of adding to them. Every block in executeBindings
     * includes 0x200 in its mask, so the next pass rebuilds all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        // The toolbar binding is invalidated as well, so its contents are also rebuilt on the next
        // pass.
        this.includedStatus.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 is the toolbar and slot 1 is the view model. Any other slot returns false, and false
     * means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModel((PhysicianSignUpViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Any change notification from the included toolbar sets bit 0x1. Field-specific notifications
     * are ignored.
     */
    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar_, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets 0x2, which refreshes everything. Each recognised property id sets its own bit,
     * and an unknown id returns false, so nothing is rebound. For example, id 354 sets 0x20, which
     * matches only the 0x222 mask and refreshes conditionInput from getPhoneNumber. Id 178 sets
     * 0x100, which matches 0x302 and refreshes the submit button's background and clickability.
     */
    private boolean onChangeViewModel(PhysicianSignUpViewModel ViewModel_, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 689) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 354) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 456) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 657) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration(1, …) moves the property observer to the new view model at local slot 1,
     * so its notifications arrive in onFieldChange case 1. Setting bit 0x2 makes the next pass
     * rebind all listeners and re-read every getter.
     */
    @Override
    public void setViewModel(@Nullable PhysicianSignUpViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    /**
     * Acts as the after-text-changed callback for symptomsInput and forwards each edit to
     * onFirstNameChanged.
     */
    public static class PasswordTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PhysicianSignUpViewModel value;
        /**
         * Returning null when the model is null lets the caller pass the result straight to a
         * view, which removes the callback. The same pattern is used in every nested class below.
         */
        public PasswordTextWatcher bind(PhysicianSignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Relies on value being non-null. executeBindings only attaches this watcher after calling
         * bind with a non-null view model.
         */
        @Override
        public void afterTextChanged(Editable arg0) {
            // Handles text change and forwards to viewModel
            this.value.onFirstNameChanged(arg0);
        }
    }

    /**
     * Watcher for noticeInput that forwards edits to onLastNameChanged.
     */
    public static class FirstNameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PhysicianSignUpViewModel value;
        public FirstNameTextWatcher bind(PhysicianSignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Handles text change and forwards to viewModel
            this.value.onLastNameChanged(arg0);
        }
    }

    /**
     * Watcher for reasonInput that forwards edits to onEmailChanged.
     */
    public static class LastNameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PhysicianSignUpViewModel value;
        public LastNameTextWatcher bind(PhysicianSignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Handles text change and forwards to viewModel
            this.value.onEmailChanged(arg0);
        }
    }

    /**
     * Watcher for medicationInput that forwards edits to onPasswordChanged.
     */
    public static class LicenseTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PhysicianSignUpViewModel value;
        public LicenseTextWatcher bind(PhysicianSignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Handles text change and forwards to viewModel
            this.value.onPasswordChanged(arg0);
        }
    }

    /**
     * Watcher for allergiesInput that forwards edits to onLicenseChanged.
     */
    public static class PhoneTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PhysicianSignUpViewModel value;
        public PhoneTextWatcher bind(PhysicianSignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Handles text change and forwards to viewModel
            this.value.onLicenseChanged(arg0);
        }
    }

    /**
     * Watcher for conditionInput that forwards edits to onPhoneChanged.
     */
    public static class EmailTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PhysicianSignUpViewModel value;
        public EmailTextWatcher bind(PhysicianSignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Handles text change and forwards to viewModel
            this.value.onPhoneChanged(arg0);
        }
    }

    /**
     * Focus listener for reasonInput. It passes the view and whether it now has focus to
     * onEmailFocusChanged.
     */
    public static class FirstNameFocusListener implements View.OnFocusChangeListener {
        private PhysicianSignUpViewModel value;
        public FirstNameFocusListener bind(PhysicianSignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // Forwards focus change to viewModel
            this.value.onEmailFocusChanged(arg0, arg1);
        }
    }

    /**
     * Focus listener for symptomsInput that forwards to onFirstNameFocusChanged.
     */
    public static class LastNameFocusListener implements View.OnFocusChangeListener {
        private PhysicianSignUpViewModel value;
        public LastNameFocusListener bind(PhysicianSignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // Forwards focus change to viewModel
            this.value.onFirstNameFocusChanged(arg0, arg1);
        }
    }

    /**
     * Focus listener for conditionInput that forwards to onPhoneFocusChanged.
     */
    public static class PasswordFocusListener implements View.OnFocusChangeListener {
        private PhysicianSignUpViewModel value;
        public PasswordFocusListener bind(PhysicianSignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // Forwards focus change to viewModel
            this.value.onPhoneFocusChanged(arg0, arg1);
        }
    }

    /**
     * Focus listener for medicationInput that forwards to onLicenseFocusChanged.
     */
    public static class LicenseFocusListener implements View.OnFocusChangeListener {
        private PhysicianSignUpViewModel value;
        public LicenseFocusListener bind(PhysicianSignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // Forwards focus change to viewModel
            this.value.onLicenseFocusChanged(arg0, arg1);
        }
    }

    /**
     * Focus listener for noticeInput that forwards to onLastNameFocusChanged.
     */
    public static class EmailFocusListener implements View.OnFocusChangeListener {
        private PhysicianSignUpViewModel value;
        public EmailFocusListener bind(PhysicianSignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // Forwards focus change to viewModel
            this.value.onLastNameFocusChanged(arg0, arg1);
        }
    }

    /**
     * Focus listener for allergiesInput that forwards to onPasswordFocusChanged.
     */
    public static class PhoneFocusListener implements View.OnFocusChangeListener {
        private PhysicianSignUpViewModel value;
        public PhoneFocusListener bind(PhysicianSignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // Forwards focus change to viewModel
            this.value.onPasswordFocusChanged(arg0, arg1);
        }
    }
    static {
        // The size, 36, must match the slot count passed to mapBindings. setIncludes(0, …) records
        // that the view in slot 0 contains the toolbar_layout include, and that its binding goes
        // into slot 14.
        includes = new ViewDataBinding.IncludedLayouts(36);
        includes.setIncludes(0,
                new String[] {"toolbar_layout"},
                new int[] {14},
                new int[] {R.layout.toolbar_layout});
        // Lists the views that have no binding expressions but must still be found by id. Their
        // slots, 15 to 35, follow slot 14 of the included toolbar and must match the indices cast
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_profile, 15);
        sViewsWithIds.put(R.id.img_camera, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tv_first_name, 18);
        sViewsWithIds.put(R.id.til_first_name_layout, 19);
        sViewsWithIds.put(R.id.tv_last_name, 20);
        sViewsWithIds.put(R.id.til_last_name_layout, 21);
        sViewsWithIds.put(R.id.tv_email, 22);
        sViewsWithIds.put(R.id.til_email_layout, 23);
        sViewsWithIds.put(R.id.rl_code, 24);
        sViewsWithIds.put(R.id.tv_code, 25);
        sViewsWithIds.put(R.id.tv_phone, 26);
        sViewsWithIds.put(R.id.title_phone_layout, 27);
        sViewsWithIds.put(R.id.tv_registration, 28);
        sViewsWithIds.put(R.id.til_license_number_layout, 29);
        sViewsWithIds.put(R.id.tv_password, 30);
        sViewsWithIds.put(R.id.til_password, 31);
        sViewsWithIds.put(R.id.tv_default_txt, 32);
        sViewsWithIds.put(R.id.txt_create_account, 33);
        sViewsWithIds.put(R.id.txt_terms_and_conditions, 34);
        sViewsWithIds.put(R.id.center, 35);
    }
}
