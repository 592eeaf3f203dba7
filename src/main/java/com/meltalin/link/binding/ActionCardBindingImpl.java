/*
 * Binds an action card layout to a GeneralSuccessHandler so that tapping actionButton calls
 * onDoneClick on whichever handler is set at the moment of the tap. The constructor maps five view
 * slots, builds one ClickListener and calls invalidateAll, and the first executeBindings then
 * attaches that listener. Setting or changing the handler only raises flag 0x1, which
 * executeBindings does not read, so no view is redrawn for it; the click path reads mViewModel
 * directly instead. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;

import app.ui.GeneralSuccessHandler;

public class ActionCardBindingImpl extends ActionCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout mRootLayout;
    /**
     * Built once in the constructor with callback id 1, and it forwards taps to notifyClick, which
     * ignores the id because this binding has one click target.
     */
    private final View.OnClickListener mCallback117;
    // Bit flags marking which bindings have to be evaluated again
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.closeImage, 2);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 3);
        VIEWS_WITH_IDS.put(R.id.tvMessage, 4);
    }

    public ActionCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1 is the button,
        // slot 2 the image, and slot 4 is passed before slot 3.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);

        mDirtyFlags = -1;

        actionButton.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        mCallback117 = new ClickListener(this, 1);

        // Replaces the -1 set above with 0x2 and schedules a rebind, so the first pass attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 from a handler change, even though
            // executeBindings acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GeneralSuccessHandler) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModel(GeneralSuccessHandler ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and clearing under the lock keeps a flag raised during the view update for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            actionButton.setOnClickListener(mCallback117);
        }
    }

    @Override
    public final void notifyClick(int i, View view) {
        // Read at tap time, so the handler current when the user taps gets the call; with no
        // handler set, the tap does nothing.
        GeneralSuccessHandler viewModel = mViewModel;

        if (viewModel != null) {
            viewModel.onDoneClick();
        }
    }

    @Override
    public void setViewModel(GeneralSuccessHandler ViewModel) {
        // Registers the handler under local field 0 so its change notifications reach
        // onFieldChange, then stores it before flagging and rebinding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(724);
        super.requestRebind();
    }

}
