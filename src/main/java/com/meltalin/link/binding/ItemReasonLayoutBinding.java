/*
 * Binds a ReasonsListViewModel to a single check box: its text, its checked state and its click
 * handler. setViewModel, or any property change of the registered model, ORs 0x1 into mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the flags under the lock. If 0x1 or 0x2
 * is set, it refreshes all three check box properties. The constructor calls invalidateAll, so the
 * first pass binds even before a model is set.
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
 * Binding of item_reason_layout.xml: one reason for a visit, with its check box.
 */
public class ItemReasonLayoutBinding extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final android.widget.CheckBox reasonCheck;
    // 0x1: the variable changed; 0x2: everything, until the first bind
    private long mDirtyFlags = -1L;

    public ItemReasonLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped, and slot 1 holds the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemReasonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered as field 0 in setViewModel.
        super(bindingComponent, root, 1);
        this.reasonCheck = (android.widget.CheckBox) bindings[1];
        // Clears the tags that mapBindings used to find views, so they do not linger on the views.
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
            // Assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still passes the
            // 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.meltalin.link.triage2.ReasonsListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.triage2.ReasonsListViewModel viewModel) {
        // Registers the model as local field 0, so its property changes reach onFieldChange.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltalin.link.triage2.ReasonsListViewModel viewModel = this.viewModel;
        // 0x3 covers both bits: a new or changed model, or a full invalidation. With a null model
        // the text and listener are null and the box is unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
            this.reasonCheck.setText(viewModel == null ? null : viewModel.getReasonText());
            this.reasonCheck.setChecked(viewModel != null && viewModel.isChecked());
            // The lambda captures the local copy, so a toggle goes to the model that was bound in
            // this pass.
            this.reasonCheck.setOnClickListener(viewModel == null ? null : v -> viewModel.onToggle());
        }
    }
}
