/*
 * Binds the delete-account form: a 10-slot layout with a toolbar include, an action button, and
 * two text fields whose focus and text events go to the view model. In dirtyFlags, bit 1 is the
 * toolbar, bit 2 a replaced model, bit 4 model field 178, and bit 8 the full rebind that
 * invalidateAll sets. executeBindings reads the model's loading state to choose the button
 * background and whether it can be clicked. It also rebinds four cached listener objects to the
 * current model whenever the model is replaced. A button click reaches notifyClick, which calls
 * onDeleteClick on the model when one is set.
 */
package com.meltalin.link.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.deleteaccount.viewmodel.DeleteAccountViewModel;
import com.meltalin.link.click.ClickListener;

public class DeleteAccountBinding extends ActivityDeleteAccountBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 5 to 9 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{4}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.til_delete_word, 6);
        sViewsWithIds.put(R.id.tv_password, 7);
        sViewsWithIds.put(R.id.til_password, 8);
        sViewsWithIds.put(R.id.tv_default_txt, 9);
    }

    /**
     * Cached listener objects. Each is created the first time executeBindings needs it and is
     * reused for every later model, so there is one instance per kind.
     */
    private DeleteFocusListener mFocusOwner;

    private PasswordTextWatcher passwordWatcher;

    private PasswordFocusListener passwordFocus;

    private DeleteTextWatcher deleteWatcher;

    /**
     * The only click listener, built with id 1; notifyClick does not look at the id.
     */
    private final View.OnClickListener mClickListener1;

    // Bit set of bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    public DeleteAccountBinding(DataBindingComponent bindingcomponent, View root) {
        this(bindingcomponent, root, ViewDataBinding.mapBindings(bindingcomponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DeleteAccountBinding(DataBindingComponent bindingcomponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slot 3 the button, slots 1 and 2 the two edit
        // fields, slot 4 the toolbar include, and slots 5 to 9 the remaining inputs and labels.
        // Two local fields are observed: the toolbar (0) and the model (1).
        super(bindingcomponent, root, 2, (AppCompatButton) bindings[3], (ConstraintLayout) bindings[0], (TextInputEditText) bindings[2], (TextInputEditText) bindings[1], (ToolbarLayoutBinding) bindings[4], (TextInputLayout) bindings[6], (TextInputLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[7]);
        this.actionButton.setTag(null);
        this.formLayout.setTag(null);
        this.emailField.setTag(null);
        this.codeField.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        this.mClickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside every mask executeBindings tests (14, 10 and 8), so a full rebind
            // writes every view.
            this.dirtyFlags = 8L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeModel((DeleteAccountViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeModel(DeleteAccountViewModel Model, int fieldId) {
        // fieldId 0 means the whole model changed; it sets bit 2, which refreshes both the
        // listeners and the button. Field 178 sets bit 4, which refreshes only the button.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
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
    public void setViewModel(DeleteAccountViewModel ViewModel) {
        // Re-registering local field 1 moves change callbacks from the previous model to this one.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeleteAccountViewModel Model = this.viewModel;
        // Mask 14 is bits 2, 4 and 8, the only changes that need values from the model.
        long modelFlags = dirtyFlags & 14L;
        DeleteFocusListener codeFocusListener;
        PasswordTextWatcher codeTextWatcher;
        PasswordFocusListener emailFocusListener;
        Drawable buttonBackground;
        DeleteTextWatcher emailTextWatcher;
        boolean ModelIsLoading;
        if (modelFlags != 0L) {
            // Mask 10 is bits 2 and 8, so listeners are rebound only for a new model or a full
            // rebind, never for field 178 alone. With no model every listener stays null, which
            // removes it from the views below.
            if ((dirtyFlags & 10L) != 0L && Model != null) {
                // Listener instances are created once and rebound to the current model
                DeleteFocusListener focusOwner = this.mFocusOwner;
                if (focusOwner == null) {
                    focusOwner = new DeleteFocusListener();
                    this.mFocusOwner = focusOwner;
                }
                // bindModel stores the model and returns the same instance, so each view keeps one
                // listener object across model changes.
                codeFocusListener = focusOwner.bindModel(Model);
                PasswordTextWatcher textWatcher = this.passwordWatcher;
                if (textWatcher == null) {
                    textWatcher = new PasswordTextWatcher();
                    this.passwordWatcher = textWatcher;
                }
                codeTextWatcher = textWatcher.bindModel(Model);
                PasswordFocusListener focusListener = this.passwordFocus;
                if (focusListener == null) {
                    focusListener = new PasswordFocusListener();
                    this.passwordFocus = focusListener;
                }
                emailFocusListener = focusListener.bindModel(Model);
                DeleteTextWatcher deleteTextWatcher = this.deleteWatcher;
                if (deleteTextWatcher == null) {
                    deleteTextWatcher = new DeleteTextWatcher();
                    this.deleteWatcher = deleteTextWatcher;
                }
                emailTextWatcher = deleteTextWatcher.bindModel(Model);
            } else {
                emailTextWatcher = null;
                codeFocusListener = null;
                codeTextWatcher = null;
                emailFocusListener = null;
            }
            if (Model != null) {
                ModelIsLoading = Model.isLoading();
            } else {
                ModelIsLoading = false;
            }
            if (modelFlags != 0L) {
                if (ModelIsLoading) {
                    dirtyFlags = dirtyFlags | 32L | 128L;
                } else {
                    dirtyFlags = dirtyFlags | 16L | 64L;
                }
            }
            // With isLoading true the button gets cancel_red_bg and, below, is made clickable.
            // With false it gets disable_cancel_red_bg and is not clickable.
            buttonBackground = AppCompatResources.getDrawable(this.actionButton.getContext(), ModelIsLoading ? R.drawable.cancel_red_bg : R.drawable.disable_cancel_red_bg);
        } else {
            // These placeholders are never written to a view: every write below tests a subset of
            // bits 2, 4 and 8, and this branch runs only when none of them is set.
            buttonBackground = null;
            emailTextWatcher = null;
            codeFocusListener = null;
            codeTextWatcher = null;
            emailFocusListener = null;
            ModelIsLoading = false;
        }
        if ((dirtyFlags & 14L) != 0L) {
            ViewBindingAdapter.setBackground(this.actionButton, buttonBackground);
            // ViewBindingAdapter.setOnClick sets the listener and the clickable flag together, so
            // the button takes clicks only while isLoading is true.
            ViewBindingAdapter.setOnClick(this.actionButton, this.mClickListener1, ModelIsLoading);
        }
        if ((dirtyFlags & 10L) != 0L) {
            // emailField gets the PasswordFocusListener and DeleteTextWatcher, which reach
            // onPasswordFocusChanged and onPasswordTextChanged. codeField gets DeleteFocusListener
            // and PasswordTextWatcher, which reach onConfirmFocusChanged and onConfirmTextChanged.
            this.emailField.setOnFocusChangeListener(emailFocusListener);
            // Only the after-text-changed slot is filled. The adapter swaps out the watcher it
            // installed earlier instead of adding a second one.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, emailTextWatcher, null);
            this.codeField.setOnFocusChangeListener(codeFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.codeField, null, null, codeTextWatcher, null);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The title is set only on a full rebind; later model changes leave it alone.
            this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.title_delete_account));
        }
        // The toolbar runs its own pending bindings after its title has been set.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public final void notifyClick(int flag, View view) {
        boolean viewModelJavaLangObjectNull = false;
        // The flag is not examined, because only one listener exists.
        viewModelJavaLangObjectNull = (this.viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            this.viewModel.onDeleteClick();
        }
    }

    /**
     * Forwards afterTextChanged to the model's onPasswordTextChanged. bindModel returns null for a
     * null model, so the caller attaches no watcher, and afterTextChanged relies on a prior
     * bindModel with a non-null model.
     */
    public static class DeleteTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private DeleteAccountViewModel model;

        public DeleteTextWatcher bindModel(DeleteAccountViewModel model) {
            this.model = model;
            return (this.model == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.model.onPasswordTextChanged(s);
        }
    }

    /**
     * Forwards each focus change, with its view and new focus state, to onConfirmFocusChanged. As
     * with the watcher, bindModel gives null for a null model.
     */
    public static class DeleteFocusListener implements View.OnFocusChangeListener {
        private DeleteAccountViewModel model;

        public DeleteFocusListener bindModel(DeleteAccountViewModel model) {
            this.model = model;
            return (this.model == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.model.onConfirmFocusChanged(view, hasFocus);
        }
    }

    /**
     * Forwards afterTextChanged to the model's onConfirmTextChanged; bindModel returns null for a
     * null model.
     */
    public static class PasswordTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private DeleteAccountViewModel model;

        public PasswordTextWatcher bindModel(DeleteAccountViewModel model) {
            this.model = model;
            return (this.model == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.model.onConfirmTextChanged(s);
        }
    }

    /**
     * Forwards each focus change to the model's onPasswordFocusChanged; bindModel returns null for
     * a null model.
     */
    public static class PasswordFocusListener implements View.OnFocusChangeListener {
        private DeleteAccountViewModel model;

        public PasswordFocusListener bindModel(DeleteAccountViewModel model) {
            this.model = model;
            return (this.model == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.model.onPasswordFocusChanged(view, hasFocus);
        }
    }
}
