/*
 * An abstract data-binding base for a booking address form. It keeps final references to the
 * form's inputs, their layouts, three radio buttons, a radio group, the submit button and a title.
 * It also holds a protected BookAppointmentFormViewModel that a concrete subclass supplies through
 * setViewModel. The constructor receives every view in the layout but stores only the subset
 * exposed as fields. The view references are fixed at construction. Only the view model can change
 * afterwards.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.booking.presenter.BookAppointmentFormViewModel;

/**
 * Concrete subclasses must implement setViewModel. The public fields let callers reach form views
 * without calling findViewById.
 */
public abstract class AddressFormBinding extends ViewDataBinding {

    public final View contentView;
    public final AppCompatButton submitButton;
    public final TextInputEditText addressLine1Input;
    public final TextInputEditText addressLine2Input;
    public final TextInputEditText zipCodeInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText stateInput;
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public final RadioButton thirdRadioButton;
    public final RadioGroup radioGroup;
    public final ConstraintLayout formLayout;
    public final TextInputLayout addressLine1Layout;
    public final TextInputLayout addressLine2Layout;
    public final TextInputLayout zipCodeLayout;
    public final TextInputLayout countryLayout;
    public final AppCompatTextView titleText;

    /**
     * Bind variable
     */
    protected BookAppointmentFormViewModel viewModel;

    /**
     * The count argument goes to ViewDataBinding as the number of observable local fields the
     * subclass will track. The other arguments arrive in layout order, so several unlike names sit
     * side by side.
     */
    protected AddressFormBinding(Object component, View root, int count,
                                 View contentView, AppCompatButton submitButton,
                                 TextInputEditText lineOneInput, TextInputEditText lineTwoInput,
                                 TextInputEditText zipCodeInput, TextInputEditText cityInput,
                                 TextInputEditText stateInput, RadioButton firstRadioButton,
                                 RadioGroup radioGroup, Guideline guideline,
                                 RadioButton secondRadioButton, RadioButton thirdRadioButton,
                                 RadioGroup radioGroup2, ConstraintLayout formLayout,
                                 TextInputLayout firstInputLayout, TextInputLayout lineOneLayout,
                                 TextInputLayout lineTwoLayout, TextInputLayout zipCodeLayout,
                                 TextView lineOneLabel, TextView lineTwoLabel,
                                 TextInputLayout countryLayout, TextView zipCodeLabel,
                                 TextView cityLabel, TextView stateLabel,
                                 AppCompatTextView headerText, TextView radioGroupHint,
                                 AppCompatTextView titleText,
                                 TextView lineOneError, AppCompatTextView lineTwoError,
                                 AppCompatTextView zipCodeError, TextView suggestionText) {
        super(component, root, count);
        this.contentView = contentView;
        this.submitButton = submitButton;
        // The two address-line input fields are filled from the lineOneInput and lineTwoInput
        // parameters.
        this.addressLine1Input = lineOneInput;
        this.addressLine2Input = lineTwoInput;
        this.zipCodeInput = zipCodeInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        // The radioGroup field takes the second RadioGroup argument, radioGroup2, not the
        // radioGroup parameter that follows firstRadioButton.
        this.radioGroup = radioGroup2;
        this.formLayout = formLayout;
        // The address layout fields take lineOneLayout and lineTwoLayout. The earlier
        // firstInputLayout argument is not stored.
        this.addressLine1Layout = lineOneLayout;
        this.addressLine2Layout = lineTwoLayout;
        this.zipCodeLayout = zipCodeLayout;
        this.countryLayout = countryLayout;
        this.titleText = titleText;
    }

    /**
     * Each subclass decides how a new view model is stored and observed. The abstract signature
     * only fixes the view-model type for this layout.
     */
    public abstract void setViewModel(BookAppointmentFormViewModel bookAppointmentFormViewModel);
}
