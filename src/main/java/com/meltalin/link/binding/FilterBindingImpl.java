/*
 * Binds a triage form to a PreAppointmentTriagePresenter. The form has three yes/no radio pairs,
 * three free-text inputs, a medication list, and back and submit buttons. Model property changes
 * reach onFieldChange and onChangeModel, which set one bit per property in mDirtyFlags. setModel
 * sets bit 0, and invalidateAll sets the full-rebind bit. executeBindings takes and clears those
 * bits under the lock, then reads only the model values, and writes only the views, whose masks
 * match. In the other direction, notifyClick turns each click's source id into one presenter
 * action, and three cached text watchers write typed text back into the model.
 */
package com.meltalin.link.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.preappointmenttriage.MedicationListAdapter;
import com.meltalin.link.triage2.PreAppointmentTriagePresenter;

public class FilterBindingImpl extends FilterBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have no binding expression, found by resource id and placed in slots 13 to
     * 28. Slots 0 to 12 hold the views found through binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root scroll view from slot 0, kept so its tag can be cleared.
     */
    private final NestedScrollView mboundView0;
    /**
     * There are eight click callbacks. The number in each name is the source id that notifyClick
     * switches on, and executeBindings attaches them only on a full rebind.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    // bit 0: model, bits 1-9: model properties, bit 10: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 13);
        sViewsWithIds.put(R.id.rl_progress, 14);
        sViewsWithIds.put(R.id.rl_next, 15);
        sViewsWithIds.put(R.id.title_reason_for_visit, 16);
        sViewsWithIds.put(R.id.tv_reason, 17);
        sViewsWithIds.put(R.id.tv_allergies, 18);
        sViewsWithIds.put(R.id.tv_enter_allergy, 19);
        sViewsWithIds.put(R.id.allergiesGroup, 20);
        sViewsWithIds.put(R.id.til_other_reason, 21);
        sViewsWithIds.put(R.id.tv_medication, 22);
        sViewsWithIds.put(R.id.tv_enter_medication, 23);
        sViewsWithIds.put(R.id.medicationGroup, 24);
        sViewsWithIds.put(R.id.til_medication, 25);
        sViewsWithIds.put(R.id.tv_surgeries, 26);
        sViewsWithIds.put(R.id.surgeriesGroup, 27);
        sViewsWithIds.put(R.id.til_surgeries, 28);
    }

    public FilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 is the size of the bindings array, slots 0 to 28.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects. Only the model is registered, under local field
        // id 0, so onFieldChange sees only that id.
        super(bindingComponent, root, 1,
                (android.widget.RadioGroup) bindings[20],
                (androidx.appcompat.widget.AppCompatButton) bindings[1],
                (androidx.appcompat.widget.AppCompatButton) bindings[12],
                (com.google.android.material.textfield.TextInputEditText) bindings[8],
                (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (com.google.android.material.textfield.TextInputEditText) bindings[11],
                (android.widget.RadioGroup) bindings[24],
                (android.widget.RadioButton) bindings[7],
                (android.widget.RadioButton) bindings[6],
                (android.widget.RadioButton) bindings[4],
                (android.widget.RelativeLayout) bindings[15],
                (android.widget.RelativeLayout) bindings[14],
                (android.widget.RelativeLayout) bindings[13],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.RadioGroup) bindings[27],
                (android.widget.RadioButton) bindings[10],
                (android.widget.RadioButton) bindings[9],
                (com.google.android.material.textfield.TextInputLayout) bindings[25],
                (com.google.android.material.textfield.TextInputLayout) bindings[21],
                (com.google.android.material.textfield.TextInputLayout) bindings[28],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[26],
                (android.widget.RadioButton) bindings[3]);
        // Each view cleared here is one of slots 0 to 12; with the root cleared below, that covers
        // every tagged slot once mapping is done.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.titleInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.amountInput.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.typeRadioA.setTag(null);
        this.typeRadioB.setTag(null);
        this.typeRadioC.setTag(null);
        this.optionList.setTag(null);
        this.optionRadioA.setTag(null);
        this.optionRadioB.setTag(null);
        this.drugAllergyYesRadio.setTag(null);
        this.setRootTag(root);
        // The listeners exist before invalidateAll, so the first executeBindings pass has them to
        // attach.
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback8 = new ClickListener(this, 8);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback5 = new ClickListener(this, 5);
        // Overwrites the all-ones initial flag value with just the full-rebind bit and schedules
        // the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 0x400, so
            // this one bit makes all of them match and leaves no single-property bit worth
            // keeping.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered, by setModel; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModel((PreAppointmentTriagePresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(PreAppointmentTriagePresenter Model, int fieldId) {
        // Field id 0 means the whole model changed, so bit 0 is set, which every model mask in
        // executeBindings includes. Each other known field id sets one bit that a single mask
        // reads. An unknown id returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 615) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 561) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 616) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 562) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 274) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 617) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 564) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 665) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int sourceId, View callbackView) {
        // Each case reads mModel once into a local and does nothing when it is null, so clicks
        // before setModel, or after setModel(null), are ignored.
        boolean modelNotNull = false;
        // Source ids follow the wiring in executeBindings: 1 cancelButton, 2 drugAllergyYesRadio,
        // 3 typeRadioC, 4 typeRadioB, 5 typeRadioA, 6 optionRadioB, 7 optionRadioA, 8
        // confirmButton.
        switch (sourceId) {
            case 1: {
                // model != null
                PreAppointmentTriagePresenter model = mModel;

                modelNotNull = (model) != (null);
                if (modelNotNull) {


                    model.navigateBack();
                }
                break;
            }
            case 2: {
                // model != null
                PreAppointmentTriagePresenter model = mModel;

                modelNotNull = (model) != (null);
                if (modelNotNull) {


                    model.selectDrugAllergyYes();
                }
                break;
            }
            case 3: {
                // model != null
                PreAppointmentTriagePresenter model = mModel;

                modelNotNull = (model) != (null);
                if (modelNotNull) {


                    model.resetDrugAllergy();
                }
                break;
            }
            case 4: {
                // model != null
                PreAppointmentTriagePresenter model = mModel;

                modelNotNull = (model) != (null);
                if (modelNotNull) {


                    model.selectMedicalConditionYes();
                }
                break;
            }
            case 5: {
                // model != null
                PreAppointmentTriagePresenter model = mModel;

                modelNotNull = (model) != (null);
                if (modelNotNull) {


                    model.resetMedicalCondition();
                }
                break;
            }
            case 6: {
                // model != null
                PreAppointmentTriagePresenter model = mModel;

                modelNotNull = (model) != (null);
                if (modelNotNull) {


                    model.selectSurgeryProcedureYes();
                }
                break;
            }
            case 7: {
                // model != null
                PreAppointmentTriagePresenter model = mModel;

                modelNotNull = (model) != (null);
                if (modelNotNull) {


                    model.resetSurgeryProcedure();
                }
                break;
            }
            case 8: {
                // model != null
                PreAppointmentTriagePresenter model = mModel;

                modelNotNull = (model) != (null);
                if (modelNotNull) {


                    model.submitTriage();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The defaults stay in place when the model is null. A null model therefore leaves every
        // radio unchecked, the three texts empty, no watchers attached and no adapter on the list.
        boolean modelIsMedicalConditionNo = false;
        boolean modelIsMedicalConditionYes = false;
        boolean modelIsSurgeryProcedureNo = false;
        boolean modelIsDrugAllergyYes = false;
        boolean modelIsDrugAllergyNo = false;
        boolean modelIsSurgeryProcedureYes = false;
        PreAppointmentTriagePresenter model = mModel;
        String modelGetSurgeryProcedureDetails = null;
        SurgeriesWatcher modelIsSurgeryProcedureDetailsBooleanSurgeriesWatcher = null;
        String modelGetDrugAllergyDetails = null;
        String modelGetMedicalConditionDetails = null;
        ReasonWatcher modelIsDrugAllergyDetailsBooleanTitleInputBooleanReasonWatcher = null;
        MedicationListAdapter modelMedicationAdapter = null;
        MedicationWatcher modelIsMedicalConditionDetailsBooleanOptionListBooleanMedicationWatcher = null;

        // Snapshot and reset under the lock. A property change that arrives while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7ff covers bits 0 to 10. Each mask below is 0x400 | 0x1 plus one property bit. A full
        // rebind or a new model therefore reads every value, while one property change reads only
        // its own. Example: field 616 sets 0x10. 0x10 & 0x411 is nonzero, so isMedicalConditionYes
        // is read. 0x10 & 0x421 is zero, so isMedicalConditionNo is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if (((dirtyFlags & 0x401L) != 0)) {


                if (model != null) {


                    // Each watcher is created on first use, stored in its field, and only
                    // re-pointed at the current model afterwards. withViewModel returns the
                    // watcher itself here because model is non-null. The medication adapter is
                    // also fetched only on a new model or a full rebind.
                    modelIsSurgeryProcedureDetailsBooleanSurgeriesWatcher = (mSurgeriesWatcher == null ? (mSurgeriesWatcher = new SurgeriesWatcher()) : mSurgeriesWatcher).withViewModel(model);
                    modelIsDrugAllergyDetailsBooleanTitleInputBooleanReasonWatcher = (mReasonWatcher == null ? (mReasonWatcher = new ReasonWatcher()) : mReasonWatcher).withViewModel(model);
                    modelMedicationAdapter = model.refreshMedicationAdapter();
                    modelIsMedicalConditionDetailsBooleanOptionListBooleanMedicationWatcher = (mMedicationWatcher == null ? (mMedicationWatcher = new MedicationWatcher()) : mMedicationWatcher).withViewModel(model);
                }
            }
            if (((dirtyFlags & 0x601L) != 0)) {


                if (model != null) {


                    modelGetSurgeryProcedureDetails = model.getSurgeryProcedureDetails();
                }
            }
            if (((dirtyFlags & 0x441L) != 0)) {


                if (model != null) {


                    modelGetMedicalConditionDetails = model.getMedicalConditionDetails();
                }
            }
            if (((dirtyFlags & 0x409L) != 0)) {


                if (model != null) {


                    modelGetDrugAllergyDetails = model.getDrugAllergyDetails();
                }
            }
            if (((dirtyFlags & 0x421L) != 0)) {


                if (model != null) {


                    modelIsMedicalConditionNo = model.isMedicalConditionNo();
                }
            }
            if (((dirtyFlags & 0x411L) != 0)) {


                if (model != null) {


                    modelIsMedicalConditionYes = model.isMedicalConditionYes();
                }
            }
            if (((dirtyFlags & 0x481L) != 0)) {


                if (model != null) {


                    modelIsSurgeryProcedureYes = model.isSurgeryProcedureYes();
                }
            }
            if (((dirtyFlags & 0x403L) != 0)) {


                if (model != null) {


                    modelIsDrugAllergyYes = model.isDrugAllergyYes();
                }
            }
            if (((dirtyFlags & 0x405L) != 0)) {


                if (model != null) {


                    modelIsDrugAllergyNo = model.isDrugAllergyNo();
                }
            }
            if (((dirtyFlags & 0x501L) != 0)) {


                if (model != null) {


                    modelIsSurgeryProcedureNo = model.isSurgeryProcedureNo();
                }
            }
        }
        // Listeners never depend on model state, so attaching them once on a full rebind is
        // enough.
        if ((dirtyFlags & 0x400L) != 0) {

            this.cancelButton.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback8);
            this.typeRadioA.setOnClickListener(mCallback5);
            this.typeRadioB.setOnClickListener(mCallback4);
            this.typeRadioC.setOnClickListener(mCallback3);
            this.optionRadioA.setOnClickListener(mCallback7);
            this.optionRadioB.setOnClickListener(mCallback6);
            this.drugAllergyYesRadio.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its content already
            // matches. The user's own edit, echoed back through the model, therefore does not
            // reset the cursor.
            TextViewBindingAdapter.setText(this.titleInput, modelGetMedicalConditionDetails);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Each input pairs text with the watcher that writes it back. titleInput shows the
            // medical-condition details and MedicationWatcher updates them. descriptionInput pairs
            // the drug-allergy details with ReasonWatcher. amountInput pairs the surgery-procedure
            // details with SurgeriesWatcher. A null watcher here leaves the input without one.
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, modelIsMedicalConditionDetailsBooleanOptionListBooleanMedicationWatcher, null);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, modelIsDrugAllergyDetailsBooleanTitleInputBooleanReasonWatcher, null);
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, modelIsSurgeryProcedureDetailsBooleanSurgeriesWatcher, null);
            this.optionList.setAdapter(modelMedicationAdapter);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionInput, modelGetDrugAllergyDetails);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.amountInput, modelGetSurgeryProcedureDetails);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // Checked states by predicate: typeRadioA is medical condition no and typeRadioB is
            // yes. typeRadioC is drug allergy no and drugAllergyYesRadio is yes. optionRadioA is
            // surgery no and optionRadioB is yes.
            CompoundButtonBindingAdapter.setChecked(this.typeRadioA, modelIsMedicalConditionNo);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.typeRadioB, modelIsMedicalConditionYes);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.typeRadioC, modelIsDrugAllergyNo);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.optionRadioA, modelIsSurgeryProcedureNo);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.optionRadioB, modelIsSurgeryProcedureYes);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.drugAllergyYesRadio, modelIsDrugAllergyYes);
        }
    }
    // Listener Stub Implementations
    public static class SurgeriesWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PreAppointmentTriagePresenter value;

        /**
         * Stores the model before returning. A null model yields null, which tells setTextWatcher
         * to install nothing. afterTextChanged calls whatever model the last withViewModel stored.
         */
        public SurgeriesWatcher withViewModel(PreAppointmentTriagePresenter viewModel) {
            this.value = viewModel;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            value.updateSurgeryProcedureDetails(arg0);
        }
    }

    public static class ReasonWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PreAppointmentTriagePresenter value;

        /**
         * Same contract as SurgeriesWatcher, but it feeds drug-allergy details.
         */
        public ReasonWatcher withViewModel(PreAppointmentTriagePresenter viewModel) {
            this.value = viewModel;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            value.updateDrugAllergyDetails(arg0);
        }
    }

    public static class MedicationWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PreAppointmentTriagePresenter value;

        /**
         * Same contract as SurgeriesWatcher, but it feeds medical-condition details.
         */
        public MedicationWatcher withViewModel(PreAppointmentTriagePresenter viewModel) {
            this.value = viewModel;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            value.updateMedicalConditionDetails(arg0);
        }
    }

    @Override
    public void setModel(PreAppointmentTriagePresenter Model) {
        // Registering under local id 0 routes the model's property notifications to onFieldChange.
        // Bit 0 then makes every model mask match, and requestRebind schedules executeBindings.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    /**
     * These fields are filled lazily in executeBindings and reused for the life of the binding. A
     * model change re-points the same watcher objects.
     */
    private SurgeriesWatcher mSurgeriesWatcher;
    private ReasonWatcher mReasonWatcher;
    private MedicationWatcher mMedicationWatcher;
}
