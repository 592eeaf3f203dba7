/*
 * Locates the views of a layout with a qualification label, a specialisation row, two text views
 * and a save button, and hands them to the superclass fields. It declares no variables and
 * observes nothing, so a binding pass only clears the dirty flags.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

public class ButtonOverlayBindingImpl extends ButtonOverlayBinding {

    /**
     * No included layouts, so the include table passed to mapBindings is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each listed view its slot, 1 to 5, in the 6-slot bindings array; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_qualification, 1);
        sViewsWithIds.put(R.id.rl_specialisation, 2);
        sViewsWithIds.put(R.id.tv_add_more, 3);
        sViewsWithIds.put(R.id.tv_default_txt, 4);
        sViewsWithIds.put(R.id.btn_save_changes, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Starting at -1 means the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ButtonOverlayBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ButtonOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    /**
     * No bit is read, because no view depends on data; clearing the flags only makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do, since executeBindings ignores the bits; it just marks a
            // pass as pending before requestRebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
