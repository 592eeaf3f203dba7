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

/**
 * Base binding for a single input form with a nested toolbar binding. The view fields are fixed at
 * construction.
 */
public abstract class InputFieldBinding extends ViewDataBinding {
    /**
     * This is not annotated, but setViewModel accepts null, so it may be null.
     */
    protected ForgotPasswordViewModel mViewModel;

    @NonNull
    public final AppCompatButton inputFormSubmit;

    @NonNull
    public final TextInputEditText inputFormEditText;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextInputLayout inputFormMain;

    @NonNull
    public final TextView hint2;


    /**
     * Arguments are positional, and several share TextView types, so a swapped pair still compiles
     * but wires the wrong view. The generated subclass must keep this order.
     */
    protected InputFieldBinding( @Nullable Object bindingComponent, @NonNull View root,
                                 int localFieldCount,AppCompatButton inputFormSubmit, TextInputEditText inputFormEditText,
                                 ToolbarLayoutBinding toolbarLayout, TextInputLayout inputFormMain,
                                 TextView hint2, AppCompatTextView hintLabel, AppCompatTextView hintLabel2){
        super(bindingComponent, root, localFieldCount);
        this.inputFormSubmit = inputFormSubmit;
        this.inputFormEditText = inputFormEditText;
        this.toolbarLayout = toolbarLayout;
        this.inputFormMain = inputFormMain;
        this.hint2 = hint2;
    }

    public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);
}
