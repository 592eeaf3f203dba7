/*
 * Binds the schedule-and-availability screen: a root layout with an included toolbar, plus tabs
 * and a view pager that mapBindings finds by id. The only bound value is the toolbar title,
 * written when invalidateAll has set bit 0x4. setViewModel stores nothing, so no view-model
 * property is read.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.schedule.editor.ScheduleViewModelFactory;

public class ScheduleAvailabilityBinding extends ActivityPhysicianScheduleAndAvailabilityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // variables
    private long mDirtyFlags;

    static {
        // Five slots: 0 is the root, 1 is the included toolbar, and 2 to 4 are the divider, tabs
        // and pager.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{ "toolbar_layout"}, new int[]{1}, new int[]{ R.layout.toolbar_layout});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tool_bar_divider, 2);
        VIEW_ID_MAP.put(R.id.tabs, 3);
        VIEW_ID_MAP.put(R.id.viewPager, 4);
    }

    public ScheduleAvailabilityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    private ScheduleAvailabilityBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ToolbarLayoutBinding) bindings[1]
                , (TabLayout) bindings[3]
                , (View) bindings[2]
                , (ViewPager) bindings[4]
        );
        // -1 marks every bit during construction; invalidateAll replaces it with 0x4.
        this.mDirtyFlags = -1L;
        setContainedBinding(includedToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, the title bit, and invalidates the toolbar so both are rebound on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the view model (bit 0x1) and id 1 is the toolbar (bit 0x2);
        // executeBindings tests neither bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ScheduleViewModelFactory) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding toolbarLayout, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ScheduleViewModelFactory viewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. Since only invalidateAll sets 0x4, the
        // title string is read from resources once per full invalidate, while a toolbar change
        // only runs the toolbar's own bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.includedToolbar.setTitle(this.getRoot().getResources().getString(R.string.my_schedule_availability));
        }
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public void setViewModel(@Nullable ScheduleViewModelFactory viewModel) {
    }
}
