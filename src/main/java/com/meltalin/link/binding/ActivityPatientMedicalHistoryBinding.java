/*
 * Abstract data-binding holder for a medical-history form tied to a MedicalHistoryViewModel. A
 * concrete subclass hands over the views by position and implements setModel. The constructor
 * stores the submit button, the text inputs and the included toolbar binding, and getModel reads
 * back whatever model the protected field holds.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the medical-history form. It keeps the seven text inputs and the toolbar.
 * The LinearLayout and RelativeLayout wrappers, currentMedicationsLayout2 and the four TextViews
 * are accepted but not stored. The layout holds no smoking or alcohol input (the radios carry those answers), so
 * smokingInput and alcoholInput are null.
 */
public abstract class ActivityPatientMedicalHistoryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText allergiesInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText immunizationsInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText currentMedicationsInput;
    /**
     * Named edtHistory but filled from the pastHistoryInput argument, so code looking for the
     * past-history input must use this field.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtHistory;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText surgicalHistoryInput;
    @Nullable
    public final com.google.android.material.textfield.TextInputEditText smokingInput;
    @Nullable
    public final com.google.android.material.textfield.TextInputEditText alcoholInput;
    /**
     * Holds the binding of the included toolbar layout, taken from the toolbar argument and
     * renamed toolbarContainer.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarContainer;
    @Bindable
    protected com.meltalin.link.medicalhistory.MedicalHistoryViewModel model;

    /**
     * Only the first nine arguments after _localFieldCount are stored, each in the field matching
     * its position, so callers must keep this argument order.
     */
    protected ActivityPatientMedicalHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton, com.google.android.material.textfield.TextInputEditText allergiesInput
        , com.google.android.material.textfield.TextInputEditText immunizationsInput, com.google.android.material.textfield.TextInputEditText currentMedicationsInput
        , com.google.android.material.textfield.TextInputEditText pastHistoryInput, com.google.android.material.textfield.TextInputEditText surgicalHistoryInput
        , com.google.android.material.textfield.TextInputEditText smokingInput, com.google.android.material.textfield.TextInputEditText alcoholInput
        , ToolbarLayoutBinding toolbar, LinearLayout layoutSmokingFix1
        , LinearLayout layoutAlcoholFix1, LinearLayout layoutTobaccoFix1
        , LinearLayout layoutAlcoholFix2, LinearLayout layoutAllergiesFix1
        , LinearLayout layoutAllergiesFix2, RelativeLayout editTextLayout2
        , RelativeLayout editTextLayout3, com.google.android.material.textfield.TextInputLayout currentMedicationsLayout2
        , TextView tvTitle, TextView tvSubtitle
        , TextView tvNote, TextView textView4) {
        // Java requires the superclass constructor to run first; it receives the binding
        // component, the root view and the local field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.allergiesInput = allergiesInput;
        this.immunizationsInput = immunizationsInput;
        this.currentMedicationsInput = currentMedicationsInput;
        this.edtHistory = pastHistoryInput;
        this.surgicalHistoryInput = surgicalHistoryInput;
        this.smokingInput = smokingInput;
        this.alcoholInput = alcoholInput;
        this.toolbarContainer = toolbar;
    }
    public abstract void setModel(@Nullable com.meltalin.link.medicalhistory.MedicalHistoryViewModel model);

    /**
     * Returns the protected model field as is; the field stays null until something assigns it, so
     * callers must handle a null result.
     */
    @Nullable
    public com.meltalin.link.medicalhistory.MedicalHistoryViewModel getModel() {
        return model;
    }
}
