/*
 * Binds a layout with start-time and end-time fields and a save button to an
 * AddAvailabilitySlotViewModel, with an included toolbar binding. setViewModel and any property
 * change of the model set bits in mDirtyFlags and request a rebind. executeBindings then copies
 * both time texts from the model and wires text watchers, field clicks and the save click back
 * into it. The toolbar binding is contained, so invalidation, pending checks and every binding
 * pass also reach it.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.BR;
import com.meltalin.l1nk.R;

/**
 * Binding of activity_add_availability_slot.xml: the start and end time of a new availability slot.
 */
public class ActivityAddAvailabilitySlotBindingImpl extends ActivityAddAvailabilitySlotBinding {

    /**
     * Slot 0 of the 11-slot bindings array is the root, which includes toolbar_layout; that
     * layout's binding lands in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"},
                new int[] {2},
                new int[] {R.layout.toolbar_layout});
        // With no id-only views, every view the constructor reads is found by its binding tag.
        sViewsWithIds = null;
    }

    private final com.google.android.material.textfield.TextInputEditText startTimeInput;
    private final com.google.android.material.textfield.TextInputEditText endTimeInput;
    private final androidx.appcompat.widget.AppCompatButton saveButton;
    // 0x1: the variable changed; 0x2: everything, until the first bind
    private long mDirtyFlags = -1L;

    public ActivityAddAvailabilitySlotBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAddAvailabilitySlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by the view model. Slots 1, 6 and 7 go to
        // inputLabel, titleText and description, which the base class does not store.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (ToolbarLayoutBinding) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (View) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // it.
        setContainedBinding((ViewDataBinding) bindings[2]);
        this.startTimeInput = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.endTimeInput = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.saveButton = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        // mapBindings located these views by their binding tags, so the tags are cleared once the
        // views are held.
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        incToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.meltalin.link.availability.AddAvailabilitySlotViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.availability.AddAvailabilitySlotViewModel viewModel) {
        // Slot 0 routes each property change of this model to onFieldChange with localFieldId 0; a
        // null model only drops the old registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // any bindable property of the variable
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change during the pass marks the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltalin.link.availability.AddAvailabilitySlotViewModel viewModel = this.viewModel;
        // A new model (0x1) or the first pass (0x2) refreshes every view below; for example,
        // dirtyFlags 0x1 passes because 0x1 & 0x3 is not zero.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeInput, viewModel == null ? null : viewModel.getStartTimeText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeInput, viewModel == null ? null : viewModel.getEndTimeText());
            // the picked times are checked as they show; save is clickable only for a valid slot
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startTimeInput, null, null,
                    viewModel == null ? null : s -> viewModel.onStartTimeTextChanged(s), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endTimeInput, null, null,
                    viewModel == null ? null : s -> viewModel.onEndTimeTextChanged(s), null);
            // Clickability follows viewModel.isLoading(); with no model the listener is null and
            // the button is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.saveButton,
                    viewModel == null ? null : v -> viewModel.onSaveClicked(), viewModel != null && viewModel.isLoading());
            this.startTimeInput.setOnClickListener(viewModel == null ? null : v -> viewModel.onStartTimeClick());
            this.endTimeInput.setOnClickListener(viewModel == null ? null : v -> viewModel.onEndTimeClick());
        }
        // Runs on every pass, even with no flag set here, so the toolbar's own changes are
        // applied.
        executeBindingsOn(incToolbar);
    }
}
