/*
 * Binds a join-meeting form to a JoinMeetingViewModel. Three text inputs are filled from the
 * model's first name, last name and meeting code, and each input sends focus changes and edited
 * text back to the model. The save button's text, background and clickability follow the model.
 * Model property changes arrive through onFieldChange, which sets bits in mDirtyFlags;
 * executeBindings later takes and clears those bits under the lock and rewrites only the views
 * whose bits are set. Clicks on the save button and the error label come back through notifyClick
 * with source ids 1 and 2, and the included toolbar binding is invalidated and executed along with
 * this one.
 */
package com.meltalin.link.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.telemedicine.JoinMeetingViewModel;

/**
 * Fills in and binds the views and mViewModel declared by FormEditBinding. It is also the
 * ClickCallback for both ClickListener instances it creates.
 */
public class JoinMeetingBinding extends FormEditBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickCallbackTwo;
    private final View.OnClickListener clickCallbackOne;
    private FirstNameFocusListener firstNameFocusListener;
    private MeetingIdTextWatcher meetingIdTextWatcher;
    private LastNameFocusListener lastNameFocusListener;
    private FirstNameTextWatcher firstNameTextWatcher;
    private LastNameTextWatcher lastNameTextWatcher;
    private MeetingIdFocusListener meetingIdFocusListener;
    /**
     * Pending-update bits: 1 toolbar, 2 model replaced, 4 first name, 8 last name, 16 meeting
     * code, 32 loading state, 64 button text, and 128 full rebind (static title and label click).
     * Always read and written under synchronized (this).
     */
    private long mDirtyFlags;

    static {
        // The toolbar is included at binding index 6; indices 7-12 are the labels and input layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{6}, new int[]{R.layout.toolbar_layout});
        // These views have ids but no expressions; mapBindings stores them at the listed indices
        // so the private constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_first_name, 7);
        sViewsWithIds.put(R.id.til_first_name, 8);
        sViewsWithIds.put(R.id.txt_last_name, 9);
        sViewsWithIds.put(R.id.til_last_name, 10);
        sViewsWithIds.put(R.id.txt_meeting_code, 11);
        sViewsWithIds.put(R.id.til_meeting_id, 12);
    }

    public JoinMeetingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 13 slots: 0 is the root, 1 to 5 are the
        // tagged views, 6 is the toolbar, and 7 to 12 are the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private JoinMeetingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is the toolbar and slot 1 is the view
        // model, matching the dispatch in onFieldChange.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[4], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (ToolbarLayoutBinding) bindings[6], (TextInputLayout) bindings[8], (TextInputLayout) bindings[10], (TextInputLayout) bindings[12], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[11]);
        // Starts with every bit set. invalidateAll at the end narrows this to 128, which still
        // makes the first executeBindings run every branch.
        this.mDirtyFlags = -1L;
        // Clears the binding tags the layout put on these views once mapBindings has found them.
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        // Makes a rebind requested by the toolbar binding go through this binding.
        setContainedBinding(this.toolbarContainer);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLabel.setTag(null);
        setRootTag(root);
        // Source id 2 is the error label's click and goes to onSignInClicked; source id 1 is the
        // save button's click and goes to onJoinButtonClicked (see notifyClick).
        this.clickCallbackTwo = new ClickListener(this, 2);
        this.clickCallbackOne = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first. If none are set, the binding still counts as
        // pending while the included toolbar has work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarContainer.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone is enough for a full pass, because every mask tested in
            // executeBindings contains it.
            this.mDirtyFlags = 128L;
        }
        this.toolbarContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Only fieldId 0 (the whole toolbar binding) marks bit 1. The toolbar's own bindings run
     * through executeBindingsOn on every pass anyway.
     */
    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Maps each model property id to one dirty bit. fieldId 0 means the whole model changed and
     * marks bit 2, which every per-property mask also contains. Example: fieldId 96 sets bit 16,
     * so the next pass rereads only getMeetingCode and rewrites phoneInput's text. An unknown id
     * returns false, so no rebind is scheduled.
     */
    private boolean onChangeViewModel(JoinMeetingViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 262) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 260) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar slot and 1 is the view-model slot registered in setViewModel;
        // any other id is ignored.
        if (localFieldId == 0) {
            return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModel((JoinMeetingViewModel) object, fieldId);
    }

    @Override // com.meltalin.link.binding.FormEditBinding
    public void setViewModel(JoinMeetingViewModel ViewModel) {
        // Moves the property-change listener from the previous model to this one at slot 1; a null
        // model only unregisters.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies this binding's observers with property id 261, then schedules executeBindings.
        // Bit 2 makes that pass reread every model-derived value.
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override // com.meltalin.link.click.ClickListener.ClickCallback
    public final void notifyClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            JoinMeetingViewModel JoinMeetingViewModel = this.mViewModel;
            if (JoinMeetingViewModel == null ? false : true) {
                JoinMeetingViewModel.onJoinButtonClicked();
            }
        } else if (sourceId == 2) {
            JoinMeetingViewModel JoinMeetingViewModel2 = this.mViewModel;
            if (JoinMeetingViewModel2 == null ? false : true) {
                JoinMeetingViewModel2.onSignInClicked();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        FirstNameFocusListener firstNameFocusListenerValue;
        MeetingIdTextWatcher meetingIdTextWatcherValue;
        LastNameFocusListener lastNameFocusListenerValue;
        FirstNameTextWatcher firstNameTextWatcherValue;
        LastNameTextWatcher lastNameTextWatcherValue;
        MeetingIdFocusListener meetingIdFocusListenerValue;
        String lastName;
        String buttonText;
        String meetingCode;
        String firstName;
        boolean saveEnabled;
        Drawable saveButtonBackground;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        JoinMeetingViewModel JoinMeetingViewModel = this.mViewModel;
        // 254 covers every bit except the toolbar's bit 1.
        if ((254 & dirtyFlags) != 0) {
            // The listeners depend only on the model object (mask 130 = full rebind or model
            // replaced), so a property change never rebinds them.
            if ((dirtyFlags & 130) == 0 || JoinMeetingViewModel == null) {
                firstNameFocusListenerValue = null;
                meetingIdTextWatcherValue = null;
                lastNameFocusListenerValue = null;
                firstNameTextWatcherValue = null;
                lastNameTextWatcherValue = null;
                meetingIdFocusListenerValue = null;
            } else {
                // Each listener is created once and cached in a field; later passes point the same
                // instance at the current model.
                FirstNameFocusListener firstNameFocusListener = this.firstNameFocusListener;
                if (firstNameFocusListener == null) {
                    firstNameFocusListener = new FirstNameFocusListener();
                    this.firstNameFocusListener = firstNameFocusListener;
                }
                firstNameFocusListenerValue = firstNameFocusListener.bind(JoinMeetingViewModel);

                MeetingIdTextWatcher meetingIdTextWatcher = this.meetingIdTextWatcher;
                if (meetingIdTextWatcher == null) {
                    meetingIdTextWatcher = new MeetingIdTextWatcher();
                    this.meetingIdTextWatcher = meetingIdTextWatcher;
                }
                meetingIdTextWatcherValue = meetingIdTextWatcher.bind(JoinMeetingViewModel);
                LastNameFocusListener lastNameFocusListener = this.lastNameFocusListener;
                if (lastNameFocusListener == null) {
                    lastNameFocusListener = new LastNameFocusListener();
                    this.lastNameFocusListener = lastNameFocusListener;
                }
                lastNameFocusListenerValue = lastNameFocusListener.bind(JoinMeetingViewModel);
                FirstNameTextWatcher firstNameTextWatcher = this.firstNameTextWatcher;
                if (firstNameTextWatcher == null) {
                    firstNameTextWatcher = new FirstNameTextWatcher();
                    this.firstNameTextWatcher = firstNameTextWatcher;
                }
                firstNameTextWatcherValue = firstNameTextWatcher.bind(JoinMeetingViewModel);
                LastNameTextWatcher lastNameTextWatcher = this.lastNameTextWatcher;
                if (lastNameTextWatcher == null) {
                    lastNameTextWatcher = new LastNameTextWatcher();
                    this.lastNameTextWatcher = lastNameTextWatcher;
                }
                lastNameTextWatcherValue = lastNameTextWatcher.bind(JoinMeetingViewModel);
                MeetingIdFocusListener meetingIdFocusListener = this.meetingIdFocusListener;
                if (meetingIdFocusListener == null) {
                    meetingIdFocusListener = new MeetingIdFocusListener();
                    this.meetingIdFocusListener = meetingIdFocusListener;
                }
                meetingIdFocusListenerValue = meetingIdFocusListener.bind(JoinMeetingViewModel);
            }
            // Mask 194 = 128 + 64 + 2, meaning full rebind, button-text change or model replaced.
            // The name and code masks follow the same pattern with bits 8, 16 and 4.
            if ((dirtyFlags & 194) == 0 || JoinMeetingViewModel == null) {
                buttonText = null;
            } else {
                buttonText = JoinMeetingViewModel.getButtonText();
            }
            if ((dirtyFlags & 138) == 0 || JoinMeetingViewModel == null) {
                lastName = null;
            } else {
                lastName = JoinMeetingViewModel.getLastName();
            }
            if ((dirtyFlags & 146) == 0 || JoinMeetingViewModel == null) {
                meetingCode = null;
            } else {
                meetingCode = JoinMeetingViewModel.getMeetingCode();
            }
            if ((dirtyFlags & 134) == 0 || JoinMeetingViewModel == null) {
                firstName = null;
            } else {
                firstName = JoinMeetingViewModel.getFirstName();
            }
            if ((dirtyFlags & 162) != 0) {
                // With no model the loading state counts as false.
                boolean isLoading = JoinMeetingViewModel != null ? JoinMeetingViewModel.getLoading() : false;
                if ((dirtyFlags & 162) != 0) {
                    long branchBit;
                    if (isLoading) {
                        dirtyFlags |= 512;
                        branchBit = 2048;
                    } else {
                        dirtyFlags |= 256;
                        branchBit = 1024;
                    }
                    dirtyFlags = dirtyFlags | branchBit;
                }
                // When getLoading() is true the button gets the primary ripple background and is
                // clickable. When it is false the button gets the disabled background, and
                // setOnClick still attaches the listener but turns clickability off.
                saveButtonBackground = AppCompatResources.getDrawable(this.saveButton.getContext(), isLoading ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled);
                saveEnabled = isLoading;
            } else {
                saveButtonBackground = null;
                saveEnabled = false;
            }
        } else {
            // Only the toolbar bit can be set here, and every view guard below then fails, so none
            // of these nulls is written.
            firstNameFocusListenerValue = null;
            meetingIdTextWatcherValue = null;
            lastNameFocusListenerValue = null;
            firstNameTextWatcherValue = null;
            lastNameTextWatcherValue = null;
            meetingIdFocusListenerValue = null;
            saveButtonBackground = null;
            saveEnabled = false;
            lastName = null;
            buttonText = null;
            meetingCode = null;
            firstName = null;
        }
        if ((dirtyFlags & 162) != 0) {
            ViewBindingAdapter.setBackground(this.saveButton, saveButtonBackground);
            ViewBindingAdapter.setOnClick(this.saveButton, this.clickCallbackOne, saveEnabled);
        }
        if ((dirtyFlags & 194) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, buttonText);
        }
        if ((dirtyFlags & 130) != 0) {
            // Each input gets its focus and after-text listeners together. Going by the methods
            // each listener calls, nameInput feeds the first-name handlers, emailInput the
            // last-name handlers and phoneInput the meeting-id handlers.
            this.nameInput.setOnFocusChangeListener(firstNameFocusListenerValue);
            // Only the after-text callback is supplied; the before callback, the on-change
            // callback and the attribute-change listener are null.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, lastNameTextWatcherValue, null);
            this.emailInput.setOnFocusChangeListener(lastNameFocusListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, meetingIdTextWatcherValue, null);
            this.phoneInput.setOnFocusChangeListener(meetingIdFocusListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, firstNameTextWatcherValue, null);
        }
        if ((dirtyFlags & 134) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, firstName);
        }
        if ((dirtyFlags & 138) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, lastName);
        }
        if ((dirtyFlags & 146) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, meetingCode);
        }
        if ((dirtyFlags & 128) != 0) {
            // Bound only on a full rebind: the toolbar title and the error label's click routing
            // to source id 2.
            this.toolbarContainer.setTitle(getRoot().getResources().getString(R.string.join_meeting_title));
            this.errorLabel.setOnClickListener(this.clickCallbackTwo);
        }
        // Runs the toolbar's own pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.toolbarContainer);
    }

    public static class FirstNameFocusListener implements View.OnFocusChangeListener {
        private JoinMeetingViewModel viewModel;

        /**
         * Stores the model and returns null for a null model, so executeBindings then removes the
         * focus listener instead of attaching one with no target.
         */
        public FirstNameFocusListener bind(JoinMeetingViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The binding attaches this only after bind returned this, so viewModel is non-null
            // when the binding's view calls it.
            this.viewModel.onFirstNameFocusChanged(view, hasFocus);
        }
    }

    public static class MeetingIdTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private JoinMeetingViewModel viewModel;

        @Override
        public void afterTextChanged(Editable s) {
            // Sends the edited text to onLastNameTextChanged; this is emailInput's after-text
            // watcher.
            this.viewModel.onLastNameTextChanged(s);
        }

        public MeetingIdTextWatcher bind(JoinMeetingViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }

    public static class LastNameFocusListener implements View.OnFocusChangeListener {
        private JoinMeetingViewModel viewModel;

        public LastNameFocusListener bind(JoinMeetingViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Attached to emailInput.
            this.viewModel.onLastNameFocusChanged(view, hasFocus);
        }
    }

    public static class FirstNameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private JoinMeetingViewModel viewModel;

        @Override
        public void afterTextChanged(Editable s) {
            // Sends the edited text to onMeetingIdTextChanged; this is attached to phoneInput.
            this.viewModel.onMeetingIdTextChanged(s);
        }

        public FirstNameTextWatcher bind(JoinMeetingViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }

    public static class MeetingIdFocusListener implements View.OnFocusChangeListener {
        private JoinMeetingViewModel viewModel;

        public MeetingIdFocusListener bind(JoinMeetingViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Attached to phoneInput.
            this.viewModel.onMeetingIdFocusChanged(view, hasFocus);
        }
    }

    public static class LastNameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private JoinMeetingViewModel viewModel;

        @Override
        public void afterTextChanged(Editable s) {
            // Sends the edited text to onFirstNameTextChanged; this is attached to nameInput.
            this.viewModel.onFirstNameTextChanged(s);
        }

        public LastNameTextWatcher bind(JoinMeetingViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
}
