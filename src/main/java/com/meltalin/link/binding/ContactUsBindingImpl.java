/*
 * Binds a contact form layout to ContactUsViewModel. It copies the view model's first name, last
 * name, email, phone, dial code and submit state onto the views, and sends edits, focus changes
 * and two kinds of click back to the view model. Each view-model property change sets one bit in
 * mDirtyFlags under a lock on this binding. requestRebind later runs executeBindings, which takes
 * and clears those bits and updates only the views whose masks match. The contained toolbar
 * binding is invalidated, checked for pending work and rebound together with this one. Until
 * setViewModel supplies a view model, clicks are ignored and no watcher or focus listener is
 * installed on the edit fields.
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
import com.meltalin.link.appointment2.ContactUsViewModel;

public class ContactUsBindingImpl extends ContactUsBinding implements ClickListener.ClickCallback {


    /**
     * Slot table for 22 views from mapBindings; index 9 holds the included toolbar_layout, which
     * becomes the toolbarLayout binding.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(22);
    /**
     * Gives views that are found by id their slots, 10 to 21, in the array that mapBindings
     * returns; the private constructor hands these slots to the superclass.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{9}, new int[]{R.layout.toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_first_name, 10);
        viewsWithIds.put(R.id.til_first_name_layout, 11);
        viewsWithIds.put(R.id.tv_last_name, 12);
        viewsWithIds.put(R.id.til_last_name_layout, 13);
        viewsWithIds.put(R.id.tv_email, 14);
        viewsWithIds.put(R.id.til_email_layout, 15);
        viewsWithIds.put(R.id.rl_code, 16);
        viewsWithIds.put(R.id.tv_code, 17);
        viewsWithIds.put(R.id.tv_phone, 18);
        viewsWithIds.put(R.id.title_phone_layout, 19);
        viewsWithIds.put(R.id.tv_registration, 20);
        viewsWithIds.put(R.id.til_message_layout, 21);
    }

    /**
     * Slots 0, 4 and 5 are not passed to the superclass, so this class keeps its own references to
     * them.
     */
    private final ConstraintLayout mRootLayout;
    private final RelativeLayout mRegistrationLayout;
    private final TextView mRegistrationText;

    /**
     * Both click listeners are built once in the constructor, so every rebind attaches the same
     * instances.
     */
    private final View.OnClickListener mContactClickListener;
    private final View.OnClickListener mRegistrationClickListener;

    /**
     * Listener stubs are created lazily on the first bind with a view model and then rebound to
     * each later one. Their class names do not match the edit fields they end up on, so go by the
     * callback each one calls.
     */
    private FirstNameWatcher mWatcherFirstName;
    private FirstNameFocusListener mFocusFirstName;
    private LastNameFocusListener mFocusLastName;
    private EmailFocusListener mFocusEmail;
    private PhoneFocusListener mFocusPhone;
    private CodeFocusListener mFocusCode;
    private ContactEmailWatcher mWatcherEmail;
    private ContactCodeWatcher mWatcherCode;
    private ContactRegistrationWatcher mWatcherRegistration;
    private ContactPhoneWatcher mWatcherPhone;
    /**
     * Starts at -1 so everything counts as dirty; the constructor's invalidateAll then narrows it
     * to 0x100, the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills the 22 slots from the include
        // table and the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }

    private ContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the view model and 1 the toolbar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2,
                (AppCompatButton) bindings[8],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[6],
                (ToolbarLayoutBinding) bindings[9],
                (RelativeLayout) bindings[16],
                (TextInputLayout) bindings[15],
                (TextInputLayout) bindings[11],
                (TextInputLayout) bindings[13],
                (TextInputLayout) bindings[21],
                (TextInputLayout) bindings[19],
                (TextView) bindings[17],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[12],
                (TextView) bindings[18],
                (TextView) bindings[20]);
        // Clearing the tags removes the layout tags that the binding used to locate these views,
        // leaving the tag free for other use.
        btnSubmit.setTag(null);
        etEmail.setTag(null);
        etFirstName.setTag(null);
        etLastName.setTag(null);
        etMessage.setTag(null);
        etPhone.setTag(null);
        // Registers the toolbar as a child binding, so its rebinds are driven from this binding.
        setContainedBinding(toolbarLayout);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        mRegistrationLayout = (RelativeLayout) bindings[4];
        mRegistrationLayout.setTag(null);
        mRegistrationText = (TextView) bindings[5];
        mRegistrationText.setTag(null);
        setRootTag(root);
        // The source ids are resolved in notifyClick. Id 1 calls openCountryPicker and is
        // attached to mRegistrationLayout. Id 2 calls onSubmitClicked and is attached to btnSubmit.
        mRegistrationClickListener = new ClickListener(this, 1);
        mContactClickListener = new ClickListener(this, 2);
        // The first executeBindings then fills every view and attaches the listeners that are set
        // only once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x100 alone matches every mask in executeBindings, so any
            // bits already pending are covered anyway.
            mDirtyFlags = 0x100L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * @return true if this binding or the included toolbar still has changes to bind
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any toolbar change (fieldId 0 means all properties) sets bit 0x2. No view block tests 0x2,
     * so the change only leads to a rebind that ends in executeBindingsOn(toolbarLayout).
     */
    private boolean onChangeIncludedLayout(ToolbarLayoutBinding localobject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // fieldId values are the ids of the view model's bindable properties
    private boolean onChangeViewModel(ContactUsViewModel localobject, int fieldId) {
        // Each known id sets one bit that a mask in executeBindings tests. For example, 169 sets
        // 0x10, which only the 0x111 mask contains, so the next pass re-reads getEmail and updates
        // etEmail alone. Id 0 sets 0x1, which every view-model mask contains. An unknown id
        // returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 262) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ContactUsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openCountryPicker();
                }
                break;
            }
            case 2: {
                ContactUsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSubmitClicked();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ContactUsViewModel) object, fieldId);
            case 1:
                return onChangeIncludedLayout((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(ContactUsViewModel ViewModel) {
        // Moves the observer from any earlier view model to this one, so property changes on the
        // old view model stop setting bits here.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every view-model mask, so a new view model refreshes every field,
            // listener and the submit button.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its view-model property changed, before the rebind
        // is requested.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A change that arrives while the views
        // are being updated sets new bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactUsViewModel viewModel = this.viewModel;
        boolean viewModelIsRegistrationValid = false;
        CodeFocusListener viewModelCodeFocus = null;
        FirstNameFocusListener viewModelFirstNameFocus = null;
        ContactEmailWatcher viewModelEmailWatcher = null;
        LastNameFocusListener viewModelLastNameFocus = null;
        ContactPhoneWatcher viewModelPhoneWatcher = null;
        FirstNameWatcher viewModelFirstNameWatcher = null;
        EmailFocusListener viewModelEmailFocus = null;
        ContactCodeWatcher viewModelCodeWatcher = null;
        ContactRegistrationWatcher viewModelRegistrationWatcher = null;
        PhoneFocusListener viewModelPhoneFocus = null;
        Drawable viewModelIsRegistrationValidDrawable = null;
        String viewModelPhoneCode = null;
        String viewModelPhone = null;
        String viewModelLastName = null;
        String viewModelFirstName = null;
        String viewModelEmail = null;

        // 0x1fd covers every bit except the toolbar's 0x2, so a toolbar-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x1fdL) != 0) {

            // Listeners are rebuilt only for a new view model or a full rebind. If viewModel is
            // null the locals stay null, and the assignments further down then remove the
            // listeners from the fields.
            if ((dirtyFlags & 0x101L) != 0) {

                if (viewModel != null) {
                    if (mFocusCode == null) {
                        mFocusCode = new CodeFocusListener();
                    }
                    // bind stores the view model in the reused stub and returns the stub itself.
                    viewModelCodeFocus = mFocusCode.bind(viewModel);
                    if (mFocusFirstName == null) {
                        mFocusFirstName = new FirstNameFocusListener();
                    }
                    viewModelFirstNameFocus = mFocusFirstName.bind(viewModel);
                    if (mWatcherEmail == null) {
                        mWatcherEmail = new ContactEmailWatcher();
                    }
                    viewModelEmailWatcher = mWatcherEmail.bind(viewModel);
                    if (mFocusLastName == null) {
                        mFocusLastName = new LastNameFocusListener();
                    }
                    viewModelLastNameFocus = mFocusLastName.bind(viewModel);
                    if (mWatcherPhone == null) {
                        mWatcherPhone = new ContactPhoneWatcher();
                    }
                    viewModelPhoneWatcher = mWatcherPhone.bind(viewModel);
                    if (mWatcherFirstName == null) {
                        mWatcherFirstName = new FirstNameWatcher();
                    }
                    viewModelFirstNameWatcher = mWatcherFirstName.bind(viewModel);
                    if (mFocusEmail == null) {
                        mFocusEmail = new EmailFocusListener();
                    }
                    viewModelEmailFocus = mFocusEmail.bind(viewModel);
                    if (mWatcherCode == null) {
                        mWatcherCode = new ContactCodeWatcher();
                    }
                    viewModelCodeWatcher = mWatcherCode.bind(viewModel);
                    if (mWatcherRegistration == null) {
                        mWatcherRegistration = new ContactRegistrationWatcher();
                    }
                    viewModelRegistrationWatcher = mWatcherRegistration.bind(viewModel);
                    if (mFocusPhone == null) {
                        mFocusPhone = new PhoneFocusListener();
                    }
                    viewModelPhoneFocus = mFocusPhone.bind(viewModel);
                }
            }

            // read viewModel.getEmail()
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
            }
            // read viewModel.getPhoneNumber()
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhoneNumber();
                }
            }
            // read viewModel.getLastName()
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    viewModelLastName = viewModel.getLastName();
                }
            }
            // read viewModel.getFirstName()
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    viewModelFirstName = viewModel.getFirstName();
                }
            }
            // Mask 0x181 matches a new view model, a full rebind or property id 178. With a null
            // view model the flag stays false, so the button gets btn_bg_blue_disabled.
            if ((dirtyFlags & 0x181L) != 0) {

                // read viewModel.isSubmitting()
                if (viewModel != null) {
                    viewModelIsRegistrationValid = viewModel.isSubmitting();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelIsRegistrationValid) {
                        dirtyFlags |= 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }


                // read viewModelIsRegistrationValid ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
                if (viewModelIsRegistrationValid) {
                    viewModelIsRegistrationValidDrawable = AppCompatResources.getDrawable(btnSubmit.getContext(),
                            R.drawable.btn_rounded_primary_color_with_ripple);
                } else {
                    viewModelIsRegistrationValidDrawable = AppCompatResources.getDrawable(btnSubmit.getContext(),
                            R.drawable.btn_bg_blue_disabled);
                }
            }
            // read viewModel.getDialCode()
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneCode = viewModel.getDialCode();
                }
            }
        }

        // Background and clickability come from the same flag, so they always change together.
        if ((dirtyFlags & 0x181L) != 0) {

            ViewBindingAdapter.setBackground(btnSubmit, viewModelIsRegistrationValidDrawable);
            // The third argument sets clickability. While the form is invalid, btnSubmit keeps its
            // listener but is not clickable, so taps do not reach onSubmitClicked.
            ViewBindingAdapter.setOnClick(btnSubmit, mContactClickListener, viewModelIsRegistrationValid);
        }
        // Each field gets one focus listener and one after-text watcher. Although the stub names
        // differ from the fields, each calls the matching view-model method: for example, etEmail
        // gets FirstNameFocusListener, which calls onEmailFocusChanged, and ContactPhoneWatcher,
        // which calls onEmailChanged.
        if ((dirtyFlags & 0x101L) != 0) {

            etEmail.setOnFocusChangeListener(viewModelFirstNameFocus);
            // setTextWatcher replaces the watcher it installed earlier on the same view, so
            // repeated rebinds do not stack watchers; with all arguments null it only removes the
            // old one.
            TextViewBindingAdapter.setTextWatcher(etEmail, null, null, viewModelPhoneWatcher, null);
            etFirstName.setOnFocusChangeListener(viewModelLastNameFocus);
            TextViewBindingAdapter.setTextWatcher(etFirstName, null, null, viewModelCodeWatcher, null);
            etLastName.setOnFocusChangeListener(viewModelPhoneFocus);
            TextViewBindingAdapter.setTextWatcher(etLastName, null, null, viewModelEmailWatcher, null);
            etMessage.setOnFocusChangeListener(viewModelEmailFocus);
            TextViewBindingAdapter.setTextWatcher(etMessage, null, null, viewModelFirstNameWatcher, null);
            etPhone.setOnFocusChangeListener(viewModelCodeFocus);
            TextViewBindingAdapter.setTextWatcher(etPhone, null, null, viewModelRegistrationWatcher, null);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // The adapter skips the write when the text is unchanged, so a rebind while the user
            // types does not reset the field.
            TextViewBindingAdapter.setText(etEmail, viewModelEmail);
        }
        // Mask 0x105 matches property id 202, a new view model or a full rebind.
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(etFirstName, viewModelFirstName);
        }
        // Mask 0x109 matches property id 262, a new view model or a full rebind.
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(etLastName, viewModelLastName);
        }
        // Mask 0x141 matches property id 354, a new view model or a full rebind.
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(etPhone, viewModelPhone);
        }
        // Only invalidateAll sets 0x100, so the toolbar title and the country-picker click are
        // applied on full rebinds, not on each property change.
        if ((dirtyFlags & 0x100L) != 0) {

            toolbarLayout.setTitle(getRoot().getResources().getString(R.string.txt_contact_us));
            mRegistrationLayout.setOnClickListener(mRegistrationClickListener);
        }
        // Mask 0x121 matches property id 101, a new view model or a full rebind.
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(mRegistrationText, viewModelPhoneCode);
        }
        // The toolbar is rebound last, after this binding's own views.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    // Listener Stub Implementations
    public static class ContactEmailWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private ContactUsViewModel viewModel;

        public ContactEmailWatcher bind(ContactUsViewModel value) {
            this.viewModel = value;
            // Returning null for a null view model lets the caller pass the result straight to the
            // view to clear the listener.
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onLastNameChanged(arg0);
        }

    }

    /**
     * Installed on etLastName and forwards focus changes to onLastNameFocusChanged.
     */
    public static class PhoneFocusListener implements android.view.View.OnFocusChangeListener {
        private ContactUsViewModel viewModel;

        public PhoneFocusListener bind(ContactUsViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.viewModel.onLastNameFocusChanged(arg0, arg1);
        }

    }

    /**
     * Installed on etEmail and forwards text changes to onEmailChanged.
     */
    public static class ContactPhoneWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private ContactUsViewModel viewModel;

        public ContactPhoneWatcher bind(ContactUsViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onEmailChanged(arg0);
        }

    }

    /**
     * Installed on etMessage and forwards focus changes to onMessageFocusChanged.
     */
    public static class EmailFocusListener implements android.view.View.OnFocusChangeListener {
        private ContactUsViewModel viewModel;

        public EmailFocusListener bind(ContactUsViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.viewModel.onMessageFocusChanged(arg0, arg1);
        }

    }

    /**
     * Installed on etPhone and forwards text changes to onPhoneChanged.
     */
    public static class ContactRegistrationWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private ContactUsViewModel viewModel;

        public ContactRegistrationWatcher bind(ContactUsViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onPhoneChanged(arg0);
        }

    }

    /**
     * Installed on etFirstName and forwards text changes to onFirstNameChanged.
     */
    public static class ContactCodeWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private ContactUsViewModel viewModel;

        public ContactCodeWatcher bind(ContactUsViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onFirstNameChanged(arg0);
        }

    }

    /**
     * Installed on etFirstName and forwards focus changes to onFirstNameFocusChanged.
     */
    public static class LastNameFocusListener implements android.view.View.OnFocusChangeListener {
        private ContactUsViewModel viewModel;

        public LastNameFocusListener bind(ContactUsViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.viewModel.onFirstNameFocusChanged(arg0, arg1);
        }

    }

    /**
     * Installed on etMessage and forwards text changes to onMessageChanged.
     */
    public static class FirstNameWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private ContactUsViewModel viewModel;

        public FirstNameWatcher bind(ContactUsViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onMessageChanged(arg0);
        }

    }

    /**
     * Installed on etEmail and forwards focus changes to onEmailFocusChanged.
     */
    public static class FirstNameFocusListener implements android.view.View.OnFocusChangeListener {
        private ContactUsViewModel viewModel;

        public FirstNameFocusListener bind(ContactUsViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.viewModel.onEmailFocusChanged(arg0, arg1);
        }

    }

    /**
     * Installed on etPhone and forwards focus changes to onPhoneFocusChanged.
     */
    public static class CodeFocusListener implements android.view.View.OnFocusChangeListener {
        private ContactUsViewModel viewModel;

        public CodeFocusListener bind(ContactUsViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.viewModel.onPhoneFocusChanged(arg0, arg1);
        }

    }

}
