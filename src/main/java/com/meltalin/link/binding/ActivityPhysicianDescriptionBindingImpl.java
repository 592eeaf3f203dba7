/*
 * Concrete binding for the physician description screen. It ties a description text field, a
 * confirm button and the included toolbar to a PhysicianDescriptionViewModel. setViewModel
 * registers the model as local field 1, so its property changes reach onFieldChange, which sets
 * dirty bits. executeBindings consumes those bits: it installs the click listeners and the title
 * on a full rebind, rebinds the focus and text listeners when the model is replaced, and reloads
 * the text whenever the model or its description changes.
 */
package com.meltalin.link.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.physiciandescription.viewmodel.PhysicianDescriptionViewModel;
import com.meltalin.link.click.ClickListener;

public class ActivityPhysicianDescriptionBindingImpl extends ActivityPhysicianDescriptionBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clearClickListener;
    private final View.OnClickListener saveClickListener;
    /**
     * The focus listener and the text watcher are created on first use and then reused. Each pass
     * only rebinds them to the current model.
     */
    private DescriptionFocusListener focusListener;
    // Bit 1: toolbar, bit 2: view model, bit 4: description property, bit 8: initial bind.
    private long dirtyFlags = -1L;
    private DescriptionTextWatcher textWatcher;

    public ActivityPhysicianDescriptionBindingImpl(DataBindingComponent bindingCom, View root) {
        this(bindingCom, root, ViewDataBinding.mapBindings(bindingCom, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPhysicianDescriptionBindingImpl(DataBindingComponent bindingCom, View root, Object[] bindings) {
        // Slot 1 is the text field, slot 2 the confirm button, slot 3 the included toolbar, and
        // slots 4 to 6 the views found by id. Local fields 0 and 1 are the toolbar and the view
        // model.
        super(bindingCom, root, 2, (AppCompatButton) bindings[2], (TextInputEditText) bindings[1], (ToolbarLayoutBinding) bindings[3], (TextInputLayout) bindings[6], (View) bindings[4], (TextView) bindings[5]);
        this.confirmButton.setTag(null);
        this.codeInput.setTag(null);
        setContainedBinding(this.navInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 match the cases in notifyClick. clearClickListener (id 1) calls
        // onBackClicked, and saveClickListener (id 2) calls onUpdateClicked.
        this.clearClickListener = new ClickListener(this, 1);
        this.saveClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending bits. Bit 8 passes both mask 14 and mask 10 in
            // executeBindings, so everything is reloaded.
            this.dirtyFlags = 8L;
        }
        this.navInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.navInclude.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModel((PhysicianDescriptionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PhysicianDescriptionViewModel viewModel, int fieldId) {
        // Field id 0 means the whole model changed and sets bit 2. Id 149 sets only bit 4, which
        // refreshes the text without rebinding the listeners. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 149) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(PhysicianDescriptionViewModel viewModel) {
        // Registering first moves observation from any previous model to this one. Setting bit 2
        // then forces the listeners and the text to be rebound on the next pass.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhysicianDescriptionViewModel viewModel = this.viewModel;
        // Mask 14 (bits 2, 4, 8) decides whether the description is read, and mask 10 (bits 2, 8)
        // decides whether the listeners are rebound. For example, a description change alone
        // leaves dirtyFlags at 4: 14 & 4 = 4 reloads the text, while 10 & 4 = 0 keeps the existing
        // listeners.
        long viewModelFlags = 14 & dirtyFlags;
        DescriptionTextWatcher boundTextWatcher;
        DescriptionFocusListener boundFocusListener;
        String description;
        if (viewModelFlags != 0) {
            // With a null model both listeners stay null, so the setters below remove the
            // listeners left from a previous model.
            if ((10 & dirtyFlags) != 0 && viewModel != null) {
                DescriptionTextWatcher watcher = this.textWatcher;
                if (watcher == null) {
                    watcher = new DescriptionTextWatcher();
                    this.textWatcher = watcher;
                }
                boundTextWatcher = watcher.bind(viewModel);
                DescriptionFocusListener listener = this.focusListener;
                if (listener == null) {
                    listener = new DescriptionFocusListener();
                    this.focusListener = listener;
                }
                boundFocusListener = listener.bind(viewModel);
            } else {
                boundTextWatcher = null;
                boundFocusListener = null;
            }
            description = viewModel != null ? viewModel.getDescription() : null;
        } else {
            description = null;
            boundTextWatcher = null;
            boundFocusListener = null;
        }
        // Only invalidateAll sets bit 8, so the click listeners and the toolbar title are
        // installed once per full rebind.
        if ((8 & dirtyFlags) != 0) {
            this.confirmButton.setOnClickListener(this.saveClickListener);
            this.codeInput.setOnClickListener(this.clearClickListener);
            this.navInclude.setTitle(getRoot().getResources().getString(R.string.title_description));
        }
        if ((10 & dirtyFlags) != 0) {
            this.codeInput.setOnFocusChangeListener(boundFocusListener);
            // The adapter replaces the watcher it installed on an earlier pass instead of adding a
            // second one. A null watcher simply removes it.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, boundTextWatcher, null);
        }
        if (viewModelFlags != 0) {
            // TextViewBindingAdapter.setText leaves the field untouched when its current text
            // already matches, which avoids a needless rewrite.
            TextViewBindingAdapter.setText(this.codeInput, description);
        }
        // The included toolbar is executed on every pass, whatever the dirty bits.
        ViewDataBinding.executeBindingsOn(this.navInclude);
    }

    @Override
    public final void notifyClick(int id, View view) {
        switch (id) {
            case 1:
                PhysicianDescriptionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBackClicked();
                }
                return;
            case 2:
                PhysicianDescriptionViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onUpdateClicked();
                }
                return;
            default:
                return;
        }
    }

    static {
        // The toolbar include is placed in slot 3 of seven. Slots 4 to 6 are found by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{3}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_divider, 4);
        sViewsWithIds.put(R.id.tv_physician_description, 5);
        sViewsWithIds.put(R.id.til_description_layout, 6);
    }

    /**
     * bind returns null for a null model, so callers install no listener at all. This keeps
     * onFocusChange from ever running with a null model.
     */
    public static class DescriptionFocusListener implements View.OnFocusChangeListener {
        private PhysicianDescriptionViewModel viewModel;

        public DescriptionFocusListener bind(PhysicianDescriptionViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.viewModel.onDescriptionFocusChanged(view, hasFocus);
        }
    }

    /**
     * This follows the same null contract as DescriptionFocusListener. Each edit is forwarded to
     * onDescriptionChanged after the text has changed.
     */
    public static class DescriptionTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PhysicianDescriptionViewModel viewModel;

        public DescriptionTextWatcher bind(PhysicianDescriptionViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.viewModel.onDescriptionChanged(s);
        }
    }
}
