/*
 * Binds the telemedicine session details screen: the root view, an image and two included layouts,
 * a toolbar and a session layout, with one view model variable. Setting the view model registers
 * it for change callbacks, marks bit 0x1 dirty and schedules a rebind. executeBindings then clears
 * the flags and hands the view model to the session layout. The toolbar and session layout
 * bindings are invalidated, checked for pending work and executed together with this binding, so
 * one call on the parent covers all three.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.BR;
import com.meltalin.l1nk.R;

/**
 * Binding of activity_tele_medicine_session_details.xml: a telemedicine session: toolbar, image and the session details.
 */
public class ActivityTeleMedicineSessionDetailsBinding extends ImageDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 the image, 2 the toolbar include and 3 the session
        // include. Both includes sit inside slot 0, which is why setIncludes uses index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout", "physician_telemedicin_session_layout"},
                new int[] {2, 3},
                new int[] {R.layout.toolbar_layout, R.layout.physician_telemedicin_session_layout});
        sViewsWithIds = null;
    }

    // 0x1: the variable changed; 0x2: everything, until the first bind
    private long mDirtyFlags = -1L;

    public ActivityTeleMedicineSessionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTeleMedicineSessionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (ToolbarLayoutBinding) bindings[2]
                , (PhysicianTelemedicinSessionLayoutBinding) bindings[3]);
        // Marks both included bindings as contained in this one, so they are driven through this
        // binding rather than on their own.
        setContainedBinding((ViewDataBinding) bindings[2]);
        setContainedBinding((ViewDataBinding) bindings[3]);
        // mapBindings found the views through their layout tags; clearing each tag afterwards
        // leaves those views untagged.
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is inside the 0x3 mask of executeBindings, so the next pass hands the view model
            // to the session layout even if it never changed.
            mDirtyFlags = 0x2L;
        }
        incToolbar.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incToolbar.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel viewModel) {
        // Local field 0 is the only observed slot. Registering the new view model drops any
        // listener on the previous one, and its property changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // any bindable property of the variable
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the same lock the setters use means a change made
        // after this point sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the session layout shows the view model's values
            footerInclude.setViewModel(viewModel);
        }
        // Included bindings run in the same pass, after the view model has been handed over, so
        // the session layout shows it now rather than on a later frame.
        executeBindingsOn(incToolbar);
        executeBindingsOn(footerInclude);
    }
}
