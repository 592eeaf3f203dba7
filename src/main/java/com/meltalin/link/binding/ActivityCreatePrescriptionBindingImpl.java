/*
 * Concrete binding for the prescription creation screen. The public constructor maps the inflated
 * layout into a four-slot array, and the private one casts those slots into the base fields.
 * invalidateAll then marks a full rebind and requests one. executeBindings clears the dirty bits
 * under the instance lock, sets the toolbar title on a full rebind, and then runs the included
 * toolbar's own pending bindings.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meltalin.l1nk.R;
import com.meltalin.link.prescription.PrescriptionBaseViewModel;

public class ActivityCreatePrescriptionBindingImpl extends ActivityCreatePrescriptionBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes toolbar_layout, whose binding lands in slot 1. The divider
        // and the prescription container are found by view id into slots 2 and 3.
        sIncludes.setIncludes(0
                , new String[]{"toolbar_layout"}
                , new int[]{1}
                , new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_divider, 2);
        sViewsWithIds.put(R.id.prescription, 3);
    }

    /**
     * Bit 1 marks a toolbar change, bit 2 a view model change and bit 4 a full rebind. Each write
     * happens under the instance lock, because executeBindings reads and clears these bits under
     * the same lock.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ActivityCreatePrescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                4, sIncludes, sViewsWithIds));
    }

    private ActivityCreatePrescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives ids 0 and 1, matching the toolbar and view model cases in
        // onFieldChange. Slot 2, the tool_bar_divider view, becomes contentView.
        super(bindingComponent, root, 2
                , (ToolbarLayoutBinding) bindings[1]
                , (FrameLayout) bindings[3]
                , (View) bindings[2]
        );
        setContainedBinding(this.contentContainer);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing drops any partial bits, since a full rebind redoes
            // everything.
            mDirtyFlags = 4;
        }
        this.contentContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(PrescriptionBaseViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModel((PrescriptionBaseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PrescriptionBaseViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting inside the lock means a change that arrives during this pass
            // sets fresh bits, which stay pending for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            this.contentContainer.setTitle(getRoot().getResources().getString(R.string.create_prescription));
        }
        executeBindingsOn(contentContainer);
    }
}
