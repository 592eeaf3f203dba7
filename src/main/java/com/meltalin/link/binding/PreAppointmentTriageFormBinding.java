/*
 * Holds direct references to the views of a pre-appointment triage form, so callers can read and
 * fill its fields without looking each view up. The constructor takes the binding component, root
 * view and observed field count for the base ViewDataBinding, then the form's views in a fixed
 * positional order. It stores the submit button and seven text inputs as final fields. A bindable
 * view model slot sits beside them for a subclass to fill.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PreAppointmentTriageFormBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText fullNameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailIdInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mobileNumberInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText addressInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText startDateInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText endDateInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText chiefComplaintsInput;
    @Bindable
    protected com.meltalin.link.triage2.PreAppointmentTriageViewModel model;

    /**
     * Arguments are positional and many share a type, so swapping two of the same type still
     * compiles but stores the wrong view in a field.
     */
    protected PreAppointmentTriageFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton, com.google.android.material.textfield.TextInputEditText fullNameInput
        , com.google.android.material.textfield.TextInputEditText emailIdInput, com.google.android.material.textfield.TextInputEditText mobileNumberInput
        , com.google.android.material.textfield.TextInputEditText addressInput, com.google.android.material.textfield.TextInputEditText startDateInput
        , com.google.android.material.textfield.TextInputEditText endDateInput, com.google.android.material.textfield.TextInputEditText chiefComplaintsInput
        , RadioGroup radioButtonFix1, RadioGroup radioButtonFix2
        , com.google.android.material.textfield.TextInputLayout prescribedDateLayout, com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputLayout fullNameLayout, com.google.android.material.textfield.TextInputLayout selectSpecialtyLayout
        , com.google.android.material.textfield.TextInputLayout mobileNumberLayout, com.google.android.material.textfield.TextInputLayout addressLayout
        , com.google.android.material.textfield.TextInputLayout endDateLayout, TextView tvFullName
        , TextView tvAddress, TextView tvEmail
        , TextView tvMobile, TextView tvSelectSpecialty
        , TextView tvStartDate, TextView tvEndTime
        , TextView tvHealthQuestion, TextView tvEnterWeightN
        , TextView tvEnterPulse, TextView tvEnterBloodGlucose
        , TextView tvEnterBMI, TextView tvEnterBodyTemp
        , TextView enterPulseOxymetry, TextView tvEnterBloodPressure
        , TextView tvNote) {
        // The base class must be set up with the root view and the observed field count before any
        // view field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.fullNameInput = fullNameInput;
        this.emailIdInput = emailIdInput;
        this.mobileNumberInput = mobileNumberInput;
        this.addressInput = addressInput;
        this.startDateInput = startDateInput;
        this.endDateInput = endDateInput;
        this.chiefComplaintsInput = chiefComplaintsInput;
    }
}
