/*
 * Binds a CompleteAppointmentViewModel to a form with start and end time inputs, a complete button
 * and an included toolbar. The constructor maps 14 tagged views, hands the shared ones to the
 * superclass, keeps the three inputs itself and marks everything dirty. Setting the view model, or
 * any change to one of its bindable properties, sets bit 0x1 and requests a rebind.
 * executeBindings reads and clears the flags under the lock, writes the texts, watchers, listeners
 * and enabled state, then binds the toolbar. A null view model clears the texts, removes the
 * listeners and disables the button.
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
 * Binding of activity_complete_appointment.xml: the start and end time that complete an appointment.
 */
public class AppointmentEditBinding extends TextFieldPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes toolbar_layout, whose binding lands at index 2 of the 14-slot
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"},
                new int[] {2},
                new int[] {R.layout.toolbar_layout});
        sViewsWithIds = null;
    }

    public final com.google.android.material.textfield.TextInputEditText startTimeInput;
    public final com.google.android.material.textfield.TextInputEditText endTimeInput;
    public final androidx.appcompat.widget.AppCompatButton completeButton;
    // 0x1: the variable changed; 0x2: everything, until the first bind
    private long mDirtyFlags = -1L;

    public AppointmentEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the 14 tagged views and fills an array of that size, indexed by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AppointmentEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the view model, under local id 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (ToolbarLayoutBinding) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (View) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]);
        setContainedBinding((ViewDataBinding) bindings[2]);
        this.startTimeInput = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.endTimeInput = (com.google.android.material.textfield.TextInputEditText) bindings[12];
        this.completeButton = (androidx.appcompat.widget.AppCompatButton) bindings[13];
        // The tags only served mapBindings to locate the views, so each captured view has its tag
        // cleared.
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // Sets 0x2, so the first pass writes every view even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR'd; any pending 0x1 is dropped, but executeBindings tests
            // both bits with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its views are rebound through executeBindingsOn in
        // the same pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included toolbar still has work.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.meltalin.link.appointment.presenter.CompleteAppointmentViewModel) variable);
            return true;
        }
        // Any other variable id is reported as not set.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.appointment.presenter.CompleteAppointmentViewModel viewModel) {
        // Registers before storing, so the new model's property callbacks reach onFieldChange
        // under local id 0.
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
        // The field id is ignored, so any property change rebinds the whole form.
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
        synchronized(this) {
            // Read and cleared in one locked step; a change during binding sets new bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The lambdas capture this local, so listeners keep calling the model bound in this pass
        // until the next rebind.
        com.meltalin.link.appointment.presenter.CompleteAppointmentViewModel viewModel = this.viewModel;
        // 0x3 = 0x1 | 0x2. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so this block
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.subtitleText.setText(viewModel == null ? null : viewModel.getTypeLabel());
            this.cancellationNumberText.setText(viewModel == null ? null : viewModel.getAppointmentDate());
            // The adapter skips the write when the text is unchanged, so an edit in progress keeps
            // its caret.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeInput, viewModel == null ? null : viewModel.getStartTimeText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeInput, viewModel == null ? null : viewModel.getEndTimeText());
            // a picked time re-checks the range, which enables the complete button
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startTimeInput, null, null,
                    viewModel == null ? null : s -> viewModel.onStartTimeChanged(s), null);
            // Only the after-change callback is set, and the adapter swaps out the previous
            // watcher instead of adding another.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endTimeInput, null, null,
                    viewModel == null ? null : s -> viewModel.onEndTimeChanged(s), null);
            this.startTimeInput.setOnClickListener(viewModel == null ? null : v -> viewModel.onPickStartTime());
            this.endTimeInput.setOnClickListener(viewModel == null ? null : v -> viewModel.onPickEndTime());
            // Enabled only when a model exists and reports submit enabled.
            this.completeButton.setEnabled(viewModel != null && viewModel.getSubmitEnabled());
            this.completeButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onCompleteClicked());
        }
        // Runs the toolbar's own pending bindings on every pass, whatever this binding's flags
        // are.
        executeBindingsOn(toolbarLayout);
    }
}
