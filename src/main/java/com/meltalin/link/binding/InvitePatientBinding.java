/*
 * Binds an invite-patient form layout to an InvitePatientViewModel. The constructor maps the
 * inflated views by slot index, creates two click listeners and schedules a full first pass.
 * Observable changes on the view model arrive through onFieldChange, which sets bits in
 * dirtyFlags. executeBindings then takes and clears those bits under the object lock and refreshes
 * only the views whose masks match. Eight small holder classes forward focus and text events from
 * the four inputs to view-model methods, notifyClick routes the two click ids, and the included
 * toolbar binding is invalidated and executed along with this one.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.appointment2.InvitePatientViewModel;

public class InvitePatientBinding extends ActivityInvitePatientBinding implements ClickListener.ClickCallback {

    /**
     * Slot 0 (the root) includes toolbar_layout, whose binding lands in slot 8 of the 22-slot
     * array built by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id, with no bound expressions, placed in slots 9 to 21 and handed
     * straight to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener inviteClickListener;
    private final ConstraintLayout inviteLayout;
    private final TextView inviteLabel;
    // Bit set of bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;
    /**
     * Listener holders are created lazily in executeBindings and then kept, so a later view-model
     * change re-targets the same objects instead of allocating new ones.
     */
    private LastNameFocusListener lastNameFocusListener;
    private LastNameWatcher lastNameWatcher;
    private FirstNameWatcher firstNameWatcher;
    private PhoneWatcher phoneWatcher;
    private EmailFocusListener emailFocusListener;
    private EmailWatcher emailWatcher;
    private CodeFocusListener codeFocusListener;
    private PhoneFocusListener phoneFocusListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{8}, new int[]{com.meltalin.l1nk.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_first_name, 9);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_first_name_layout, 10);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_last_name, 11);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_last_name_layout, 12);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.rl_phone, 13);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_code, 14);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_code, 15);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.iv_arrow, 16);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_phone, 17);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.title_phone_layout, 18);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_email, 19);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_email_layout, 20);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_default_txt, 21);
    }

    public InvitePatientBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree and fills a 22-slot array whose indices match the
        // two static tables and the casts in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private InvitePatientBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the toolbar binding and 1 is the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, view, 2, (AppCompatButton) bindings[7], (ConstraintLayout) bindings[14],
                (TextInputEditText) bindings[6], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[5], (ToolbarLayoutBinding) bindings[8], (ImageView) bindings[16],
                (RelativeLayout) bindings[13], (TextInputLayout) bindings[20], (TextInputLayout) bindings[10],
                (TextInputLayout) bindings[12], (TextInputLayout) bindings[18], (TextView) bindings[15],
                (AppCompatTextView) bindings[21], (TextView) bindings[19], (TextView) bindings[9],
                (TextView) bindings[11], (TextView) bindings[17]);

        // Clears the tags that mapBindings used to find these views, leaving the views untagged
        // once they are held in fields.
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.ageInput.setTag(null);
        this.heightInput.setTag(null);
        this.weightInput.setTag(null);
        this.setContainedBinding(this.includedStatus);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inviteLayout = (ConstraintLayout) bindings[3];
        this.inviteLayout.setTag(null);
        this.inviteLabel = (TextView) bindings[4];
        this.inviteLabel.setTag(null);
        this.setRootTag(view);
        // The id given to each ClickListener comes back as the id in notifyClick: 2 reaches
        // onInviteClicked and 1 reaches openCountryPicker.
        this.cancelClickListener = new ClickListener(this, 2);
        this.inviteClickListener = new ClickListener(this, 1);
        // Sets bit 64, which every mask in executeBindings includes, so the first pass evaluates
        // every block.
        this.invalidateAll();
    }

    @Override
    public final void notifyClick(int id, View view) {
        // If no view model is set when a click arrives, the click is dropped without effect.
        switch (id) {
            case 1: {
                InvitePatientViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openCountryPicker();
                }
                break;
            }
            case 2: {
                InvitePatientViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onInviteClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        InvitePatientViewModel viewModel = this.viewModel;
        boolean isLoading = false;
        LastNameFocusListener lastNameFocusListenerViewModelNull;
        LastNameWatcher lastNameWatcherViewModelNull;
        FirstNameWatcher firstNameWatcherViewModelNull;
        PhoneWatcher phoneWatcherViewModelNull;
        EmailFocusListener emailFocusListenerViewModelNull;
        EmailWatcher emailWatcherViewModelNull;
        CodeFocusListener codeFocusListenerViewModelNull;
        PhoneFocusListener phoneFocusListenerViewModelNull;

        String email;
        String phone;
        String countryCode;
        Drawable addVisitButtonDrawable;

        lastNameFocusListenerViewModelNull = null;
        lastNameWatcherViewModelNull = null;
        firstNameWatcherViewModelNull = null;
        phoneWatcherViewModelNull = null;
        emailFocusListenerViewModelNull = null;
        emailWatcherViewModelNull = null;
        codeFocusListenerViewModelNull = null;
        phoneFocusListenerViewModelNull = null;
        phone = null;
        countryCode = null;
        email = null;
        addVisitButtonDrawable = null;
        // 126 is bits 2 through 64, every bit that depends on the view model. A pass caused only
        // by the toolbar (bit 1) skips all reads, so the locals stay null or false.
        if ((dirtyFlags & 126L) != 0L) {
            // 70 is 64, 4 and 2: a full pass, a new view model, or field change 101, which sets
            // bit 4. For example, dirtyFlags 4 gives 4 & 70 = 4, so only the dial code is reread.
            if ((dirtyFlags & 70L) != 0L) {
                if (viewModel != null) {
                    countryCode = viewModel.getCountryDialCode();
                }
            }

            // 82 is 64, 16 and 2, where bit 16 comes from field change 169.
            if ((dirtyFlags & 82L) != 0L) {
                if (viewModel != null) {
                    email = viewModel.getEmail();
                }
            }

            // 66 is 64 and 2 only, so listeners are re-targeted on a full pass or a new view model
            // but not on single property changes.
            if ((dirtyFlags & 66L) != 0L) {
                if (viewModel != null) {
                    if (this.lastNameFocusListener == null) {
                        this.lastNameFocusListener = new LastNameFocusListener();
                    }

                    // Inside this branch viewModel is non-null, so setValue returns the holder
                    // itself. With a null view model the locals stay null and every input loses
                    // its listener and watcher.
                    lastNameFocusListenerViewModelNull = this.lastNameFocusListener.setValue(viewModel);
                    if (this.lastNameWatcher == null) {
                        this.lastNameWatcher = new LastNameWatcher();
                    }

                    lastNameWatcherViewModelNull = this.lastNameWatcher.setValue(viewModel);
                    if (this.firstNameWatcher == null) {
                        this.firstNameWatcher = new FirstNameWatcher();
                    }

                    firstNameWatcherViewModelNull = this.firstNameWatcher.setValue(viewModel);
                    if (this.phoneWatcher == null) {
                        this.phoneWatcher = new PhoneWatcher();
                    }

                    phoneWatcherViewModelNull = this.phoneWatcher.setValue(viewModel);
                    if (this.emailFocusListener == null) {
                        this.emailFocusListener = new EmailFocusListener();
                    }

                    emailFocusListenerViewModelNull = this.emailFocusListener.setValue(viewModel);
                    if (this.emailWatcher == null) {
                        this.emailWatcher = new EmailWatcher();
                    }

                    emailWatcherViewModelNull = this.emailWatcher.setValue(viewModel);
                    if (this.codeFocusListener == null) {
                        this.codeFocusListener = new CodeFocusListener();
                    }

                    codeFocusListenerViewModelNull = this.codeFocusListener.setValue(viewModel);
                    if (this.phoneFocusListener == null) {
                        this.phoneFocusListener = new PhoneFocusListener();
                    }

                    phoneFocusListenerViewModelNull = this.phoneFocusListener.setValue(viewModel);
                }
            }

            // 74 is 64, 8 and 2, where bit 8 comes from field change 354.
            if ((dirtyFlags & 74L) != 0L) {
                if (viewModel != null) {
                    phone = viewModel.getPhoneNo();
                }
            }

            // 98 is 64, 32 and 2, where bit 32 comes from field change 178. isLoading stays false
            // when the view model is null.
            if ((dirtyFlags & 98L) != 0L) {
                if (viewModel != null) {
                    isLoading = viewModel.isLoading();
                }

                if ((dirtyFlags & 98L) != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 256L;
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 128L;
                        dirtyFlags |= 512L;
                    }
                }

                // A true isLoading gives the primary ripple background; false, including the null
                // view model case, gives the disabled blue background.
                if (isLoading) {
                    addVisitButtonDrawable = AppCompatResources.getDrawable(this.saveButton.getContext(), com.meltalin.l1nk.R.drawable.btn_rounded_primary_color_with_ripple);
                } else {
                    addVisitButtonDrawable = AppCompatResources.getDrawable(this.saveButton.getContext(), com.meltalin.l1nk.R.drawable.btn_bg_blue_disabled);
                }
            }
        }

        if ((dirtyFlags & 98L) != 0L) {
            ViewBindingAdapter.setBackground(this.saveButton, addVisitButtonDrawable);
            // ViewBindingAdapter.setOnClick also sets clickable from isLoading, so the save button
            // responds to taps only while isLoading is true.
            ViewBindingAdapter.setOnClick(this.saveButton, this.cancelClickListener, isLoading);
        }

        if ((dirtyFlags & 66L) != 0L) {
            // Each input gets one focus listener and one after-text watcher. nameInput uses the
            // holders that call onFirstNameFocusChanged and onFirstNameChanged, ageInput those for
            // email focus and onEmailChanged, heightInput those for last-name focus and
            // onLastNameChanged, and weightInput those for phone focus and onPhoneChanged.
            this.nameInput.setOnFocusChangeListener(codeFocusListenerViewModelNull);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, firstNameWatcherViewModelNull, null);
            this.ageInput.setOnFocusChangeListener(emailFocusListenerViewModelNull);
            TextViewBindingAdapter.setTextWatcher(this.ageInput, null, null, lastNameWatcherViewModelNull, null);
            this.heightInput.setOnFocusChangeListener(phoneFocusListenerViewModelNull);
            TextViewBindingAdapter.setTextWatcher(this.heightInput, null, null, emailWatcherViewModelNull, null);
            this.weightInput.setOnFocusChangeListener(lastNameFocusListenerViewModelNull);
            TextViewBindingAdapter.setTextWatcher(this.weightInput, null, null, phoneWatcherViewModelNull, null);
        }

        if ((dirtyFlags & 82L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field untouched when its content already
            // equals the new value, so typing that echoes back through the view model does not
            // reset the cursor.
            TextViewBindingAdapter.setText(this.ageInput, email);
        }

        if ((dirtyFlags & 74L) != 0L) {
            TextViewBindingAdapter.setText(this.weightInput, phone);
        }

        // Only a full invalidation (bit 64) sets the toolbar title and the country-code row
        // listener, because neither depends on the view model.
        if ((dirtyFlags & 64L) != 0L) {
            this.includedStatus.setTitle(this.getRoot().getResources().getString(com.meltalin.l1nk.R.string.menu_invite_patient));
            this.inviteLayout.setOnClickListener(this.inviteClickListener);
        }

        // Shows the dial code on inviteLabel; a null view model clears it.
        if ((dirtyFlags & 70L) != 0L) {
            TextViewBindingAdapter.setText(this.inviteLabel, countryCode);
        }

        // Runs on every pass, so toolbar changes recorded as bit 1 are applied here even though no
        // mask above tests that bit.
        ViewDataBinding.executeBindingsOn(this.includedStatus);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding has any dirty bit or the included toolbar
            // binding does.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedStatus.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other pending bits, which is harmless because 64
            // triggers every block above.
            this.dirtyFlags = 64L;
        }

        this.includedStatus.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones given to updateRegistration: 0 is the toolbar binding and 1
        // is the view model (see setViewModel).
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return this.onChangeViewModel((InvitePatientViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding toolbar, int fieldId) {
        // A fieldId of 0 means any change on the toolbar binding; it only marks bit 1 and asks for
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * fieldId 0 (any change) marks bit 2 and refreshes everything tied to the view model. 101,
     * 354, 169 and 178 mark bits 4, 8, 16 and 32, which refresh the dial code, phone, email and
     * loading state. Any other id returns false and nothing is rebound.
     */
    private boolean onChangeViewModel(InvitePatientViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(InvitePatientViewModel viewModel) {
        // Registers the new view model under local field 1, replacing any previous registration,
        // so its change notifications route to onChangeViewModel.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Marks bit 2 first so the rebind requested below rereads every view-model value and
        // re-targets every listener.
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    /**
     * Focus listener for nameInput that calls onFirstNameFocusChanged. Like every holder below,
     * setValue returns null for a null view model, so a holder is never attached without a target.
     */
    public static class CodeFocusListener implements View.OnFocusChangeListener {
        private InvitePatientViewModel viewModel;

        public CodeFocusListener setValue(InvitePatientViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // There is no null check here. The binding attaches this holder only after setValue
            // received a non-null view model.
            this.viewModel.onFirstNameFocusChanged(view, hasFocus);
        }
    }

    /**
     * Focus listener for ageInput; it forwards to onEmailFocusChanged.
     */
    public static class EmailFocusListener implements View.OnFocusChangeListener {
        private InvitePatientViewModel viewModel;

        public EmailFocusListener setValue(InvitePatientViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.viewModel.onEmailFocusChanged(view, hasFocus);
        }
    }

    /**
     * After-text watcher for heightInput; it passes each edited Editable to onLastNameChanged.
     */
    public static class EmailWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InvitePatientViewModel viewModel;

        public EmailWatcher setValue(InvitePatientViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.onLastNameChanged(editable);
        }
    }

    /**
     * After-text watcher for nameInput; it passes each edited Editable to onFirstNameChanged.
     */
    public static class FirstNameWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InvitePatientViewModel viewModel;

        public FirstNameWatcher setValue(InvitePatientViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.onFirstNameChanged(editable);
        }
    }

    /**
     * Focus listener for weightInput; it forwards to onPhoneFocusChanged.
     */
    public static class LastNameFocusListener implements View.OnFocusChangeListener {
        private InvitePatientViewModel viewModel;

        public LastNameFocusListener setValue(InvitePatientViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.viewModel.onPhoneFocusChanged(view, hasFocus);
        }
    }

    /**
     * After-text watcher for ageInput; it passes each edited Editable to onEmailChanged.
     */
    public static class LastNameWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InvitePatientViewModel viewModel;

        public LastNameWatcher setValue(InvitePatientViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.onEmailChanged(editable);
        }
    }

    /**
     * Focus listener for heightInput; it forwards to onLastNameFocusChanged.
     */
    public static class PhoneFocusListener implements View.OnFocusChangeListener {
        private InvitePatientViewModel viewModel;

        public PhoneFocusListener setValue(InvitePatientViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.viewModel.onLastNameFocusChanged(view, hasFocus);
        }
    }

    /**
     * After-text watcher for weightInput; it passes each edited Editable to onPhoneChanged.
     */
    public static class PhoneWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InvitePatientViewModel viewModel;

        public PhoneWatcher setValue(InvitePatientViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.viewModel.onPhoneChanged(editable);
        }
    }
}
