/*
 * Binds the drawer header to a DashboardPresenter. setViewModel, directly or through setVariable,
 * stores the presenter, registers it for change callbacks and sets bit 0x1. Any change the
 * presenter later reports sets the same bit through onFieldChange. executeBindings takes and
 * clears the flags under the lock, and when either bit is set it rewrites both texts and the root
 * click listener.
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
 * Binding of nav_header_main.xml: the drawer header.
 */
public class NavHeaderMainBindingImpl extends NavHeaderMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: the variable changed; 0x2: everything, until the first bind
    private long mDirtyFlags = -1L;

    public NavHeaderMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped. Slots 1 to 3 go to the superclass as the image and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NavHeaderMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        // Clears the tag on each mapped view, skipping entries that are not Views.
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        // Schedules a first bind, so the views are written even before any presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed. 0x2 lies inside the 0x3 mask, so the next pass rewrites
            // every view.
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
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and a
        // value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.meltalin.link.appointment2.DashboardPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.appointment2.DashboardPresenter viewModel) {
        // Registering under local field 0 routes the presenter's property changes to
        // onFieldChange. Passing null stops observing the previous presenter.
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
            // Read and cleared together under the lock, so a change arriving mid-pass sets a fresh
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltalin.link.appointment2.DashboardPresenter viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            this.textA.setText(viewModel == null ? null : viewModel.getUserName());
            this.textB.setText(viewModel == null ? null : viewModel.getUserContact().getPhoneNo());
            // With a null presenter both texts become null and the listener is removed. Otherwise
            // the lambda calls the presenter captured in this pass.
            this.getRoot().setOnClickListener(viewModel == null ? null : v -> viewModel.onProfileClicked());
        }
    }
}
