/*
 * Exposes the views of a confirmation form and a slot for a ResetPasswordViewModel: a confirm
 * button, two inputs, two password layouts, a separator and the toolbar binding. A subclass
 * supplies the views in constructor order and implements setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.view.base.navigation.ResetPasswordViewModel;

public abstract class ConfirmationFormBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final TextInputEditText pinInput;
    @NonNull
    public final ToolbarLayoutBinding includedStatus;
    @NonNull
    public final TextInputLayout tilPassword;
    @NonNull
    public final TextInputLayout tilReEnterPassword;
    @NonNull
    public final View separator;
    protected ResetPasswordViewModel viewModel;

    /**
     * Views arrive in this fixed order. titleCode and titlePin are taken but not stored, and the
     * two TextInputEditText and two TextInputLayout parameters can be swapped without a compile
     * error.
     */
    protected ConfirmationFormBinding(Object bindingComponent, View root, int localFieldCount,
                                      AppCompatButton confirmButton, TextInputEditText codeInput,
                                      TextInputEditText pinInput, ToolbarLayoutBinding includedStatus,
                                      TextInputLayout tilPassword, TextInputLayout tilReEnterPassword,
                                      View separator, TextView titleCode, TextView titlePin) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.codeInput = codeInput;
        this.pinInput = pinInput;
        this.includedStatus = includedStatus;
        this.tilPassword = tilPassword;
        this.tilReEnterPassword = tilReEnterPassword;
        this.separator = separator;
    }

    /**
     * A subclass implements this, and the parameter may be null.
     */
    public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);
}
