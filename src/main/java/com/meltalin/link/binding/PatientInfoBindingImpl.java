package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

/**
 * Binds the patient fields of an AppointmentDetailPresenter to five text views. Each model
 * property owns one bit of mDirtyFlags, so a change rebinds only its own view.
 */
public class PatientInfoBindingImpl extends SectionBinding  {

    private static final ViewDataBinding.f_2 sIncludes = null;
    /**
     * Maps layout ids to slots 6 to 11 of the bindings array. Slots 0 to 5 hold the root and the
     * five bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.patient_layout, 6);
        sViewsWithIds.put(R.id.gender_layout, 7);
        sViewsWithIds.put(R.id.date_of_birth_layout, 8);
        sViewsWithIds.put(R.id.email_layout, 9);
        sViewsWithIds.put(R.id.txt_email_title, 10);
        sViewsWithIds.put(R.id.phone_layout, 11);
    }
    // views
    private final ConstraintLayout mboundView0;
    // runtime flag for identifying dirty expressions
    private long mDirtyFlags = -1L;

    public PatientInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the bindings array size, one slot for each index from 0 to 11 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PatientInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        this.txtPatientAge.setTag(null);
        this.txtPatientAddress.setTag(null);
        this.txtPatientGender.setTag(null);
        this.txtPatientBloodGroup.setTag(null);
        this.txtPatientNotes.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the invalidate-all bit is set.
        invalidateAll();
    }

    /**
     * Reports true while any bit is set, including 0x40 right after construction. The flags are
     * read under the same lock S0 uses to clear them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites rather than ORs. 0x40 alone marks everything dirty, because every mask in S0
     * includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only local field 0, the model, is observed, matching the count of 1 passed to super.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 is part of every mask in S0, so a new model, or null, refreshes all five views on
     * the next pass.
     */
    @Override
    public void setViewModel(AppointmentDetailPresenter Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Field id 0 marks the whole model. Each other recognised id sets the single bit named in the
     * flag mapping below, and any other id returns false with the flags unchanged.
     */
    private boolean onChangeModel(AppointmentDetailPresenter Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 334) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot and clear happen under one lock, so a change arriving mid-pass sets bits for the
     * next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String patientBloodGroup = null;
        java.lang.String patientNotes = null;
        java.lang.String patientAge = null;
        java.lang.String patientGender = null;
        AppointmentDetailPresenter Model = mModel;
        java.lang.String patientAddress = null;

        // 0x7f covers bits 0 to 6; with none set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is the property bit plus 0x1 and 0x40, e.g. blood group 0x2 | 0x1 | 0x40 =
            // 0x43. A null model leaves the value null, and that null is still pushed to the view.
            if (((dirtyFlags & 0x43L) != 0)) {
                    if (Model != null) {
                        // read Model.patientBloodGroup
                        patientBloodGroup = Model.getPatientBloodGroup();
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {
                    if (Model != null) {
                        // read Model.patientNotes
                        patientNotes = Model.getPatientNotes();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {
                    if (Model != null) {
                        // read Model.patientAge
                        patientAge = Model.getPatientAge();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                    if (Model != null) {
                        // read Model.patientGender
                        patientGender = Model.getPatientGender();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                    if (Model != null) {
                        // read Model.patientAddress
                        patientAddress = Model.getPatientAddress();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // just read.
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPatientAge, patientAge);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPatientAddress, patientAddress);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPatientGender, patientGender);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPatientBloodGroup, patientBloodGroup);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPatientNotes, patientNotes);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): patientBloodGroup
        flag 2 (0x4L): patientGender
        flag 3 (0x8L): patientAge
        flag 4 (0x10L): patientAddress
        flag 5 (0x20L): patientNotes
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
