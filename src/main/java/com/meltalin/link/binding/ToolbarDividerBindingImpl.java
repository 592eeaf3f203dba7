/*
 * Attaches an included normal toolbar to a layout that also holds a divider view, and passes
 * rebinding through to that toolbar. No model values are read or written here: setViewModel keeps
 * nothing, and executeBindings only clears dirtyFlags before running the toolbar binding.
 * Invalidation and the pending-binding check still cover the toolbar as a contained binding.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

public class ToolbarDividerBindingImpl extends ListItemBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new IncludedLayouts(3);
        // The toolbar include fills slot 1 and the divider, found by id, fills slot 2; slot 0 is
        // the root layout.
        includedLayouts.setIncludes(0, new String[] {"toolbar_normal"},
                new int[] {1},
                new int[] {R.layout.toolbar_normal});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tool_bar_divider, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // pending change bits; -1 marks everything dirty until the first bind
    private long dirtyFlags = -1L;

    public ToolbarDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ToolbarDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, the toolbar at 0 and the model at 1, following the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (ToolbarNormalBinding) bindings[1]
            , (android.view.View) bindings[2]
            );
        setContainedBinding(this.headerLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when the included toolbar has unapplied changes, even if this class has
        // none.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit set here counts as pending work for hasPendingBindings; executeBindings
                // does not test it.
                dirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarNormal((ToolbarNormalBinding) object, fieldId);
            case 1 :
                return onChangeModel((com.meltalin.link.refund.ProcessRefundViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarNormal(ToolbarNormalBinding ToolbarNormalBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(com.meltalin.link.refund.ProcessRefundViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being inspected, because no view of this layout depends on
        // them; the toolbar gets its own pass every time.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.headerLayout);
    }

    @Override
    public void setViewModel(com.meltalin.link.refund.ProcessRefundViewModel viewModel) {
    }
}
