/*
 * Puts the title adapter from an EditPhysicianProfilePresenter into a popup's recycler view. The
 * other three views (title, close image and OK button) are only located, never written. A
 * whole-object change on the observed presenter, local field 0, sets a dirty bit. executeBindings
 * then asks the presenter for its adapter again.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.editphysician.presenter.EditPhysicianProfilePresenter;
import com.meltalin.link.view.profile.editphysicianprofile.PhysicianTitleAdapter;

/**
 * Binds the presenter's title adapter into recycler. Bit 0x1 marks a presenter change and 0x2
 * a full refresh. Either bit reattaches the adapter.
 */
public class CustomTitlePopupBindingImpl extends CustomTitlePopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tvTitle, closeImage and btnOkay are found by id into slots 2 to 4; recycler in slot 1
        // and the root in slot 0 are found by binding tags.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.closeImage, 3);
        sViewsWithIds.put(R.id.btnOkay, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CustomTitlePopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomTitlePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field. Slot 1, the recycler, goes to the base class with the others
        // in its own parameter order.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[4]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and recycler carried binding tags to clear.
        this.recycler.setTag(null);
        setRootTag(root);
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
                return onPhysicianChanged((EditPhysicianProfilePresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (id 0) marks 0x1. Changes to single presenter properties return
     * false and do not rebind the recycler.
     */
    private boolean onPhysicianChanged(EditPhysicianProfilePresenter ListModel, int fieldId) {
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
        // Snapshot and clear under the lock, so a change made during this pass sets new bits and
        // brings another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null presenter leaves the adapter null, so setAdapter below detaches any adapter set
        // earlier.
        EditPhysicianProfilePresenter listModel = mListModel;
        PhysicianTitleAdapter physicianTitleAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (listModel != null) {
                    // read the adapter with its data from the list model
                    physicianTitleAdapter = listModel.getTitleAdapterWithData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recycler.setAdapter(physicianTitleAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
