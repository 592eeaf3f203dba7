/*
 * Binds a SendForVerificationViewModel to a confirmation screen whose only live behaviour is an
 * action button that calls onSendClicked. Bit 0x2, set only by invalidateAll, attaches the click
 * listener. Bit 0x1 marks a new or changed view model, but no view reads from it, so the pass it
 * triggers writes nothing. notifyClick reads the view model at click time, so swapping it takes
 * effect without a rebind.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.physiciansignup.SendForVerificationViewModel;

public class DocSubmittedBindingImpl extends DocSubmittedBindingBase implements ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image, proceed text and message text are placed by id into slots 2–4; the button
        // (slot 1) and the root (slot 0) are found by tag.
        sViewsWithIds.put(R.id.imageSuccess, 2);
        sViewsWithIds.put(R.id.tv_proceed, 3);
        sViewsWithIds.put(R.id.txt_doc_submitted_msg, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public DocSubmittedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DocSubmittedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickListener(this, 1);
        // This runs after mCallback11 is built, because the pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending 0x1 is replaced; 0x2 is the bit executeBindings checks.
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
    public void setViewModel(SendForVerificationViewModel ViewModel) {
        // Observes the view model as field 0 so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(482);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SendForVerificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SendForVerificationViewModel ViewModel, int fieldId) {
        // Only fieldId 0 (all properties changed) is recognised; any specific property id returns
        // false and marks nothing.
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
            // Swapping the flags out under the lock keeps changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When only 0x1 is set, nothing is written to the views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void notifyClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        SendForVerificationViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before setViewModel, or after null was passed, does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onSendClicked();
        }
    }
}
