/*
 * Binds a PhysicianVerifyViewModel to an info screen whose only live behaviour is an action button
 * that calls onContinueClicked. invalidateAll sets bit 0x2, the only bit executeBindings acts on,
 * and it attaches the click listener. A new or wholly changed view model sets 0x1, which causes a
 * pass that updates no view. notifyClick reads the view model at click time, so a replacement
 * takes effect without a rebind.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.physiciansignup.PhysicianVerifyViewModel;

public class ModeInfoBindingImpl extends ModeInfoBindingBase implements ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image and two TextViews are placed by id into slots 2–4; the button (slot 1) and the
        // root (slot 0) are found by tag.
        sViewsWithIds.put(R.id.imageSuccess, 2);
        sViewsWithIds.put(R.id.tv_proceed, 3);
        sViewsWithIds.put(R.id.txt_mode_info, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public ModeInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListener(this, 1);
        // This must follow the creation of mCallback7, because the pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1, since only 0x2 leads to work in
                // executeBindings.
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
    public void setViewModel(PhysicianVerifyViewModel ViewModel) {
        // Observing the view model as field 0 routes its notifications to onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PhysicianVerifyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PhysicianVerifyViewModel ViewModel, int fieldId) {
        // Only fieldId 0 (all properties changed) marks the binding dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so a change arriving mid-pass
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setViewModel alone dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so nothing
        // is done.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void notifyClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        PhysicianVerifyViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.onContinueClicked();
        }
    }
}
