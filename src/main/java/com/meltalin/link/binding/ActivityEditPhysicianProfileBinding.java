/*
 * Declares the views that a data binding for the physician profile edit form exposes, plus the
 * presenter slot a subclass fills. The constructor takes thirty-six views in a fixed order and
 * hands the binding component, root and observed-field count to ViewDataBinding. It keeps twenty
 * of those views in final fields. The root constraint layout, radio group, both guidelines, card,
 * avatar image and ten other TextViews are received but dropped. setViewModel is left to the
 * subclass, which decides how a presenter drives the bound views.
 */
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
public abstract class ActivityEditPhysicianProfileBinding extends ViewDataBinding {

    public final TextView imageButtonLabel;
    public final TextView emailVerifyStatus;
    /**
     * This is the binding of an included layout, not a plain view.
     */
    public final ToolbarLayoutBinding includedToolbar;
    /**
     * This is a plain EditText, unlike the TextInputEditText name, email, phone and license
     * inputs, and it comes third in the argument list, straight after the root constraint layout.
     */
    public final EditText birthDateInput;
    public final RelativeLayout countryCodeLayout;
    /**
     * This is the only one of the five TextInputLayout fields without the til prefix. It is filled
     * from the last of the five adjacent TextInputLayout parameters, right after
     * tilLicenseNumberLayout.
     */
    public final TextInputLayout titlePhoneLayout;
    public final TextInputLayout tilEmailLayout;
    public final TextInputEditText firstNameInput;
    public final TextInputLayout tilLastNameLayout;
    public final TextInputLayout tilLicenseNumberLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout tilFirstNameLayout;
    /**
     * Protected so the subclass can store and read the current presenter.
     */
    protected EditPhysicianProfilePresenter viewModel;
    public final RelativeLayout titleLayout;
    public final TextInputEditText lastNameInput;
    public final View dividerView;
    public final TextView mobileVerifyStatus;
    public final TextInputEditText phoneInput;
    /**
     * The field is named as a hint but is an EditText, not a TextView, and is taken from the
     * parameter directly after licenseInput.
     */
    public final EditText licenseHint;
    public final TextInputEditText licenseInput;
    /**
     * This field is declared last but passed first, so field order here says nothing about
     * argument order.
     */
    public final AppCompatButton submitButton;

    /**
     * Argument order alone decides which view lands in which field. Many neighbouring parameters
     * share a type, so a swapped argument still compiles.
     */
    protected ActivityEditPhysicianProfileBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton submitButton, ConstraintLayout constraintLayout, EditText birthDateInput, TextInputEditText emailInput, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText licenseInput, EditText licenseHint, TextInputEditText phoneInput, RadioGroup genderRadioGroup, Guideline guideline, Guideline guideline2, ToolbarLayoutBinding includedToolbar, ImageView avatarImage, RelativeLayout countryCodeLayout, CardView genderAvatarCard, RelativeLayout titleLayout, TextInputLayout tilEmailLayout, TextInputLayout tilFirstNameLayout, TextInputLayout tilLastNameLayout, TextInputLayout tilLicenseNumberLayout, TextInputLayout titlePhoneLayout, View dividerView, TextView fourthInput, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fifthInput, TextView sixthInput, TextView extraLabel, TextView errorText, TextView male, TextView female, TextView imageButtonLabel, TextView mobileVerifyStatus, TextView emailVerifyStatus) {
        // ViewDataBinding has to be constructed before any field is set. Each final field below
        // must be assigned exactly once, or the class will not compile.
        super(bindingComponent, root, localFieldCount);
        // The last three TextView parameters fill imageButtonLabel, mobileVerifyStatus and emailVerifyStatus. The other
        // views passed in are not kept here.
        this.imageButtonLabel = imageButtonLabel;
        this.emailVerifyStatus = emailVerifyStatus;
        this.includedToolbar = includedToolbar;
        this.birthDateInput = birthDateInput;
        this.countryCodeLayout = countryCodeLayout;
        this.titlePhoneLayout = titlePhoneLayout;
        this.tilEmailLayout = tilEmailLayout;
        this.firstNameInput = firstNameInput;
        this.tilLastNameLayout = tilLastNameLayout;
        this.tilLicenseNumberLayout = tilLicenseNumberLayout;
        this.emailInput = emailInput;
        this.tilFirstNameLayout = tilFirstNameLayout;
        this.titleLayout = titleLayout;
        this.lastNameInput = lastNameInput;
        this.dividerView = dividerView;
        this.mobileVerifyStatus = mobileVerifyStatus;
        this.phoneInput = phoneInput;
        this.licenseHint = licenseHint;
        this.licenseInput = licenseInput;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(EditPhysicianProfilePresenter editPhysicianProfilePresenter);
}
