/*
 * Declares the triage form's views as final fields and the presenter as mModel, the state
 * FilterBindingImpl works on. FilterBindingImpl maps the layout into a 29-slot array and casts
 * chosen slots into this constructor. It then sets mModel in setModel and reads it in
 * executeBindings and on each click. Several names do not match their use there: titleInput
 * carries medical condition details, descriptionInput drug allergy details, and amountInput
 * surgery procedure details.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.triage2.PreAppointmentTriagePresenter;

/**
 * Base of the fragment_health_profile binding (FilterBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class FilterBinding extends ViewDataBinding {

    /**
     * FilterBindingImpl only passes this view on and binds nothing to it. The same holds for
     * medicationGroup, surgeriesGroup, the three layouts and the labels.
     */
    public final android.widget.RadioGroup allergiesGroup;
    /**
     * Slot 1. Its click calls navigateBack on the presenter, and a click on confirmButton (slot
     * 12) calls submitTriage.
     */
    public final androidx.appcompat.widget.AppCompatButton cancelButton;
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    /**
     * FilterBindingImpl shows and watches medical condition details here, drug allergy details in
     * descriptionInput, and surgery procedure details in amountInput.
     */
    public final com.google.android.material.textfield.TextInputEditText titleInput;
    public final com.google.android.material.textfield.TextInputEditText descriptionInput;
    public final com.google.android.material.textfield.TextInputEditText amountInput;
    public final android.widget.RadioGroup medicationGroup;
    /**
     * typeRadioA and typeRadioB are checked from isMedicalConditionNo and isMedicalConditionYes.
     * typeRadioC is checked from isDrugAllergyNo, and its click calls resetDrugAllergy.
     */
    public final android.widget.RadioButton typeRadioA;
    public final android.widget.RadioButton typeRadioB;
    public final android.widget.RadioButton typeRadioC;
    public final android.widget.RelativeLayout rlNext;
    public final android.widget.RelativeLayout rlProgress;
    public final android.widget.RelativeLayout rlTop;
    /**
     * Gets the adapter returned by refreshMedicationAdapter, or none while no presenter is set.
     */
    public final androidx.recyclerview.widget.RecyclerView optionList;
    public final android.widget.RadioGroup surgeriesGroup;
    /**
     * Surgery no and yes. Their clicks call resetSurgeryProcedure and selectSurgeryProcedureYes.
     */
    public final android.widget.RadioButton optionRadioA;
    public final android.widget.RadioButton optionRadioB;
    public final com.google.android.material.textfield.TextInputLayout tilMedication;
    public final com.google.android.material.textfield.TextInputLayout tilOtherReason;
    public final com.google.android.material.textfield.TextInputLayout tilSurgeries;
    public final android.widget.TextView titleReasonForVisit;
    public final android.widget.TextView tvAllergies;
    public final android.widget.TextView tvEnterAllergy;
    public final android.widget.TextView tvEnterMedication;
    public final android.widget.TextView tvMedication;
    public final android.widget.TextView tvReason;
    public final android.widget.TextView tvSurgeries;
    /**
     * Slot 3, checked from isDrugAllergyYes. Its click calls selectDrugAllergyYes.
     */
    public final android.widget.RadioButton drugAllergyYesRadio;

    /**
     * Null until setModel is called. While it is null, clicks do nothing and the views show empty
     * text and unchecked radios.
     */
    protected PreAppointmentTriagePresenter mModel;

    /**
     * The parameters come in this order so that the casts in FilterBindingImpl line up. Swapping
     * two parameters of the same type would still compile but would bind the wrong view.
     */
    protected FilterBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RadioGroup allergiesGroup,
            androidx.appcompat.widget.AppCompatButton cancelButton,
            androidx.appcompat.widget.AppCompatButton confirmButton,
            com.google.android.material.textfield.TextInputEditText titleInput,
            com.google.android.material.textfield.TextInputEditText descriptionInput,
            com.google.android.material.textfield.TextInputEditText amountInput,
            android.widget.RadioGroup medicationGroup,
            android.widget.RadioButton typeRadioA,
            android.widget.RadioButton typeRadioB,
            android.widget.RadioButton typeRadioC,
            android.widget.RelativeLayout rlNext,
            android.widget.RelativeLayout rlProgress,
            android.widget.RelativeLayout rlTop,
            androidx.recyclerview.widget.RecyclerView optionList,
            android.widget.RadioGroup surgeriesGroup,
            android.widget.RadioButton optionRadioA,
            android.widget.RadioButton optionRadioB,
            com.google.android.material.textfield.TextInputLayout tilMedication,
            com.google.android.material.textfield.TextInputLayout tilOtherReason,
            com.google.android.material.textfield.TextInputLayout tilSurgeries,
            android.widget.TextView titleReasonForVisit,
            android.widget.TextView tvAllergies,
            android.widget.TextView tvEnterAllergy,
            android.widget.TextView tvEnterMedication,
            android.widget.TextView tvMedication,
            android.widget.TextView tvReason,
            android.widget.TextView tvSurgeries,
            android.widget.RadioButton drugAllergyYesRadio) {
        // FilterBindingImpl passes 1 as localFieldCount, for the single observed presenter.
        super(bindingComponent, root, localFieldCount);
        this.allergiesGroup = allergiesGroup;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.amountInput = amountInput;
        this.medicationGroup = medicationGroup;
        this.typeRadioA = typeRadioA;
        this.typeRadioB = typeRadioB;
        this.typeRadioC = typeRadioC;
        this.rlNext = rlNext;
        this.rlProgress = rlProgress;
        this.rlTop = rlTop;
        this.optionList = optionList;
        this.surgeriesGroup = surgeriesGroup;
        this.optionRadioA = optionRadioA;
        this.optionRadioB = optionRadioB;
        this.tilMedication = tilMedication;
        this.tilOtherReason = tilOtherReason;
        this.tilSurgeries = tilSurgeries;
        this.titleReasonForVisit = titleReasonForVisit;
        this.tvAllergies = tvAllergies;
        this.tvEnterAllergy = tvEnterAllergy;
        this.tvEnterMedication = tvEnterMedication;
        this.tvMedication = tvMedication;
        this.tvReason = tvReason;
        this.tvSurgeries = tvSurgeries;
        this.drugAllergyYesRadio = drugAllergyYesRadio;
    }

    /**
     * FilterBindingImpl moves observation to the new presenter, marks every value dirty and
     * requests a rebind.
     */
    public abstract void setModel(@Nullable PreAppointmentTriagePresenter model);
}
