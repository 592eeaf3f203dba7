/*
 * Holds the splash screen's root layout and its single image view, found by id, and passes the
 * image to the superclass. One local field is reserved for a splash view model. A whole-object
 * change or invalidateAll only sets a dirty bit, and executeBindings clears the mask without
 * touching any view, so the image shown comes from the layout.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meltalin.l1nk.R;
import com.meltalin.link.splash.SplashViewModel;

/**
 * Binding class for the splash screen UI.
 */

public class SplashBinding extends ImageViewModelBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slot 1 is the image and slot 0 is the root, which makes the two slots passed to
        // mapBindings.
        VIEW_IDS.put(R.id.iv_splash, 1);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public SplashBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 1 declares one observable local field, index 0, which onFieldChange routes to
        // onChangeSplashModel.
        super(bindingComponent, view, 1, (AppCompatImageView) objects[1]
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 0x01; any other id returns false and schedules nothing.
     */
    private boolean onChangeSplashModel(SplashViewModel splashViewModel, int i) {
        if (i != 0) {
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

    /**
     * Pending work is tracked by this binding's mask alone, since it has no included bindings.
     */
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
     * Bit 0x02 marks a full rebind and keeps hasPendingBindings true until the next pass clears
     * it.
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
                return onChangeSplashModel((SplashViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(SplashViewModel viewModel) {

    }
}
