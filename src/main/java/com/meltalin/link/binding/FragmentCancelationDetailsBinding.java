/*
 * Gives a layout without bound fields or variables the standard binding lifecycle. Construction
 * maps the tree, strips tags, sets the dirty bits and requests a rebind. Each later pass just
 * resets the flags.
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
 * Binding of fragment_cancelation_details.xml: its layout binds no variable.
 */
public class FragmentCancelationDetailsBinding extends ViewDataBinding {

    /**
     * With null includes and null id map, mapBindings only fills slots for tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: the variable changed; 0x2: everything, until the first bind
    private long mDirtyFlags = -1L;

    public FragmentCancelationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, the same count handed to super as localFieldCount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentCancelationDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // Binding tags are removed from each View entry so the views are not treated as already
        // bound. Null and other entries are ignored.
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and queues a rebind. hasPendingBindings stays true
        // until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable id is accepted: the method reports false whatever is passed.
        return false;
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
            // The swap under the lock lets later field changes mark a new pass. The saved value is
            // discarded, so the views are left as they are.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
