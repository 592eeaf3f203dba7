/*
 * Binds the slot editor screen to an AddSlotViewModel: two time fields, a save button and an
 * included toolbar. The model is observed at local field 0 and the toolbar binding at local field
 * 1. Property changes set dirty bits, and executeBindings refreshes only the views those bits
 * cover before running the toolbar's own pending bindings. Taps on the time fields and the save
 * button reach notifyClick, which calls the picker or save methods, while text changes flow back
 * through the two watchers. Invalidation and pending-binding checks cover the toolbar as well.
 */
package com.meltalin.link.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.schedule.editor.AddSlotViewModel;

public class WorkingHoursBinding extends LayoutInputBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 0, the root, includes toolbar_layout; mapBindings creates its binding and stores it
        // in slot 4, which the constructor passes on as incToolbar.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{4}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 10 are found by id; slots 1 to 3 are the time fields and the save button,
        // which the layout marks for binding.
        sViewsWithIds.put(R.id.tool_bar_divider, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.til_start_time, 8);
        sViewsWithIds.put(R.id.tv_end_time, 9);
        sViewsWithIds.put(R.id.til_end_time, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextInputEditText mStartTimeEdit;
    @NonNull
    private final TextInputEditText mEndTimeEdit;
    @NonNull
    private final AppCompatButton mSaveButton;
    // variables
    private StartTimeWatcher mStartTimeWatcher;
    private EndTimeWatcher mEndTimeWatcher;
    // listeners
    @Nullable
    private final View.OnClickListener mSaveListener;
    @Nullable
    private final View.OnClickListener mStartTimeListener;
    @Nullable
    private final View.OnClickListener mEndTimeListener;
    /**
     * Starting at -1 keeps every bit dirty until the constructor's invalidateAll sets 32.
     */
    private long mDirtyFlags = -1L;

    public WorkingHoursBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WorkingHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the view model and slot 1 for the toolbar binding.
        super(bindingComponent, root, 2, (android.widget.TextView) bindings[6]
                , (com.meltalin.link.binding.ToolbarLayoutBinding) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]);
        // Makes the toolbar route its rebind requests to this binding, so both are bound in one
        // pass.
        setContainedBinding(this.incToolbar);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mStartTimeEdit = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mStartTimeEdit.setTag(null);
        this.mEndTimeEdit = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mEndTimeEdit.setTag(null);
        this.mSaveButton = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mSaveButton.setTag(null);
        setRootTag(root);
        // listeners
        mSaveListener = new ClickListener(this, 3);
        mStartTimeListener = new ClickListener(this, 1);
        mEndTimeListener = new ClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means changes during the pass set fresh bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEndTimeText = null;
        java.lang.String viewModelStartTimeText = null;
        com.meltalin.link.binding.WorkingHoursBinding.EndTimeWatcher viewModelEndTimeTextEndTimeEditTextAttrChanged = null;
        com.meltalin.link.schedule.editor.AddSlotViewModel viewModel = model;
        boolean viewModelSaving1 = false;
        com.meltalin.link.binding.WorkingHoursBinding.StartTimeWatcher viewModelStartTimeTextStartTimeEditTextAttrChanged = null;
        Drawable buttonBackground = null;

        // Bits: 1 for a replaced model or all properties, 2 for the toolbar, 4 for start text
        // (field 603), 8 for end text (530), 16 for saving (178), and 32 for full invalidation.
        // 0x3d is every bit except 2, so a toolbar-only change skips all model reads.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEndTimeTextValue()
                    viewModelEndTimeText = viewModel.getEndTimeTextValue();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSaving()
                    viewModelSaving1 = viewModel.isSaving();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelSaving1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // isSaving() true selects the primary ripple background and false selects the
                // disabled one. With no model the flag stays false, so the disabled background is
                // used.
                buttonBackground = AppCompatResources.getDrawable(this.mSaveButton.getContext(), viewModelSaving1 ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled);
            }
            // Mask 0x21 holds no property bit, so the watchers are rebound only when the model is
            // replaced or everything is invalidated, not when a text property changes.
            if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModel != null) {
                        if (mEndTimeWatcher == null) {
                            mEndTimeWatcher = new com.meltalin.link.binding.WorkingHoursBinding.EndTimeWatcher();
                        }
                        viewModelEndTimeTextEndTimeEditTextAttrChanged = mEndTimeWatcher.bindListener(viewModel);
                        if (mStartTimeWatcher == null) {
                            mStartTimeWatcher = new com.meltalin.link.binding.WorkingHoursBinding.StartTimeWatcher();
                        }
                        viewModelStartTimeTextStartTimeEditTextAttrChanged = mStartTimeWatcher.bindListener(viewModel);
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getStartTimeTextValue()
                        viewModelStartTimeText = viewModel.getStartTimeTextValue();
                    }
            }
        }
        // Only invalidateAll sets 32, so the time-field click listeners are attached on full
        // invalidation. They survive model swaps because notifyClick reads model at tap time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mStartTimeEdit.setOnClickListener(mStartTimeListener);
            this.mEndTimeEdit.setOnClickListener(mEndTimeListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // setText leaves the field alone when its contents already match, so echoing an edit
            // back does not move the cursor.
            TextViewBindingAdapter.setText(this.mStartTimeEdit, viewModelStartTimeText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Null before- and on-change callbacks leave only afterTextChanged. The adapter
            // removes the watcher it installed last time, so watchers do not pile up, and a null
            // watcher just removes the old one.
            TextViewBindingAdapter.setTextWatcher(this.mStartTimeEdit, null, null, viewModelStartTimeTextStartTimeEditTextAttrChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.mEndTimeEdit, null, null, viewModelEndTimeTextEndTimeEditTextAttrChanged, null);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mEndTimeEdit, viewModelEndTimeText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setBackground(this.mSaveButton, buttonBackground);
            // The third argument sets clickability, so the save button takes taps only while
            // isSaving() returns true, together with the background chosen above.
            ViewBindingAdapter.setOnClick(this.mSaveButton, mSaveListener, viewModelSaving1);
        }
        // Runs after this binding's own views, so the included toolbar is brought up to date in
        // the same pass.
        executeBindingsOn(this.incToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since this binding executes it.
        if ((this.incToolbar).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in every mask below; the included toolbar is invalidated next, so a full
            // refresh covers both.
            mDirtyFlags = 32L;
        }
        (this.incToolbar).invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model and 1 is the toolbar binding; other ids report no
        // change.
        switch (localFieldId) {
            case 0 : return onChangeViewModel((AddSlotViewModel) object, fieldId);
            case 1 : return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Example: a saving change (field 178) sets bit 16. 16 & 0x31 is non-zero while 0x21, 0x25 and
     * 0x29 give 0, so only the button's background and clickability are redone.
     */
    private boolean onChangeViewModel(AddSlotViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 603) {
            synchronized (this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == 530) {
            synchronized (this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field 0 counts. It sets bit 2, which no branch in executeBindings tests, so its effect
     * is the rebind request; executeBindingsOn then runs the toolbar's own work.
     */
    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddSlotViewModel ViewModel) {
        // Bit 1 is in every model mask, so a new model rereads both times and the saving state and
        // rebinds both watchers.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void notifyClick(int viewId, android.view.View view) {
        // Each case reads model at tap time, so taps before a model is set, or after it is
        // cleared, do nothing; unknown ids are ignored.
        boolean viewModelNotNull = false;
        switch (viewId) {
            case 1: {
                AddSlotViewModel viewModel = model;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.showStartTimePicker();
                }
                break;
            }
            case 2: {
                AddSlotViewModel viewModel = model;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.showEndTimePicker();
                }
                break;
            }
            case 3: {
                AddSlotViewModel viewModel = model;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.saveSlot();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class EndTimeWatcher implements TextViewBindingAdapter.AfterTextChanged {
        /**
         * The model that end-time edits are forwarded to; each bindListener call replaces it.
         */
        private AddSlotViewModel mViewModel;

        /**
         * Returns null for a null model so setTextWatcher removes the end field's watcher instead
         * of installing one.
         */
        @Nullable
        public com.meltalin.link.binding.WorkingHoursBinding.EndTimeWatcher bindListener(@Nullable AddSlotViewModel viewModel) {
            this.mViewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        /**
         * Passes the end field's whole Editable to the model after each change.
         */
        @Override
        public void afterTextChanged(Editable arg0) {
            mViewModel.onEndTimeEdited(arg0);
        }
    }
    public static class StartTimeWatcher implements TextViewBindingAdapter.AfterTextChanged {
        /**
         * The model that start-time edits are forwarded to; replaced on each bindListener call.
         */
        private AddSlotViewModel mViewModel;

        /**
         * Returns null for a null model so the start field ends up with no watcher; otherwise
         * returns this with the new target.
         */
        @Nullable
        public com.meltalin.link.binding.WorkingHoursBinding.StartTimeWatcher bindListener(@Nullable AddSlotViewModel viewModel) {
            this.mViewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        /**
         * Passes the start field's whole Editable to the model after each change.
         */
        @Override
        public void afterTextChanged(Editable arg0) {
            mViewModel.onStartTimeEdited(arg0);
        }
    }

}
