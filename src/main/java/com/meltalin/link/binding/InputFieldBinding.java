/*
 * Abstract binding base for a single-field form with a submit button, a Material text input and
 * its layout, a hint text and a nested toolbar binding, bound to a ForgotPasswordViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.forgotpassword.ForgotPasswordViewModel;

public abstract class InputFieldBinding extends ViewDataBinding {
    /**
     * Named viewModel rather than mViewModel as in the sibling bindings; it stays null until a
     * subclass assigns it.
     */
    protected ForgotPasswordViewModel viewModel;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final ToolbarLayoutBinding contentPanel;

    @NonNull
    public final TextInputLayout tilEmailLayout;

    @NonNull
    public final TextView hintText;


    protected InputFieldBinding( @Nullable Object bindingComponent, @NonNull View root,
                                 int localFieldCount,AppCompatButton submitButton, TextInputEditText inputEdit,
                                 ToolbarLayoutBinding contentPanel, TextInputLayout tilEmailLayout,
                                 TextView hintText, AppCompatTextView hintLabel, AppCompatTextView hintLabel2){
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.inputEdit = inputEdit;
        this.contentPanel = contentPanel;
        this.tilEmailLayout = tilEmailLayout;
        this.hintText = hintText;
    }

    public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);
}
