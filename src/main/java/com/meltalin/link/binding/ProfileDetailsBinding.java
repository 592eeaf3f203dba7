/*
 * Builds a physician profile screen from a header holding an included toolbar layout, a content
 * area holding two included sections, and two divider views. The profile view model is pushed into
 * includedA and includedC, and includedB gets the profile title. Each included binding then runs
 * its own pending updates when this binding executes. Dirty bits record changes to the three
 * included bindings and to the view model, but only the view-model and full-rebind bits change
 * what executeBindings writes.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meltalin.l1nk.R;
import com.meltalin.link.physician.profile.PhysicianProfileViewModel;

/**
 * Binding class for the physician profile details UI.
 */

public class ProfileDetailsBinding extends SectionsBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are seven slots. Slot 0, the header, includes toolbar_layout as slot 2, and slot
        // 1, the content area, includes the name and about-session layouts as slots 3 and 4. The
        // dividers are found by id as slots 5 and 6.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout"},
                new int[]{2}, new int[]{R.layout.toolbar_layout});
        INCLUDES.setIncludes(1, new String[]{"physician_profile_name_layout", "physician_about_session_layout"},
                new int[]{3, 4}, new int[]{R.layout.physician_profile_name_layout, R.layout.physician_about_session_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tool_bar_divider, 5);
        VIEW_IDS.put(R.id.view_divider_1, 6);
    }

    private final ConstraintLayout contentLayout;
    private final ConstraintLayout headerLayout;
    private long dirtyFlags = -1;

    public ProfileDetailsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_IDS));
    }

    private ProfileDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 declares four observable local fields: 0 to 2 for the included bindings and 3 for
        // the view model. The included bindings are passed in slot order 4, 2, 3.
        super(bindingComponent, view, 4
                , (PhysicianAboutSessionLayoutBinding) bindings[4]
                , (ToolbarLayoutBinding) bindings[2]
                , (RatingItemBinding) bindings[3]
                , (View) bindings[5]
                , (View) bindings[6]
        );

        // Marking each included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(includedA);
        setContainedBinding(includedB);
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(includedC);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Local field 0 receives the binding cast from slot 4; only a whole-object change counts, and
     * it sets bit 0x01.
     */
    private boolean onChangeToolbarLayout(PhysicianAboutSessionLayoutBinding appointmentInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        return true;
    }

    /**
     * Local field 1 receives the binding cast from slot 2; a whole-object change sets bit 0x02.
     */
    private boolean onChangePhysicianName(ToolbarLayoutBinding appointmentConfirmationInstructionBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        return true;
    }

    /**
     * Local field 2 receives the binding cast from slot 3; a whole-object change sets bit 0x04.
     */
    private boolean onChangeAboutSession(RatingItemBinding ratingItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x04L;
        }
        return true;
    }

    /**
     * Local field 3 is the view model; a whole-object change sets bit 0x08, which pushes the model
     * into the sections on the next pass.
     */
    private boolean onChangeProfile(PhysicianProfileViewModel physicianProfileViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x08L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhysicianProfileViewModel viewModel = this.viewModel;
        // 0x18 is 0x10 (full rebind) plus 0x08 (view model set or changed), and a null model is
        // passed on as well. For example, setViewModel yields 0x08, so both sections get the model
        // while the title is left alone.
        if ((dirtyFlags & 0x18) != 0) {
            includedA.setViewModel(viewModel);
            includedC.setViewModel(viewModel);
        }
        // The title is a fixed resource, so it is set only on a full rebind.
        if ((dirtyFlags & 0x10) != 0) {
            includedB.setTitle(getRoot().getResources().getString(R.string.profile));
        }
        // These calls run unconditionally, and each included binding does work only if it has
        // pending changes. Bits 0x01 to 0x04 are not tested in this method; they only keep
        // hasPendingBindings true until this pass clears them.
        executeBindingsOn(includedB);
        executeBindingsOn(includedC);
        executeBindingsOn(includedA);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedB.hasPendingBindings()) {
            return true;
        }
        if (includedC.hasPendingBindings()) {
            return true;
        }
        if (includedA.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the mask with 0x10 and invalidates all three included bindings, so the whole screen
     * is redrawn on the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
        }
        includedB.invalidateAll();
        includedC.invalidateAll();
        includedA.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((PhysicianAboutSessionLayoutBinding) object, fieldId);
            case 1:
                return onChangePhysicianName((ToolbarLayoutBinding) object, fieldId);
            case 2:
                return onChangeAboutSession((RatingItemBinding) object, fieldId);
            case 3:
                return onChangeProfile((PhysicianProfileViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Registers the model as local field 3, marks 0x08 and notifies property 374 before scheduling
     * a rebind.
     */
    @Override
    public void setViewModel(PhysicianProfileViewModel viewModel) {
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x08;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }
}
