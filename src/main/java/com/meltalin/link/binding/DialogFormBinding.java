/*
 * Abstract data-binding base for a form dialog with three text inputs, a submit button, an
 * included toolbar, two containers and a divider. A concrete subclass calls the constructor with
 * views already located, and the constructor keeps the listed ones in public final fields. The
 * subclass implements setViewModel to supply the ClinicAddressViewModel held in the protected
 * viewModel field.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.address.ClinicAddressViewModel;

public abstract class DialogFormBinding extends ViewDataBinding {
    public final AppCompatButton submitButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final ToolbarLayoutBinding includedToolbar;
    /**
     * This field is not final and is not set here; only a subclass's setViewModel can fill it, so
     * it stays null until that call.
     */
    protected ClinicAddressViewModel viewModel;
    public final RelativeLayout contentContainer;
    public final RelativeLayout footerContainer;
    public final View dividerView;

    /**
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding. The view
     * arguments must already be the inflated views, because nothing here looks them up.
     */
    protected DialogFormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton submitButton, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, ToolbarLayoutBinding includedToolbar, RelativeLayout contentContainer, RelativeLayout fourthInputLayout, RelativeLayout footerContainer, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout, View dividerView, TextView fourthInput, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView errorText, TextView headerText, TextView submitButtonText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.includedToolbar = includedToolbar;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(ClinicAddressViewModel clinicAddressViewModel);
}
