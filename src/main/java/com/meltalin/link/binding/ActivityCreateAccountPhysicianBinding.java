/*
 * Exposes the views of a physician sign-up form as public final fields and holds a
 * PhysicianSignUpViewModel for a concrete subclass to bind. The subclass passes each view to the
 * protected constructor in a fixed parameter order and implements setViewModel. The constructor
 * receives more views than it keeps: only the six inputs, their six text-input layouts, the submit
 * button, separator, help icon, details container, terms text and the included toolbar binding
 * become fields, so callers can reach just those.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.physiciansignup.PhysicianSignUpViewModel;

/**
 * Abstract: a subclass must call the constructor below and implement setViewModel before this
 * binding can bind anything.
 */
public abstract class ActivityCreateAccountPhysicianBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final View separator;
    @NonNull
    public final TextInputEditText reasonInput;
    @NonNull
    public final TextInputEditText symptomsInput;
    @NonNull
    public final TextInputEditText noticeInput;
    @NonNull
    public final TextInputEditText medicationInput;
    @NonNull
    public final TextInputEditText allergiesInput;
    @NonNull
    public final TextInputEditText conditionInput;
    @NonNull
    public final AppCompatImageView helpIcon;
    /**
     * Toolbar views are reached through this nested binding rather than through fields of their
     * own.
     */
    @NonNull
    public final ToolbarLayoutBinding includedStatus;
    @NonNull
    public final RelativeLayout detailsContainer;
    @NonNull
    public final TextInputLayout tilEmailLayout;
    @NonNull
    public final TextInputLayout tilFirstNameLayout;
    @NonNull
    public final TextInputLayout tilLastNameLayout;
    @NonNull
    public final TextInputLayout tilLicenseNumberLayout;
    @NonNull
    public final TextInputLayout tilPassword;
    @NonNull
    public final TextInputLayout titlePhoneLayout;
    @NonNull
    public final TextView txtTermsAndConditions;
    /**
     * Nothing in this class assigns it, so it stays null until the subclass stores a model here.
     */
    protected PhysicianSignUpViewModel viewModel;

    /**
     * Views must arrive in exactly this parameter order. With six TextInputEditText, six
     * TextInputLayout and eleven TextView parameters side by side, a swap still compiles but
     * exposes the wrong view under a field name. leadingIcon, headerLayout and the label texts are
     * taken in but not kept.
     */
    protected ActivityCreateAccountPhysicianBinding(Object bindingComponent, View root, int localFieldCount,
                                        AppCompatButton submitButton, View separator, TextInputEditText reasonInput,
                                        TextInputEditText symptomsInput, TextInputEditText noticeInput,
                                        TextInputEditText medicationInput, TextInputEditText allergiesInput,
                                        TextInputEditText conditionInput, AppCompatImageView leadingIcon,
                                        AppCompatImageView helpIcon, ToolbarLayoutBinding includedStatus,
                                        RelativeLayout headerLayout, RelativeLayout detailsContainer,
                                        TextInputLayout tilEmailLayout, TextInputLayout tilFirstNameLayout,
                                        TextInputLayout tilLastNameLayout, TextInputLayout tilLicenseNumberLayout,
                                        TextInputLayout tilPassword, TextInputLayout titlePhoneLayout,
                                        TextView headerText, TextView reasonText, TextView symptomsText,
                                        TextView noticeText, TextView medicationText, TextView allergiesText, TextView conditionText,
                                        TextView surgeryText, TextView hintText, TextView subtitleText, TextView txtTermsAndConditions) {
        // ViewDataBinding sizes its table of observed objects from localFieldCount, and the fields
        // below are set only after this call returns.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.separator = separator;
        this.reasonInput = reasonInput;
        this.symptomsInput = symptomsInput;
        this.noticeInput = noticeInput;
        this.medicationInput = medicationInput;
        this.allergiesInput = allergiesInput;
        this.conditionInput = conditionInput;
        this.helpIcon = helpIcon;
        this.includedStatus = includedStatus;
        this.detailsContainer = detailsContainer;
        this.tilEmailLayout = tilEmailLayout;
        this.tilFirstNameLayout = tilFirstNameLayout;
        this.tilLastNameLayout = tilLastNameLayout;
        this.tilLicenseNumberLayout = tilLicenseNumberLayout;
        this.tilPassword = tilPassword;
        this.titlePhoneLayout = titlePhoneLayout;
        this.txtTermsAndConditions = txtTermsAndConditions;
    }

    /**
     * Accepts null; what a null model means for the views is left to the subclass.
     */
    public abstract void setViewModel(@Nullable PhysicianSignUpViewModel viewModel);
}
