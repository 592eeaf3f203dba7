/*
 * Binds a forgot-password screen layout to a ForgotPasswordViewModel. It maps the inflated views,
 * watches the view model and the included toolbar binding for property changes, and pushes
 * view-model values into the input field, the hint text and the submit button. The change
 * callbacks and setViewModel only OR bits into mDirtyFlags under the object lock and ask for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bit
 * groups are set. invalidateAll, called once at the end of construction, sets bit 64 to force a
 * full pass. Clicks on the hint text and the submit button come back through notifyClick, while
 * the two nested listener classes forward text and focus events to the view model.
 */
package com.meltalin.link.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.meltalin.link.forgotpassword.ForgotPasswordViewModel;

public class ForgetPasswordBinding extends InputFieldBinding implements ClickListener.ClickCallback {

    /**
     * Declares that slot 4 of the mapped view array holds the included toolbar_layout binding,
     * placed under the root (include position 0).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Layout ids of views that have no binding expression, mapped to their slots 5 to 7 in the
     * array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{4}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_message, 5);
        sViewsWithIds.put(R.id.txt_email, 6);
        sViewsWithIds.put(R.id.til_email_layout, 7);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback2;
    private EmailTextWatcher emailTextWatcher;
    private FocusChangeListener focusChangeListener;
    /**
     * Pending-change bits: 1 is the toolbar, 2 is a replaced view model, 4/8/16/32 are single
     * view-model properties and 64 is a full refresh. The change callbacks and executeBindings
     * read and write it inside synchronized(this).
     */
    private long mDirtyFlags;

    public ForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 the root, 1 the input field, 2 the hint text, 3 the submit button, 4 the
        // toolbar include, and 5 to 7 the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ForgetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the toolbar binding and 1 is the view
        // model, matching the ids onFieldChange switches on. Each cast depends on the slot layout
        // above.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[3], (TextInputEditText) bindings[1], (ToolbarLayoutBinding) bindings[4], (TextInputLayout) bindings[7], (TextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        this.mDirtyFlags = -1;
        // The tags only served mapBindings to locate the views, so they are cleared once the views
        // are held in fields.
        this.submitButton.setTag(null);
        this.inputEdit.setTag(null);
        setContainedBinding(this.contentPanel);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 come back as the first argument of notifyClick. Both listeners exist before
        // invalidateAll, so the first executeBindings can attach them.
        this.clickCallback1 = new ClickListener(this, 1);
        this.clickCallback2 = new ClickListener(this, 2);
        // Replaces the -1 set above with bit 64, so the first pass applies every binding,
        // including the title and the hint click listener.
        invalidateAll();
    }

    // Each observed property of the view model marks its own bit in mDirtyFlags.
    private boolean onChangeViewModel(ForgotPasswordViewModel forgotPasswordViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }

            return true;
        }
        // Property ids not listed return false, and the library then schedules no rebind for them.
        return false;
    }

    /**
     * Only a change to the whole included toolbar binding (property id 0) marks bit 1. Any other
     * id returns false.
     */
    private boolean onChangeToolbar(ToolbarLayoutBinding toolbarLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void notifyClick(int i, View view) {
        // Id 1 belongs to the hint text's listener and opens the country picker. Id 2 belongs to
        // the submit button's listener and submits the input. Nothing happens when no view model
        // is set or for any other id.
        if (i != 1) {
            if (i != 2) {
                return;
            }
            if ((this.viewModel != null ? 1 : 0) != 0) {
                this.viewModel.submitInput();
            }
        } else if ((this.viewModel != null ? 1 : 0) != 0) {
            this.viewModel.openCountryPicker();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A change reported while this pass
            // runs therefore sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ForgotPasswordViewModel forgotPasswordViewModel = this.viewModel;
        boolean isLoading = false;
        String pendingString;
        EmailTextWatcher textWatcher;
        FocusChangeListener focusListener;
        Drawable inputDrawable;
        String countryDisplayCode;
        Drawable buttonBackground;
        int hintVisibility;
        // 126 = 64|32|16|8|4|2, so a change to the toolbar bit alone runs no view-model getter.
        // Example: setViewModel alone gives flags 2, which matches every group below, so every
        // value is re-read. The 64-only block that sets the title and the hint click listener is
        // still skipped.
        if ((dirtyFlags & 126) != 0) {
            // 74 = 64|8|2: the pending input is read when property bit 8 changed, the model was
            // replaced or on a full refresh. With no view model it stays null.
            pendingString = (dirtyFlags & 74) != 0 && forgotPasswordViewModel != null ? forgotPasswordViewModel.getPendingInput() : null;
            // 66 = 64|2: the listeners are rebuilt only when the model itself changes. Each
            // listener object is created once and reused, and bind only swaps the model it
            // forwards to.
            if ((dirtyFlags & 66) != 0 && forgotPasswordViewModel != null) {
                EmailTextWatcher emailTextWatcher = this.emailTextWatcher;
                if (emailTextWatcher == null) {
                    emailTextWatcher = new EmailTextWatcher();
                    this.emailTextWatcher = emailTextWatcher;
                }
                textWatcher = emailTextWatcher.bind(forgotPasswordViewModel);
                FocusChangeListener focusChangeListener = this.focusChangeListener;
                if (focusChangeListener == null) {
                    focusChangeListener = new FocusChangeListener();
                    this.focusChangeListener = focusChangeListener;
                }
                focusListener = focusChangeListener.bind(forgotPasswordViewModel);
            } else {
                textWatcher = null;
                focusListener = null;
            }
            // 70 = 64|4|2. Numeric mode shows the hint (VISIBLE) and passes shape_box;
            // otherwise the hint is GONE and null is passed.
            long numericFlags = dirtyFlags & 70;
            if (numericFlags != 0) {
                boolean numeric;
                if (forgotPasswordViewModel != null) {
                    numeric = forgotPasswordViewModel.isNumeric();
                } else {
                    numeric = false;
                }
                if (numericFlags != 0) {
                    long markedFlags;
                    long branchBit;
                    if (numeric) {
                        markedFlags = dirtyFlags | 1024;
                        branchBit = 4096;
                    } else {
                        markedFlags = dirtyFlags | 512;
                        branchBit = 2048;
                    }
                    dirtyFlags = markedFlags | branchBit;
                }
                // With no view model, numeric is false, so the hint is GONE and no start drawable
                // is set.
                hintVisibility = numeric ? View.VISIBLE : View.GONE;
                inputDrawable = numeric ? AppCompatResources.getDrawable(this.inputEdit.getContext(), R.drawable.shape_box) : null;
            } else {
                // These defaults are not written to any view, because the 70 block below runs only
                // when numericFlags was non-zero.
                hintVisibility = View.VISIBLE;
                inputDrawable = null;
            }
            // 82 = 64|16|2 gates the country display code shown in the hint text.
            countryDisplayCode = (dirtyFlags & 82) != 0 && forgotPasswordViewModel != null ? forgotPasswordViewModel.getCountryDisplayCode() : null;
            // 98 = 64|32|2 gates the loading state that drives the submit button.
            long loadingFlags = dirtyFlags & 98;
            if (loadingFlags != 0) {
                if (forgotPasswordViewModel != null) {
                    isLoading = forgotPasswordViewModel.isLoading();
                }
                if (loadingFlags != 0) {
                    long markedFlags;
                    long branchBit;
                    if (isLoading) {
                        markedFlags = dirtyFlags | 256;
                        branchBit = 16384;
                    } else {
                        markedFlags = dirtyFlags | 128;
                        branchBit = 8192;
                    }
                    dirtyFlags = markedFlags | branchBit;
                }
                // isLoading true selects the primary ripple background, and false selects the
                // disabled background. The same flag sets the button's clickability below.
                buttonBackground = AppCompatResources.getDrawable(this.submitButton.getContext(), isLoading ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled);
            } else {
                isLoading = false;
                buttonBackground = null;
            }
        } else {
            hintVisibility = View.VISIBLE;
            isLoading = false;
            buttonBackground = null;
            pendingString = null;
            inputDrawable = null;
            countryDisplayCode = null;
            textWatcher = null;
            focusListener = null;
        }
        if ((dirtyFlags & 98) != 0) {
            ViewBindingAdapter.setBackground(this.submitButton, buttonBackground);
            // The third argument goes to setClickable, so the button takes clicks only while
            // isLoading() returns true. With no view model it is false.
            ViewBindingAdapter.setClickListener(this.submitButton, this.clickCallback2, isLoading);
        }
        if ((dirtyFlags & 70) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.inputEdit, inputDrawable);
            this.hintText.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 66) != 0) {
            this.inputEdit.setOnFocusChangeListener(focusListener);
            // Passing only the after-text callback replaces any watcher this adapter added
            // earlier. A null watcher (no view model) leaves the field without one.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, textWatcher, null);
        }
        if ((dirtyFlags & 74) != 0) {
            // The adapter skips text equal to what is already shown. Writing back the text the
            // user just typed therefore does not fire the watcher again or move the cursor.
            TextViewBindingAdapter.setText(this.inputEdit, pendingString);
        }
        // The title and the hint click listener do not depend on the model, so they are set only
        // on a full refresh.
        if ((dirtyFlags & 64) != 0) {
            this.contentPanel.setTitle(getRoot().getResources().getString(R.string.zm_title_forgetpwd));
            this.hintText.setOnClickListener(this.clickCallback1);
        }
        if ((dirtyFlags & 82) != 0) {
            TextViewBindingAdapter.setText(this.hintText, countryDisplayCode);
        }
        // Runs the included toolbar's own pending bindings after its title has been set in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.contentPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending while the included toolbar has unapplied changes of its own.
        if (this.contentPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 64 alone already selects every group in
            // executeBindings.
            this.mDirtyFlags = 64;
        }
        this.contentPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar and 1 is the view model. A true result makes the library
        // request a rebind.
        if (localFieldId == 0) {
            return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModel((ForgotPasswordViewModel) object, fieldId);
    }

    @Override
    public void setViewModel(@Nullable ForgotPasswordViewModel forgotPasswordViewModel) {
        // Registers the new model as observed local field 1, dropping the listener on any previous
        // model, so its property changes reach onFieldChange.
        updateRegistration(1, forgotPasswordViewModel);
        this.viewModel = forgotPasswordViewModel;
        synchronized (this) {
            // Bit 2 matches every view-model group in executeBindings, so all values are re-read
            // from the new model, or reset when it is null.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    public static class EmailTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private ForgotPasswordViewModel viewModel;

        public EmailTextWatcher bind(ForgotPasswordViewModel forgotPasswordViewModel) {
            this.viewModel = forgotPasswordViewModel;
            // Returning null for a null model lets executeBindings leave the field without this
            // watcher instead of attaching one with no model.
            return forgotPasswordViewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Passes the edited text to the model after each change. It is attached only after
            // being bound to a non-null model.
            this.viewModel.onInputChanged(editable);
        }
    }

    public static class FocusChangeListener implements View.OnFocusChangeListener {
        private ForgotPasswordViewModel viewModel;

        public FocusChangeListener bind(ForgotPasswordViewModel forgotPasswordViewModel) {
            this.viewModel = forgotPasswordViewModel;
            return forgotPasswordViewModel == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Passes focus changes of the input field to the model. It is attached only after
            // being bound to a non-null model.
            this.viewModel.onInputFocusChanged(view, hasFocus);
        }
    }
}
