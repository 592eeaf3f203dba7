package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.address.AddressViewModel;

/**
 * Abstract base for the address edit form bound to an AddressViewModel. A subclass implements
 * setViewModel and the bindings.
 */
public abstract class EditFormBinding extends ViewDataBinding {
    public final AppCompatButton saveButton;
    public final TextInputEditText addressLineInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText zipInput;
    public final TextInputEditText stateInput;
    public final TextInputEditText countryInput;
    /**
     * This is the binding of the included toolbar layout.
     */
    public final ToolbarLayoutBinding includedToolbar;
    public final RelativeLayout countryLayout;
    public final RelativeLayout stateLayout;
    public final RelativeLayout cityLayout;
    public final TextInputLayout addressLineLayout;
    public final TextInputLayout zipLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout nameLayout;
    /**
     * Protected so the subclass can store and read the current model.
     */
    protected AddressViewModel viewModel;
    public final View dividerView;

    /**
     * Many adjacent parameters share a type, so argument order alone decides which view lands in
     * which field. A swap still compiles.
     */
    protected EditFormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton saveButton, TextInputEditText addressLineInput, TextInputEditText cityInput, TextInputEditText zipInput, TextInputEditText stateInput, TextInputEditText countryInput, ToolbarLayoutBinding includedToolbar, RelativeLayout countryLayout, RelativeLayout stateLayout, RelativeLayout cityLayout, TextInputLayout addressLineLayout, TextInputLayout zipLayout, TextInputLayout phoneLayout, TextInputLayout emailLayout, TextInputLayout nameLayout, View dividerView, TextView fourthInput, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView errorText, TextView firstInput, TextView subtitleText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        // The TextView parameters at the end are not stored by this class.
        this.saveButton = saveButton;
        this.addressLineInput = addressLineInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.stateInput = stateInput;
        this.countryInput = countryInput;
        this.includedToolbar = includedToolbar;
        this.countryLayout = countryLayout;
        this.stateLayout = stateLayout;
        this.cityLayout = cityLayout;
        this.addressLineLayout = addressLineLayout;
        this.zipLayout = zipLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(AddressViewModel addressViewModel);
}
