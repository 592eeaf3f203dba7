/*
 * Holds the views of a close dialog (a close image, a title and an OK button), all found by id,
 * with one observable local field for a dialog action handler. Changes and invalidation only set
 * bits in dirtyFlags. executeBindings clears those bits without writing to any view, so all view
 * content comes from the layout itself.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meltalin.l1nk.R;
import com.meltalin.link.f.meeting.DefaultActionHandler;

/**
 * Binding class for the close dialog UI.
 */

public class CloseDialogBinding extends ButtonCardBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // The root is slot 0, and the three ids fill slots 1 to 3 of the four slots passed to
        // mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.closeImage, 1);
        VIEW_IDS.put(R.id.tvTitle, 2);
        VIEW_IDS.put(R.id.btnOkay, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public CloseDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private CloseDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 declares one observable local field, index 0, which onFieldChange routes to
        // onChangeDialogModel.
        super(bindingComponent, view, 1
                , (AppCompatButton) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Local field 0 accepts only a whole-object change (fieldId 0). That change sets bit 0x01, so
     * hasPendingBindings reports true until the next executeBindings.
     */
    private boolean onChangeDialogModel(DefaultActionHandler dialogActionsModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        return true;
    }

    /**
     * A pass only resets the mask, so neither bit 0x01 nor 0x02 changes any view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x02 as the full-rebind marker and schedules a pass, which here only clears the
     * mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x02L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialogModel((DefaultActionHandler) object, fieldId);
        }
        return false;
    }
}
