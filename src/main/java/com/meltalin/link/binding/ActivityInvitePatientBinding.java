/*
 * Gives a concrete subclass of a patient-invite binding typed access to its views and a slot for
 * an InvitePatientViewModel. The subclass passes the views to the protected constructor in a fixed
 * order and implements setViewModel. Callers reach views through the public final fields, and
 * anything inside the toolbar through includedStatus.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.appointment2.InvitePatientViewModel;

/**
 * Holds the four inputs, the email, first name, last name and phone layouts, the save button and
 * the included toolbar binding.
 */
public abstract class ActivityInvitePatientBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton saveButton;
    /**
     * The four edit texts are passed and stored in the order name, age, height, weight. All share
     * one type, so that order is kept only by position.
     */
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText ageInput;
    @NonNull
    public final TextInputEditText heightInput;
    @NonNull
    public final TextInputEditText weightInput;
    @NonNull
    public final ToolbarLayoutBinding includedStatus;
    @NonNull
    public final TextInputLayout tilEmailLayout;
    @NonNull
    public final TextInputLayout tilFirstNameLayout;
    @NonNull
    public final TextInputLayout tilLastNameLayout;
    @NonNull
    public final TextInputLayout titlePhoneLayout;
    /**
     * Only a subclass can assign this. Nothing in this class writes it, so it stays null until the
     * subclass stores a model.
     */
    protected InvitePatientViewModel viewModel;

    /**
     * The four layouts are passed as email, first name, last name, phone. Swapping two of them
     * still compiles but binds the wrong field. Only the views
     * assigned below are exposed as fields.
     */
    protected ActivityInvitePatientBinding(Object bindingComponent, View root, int localFieldCount,
                                        AppCompatButton saveButton, ConstraintLayout containerLayout,
                                        TextInputEditText nameInput, TextInputEditText ageInput,
                                        TextInputEditText heightInput, TextInputEditText weightInput,
                                        ToolbarLayoutBinding includedStatus, ImageView leadingIcon,
                                        RelativeLayout headerLayout, TextInputLayout tilEmailLayout,
                                        TextInputLayout tilFirstNameLayout, TextInputLayout tilLastNameLayout,
                                        TextInputLayout titlePhoneLayout, TextView titleText, AppCompatTextView nameText,
                                        TextView ageText, TextView heightText, TextView weightText,
                                        TextView noteText) {
        // ViewDataBinding is set up with the local field count first, so the view fields below are
        // assigned on an already initialised binding.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.ageInput = ageInput;
        this.heightInput = heightInput;
        this.weightInput = weightInput;
        this.includedStatus = includedStatus;
        this.tilEmailLayout = tilEmailLayout;
        this.tilFirstNameLayout = tilFirstNameLayout;
        this.tilLastNameLayout = tilLastNameLayout;
        this.titlePhoneLayout = titlePhoneLayout;
    }

    /**
     * Nullable parameter: a subclass has to cope with a null model as well as a real one.
     */
    public abstract void setViewModel(@Nullable InvitePatientViewModel viewModel);
}
