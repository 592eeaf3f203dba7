package com.meltalin.link.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.editphysician.presenter.EditPhysicianProfilePresenter;

/**
 * Abstract base for the physician profile form bound to an EditPhysicianProfilePresenter. A
 * subclass implements setViewModel and the bindings.
 */
public abstract class ProfileFormBinding2 extends ViewDataBinding {

    public final TextView firstInput;
    public final TextView hintText;
    /**
     * This is the binding of an included layout, not a plain view.
     */
    public final ToolbarLayoutBinding includedToolbar;
    public final EditText firstNameInput;
    public final RelativeLayout genderLayout;
    public final TextInputLayout titlePhoneLayout;
    public final TextInputLayout tilEmailLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout tilLastNameLayout;
    public final TextInputLayout tilLicenseNumberLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout tilFirstNameLayout;
    /**
     * Protected so the subclass can store and read the current presenter.
     */
    protected EditPhysicianProfilePresenter viewModel;
    public final RelativeLayout birthDateLayout;
    public final TextInputEditText licenseInput;
    public final View dividerView;
    public final TextView subtitleText;
    public final TextInputEditText extraInput;
    public final EditText middleNameInput;
    public final TextInputEditText lastNameInput;
    public final AppCompatButton saveButton;

    /**
     * Argument order alone decides which view lands in which field. Many neighbouring parameters
     * share a type, so a swapped argument still compiles.
     */
    protected ProfileFormBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatButton saveButton, ConstraintLayout constraintLayout, EditText firstNameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText licenseInput, TextInputEditText lastNameInput, EditText middleNameInput, TextInputEditText extraInput, RadioGroup genderRadioGroup, Guideline guideline, Guideline guideline2, ToolbarLayoutBinding includedToolbar, ImageView avatarImage, RelativeLayout genderLayout, CardView genderAvatarCard, RelativeLayout birthDateLayout, TextInputLayout tilEmailLayout, TextInputLayout tilFirstNameLayout, TextInputLayout tilLastNameLayout, TextInputLayout tilLicenseNumberLayout, TextInputLayout titlePhoneLayout, View dividerView, TextView fourthInput, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fifthInput, TextView sixthInput, TextView extraLabel, TextView errorText, TextView male, TextView female, TextView firstInput, TextView subtitleText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        // The last three TextView parameters fill firstInput, subtitleText and hintText. The other
        // views passed in are not kept here.
        this.firstInput = firstInput;
        this.hintText = hintText;
        this.includedToolbar = includedToolbar;
        this.firstNameInput = firstNameInput;
        this.genderLayout = genderLayout;
        this.titlePhoneLayout = titlePhoneLayout;
        this.tilEmailLayout = tilEmailLayout;
        this.phoneInput = phoneInput;
        this.tilLastNameLayout = tilLastNameLayout;
        this.tilLicenseNumberLayout = tilLicenseNumberLayout;
        this.emailInput = emailInput;
        this.tilFirstNameLayout = tilFirstNameLayout;
        this.birthDateLayout = birthDateLayout;
        this.licenseInput = licenseInput;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.extraInput = extraInput;
        this.middleNameInput = middleNameInput;
        this.lastNameInput = lastNameInput;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(EditPhysicianProfilePresenter editPhysicianProfilePresenter);
}
