/*
 * Keeps references to a message row's views (message text, cancel image, time text and a button
 * under a RelativeLayout root) without writing any data to them. An EditPhysicianProfilePresenter
 * observed as field 0 can mark bit 0x1 through a whole-object change (fieldId 0). executeBindings
 * only clears the flags, though, so no bit leads to a view update.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.meltalin.l1nk.R;
import com.meltalin.link.editphysician.presenter.EditPhysicianProfilePresenter;

public class MessageItemBindingImpl extends MessageItemBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // All four child views are placed by id into slots 1–4, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.cancelImage, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.btnClick, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1 so the binding reports pending work until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public MessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass; because executeBindings writes nothing, the pass only resets
        // mDirtyFlags to 0.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast requires whatever is registered as field 0 to be an
                // EditPhysicianProfilePresenter; no setter in this class registers one.
                return onChangeViewModel((EditPhysicianProfilePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EditPhysicianProfilePresenter ViewModel, int fieldId) {
        // Any other property id is ignored and returns false.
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
        synchronized(this) {
            // No snapshot is taken because no bit selects a view update; clearing is enough to
            // make hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
