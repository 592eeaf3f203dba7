/*
 * Holds the views of an insurance image card inside a RelativeLayout root, all found by id: the
 * image itself, a delete icon and a close icon. One local field is reserved for an
 * edit-physician-profile presenter. Its changes and invalidation only set dirty bits, and
 * executeBindings clears them without updating any view.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.meltalin.l1nk.R;
import com.meltalin.link.editphysician.presenter.EditPhysicianProfilePresenter;

/**
 * Binding class for the insurance image UI.
 */

public class InsuranceImageBinding extends IconsBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // These slot numbers must agree with the casts in the constructor, which passes slot 2
        // (closeImage) first, then slot 1, then slot 3.
        VIEW_IDS.put(R.id.delete_image, 1);
        VIEW_IDS.put(R.id.closeImage, 2);
        VIEW_IDS.put(R.id.insuranceImages, 3);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public InsuranceImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private InsuranceImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Local field 0 responds only to a whole-object change (fieldId 0), which sets bit 0x01; other
     * field ids are ignored and schedule no rebind.
     */
    private boolean onChangeInsuranceImage(EditPhysicianProfilePresenter insuranceImageChange, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        return true;
    }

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
     * Sets bit 0x02 as the full-rebind marker before scheduling a pass that only clears the mask.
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
                return onChangeInsuranceImage((EditPhysicianProfilePresenter) object, fieldId);
        }
        return false;
    }
}
