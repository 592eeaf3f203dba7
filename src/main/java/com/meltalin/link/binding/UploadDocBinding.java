/*
 * Wires three click targets of a document card to a PhysicianDocumentViewModel: the icon image
 * calls onDeleteClicked, the first layout calls onCloseClicked, and the second layout calls
 * submitFile. The model supplies no view content; setModel and model changes only raise bit 0x1.
 * Listeners are attached only when the invalidation bit 0x2 is set. Each click reads mModel when
 * it happens and is ignored if no model is set.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

/**
 * Implementing ClickCallback lets all three listeners call back into notifyClick with their own
 * ids.
 */
public class UploadDocBinding extends ItemCardBinding implements com.meltalin.link.click.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four views are located by id in slots 4 to 7 of the 8-slot array; slot 0 is the root
        // ConstraintLayout, and slots 1 to 3 are the two layouts and the icon.
        sViewsWithIds.put(R.id.uploadImage, 4);
        sViewsWithIds.put(R.id.centerView, 5);
        sViewsWithIds.put(R.id.doc_image, 6);
        sViewsWithIds.put(R.id.doc_image1, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public UploadDocBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the hierarchy into 8 slots and delegates to the private constructor for the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UploadDocBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 goes to the superclass as a field, and it is not
        // kept here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Tags are cleared on the mapped views once they are stored; the root receives its binding
        // tag from setRootTag.
        this.iconImage.setTag(null);
        this.divider.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.meltalin.link.click.ClickListener(this, 1);
        mCallback2 = new com.meltalin.link.click.ClickListener(this, 3);
        mCallback3 = new com.meltalin.link.click.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidation bit is raised, and it is the only bit executeBindings acts
                // on.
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
    public void setModel(@Nullable com.meltalin.link.appointment.presenter.PhysicianDocumentViewModel Model) {
        // Moves the change listener to the new model and raises 0x1; no view reads the model, so
        // this only schedules a pass that changes nothing visible.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the numeric property id before the rebind is
        // requested.
        notifyPropertyChanged(364);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.meltalin.link.appointment.presenter.PhysicianDocumentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (all properties) raises 0x1; a change to a single property returns false.
     */
    private boolean onChangeViewModel(com.meltalin.link.appointment.presenter.PhysicianDocumentViewModel ViewModel, int fieldId) {
        // field id 0 means all properties changed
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 is tested, so a model bit alone is cleared without touching any view; no
        // reattach is needed, since clicks read mModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.iconImage.setOnClickListener(mCallback2);
            this.layoutFirst.setOnClickListener(mCallback1);
            this.layoutSecond.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void notifyClick(int callbackArg_0, android.view.View callbackArg_1) {

        // localize variables for thread safety
        // model
        com.meltalin.link.appointment.presenter.PhysicianDocumentViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The callback id picks the handler: 2 submits, 1 closes and 3 deletes; an unknown id, or
        // a click with no model set, does nothing.
        switch(callbackArg_0) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.submitFile();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onCloseClicked();
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onDeleteClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): android.databinding.doNotUseInEquals
    flag mapping end*/
}
