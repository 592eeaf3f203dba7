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
 * Holds the name, age, height and weight inputs with their layouts, the save button and the
 * included toolbar binding.
 */
public abstract class MedicalHistoryFormBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton saveButton;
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
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout ageLayout;
    @NonNull
    public final TextInputLayout heightLayout;
    @NonNull
    public final TextInputLayout weightLayout;
    /**
     * The bound model is of type InvitePatientViewModel. Subclasses store it here.
     */
    protected InvitePatientViewModel viewModel;

    /**
     * The four inputs and the four layouts are each passed in the same order: name, age, height,
     * weight. Swapping two of them still compiles but binds the wrong field. Only the views
     * assigned below are exposed as fields.
     */
    protected MedicalHistoryFormBinding(Object bindingComponent, View root, int localFieldCount,
                                        AppCompatButton saveButton, ConstraintLayout containerLayout,
                                        TextInputEditText nameInput, TextInputEditText ageInput,
                                        TextInputEditText heightInput, TextInputEditText weightInput,
                                        ToolbarLayoutBinding includedStatus, ImageView leadingIcon,
                                        RelativeLayout headerLayout, TextInputLayout nameLayout,
                                        TextInputLayout ageLayout, TextInputLayout heightLayout,
                                        TextInputLayout weightLayout, TextView titleText, AppCompatTextView nameText,
                                        TextView ageText, TextView heightText, TextView weightText,
                                        TextView noteText) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.ageInput = ageInput;
        this.heightInput = heightInput;
        this.weightInput = weightInput;
        this.includedStatus = includedStatus;
        this.nameLayout = nameLayout;
        this.ageLayout = ageLayout;
        this.heightLayout = heightLayout;
        this.weightLayout = weightLayout;
    }

    public abstract void setViewModel(@Nullable InvitePatientViewModel viewModel);
}
