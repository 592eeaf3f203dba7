/*
 * Concrete binding for a toolbar layout that shows a title string. setTitle stores the title in an
 * inherited field, sets dirty bit 0x1 and requests a rebind. executeBindings writes the title to
 * titleLabel when bit 0x1 or the full-rebind bit 0x2 is set. The toolbar itself is found by
 * resource id and gets no bound values.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.BR;
import com.meltalin.l1nk.R;

/**
 * The type Toolbar binding.
 */
public class ToolbarBinding extends ToolbarNormalBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_normal, 2);
    }

    // views
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Toolbar binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the title label reached through its binding tag,
        // and 2 the toolbar found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed; dirtyFlags changes only in setTitle and invalidateAll.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; setTitle sets bit 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the generated BR constant for the title property, so observers of this binding hear
        // of the change before the rebind runs.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a setTitle during binding keeps its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleLabelText = this.mTitle;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the current
        // title, even a null one, is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, titleLabelText);
        }
    }
}
