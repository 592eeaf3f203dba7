/*
 * Binds a dialog layout with a close image, a title and an OK button, but writes nothing into
 * them: executeBindings only clears the bits that invalidateAll and onHeaderChanged set. A
 * SavedCardsItemViewModel observed as local field 0 marks bit 0x1, and only when the whole object
 * reports a change.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.booking.summary.SavedCardsItemViewModel;

public class CloseOkayDialogBinding extends EmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // closeImage, tvTitle and btnOkay are found by id into slots 1 to 3; the root in slot 0 is
        // found by its binding tag.
        sViewsWithIds.put(R.id.closeImage, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.btnOkay, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CloseOkayDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CloseOkayDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field. The three views go to the base class in its own parameter
        // order.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It only makes hasPendingBindings true until the
                // next pass clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((SavedCardsItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0, the whole object, counts; any other id returns false and schedules
     * nothing.
     */
    private boolean onHeaderChanged(SavedCardsItemViewModel Header, int fieldId) {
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
        // nothing is bound to the views, the pending flags are only cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
