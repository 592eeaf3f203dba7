/*
 * Binds a triage detail layout to an AppointmentDetailPresenter, filling seven text inputs, eight
 * vital-sign text views and a medication RecyclerView from the presenter's getters. The
 * constructor maps the layout into a 60-slot view array, hands the views to the base class and
 * calls invalidateAll. setModel registers the presenter as the one observed object, and its
 * property changes reach onFieldChange, which marks bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which copies and clears those bits and updates only the views whose bits were
 * set. Every method touches mDirtyFlags only inside synchronized(this).
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.history.AppointmentDetailPresenter;
import com.meltalin.link.view.preappointmenttriage.MedicationListAdapter;

/**
 * Extends PreappointmentTriageDetailLayoutBinding, whose constructor receives the mapped views and
 * whose model field executeBindings reads.
 */
public class PreappointmentTriageDetailLayoutBindingImpl extends PreappointmentTriageDetailLayoutBinding {

    /**
     * No included layouts, so mapBindings gets null here and hasPendingBindings has no child
     * bindings to ask.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots in the bindings array, placing views found by id at indices 17 to
     * 59. Indices 0 to 16 are not in this map; mapBindings places those views from the binding
     * tags in the inflated layout, with the root LinearLayout at 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id R.id.tv_reason ends up at bindings[17], which the
        // constructor passes on as a TextView.
        sViewsWithIds.put(R.id.tv_reason, 17);
        sViewsWithIds.put(R.id.tv_reason_to_visit, 18);
        sViewsWithIds.put(R.id.til_reason_to_visit, 19);
        sViewsWithIds.put(R.id.tv_symptoms, 20);
        sViewsWithIds.put(R.id.til_symptoms, 21);
        sViewsWithIds.put(R.id.tv_symptoms_notice, 22);
        sViewsWithIds.put(R.id.til_symptoms_notice, 23);
        sViewsWithIds.put(R.id.tv_clinical_details, 24);
        sViewsWithIds.put(R.id.tv_medication, 25);
        sViewsWithIds.put(R.id.til_medication, 26);
        sViewsWithIds.put(R.id.tv_allergies, 27);
        sViewsWithIds.put(R.id.til_drug_allergies, 28);
        sViewsWithIds.put(R.id.tv_medical_condition, 29);
        sViewsWithIds.put(R.id.til_medical_condition, 30);
        sViewsWithIds.put(R.id.tv_surgeries, 31);
        sViewsWithIds.put(R.id.til_surgeries, 32);
        sViewsWithIds.put(R.id.tv_medicin_details, 33);
        sViewsWithIds.put(R.id.top_view, 34);
        sViewsWithIds.put(R.id.tv_body_measurement, 35);
        sViewsWithIds.put(R.id.rl_current_height, 36);
        sViewsWithIds.put(R.id.title_current_height, 37);
        sViewsWithIds.put(R.id.view_center_1, 38);
        sViewsWithIds.put(R.id.rl_current_weight, 39);
        sViewsWithIds.put(R.id.title_current_weight, 40);
        sViewsWithIds.put(R.id.view_center_2, 41);
        sViewsWithIds.put(R.id.rl_bmi, 42);
        sViewsWithIds.put(R.id.title_bmi, 43);
        sViewsWithIds.put(R.id.view_center_3, 44);
        sViewsWithIds.put(R.id.rl_blood_pressure, 45);
        sViewsWithIds.put(R.id.title_blood_pressure, 46);
        sViewsWithIds.put(R.id.view_center_4, 47);
        sViewsWithIds.put(R.id.rl_temperature, 48);
        sViewsWithIds.put(R.id.title_temperature, 49);
        sViewsWithIds.put(R.id.view_center_5, 50);
        sViewsWithIds.put(R.id.rl_pulse, 51);
        sViewsWithIds.put(R.id.title_pulse, 52);
        sViewsWithIds.put(R.id.view_center_6, 53);
        sViewsWithIds.put(R.id.rl_blood_glucose, 54);
        sViewsWithIds.put(R.id.title_blood_glucose, 55);
        sViewsWithIds.put(R.id.view_center_7, 56);
        sViewsWithIds.put(R.id.rl_pulse_oximetry, 57);
        sViewsWithIds.put(R.id.title_pulse_oximetry, 58);
        sViewsWithIds.put(R.id.view_center_8, 59);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10000.
     * Bits 0x2 to 0x8000 each stand for one presenter property, 0x1 for the whole presenter, and
     * 0x10000 means rebind everything.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root LinearLayout from slot 0 of the mapped array.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public PreappointmentTriageDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 is the array size: one more than the highest index, 59, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    private PreappointmentTriageDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the presenter is the only observed object,
        // under local field id 0. Each slot is cast to the type the base constructor expects, so a
        // view of another type at that slot makes construction fail with ClassCastException.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[5], (TextInputEditText) bindings[6], (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[1], (TextInputEditText) bindings[7], (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[3], (RelativeLayout) bindings[54], (RelativeLayout) bindings[45], (RelativeLayout) bindings[42],
                (RelativeLayout) bindings[36], (RelativeLayout) bindings[39], (RelativeLayout) bindings[51], (RelativeLayout) bindings[57],
                (RelativeLayout) bindings[48], (RecyclerView) bindings[8], (TextInputLayout) bindings[28], (TextInputLayout) bindings[30],
                (TextInputLayout) bindings[26], (TextInputLayout) bindings[19], (TextInputLayout) bindings[32], (TextInputLayout) bindings[21],
                (TextInputLayout) bindings[23], (TextView) bindings[55], (TextView) bindings[46], (TextView) bindings[43], (TextView) bindings[37],
                (TextView) bindings[40], (TextView) bindings[52], (TextView) bindings[58], (TextView) bindings[49], (View) bindings[34],
                (TextView) bindings[27], (TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[35],
                (TextView) bindings[24], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[29], (TextView) bindings[25],
                (TextView) bindings[33], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[31], (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[13], (View) bindings[38],
                (View) bindings[41], (View) bindings[44], (View) bindings[47], (View) bindings[50], (View) bindings[53], (View) bindings[56], (View) bindings[59]);
        // Clears the binding tags on the bound views once they have been mapped, so the tags don't
        // linger on the views.
        this.drugAllergyInput.setTag(null);
        this.medicalConditionInput.setTag(null);
        this.medicationInput.setTag(null);
        this.visitReasonInput.setTag(null);
        this.surgeryInput.setTag(null);
        this.symptomDurationInput.setTag(null);
        this.noticeSymptomInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.medicationList.setTag(null);
        this.bloodGlucoseText.setTag(null);
        this.bloodPressureText.setTag(null);
        this.bmiText.setTag(null);
        this.heightText.setTag(null);
        this.weightText.setTag(null);
        this.pulseText.setTag(null);
        this.oxygenSaturationText.setTag(null);
        this.temperatureText.setTag(null);

        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass. Every mask in executeBindings contains 0x10000, so all
        // sixteen targets are set on that pass: seven inputs, the RecyclerView adapter and eight
        // vital texts.
        invalidateAll();
    }

    // Field id 0 marks the whole model dirty; every other id sets the bit of one bound property.
    private boolean onChangeViewModel(AppointmentDetailPresenter viewModel, int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind. For example, fieldId 423 sets
        // 0x2000, and in executeBindings only mask 0x12001 holds that bit among the per-view
        // masks, so only pulseText is read and refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 441) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 667) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 668) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 276) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 157) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 274) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 664) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 678) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 423) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 424) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Unknown property id: no bit is set, so this change leaves the views as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under one lock. A change that arrives while views are
        // being updated therefore sets a bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts null and is replaced only when its bit is set and a presenter exists,
        // so a null model passes null to every setter and to setAdapter.
        String preAllergy = null;
        String preMedicalCondition = null;
        String noticeSymptom = null;
        MedicationListAdapter adapter = null;
        String preMedications = null;
        String reasonToVisit = null;
        String bloodGlucose = null;
        String bloodPressure = null;
        String surgeryDetails = null;
        String symptomsDuration = null;
        String bmi = null;
        String height = null;
        String pulse = null;
        String preWeight = null;
        String oxygenSaturation = null;
        String temperature = null;
        // Read once into a local, so the same presenter is used for the whole pass even if
        // setModel runs meanwhile.
        AppointmentDetailPresenter viewModel = this.model;

        // 0x1ffff covers all seventeen bits, so the getters run only if something is dirty.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            // Each mask is 0x10000 plus 0x1 plus the property's own bit, here 0x400 from fieldId
            // 67. getBmi runs on a full rebind, on a new presenter, or on a change to that
            // property alone.
            if ((dirtyFlags & 0x10401L) != 0L && viewModel != null) {
                bmi = viewModel.getBmi();
            }
            // 0x10001 has no property bit of its own, so the adapter is fetched again only on a
            // full rebind or a whole-presenter change.
            if ((dirtyFlags & 0x10001L) != 0L && viewModel != null) {
                adapter = viewModel.refreshTriageAdapter();
            }
            if ((dirtyFlags & 0x10081L) != 0L && viewModel != null) {
                surgeryDetails = viewModel.getSurgeryDetails();
            }
            if ((dirtyFlags & 0x12001L) != 0L && viewModel != null) {
                pulse = viewModel.getPulse();
            }
            if ((dirtyFlags & 0x10021L) != 0L && viewModel != null) {
                preAllergy = viewModel.getDrugAllergy();
            }
            if ((dirtyFlags & 0x11001L) != 0L && viewModel != null) {
                temperature = viewModel.getTemperature();
            }
            // 0x2 comes from fieldId 441 and drives only the visit-reason input.
            if ((dirtyFlags & 0x10003L) != 0L && viewModel != null) {
                reasonToVisit = viewModel.getVisitReason();
            }
            if ((dirtyFlags & 0x10041L) != 0L && viewModel != null) {
                preMedicalCondition = viewModel.getMedicalCondition();
            }
            if ((dirtyFlags & 0x10201L) != 0L && viewModel != null) {
                preWeight = viewModel.getWeight();
            }
            if ((dirtyFlags & 0x18001L) != 0L && viewModel != null) {
                oxygenSaturation = viewModel.getOxygenSaturation();
            }
            if ((dirtyFlags & 0x10101L) != 0L && viewModel != null) {
                height = viewModel.getHeight();
            }
            if ((dirtyFlags & 0x10011L) != 0L && viewModel != null) {
                preMedications = viewModel.getMedicationNames();
            }
            if ((dirtyFlags & 0x10005L) != 0L && viewModel != null) {
                symptomsDuration = viewModel.getSymptomDuration();
            }
            if ((dirtyFlags & 0x10009L) != 0L && viewModel != null) {
                noticeSymptom = viewModel.getNoticeSymptom();
            }
            if ((dirtyFlags & 0x10801L) != 0L && viewModel != null) {
                bloodPressure = viewModel.getBloodPressure();
            }
            if ((dirtyFlags & 0x14001L) != 0L && viewModel != null) {
                bloodGlucose = viewModel.getBloodGlucose();
            }
        }
        // Views are written with the same masks used for the getters, so a view changes only in a
        // pass where its value was just read.
        if ((dirtyFlags & 0x10021L) != 0L) {
            TextViewBindingAdapter.setText(this.drugAllergyInput, preAllergy);
        }
        if ((dirtyFlags & 0x10041L) != 0L) {
            TextViewBindingAdapter.setText(this.medicalConditionInput, preMedicalCondition);
        }
        if ((dirtyFlags & 0x10011L) != 0L) {
            TextViewBindingAdapter.setText(this.medicationInput, preMedications);
        }
        if ((dirtyFlags & 0x10003L) != 0L) {
            TextViewBindingAdapter.setText(this.visitReasonInput, reasonToVisit);
        }
        if ((dirtyFlags & 0x10081L) != 0L) {
            TextViewBindingAdapter.setText(this.surgeryInput, surgeryDetails);
        }
        if ((dirtyFlags & 0x10005L) != 0L) {
            TextViewBindingAdapter.setText(this.symptomDurationInput, symptomsDuration);
        }
        if ((dirtyFlags & 0x10009L) != 0L) {
            TextViewBindingAdapter.setText(this.noticeSymptomInput, noticeSymptom);
        }
        // Runs when bit 0x1 or 0x10000 is set. It replaces the RecyclerView's adapter with what
        // refreshTriageAdapter returned, or with null when there is no presenter.
        if ((dirtyFlags & 0x10001L) != 0L) {
            this.medicationList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x14001L) != 0L) {
            TextViewBindingAdapter.setText(this.bloodGlucoseText, bloodGlucose);
        }
        if ((dirtyFlags & 0x10801L) != 0L) {
            TextViewBindingAdapter.setText(this.bloodPressureText, bloodPressure);
        }
        if ((dirtyFlags & 0x10401L) != 0L) {
            TextViewBindingAdapter.setText(this.bmiText, bmi);
        }
        if ((dirtyFlags & 0x10101L) != 0L) {
            TextViewBindingAdapter.setText(this.heightText, height);
        }
        if ((dirtyFlags & 0x10201L) != 0L) {
            TextViewBindingAdapter.setText(this.weightText, preWeight);
        }
        if ((dirtyFlags & 0x12001L) != 0L) {
            TextViewBindingAdapter.setText(this.pulseText, pulse);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            TextViewBindingAdapter.setText(this.oxygenSaturationText, oxygenSaturation);
        }
        if ((dirtyFlags & 0x11001L) != 0L) {
            TextViewBindingAdapter.setText(this.temperatureText, temperature);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit alone is enough: every mask in
            // executeBindings contains it.
            mDirtyFlags = 0x10000L;
        }
        // Asks ViewDataBinding to run executeBindings on its next pass instead of updating views
        // right away.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter registered in setModel; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(@Nullable AppointmentDetailPresenter Model) {
        // Moves the change listener to the new presenter before storing it, so changes to the old
        // one stop marking bits here.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            // Bit 0x1 appears in every mask, so a new presenter refreshes all sixteen targets.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 323 changed.
        notifyPropertyChanged(323);
        // Schedules executeBindings to apply the new presenter's values.
        super.requestRebind();
    }

}
