/*
 * Binds a form with title, name, email and phone inputs to an InviteParticipantViewModel. Model
 * property changes land in onFieldChange, which sets one dirty bit per field id. executeBindings
 * takes a snapshot of the bits, reads only the affected getters, and pushes text, the submit
 * button's background and clickability, and per-input focus and text listeners into the views. It
 * then runs the included toolbar binding. The eight listeners are small nested adapter objects,
 * created lazily, reused across passes and re-pointed at the current model. notifyClick maps three
 * click sources to model actions, and setData installs a new model and marks it dirty.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.invitation.InviteParticipantViewModel;

/**
 * Dirty bits: 1 is a replaced model, 2 the toolbar include, 4/8/16/32/64 single model fields, and
 * 128 a full rebind.
 */
public class PersonalInfoBinding extends ActivityInvitePhysicianBinding implements ClickListener.ClickCallback {

    /**
     * The toolbar include under the root (index 0) fills slot 10, out of 24 slots in total.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-based lookups fill slots 11 to 23, mostly labels and input layouts that go straight to
     * the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 7; it displays the model's country code.
     */
    private final TextView mDefaultTextView;
    /**
     * Click listeners with ids 1, 2 and 3, dispatched in notifyClick: 1 is set on selectorLayout,
     * 2 on countryCodeLayout and 3 on submitButton.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Slot 2; it displays the model's getTitle() text.
     */
    private final TextView mTitleView;
    // One bit per observed field; -1 marks everything dirty until the first binding pass
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;
    /**
     * Cached adapter objects, null until the first pass that has a model. Each is re-pointed with
     * withViewModel instead of being recreated, so the same instance stays attached to its input
     * across model swaps.
     */
    private PhoneFocusListener mPhoneFocusListener;
    private LastNameFocusListener mLastNameFocusListener;
    private EmailWatcher mEmailWatcher;
    private FirstNameFocusListener mFirstNameFocusListener;
    private EmailFocusListener mEmailFocusListener;
    private LastNameWatcher mLastNameWatcher;
    private PhoneWatcher mPhoneWatcher;
    private FirstNameWatcher mFirstNameWatcher;
    private final View.OnClickListener mCallback3;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{10}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_divider, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_first_name, 13);
        sViewsWithIds.put(R.id.til_first_name_layout, 14);
        sViewsWithIds.put(R.id.name_center_view, 15);
        sViewsWithIds.put(R.id.tv_last_name, 16);
        sViewsWithIds.put(R.id.til_last_name_layout, 17);
        sViewsWithIds.put(R.id.tv_email, 18);
        sViewsWithIds.put(R.id.til_email_layout, 19);
        sViewsWithIds.put(R.id.tv_code, 20);
        sViewsWithIds.put(R.id.tv_phone_number, 21);
        sViewsWithIds.put(R.id.title_phone_layout, 22);
        sViewsWithIds.put(R.id.tv_default_txt, 23);
    }

    /**
     * mapBindings walks root once into 24 slots, and the private constructor casts them in the
     * order the superclass constructor expects.
     */
    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 is the model and 1 the toolbar, matching
        // onFieldChange.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[9], (TextInputEditText) bindings[5], (TextInputEditText) bindings[3], (TextInputEditText) bindings[4], (TextInputEditText) bindings[8], (ToolbarLayoutBinding) bindings[10], (View) bindings[15], (RelativeLayout) bindings[6], (RelativeLayout) bindings[1], (TextInputLayout) bindings[19], (TextInputLayout) bindings[14], (TextInputLayout) bindings[17], (TextInputLayout) bindings[22], (View) bindings[11], (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[18], (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[21], (TextView) bindings[12]);
        this.mDirtyFlags = -1;
        // Each setTag(null) clears the tag that mapBindings used to locate the view.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.phoneInput.setTag(null);
        // As a contained binding, the toolbar's rebind requests are handled by this binding.
        setContainedBinding(this.toolbar);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mDefaultTextView = (TextView) bindings[7];
        this.mDefaultTextView.setTag(null);
        this.countryCodeLayout.setTag(null);
        this.selectorLayout.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        // Overwrites the -1 with the full-rebind bit 128 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Apart from this binding's own bits, only the toolbar include is checked.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 is enough: every view-updating mask below includes it, and the toolbar
            // refreshes through its own invalidateAll.
            this.mDirtyFlags = 128L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 is the model (setData) and 1 the toolbar
        // include.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((InviteParticipantViewModel) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(InviteParticipantViewModel ViewModel, int fieldId) {
        // Id 0 (the whole object) sets bit 1. Other ids map as 689→4 title, 169→8 email, 101→16
        // country code, 354→32 phone and 178→64 submitting. Anything else returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 689) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        // Bit 2 lies outside mask 253 and every other mask, so a toolbar change leads only to the
        // executeBindingsOn call at the end.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets a new bit and
            // triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once into a local; a setData that runs before this pass ends only
        // affects the next pass.
        InviteParticipantViewModel ViewModel = this.viewModel;
        boolean isSubmitting = false;
        EmailWatcher emailWatcher;
        PhoneFocusListener phoneFocusListener;
        FirstNameFocusListener firstNameFocusListener;
        LastNameWatcher lastNameWatcher;
        EmailFocusListener emailFocusListener;
        LastNameFocusListener lastNameFocusListener;
        FirstNameWatcher firstNameWatcher;
        PhoneWatcher phoneWatcher;
        String countryCode;
        String phone;
        Drawable buttonBackgroundAttr;
        String email;
        String selectorText;
        // 253 covers every bit except the toolbar's 2. The nulls in the else branch are never
        // applied, because each setter below is guarded by a mask that also needs a bit from 253.
        if ((dirtyFlags & 253) != 0) {
            // Listeners are rebuilt only on a model swap (1) or a full rebind (128). A null model
            // leaves all eight null, so the inputs lose their listeners.
            if ((dirtyFlags & 129) != 0 && ViewModel != null) {
                // Lazy creation keeps one instance of each kind for the binding's lifetime.
                if (this.mEmailWatcher == null) {
                    this.mEmailWatcher = new EmailWatcher();
                }
                emailWatcher = this.mEmailWatcher.withViewModel(ViewModel);
                if (this.mPhoneFocusListener == null) {
                    this.mPhoneFocusListener = new PhoneFocusListener();
                }
                phoneFocusListener = this.mPhoneFocusListener.withViewModel(ViewModel);
                if (this.mFirstNameFocusListener == null) {
                    this.mFirstNameFocusListener = new FirstNameFocusListener();
                }
                firstNameFocusListener = this.mFirstNameFocusListener.withViewModel(ViewModel);
                if (this.mLastNameWatcher == null) {
                    this.mLastNameWatcher = new LastNameWatcher();
                }
                lastNameWatcher = this.mLastNameWatcher.withViewModel(ViewModel);
                if (this.mEmailFocusListener == null) {
                    this.mEmailFocusListener = new EmailFocusListener();
                }
                emailFocusListener = this.mEmailFocusListener.withViewModel(ViewModel);
                if (this.mLastNameFocusListener == null) {
                    this.mLastNameFocusListener = new LastNameFocusListener();
                }
                lastNameFocusListener = this.mLastNameFocusListener.withViewModel(ViewModel);
                if (this.mFirstNameWatcher == null) {
                    this.mFirstNameWatcher = new FirstNameWatcher();
                }
                firstNameWatcher = this.mFirstNameWatcher.withViewModel(ViewModel);
                if (this.mPhoneWatcher == null) {
                    this.mPhoneWatcher = new PhoneWatcher();
                }
                phoneWatcher = this.mPhoneWatcher.withViewModel(ViewModel);
            } else {
                emailWatcher = null;
                lastNameFocusListener = null;
                phoneFocusListener = null;
                firstNameWatcher = null;
                phoneWatcher = null;
                emailFocusListener = null;
                firstNameFocusListener = null;
                lastNameWatcher = null;
            }
            // Each getter is read only when its field bit, the model bit or 128 is set: 145 =
            // 128|16|1 for country code, 161 = 128|32|1 for phone, 137 = 128|8|1 for email.
            // Otherwise the value stays null and its setter is skipped as well.
            if ((dirtyFlags & 145) != 0 && ViewModel != null) {
                countryCode = ViewModel.getCountryCode();
            } else {
                countryCode = null;
            }
            if ((dirtyFlags & 161) != 0 && ViewModel != null) {
                phone = ViewModel.getPhone();
            } else {
                phone = null;
            }
            if ((dirtyFlags & 137) != 0 && ViewModel != null) {
                email = ViewModel.getEmail();
            } else {
                email = null;
            }
            // 193 = 128|64|1. getSubmitting() true picks the primary ripple drawable, and false
            // picks the disabled one; a null model keeps the initial false.
            if ((dirtyFlags & 193) != 0) {
                if (ViewModel != null) {
                    isSubmitting = ViewModel.getSubmitting();
                }
                if ((dirtyFlags & 193) != 0) {
                    if (isSubmitting) {
                        dirtyFlags = dirtyFlags | 512 | 2048;
                    } else {
                        dirtyFlags = dirtyFlags | 256 | 1024;
                    }
                }
                buttonBackgroundAttr = AppCompatResources.getDrawable(this.submitButton.getContext(),
                        isSubmitting ? R.drawable.btn_rounded_primary_color_with_ripple
                        : R.drawable.btn_bg_blue_disabled);
            } else {
                buttonBackgroundAttr = null;
            }
            // 133 = 128|4|1 covers the title text shown in mTitleView.
            if ((dirtyFlags & 133) != 0 && ViewModel != null) {
                selectorText = ViewModel.getTitle();
            } else {
                selectorText = null;
            }
        } else {
            isSubmitting = false;
            email = null;
            emailWatcher = null;
            lastNameFocusListener = null;
            phoneFocusListener = null;
            firstNameWatcher = null;
            phoneWatcher = null;
            emailFocusListener = null;
            firstNameFocusListener = null;
            buttonBackgroundAttr = null;
            lastNameWatcher = null;
            countryCode = null;
            selectorText = null;
            phone = null;
        }
        // ViewBindingAdapter.setOnClick sets the listener and sets clickable to isSubmitting.
        // Example: dirtyFlags = 64 (field 178) re-reads getSubmitting and updates only this
        // button.
        if ((dirtyFlags & 193) != 0) {
            ViewBindingAdapter.setBackground(this.submitButton, buttonBackgroundAttr);
            ViewBindingAdapter.setOnClick(this.submitButton, this.mCallback3, isSubmitting);
        }
        // setTextWatcher removes the watcher it installed earlier before adding the new one, so
        // reapplying on each model swap does not stack duplicates; only the after-text hook is
        // used.
        if ((129 & dirtyFlags) != 0) {
            this.emailInput.setOnFocusChangeListener(emailFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, emailWatcher, null);
            this.firstNameInput.setOnFocusChangeListener(firstNameFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, firstNameWatcher, null);
            this.lastNameInput.setOnFocusChangeListener(lastNameFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, lastNameWatcher, null);
            this.phoneInput.setOnFocusChangeListener(phoneFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, phoneWatcher, null);
        }
        // Only email and phone are written back into their inputs; the name inputs get no text
        // here.
        if ((137 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        if ((161 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
        if ((dirtyFlags & 133) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, selectorText);
        }
        if ((145 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mDefaultTextView, countryCode);
        }
        // The layout click listeners do not depend on the model, so they are attached once per
        // full rebind.
        if ((128 & dirtyFlags) != 0) {
            this.countryCodeLayout.setOnClickListener(this.mCallback2);
            this.selectorLayout.setOnClickListener(this.mCallback1);
        }
        // Runs the toolbar include's own pending bindings after this binding's views are set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void setData(InviteParticipantViewModel Model) {
        // Registers the model in slot 0, so its changes arrive as onFieldChange case 0; the
        // earlier model's registration is replaced.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized (this) {
            // Bit 1 is part of every model mask (129, 133, 137, 145, 161, 193), so the next pass
            // refreshes all model values and the listeners.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        // Each branch copies the model into a local and does nothing when it is null; for example,
        // a tap on the country-code layout (id 2) before setData is ignored.
        if (sourceId == 1) {
            InviteParticipantViewModel viewModel = this.viewModel;
            if (viewModel != null ? true : false) {
                viewModel.openTitleSheet();
            }
        } else if (sourceId == 2) {
            InviteParticipantViewModel viewModel = this.viewModel;
            if (viewModel != null ? true : false) {
                viewModel.openCountryPicker();
            }
        } else if (sourceId == 3) {
            InviteParticipantViewModel viewModel = this.viewModel;
            if (viewModel != null ? true : false) {
                viewModel.onSubmitClick();
            }
        }
    }

    /**
     * Focus adapter for the first-name input. It holds the current model and forwards each focus
     * change to onFirstNameFocusChange.
     */
    public static class FirstNameFocusListener implements View.OnFocusChangeListener {
        private InviteParticipantViewModel mViewModel;

        /**
         * Stores the model and returns this, or returns null for a null model so the caller would
         * install no listener; the field is overwritten in both cases.
         */
        public FirstNameFocusListener withViewModel(InviteParticipantViewModel Model) {
            this.mViewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // There is no null check here: executeBindings calls withViewModel only with a
            // non-null model, and it attaches this instance only after that.
            this.mViewModel.onFirstNameFocusChange(arg0, arg1);
        }
    }

    /**
     * After-text-changed adapter for the first-name input, passing the edited Editable to
     * onFirstNameChanged; it follows the same withViewModel contract as the focus adapters.
     */
    public static class FirstNameWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InviteParticipantViewModel mViewModel;

        public FirstNameWatcher withViewModel(InviteParticipantViewModel ViewModel) {
            this.mViewModel = ViewModel;
            if (ViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // The Editable reference is passed on as received, not as a String copy.
            this.mViewModel.onFirstNameChanged(arg0);
        }
    }

    /**
     * Text adapter for the last-name input, forwarding to onLastNameChanged.
     */
    public static class LastNameWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InviteParticipantViewModel mViewModel;

        public LastNameWatcher withViewModel(InviteParticipantViewModel ViewModel) {
            this.mViewModel = ViewModel;
            if (ViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.mViewModel.onLastNameChanged(arg0);
        }
    }

    /**
     * Focus adapter for the phone input, forwarding the view and the new focus state to
     * onPhoneFocusChange.
     */
    public static class PhoneFocusListener implements View.OnFocusChangeListener {
        private InviteParticipantViewModel mViewModel;

        public PhoneFocusListener withViewModel(InviteParticipantViewModel Model) {
            this.mViewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.mViewModel.onPhoneFocusChange(arg0, arg1);
        }
    }

    /**
     * Text adapter for the phone input, forwarding to onPhoneChanged.
     */
    public static class PhoneWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InviteParticipantViewModel mViewModel;

        public PhoneWatcher withViewModel(InviteParticipantViewModel ViewModel) {
            this.mViewModel = ViewModel;
            if (ViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.mViewModel.onPhoneChanged(arg0);
        }
    }

    /**
     * Focus adapter for the last-name input, forwarding to onLastNameFocusChange.
     */
    public static class LastNameFocusListener implements View.OnFocusChangeListener {
        private InviteParticipantViewModel mViewModel;

        public LastNameFocusListener withViewModel(InviteParticipantViewModel Model) {
            this.mViewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.mViewModel.onLastNameFocusChange(arg0, arg1);
        }
    }

    /**
     * Focus adapter for the email input, forwarding to onEmailFocusChange.
     */
    public static class EmailFocusListener implements View.OnFocusChangeListener {
        private InviteParticipantViewModel mViewModel;

        public EmailFocusListener withViewModel(InviteParticipantViewModel ViewModel) {
            this.mViewModel = ViewModel;
            if (ViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.mViewModel.onEmailFocusChange(arg0, arg1);
        }
    }

    /**
     * Text adapter for the email input, forwarding to onEmailChanged.
     */
    public static class EmailWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InviteParticipantViewModel mViewModel;

        public EmailWatcher withViewModel(InviteParticipantViewModel ViewModel) {
            this.mViewModel = ViewModel;
            if (ViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.mViewModel.onEmailChanged(arg0);
        }
    }
}
