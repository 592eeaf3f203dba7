/*
 * Holds typed references to a pre-appointment triage layout for the data-binding library: seven
 * text inputs, a medication RecyclerView, eight vitals TextViews such as pulse and weight, and
 * nine divider views, with an AppointmentDetailPresenter model. A concrete subclass supplies the
 * views by position and implements the abstract setModel. Because the argument names don't match
 * the fields, a view's position in the argument list alone decides which field holds it.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for the pre-appointment triage form. Every field takes an argument with an unrelated name, for
 * example surgeryInput comes from textInputEditText and symptomDurationInput from fastDozInput. The
 * layouts, the TextInputLayouts and most TextViews are accepted but never stored.
 */
public abstract class PreappointmentTriageDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText surgeryInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText symptomDurationInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText visitReasonInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText drugAllergyInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText noticeSymptomInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText medicalConditionInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText medicationInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView medicationList;
    @NonNull
    public final android.view.View toolbarDivider;
    /**
     * Each of the eight vitals TextViews below comes from a TextView argument with an unrelated
     * name, so only the constructor shows which view in the layout each one refers to.
     */
    @NonNull
    public final TextView oxygenSaturationText;
    @NonNull
    public final TextView heightText;
    @NonNull
    public final TextView bmiText;
    @NonNull
    public final TextView bloodGlucoseText;
    @NonNull
    public final TextView bloodPressureText;
    @NonNull
    public final TextView pulseText;
    @NonNull
    public final TextView temperatureText;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View midDivider;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View rightDivider;
    @NonNull
    public final android.view.View extraDividerOne;
    @NonNull
    public final android.view.View extraDividerTwo;
    @NonNull
    public final android.view.View extraDividerThree;
    /**
     * This AppointmentDetailPresenter comes from the appointment.history package, while
     * SingleFieldBinding's model with the same simple name comes from appointment.presenter, so
     * the imports must not be mixed up.
     */
    @Bindable
    protected com.meltalin.link.appointment.history.AppointmentDetailPresenter model;

    /**
     * Of the 59 view arguments, 25 are stored: the seven inputs, imgEditMed, view2, eight of the
     * 27 TextViews and all eight trailing Views; any other view passed in cannot be reached
     * through this binding afterwards.
     */
    protected PreappointmentTriageDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText textInputEditText, com.google.android.material.textfield.TextInputEditText fastDozInput
        , com.google.android.material.textfield.TextInputEditText lastDozInput, com.google.android.material.textfield.TextInputEditText scheduleOneInput
        , com.google.android.material.textfield.TextInputEditText scheduleTwoInput, com.google.android.material.textfield.TextInputEditText scheduleThreeInput
        , com.google.android.material.textfield.TextInputEditText scheduleFourInput, android.widget.RelativeLayout relocateLayout
        , android.widget.RelativeLayout largeImageLayout, android.widget.RelativeLayout addCardLayout
        , android.widget.RelativeLayout barLayoutContainer, android.widget.RelativeLayout previewLayout
        , android.widget.RelativeLayout autoReflexLayout, RelativeLayout swipeLayout
        , RelativeLayout headerLayout, RecyclerView imgEditMed
        , com.google.android.material.textfield.TextInputLayout firstDozLayout, com.google.android.material.textfield.TextInputLayout lastDozLayout
        , com.google.android.material.textfield.TextInputLayout scheduleOneLayout, com.google.android.material.textfield.TextInputLayout scheduleTwoLayout
        , com.google.android.material.textfield.TextInputLayout scheduleThreeLayout, com.google.android.material.textfield.TextInputLayout scheduleFourLayout
        , com.google.android.material.textfield.TextInputLayout lastDozLayout2, TextView tvTitle
        , TextView btnNext, TextView tvSubtitle
        , TextView textView, TextView tvSubtitle2
        , TextView tvNote2, TextView tvHint
        , TextView tvError, View view2
        , TextView tvCount, TextView tvPrescribedDate
        , TextView tvButtonPurpose, TextView tvNote
        , TextView tvResults, TextView tvPrescriptionDetails
        , TextView tvExpiryDate, TextView tvLabel
        , TextView tvPrescribedBy, TextView textView40
        , TextView tvNotes, TextView tvValue
        , TextView tvMedicineName, TextView tvInfo
        , TextView tvCaption, TextView tvSummary
        , TextView tvFooter, TextView tvComment
        , TextView tvDue, android.view.View divider2
        , android.view.View divider3, android.view.View firstDivider
        , android.view.View dividerLikeView6, android.view.View borderView
        , android.view.View divider, android.view.View view9
        , android.view.View view10) {
        // Java requires the superclass constructor first; the component, the root and the local
        // field count pass through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // The inputs keep their order but not their names: visitReasonInput takes lastDozInput,
        // drugAllergyInput takes scheduleOneInput, noticeSymptomInput takes scheduleTwoInput,
        // medicalConditionInput takes scheduleThreeInput and medicationInput takes
        // scheduleFourInput.
        this.surgeryInput = textInputEditText;
        this.symptomDurationInput = fastDozInput;
        this.visitReasonInput = lastDozInput;
        this.drugAllergyInput = scheduleOneInput;
        this.noticeSymptomInput = scheduleTwoInput;
        this.medicalConditionInput = scheduleThreeInput;
        this.medicationInput = scheduleFourInput;
        // The one RecyclerView argument, imgEditMed, becomes medicationList.
        this.medicationList = imgEditMed;
        // toolbarDivider takes view2, the lone View that sits among the TextView arguments.
        this.toolbarDivider = view2;
        // Text fields come from scattered arguments. oxygenSaturationText takes tvPrescribedDate, and
        // pulseText takes tvValue.
        this.oxygenSaturationText = tvPrescribedDate;
        // heightText takes tvButtonPurpose and bmiText takes tvNote; tvNote2, which comes earlier
        // in the list, is not kept.
        this.heightText = tvButtonPurpose;
        this.bmiText = tvNote;
        // bloodGlucoseText takes tvExpiryDate and bloodPressureText takes tvLabel.
        this.bloodGlucoseText = tvExpiryDate;
        this.bloodPressureText = tvLabel;
        this.pulseText = tvValue;
        // temperatureText takes tvMedicineName and weightText takes tvDue, the last TextView
        // argument.
        this.temperatureText = tvMedicineName;
        this.weightText = tvDue;
        // The eight trailing Views are all kept in order: divider2, divider3 and firstDivider
        // become the top, middle and bottom dividers.
        this.topDivider = divider2;
        this.midDivider = divider3;
        this.bottomDivider = firstDivider;
        // dividerLikeView6 and borderView become the left and right dividers, and divider, view9
        // and view10 become the three extra dividers.
        this.leftDivider = dividerLikeView6;
        this.rightDivider = borderView;
        this.extraDividerOne = divider;
        this.extraDividerTwo = view9;
        this.extraDividerThree = view10;
    }
    /**
     * Abstract; a concrete subclass decides how the presenter, which may be null, is applied.
     */
    public abstract void setModel(@Nullable com.meltalin.link.appointment.history.AppointmentDetailPresenter model);
}
