/*
 * Connects an invite-participant form layout to an InviteParticipantPresenter through Android data
 * binding. Presenter property changes and toolbar changes set bits in a shared dirty mask under a
 * lock. executeBindings later takes that mask and pushes only the affected values into the views:
 * email, phone and dial-code text, the submit button's background and clickability, and the
 * per-field text and focus listeners. Clicks on the form's phone row and the submit button go
 * through ClickListener ids back into notifyClick, which calls the current presenter. The nested
 * holder classes forward text and focus events from each input to the presenter.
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
import com.meltalin.link.invite.presenter.InviteParticipantPresenter;

/**
 * Mixes the shared form-field view references from FormFieldsBinding with presenter-specific
 * binding logic, and receives click callbacks by id.
 */
public class InviteParticipantBinding extends FormFieldsBinding implements ClickListener.ClickCallback {

    /**
     * Layout has 19 binding slots, and slot 8 holds the included toolbar_layout, which sits under
     * the root at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to slots 9 to 18 so mapBindings can
     * find them for the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private LastNameTextWatcher mLastNameTextWatcher;
    private EmailTextWatcher mEmailTextWatcher;
    private LastNameFocusListener mLastNameFocusListener;
    private PhoneNumberTextWatcher mPhoneNumberTextWatcher;
    private FirstNameTextWatcher mFirstNameTextWatcher;
    private PhoneNumberFocusListener mPhoneNumberFocusListener;
    private FirstNameFocusListener mFirstNameFocusListener;
    private EmailFocusListener mEmailFocusListener;
    private final View.OnClickListener mCallback2;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView5;
    private final View.OnClickListener mCallback1;
    /**
     * Bit meanings: 0x1 model or all of its properties, 0x2 toolbar, 0x4 email, 0x8 dial code,
     * 0x10 phone, 0x20 loading state, 0x40 full refresh. It starts at all bits set, and the
     * constructor's invalidateAll then overwrites it with 0x40.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{8}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.tv_first_name, 9);
        sViewsWithIds.put(R.id.til_first_name_layout, 10);
        sViewsWithIds.put(R.id.tv_last_name, 11);
        sViewsWithIds.put(R.id.til_last_name_layout, 12);
        sViewsWithIds.put(R.id.tv_email, 13);
        sViewsWithIds.put(R.id.til_email_layout, 14);
        sViewsWithIds.put(R.id.tv_code, 15);
        sViewsWithIds.put(R.id.tv_phone_number, 16);
        sViewsWithIds.put(R.id.title_phone_layout, 17);
        sViewsWithIds.put(R.id.tv_default_txt, 18);
    }

    public InviteParticipantBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 19-slot array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private InviteParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two ids handled in
        // onFieldChange (0 model, 1 toolbar). Each cast index must match the slots assigned in the
        // static block and the layout.
        super(bindingComponent, root, 2,
                (AppCompatButton) bindings[7],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[6],
                (ToolbarLayoutBinding) bindings[8],
                (RelativeLayout) bindings[4],
                (TextInputLayout) bindings[14],
                (TextInputLayout) bindings[10],
                (TextInputLayout) bindings[12],
                (TextInputLayout) bindings[17],
                (TextView) bindings[15],
                (TextView) bindings[18],
                (TextView) bindings[13],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[16]);
        // Clearing the data-binding tags marks these views as already claimed by this binding.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.phoneInput.setTag(null);
        // Registers the included toolbar so its rebinds and pending state are driven from this
        // binding.
        setContainedBinding(toolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.formLayout.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 come back as the sourceId in notifyClick, so these numbers must stay in step
        // with its switch.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        // Schedules the first full bind. The toolbar must already be assigned by the super call,
        // since invalidateAll touches it.
        invalidateAll();
    }

    /**
     * A toolbar change with field id 0 only raises 0x2, which keeps hasPendingBindings true until
     * the next pass. The toolbar's own values are refreshed by executeBindingsOn.
     */
    private boolean onChangeToolbar(ToolbarLayoutBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Field ids are the generated property ids of the presenter's bindable getters.
    private boolean onChangeViewModel(InviteParticipantPresenter viewModel, int fieldId) {
        // Id 0 means every property changed and sets 0x1, which every value mask includes. For
        // example, a change with id 354 sets only 0x10: phone text is then rebound (0x51), while
        // the listeners (0x41) are left alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        } else if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            case 1: {
                InviteParticipantPresenter viewModel = model;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCountryPicker();
                }
                break;
            }
            case 2: {
                InviteParticipantPresenter viewModel = model;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onInviteClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The mask is swapped to zero under the lock, so any change that arrives during this pass
        // raises fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InviteParticipantPresenter viewModel = model;
        boolean viewModelInviteEnabled = false;
        LastNameFocusListener viewModelLastNameFocusListener = null;
        PhoneNumberTextWatcher viewModelPhoneNumberTextWatcher = null;
        FirstNameTextWatcher viewModelFirstNameTextWatcher = null;
        PhoneNumberFocusListener viewModelPhoneNumberFocusListener = null;
        FirstNameFocusListener viewModelFirstNameFocusListener = null;
        EmailFocusListener viewModelEmailFocusListener = null;
        EmailTextWatcher viewModelEmailTextWatcher = null;
        LastNameTextWatcher viewModelLastNameTextWatcher = null;
        Drawable viewModelInviteEnabledDrawable = null;
        String viewModelEmail = null;
        String viewModelCode = null;
        String viewModelPhoneNumber = null;

        // 0x7d is every presenter-related bit (everything except toolbar 0x2), so the presenter is
        // read only when one of its values needs refreshing.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Each holder is created once and reused across passes; setValue repoints it at the
            // current presenter and returns it, so the same listener object is attached again.
            if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {
                if (mLastNameFocusListener == null) {
                    mLastNameFocusListener = new LastNameFocusListener();
                }
                viewModelLastNameFocusListener = mLastNameFocusListener.setValue(viewModel);
                if (mPhoneNumberTextWatcher == null) {
                    mPhoneNumberTextWatcher = new PhoneNumberTextWatcher();
                }
                viewModelPhoneNumberTextWatcher = mPhoneNumberTextWatcher.setValue(viewModel);
                if (mFirstNameTextWatcher == null) {
                    mFirstNameTextWatcher = new FirstNameTextWatcher();
                }
                viewModelFirstNameTextWatcher = mFirstNameTextWatcher.setValue(viewModel);
                if (mPhoneNumberFocusListener == null) {
                    mPhoneNumberFocusListener = new PhoneNumberFocusListener();
                }
                viewModelPhoneNumberFocusListener = mPhoneNumberFocusListener.setValue(viewModel);
                if (mFirstNameFocusListener == null) {
                    mFirstNameFocusListener = new FirstNameFocusListener();
                }
                viewModelFirstNameFocusListener = mFirstNameFocusListener.setValue(viewModel);
                if (mEmailFocusListener == null) {
                    mEmailFocusListener = new EmailFocusListener();
                }
                viewModelEmailFocusListener = mEmailFocusListener.setValue(viewModel);
                if (mEmailTextWatcher == null) {
                    mEmailTextWatcher = new EmailTextWatcher();
                }
                viewModelEmailTextWatcher = mEmailTextWatcher.setValue(viewModel);
                if (mLastNameTextWatcher == null) {
                    mLastNameTextWatcher = new LastNameTextWatcher();
                }
                viewModelLastNameTextWatcher = mLastNameTextWatcher.setValue(viewModel);
            }
            // 0x61 covers the model, the loading bit 0x20 and a full refresh. isLoading defaults
            // to false when no model is set.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelInviteEnabled = viewModel.isLoading();
                }
                // These extra bits go only into the local copy of the mask for this pass.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelInviteEnabled) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                    if (viewModelInviteEnabled) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // A true value picks the primary rounded drawable and false picks the disabled
                // one, with the button's own context resolving the resource.
                viewModelInviteEnabledDrawable = AppCompatResources.getDrawable(submitButton.getContext(),
                        viewModelInviteEnabled ? R.drawable.btn_rounded_primary_color_with_ripple
                        : R.drawable.btn_bg_blue_disabled);
            }
            // Each getter runs only when its own bit, the model bit or the full-refresh bit is
            // set, e.g. 0x49 is 0x40, 0x8 and 0x1.
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                viewModelCode = viewModel.getDialCode();
            }
            if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                viewModelPhoneNumber = viewModel.getPhone();
            }
            if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                viewModelEmail = viewModel.getEmail();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Background and clickability are set from the same value, so they always change
            // together.
            ViewBindingAdapter.setBackground(this.submitButton, viewModelInviteEnabledDrawable);
            // The invite button is only clickable while the presenter enables it.
            ViewBindingAdapter.setOnClick(this.submitButton, mCallback2, viewModelInviteEnabled);
        }
        // With no model the local listeners stay null, so this block detaches every text watcher
        // and focus listener from the four inputs.
        if ((dirtyFlags & 0x41L) != 0) {
            this.emailInput.setOnFocusChangeListener(viewModelEmailFocusListener);
            TextViewBindingAdapter.setTextWatcher(
                     emailInput,
                     null,
                     null,
                     viewModelEmailTextWatcher,
                     null);
            this.firstNameInput.setOnFocusChangeListener(viewModelFirstNameFocusListener);
            TextViewBindingAdapter.setTextWatcher(
                     firstNameInput,
                     null,
                     null,
                     viewModelFirstNameTextWatcher,
                     null);
            this.lastNameInput.setOnFocusChangeListener(viewModelLastNameFocusListener);
            TextViewBindingAdapter.setTextWatcher(
                     lastNameInput,
                     null,
                     null,
                     viewModelLastNameTextWatcher,
                     null);
            this.phoneInput.setOnFocusChangeListener(viewModelPhoneNumberFocusListener);
            TextViewBindingAdapter.setTextWatcher(
                     phoneInput,
                     null,
                     null,
                     viewModelPhoneNumberTextWatcher,
                     null);
        }
        // Email is pushed back to the view only on model, email or full-refresh changes. setText
        // is skipped when the text already matches, which avoids re-triggering the watcher in a
        // loop.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneNumber);
        }
        // Only a full refresh sets 0x40 alone, so the static title and the phone-row click handler
        // are bound once and not on every property change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.invite_participant));
            this.formLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // mboundView5 shows the dial code, which is refreshed by bit 0x8.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelCode);
        }
        // Runs the included toolbar's own pending bindings after this binding's views are set.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((InviteParticipantPresenter) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(InviteParticipantPresenter Model) {
        // Registering first moves change observation from any old presenter to the new one before
        // the field is replaced.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id of the model variable.
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    /**
     * Holder that forwards last-name edits. setValue returns null for a null presenter, so binding
     * it with no model clears the watcher instead of leaving one that would dereference null.
     */
    public static class LastNameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InviteParticipantPresenter viewModel;

        public LastNameTextWatcher setValue(InviteParticipantPresenter value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Gets the live Editable after each edit; the presenter is read at event time, so it
            // follows later setValue calls.
            this.viewModel.onLastNameChanged(s);
        }
    }

    /**
     * Same holder pattern for the email input's text changes.
     */
    public static class EmailTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InviteParticipantPresenter viewModel;

        public EmailTextWatcher setValue(InviteParticipantPresenter value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.viewModel.onEmailChanged(s);
        }
    }

    /**
     * Forwards the email field's focus gains and losses, with the view, to the presenter.
     */
    public static class EmailFocusListener implements View.OnFocusChangeListener {
        private InviteParticipantPresenter viewModel;

        public EmailFocusListener setValue(InviteParticipantPresenter value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.viewModel.onEmailFocusChanged(view, hasFocus);
        }
    }

    /**
     * Forwards the first-name field's focus changes to the presenter.
     */
    public static class FirstNameFocusListener implements View.OnFocusChangeListener {
        private InviteParticipantPresenter viewModel;

        public FirstNameFocusListener setValue(InviteParticipantPresenter value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.viewModel.onFirstNameFocusChanged(view, hasFocus);
        }
    }

    /**
     * Forwards the phone field's focus changes to the presenter.
     */
    public static class PhoneNumberFocusListener implements View.OnFocusChangeListener {
        private InviteParticipantPresenter viewModel;

        public PhoneNumberFocusListener setValue(InviteParticipantPresenter value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.viewModel.onPhoneFocusChanged(view, hasFocus);
        }
    }

    /**
     * Forwards first-name text edits to the presenter after each change.
     */
    public static class FirstNameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InviteParticipantPresenter viewModel;

        public FirstNameTextWatcher setValue(InviteParticipantPresenter value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.viewModel.onFirstNameChanged(s);
        }
    }

    /**
     * Forwards phone text edits to the presenter after each change.
     */
    public static class PhoneNumberTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InviteParticipantPresenter viewModel;

        public PhoneNumberTextWatcher setValue(InviteParticipantPresenter value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.viewModel.onPhoneChanged(s);
        }
    }

    /**
     * Forwards the last-name field's focus changes to the presenter.
     */
    public static class LastNameFocusListener implements View.OnFocusChangeListener {
        private InviteParticipantPresenter viewModel;

        public LastNameFocusListener setValue(InviteParticipantPresenter value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.viewModel.onLastNameFocusChanged(view, hasFocus);
        }
    }
}
