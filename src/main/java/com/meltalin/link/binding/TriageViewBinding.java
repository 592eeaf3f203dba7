/*
 * Binds a container layout that includes a toolbar_layout toolbar and a linear layout, and sets
 * the toolbar title from the book_appointment string resource. The title is written only on a full
 * invalidation, bit 0x4. Model changes (0x1) and toolbar changes (0x2) trigger a rebind that only
 * passes through to the toolbar's own bindings. invalidateAll and hasPendingBindings cover the
 * included toolbar as well.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.triage.TriageFormDetailViewModel;

public class TriageViewBinding extends ListContainerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout mRootLayout;
    // Bit flags marking which bindings have to be evaluated again
    private long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 includes toolbar_layout, whose binding fills slot 1; slot 2 is found by id.
        INCLUDES.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {1}, new int[] {R.layout.toolbar_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.triage_view, 2);
    }

    public TriageViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private TriageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the view model and 1 is the toolbar, as onFieldChange
        // dispatches them.
        super(bindingComponent, root, 2, (ToolbarLayoutBinding) bindings[1], (LinearLayout) bindings[2]);

        mDirtyFlags = -1;

        // Links the toolbar binding to this one, so the toolbar's rebind requests are handled
        // through this binding.
        setContainedBinding(toolbar);

        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Reports pending work in the toolbar even when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }

        // Invalidating the toolbar as well makes its own bindings run again when executeBindingsOn
        // reaches it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TriageFormDetailViewModel) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModel(TriageFormDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String ToolbarLayoutToolbarTextStringBindingUtilBookAppointment = null;

        if ((dirtyFlags & 0x4L) != 0) {
            // Looked up from the root's resources on each full pass, so the title uses the string
            // for the current configuration.
            ToolbarLayoutToolbarTextStringBindingUtilBookAppointment = getRoot().getResources().getString(R.string.book_appointment);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            toolbar.setTitle(ToolbarLayoutToolbarTextStringBindingUtilBookAppointment);
        }

        // Runs after the title is set, so the toolbar's own bindings are applied in the same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public void setViewModel(TriageFormDetailViewModel ViewModel) {
    }

}
