/*
 * Declares the abstract binding base for a prescription form layout, with twelve final view
 * references and a bindable PrescriptionFormViewModel. A subclass takes the views from its
 * bindings array and passes them to the positional constructor, which stores them once. The
 * subclass also implements setModel. The constructor never sets the model field, so it stays null
 * until setModel is called.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a prescription form. Fields are assigned from the arguments exactly as
 * listed below, so a field's name alone does not say which argument fills it. editTextLayout2,
 * scrollView, tvSubtitle, textView4 and tvFullName are never stored.
 */
public abstract class FragmentAddMedicationBinding extends ViewDataBinding {
    /**
     * The NonNull annotations here only inform tools and lint. Nothing in this class checks the
     * arguments, so a null view passed in is stored as it is.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    /**
     * The six edit-text fields take the six TextInputEditText arguments one to one, in the order
     * they are declared.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText medicineNameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText dosageInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText durationInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText instructionInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText messageInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText extraInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout medicineNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout dosageLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout durationLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView tvNote;
    /**
     * Bindable view model. It is set through setModel and may be null.
     */
    @Bindable
    protected com.meltalin.link.triage2.PrescriptionFormViewModel model;

    /**
     * Arguments are positional. The six TextInputEditText and six TextInputLayout arguments share
     * types, so a wrong order compiles without any warning.
     */
    protected FragmentAddMedicationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton, com.google.android.material.textfield.TextInputEditText medicineNameInput
        , com.google.android.material.textfield.TextInputEditText dosageInput, com.google.android.material.textfield.TextInputEditText durationInput
        , com.google.android.material.textfield.TextInputEditText instructionInput, com.google.android.material.textfield.TextInputEditText messageInput
        , com.google.android.material.textfield.TextInputEditText extraInput, LinearLayout editTextLayout2
        , ScrollView scrollView, com.google.android.material.textfield.TextInputLayout medicineNameLayout
        , com.google.android.material.textfield.TextInputLayout dosageLayout, com.google.android.material.textfield.TextInputLayout durationLayout
        , com.google.android.material.textfield.TextInputLayout instructionLayout, com.google.android.material.textfield.TextInputLayout messageLayout
        , com.google.android.material.textfield.TextInputLayout extraLayout, TextView tvTitle
        , TextView tvSubtitle, TextView tvNote
        , TextView textView4, TextView tvWriterName
        , TextView tvFullName) {
        // ViewDataBinding uses localFieldCount to size its table of observed objects, so every
        // localFieldId a subclass registers or switches on in onFieldChange must be below this
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and set only here, so a view cannot be replaced after construction.
        // A reinflated layout needs a new binding instance.
        this.submitButton = submitButton;
        this.medicineNameInput = medicineNameInput;
        this.dosageInput = dosageInput;
        this.durationInput = durationInput;
        this.instructionInput = instructionInput;
        this.messageInput = messageInput;
        this.extraInput = extraInput;
        this.medicineNameLayout = medicineNameLayout;
        this.dosageLayout = durationLayout;
        this.durationLayout = extraLayout;
        this.tvTitle = tvTitle;
        this.textView8 = tvNote;
        this.tvNote = tvWriterName;
    }
    /**
     * Null is accepted for the model.
     */
    public abstract void setModel(@Nullable com.meltalin.link.triage2.PrescriptionFormViewModel model);
}
