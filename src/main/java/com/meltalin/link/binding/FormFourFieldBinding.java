/*
 * Abstract data-binding holder for a form bound to a ContactUsViewModel, holding five text inputs
 * (first name, last name, email, phone and date of birth), a TextInputLayout for each, a submit
 * button and the included toolbar binding. A concrete subclass passes the views by position and
 * implements setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FormFourFieldBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstNameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText lastNameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    /**
     * The fifth input, dobInput, is the one this form has beyond the four inputs of
     * FormFieldsBinding.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText dobInput;
    /**
     * Binding of the included toolbar layout, not a View.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout lastNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    /**
     * The layout fields follow the same order as the inputs, from firstNameLayout to dobLayout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout dobLayout;
    @Bindable
    protected com.meltalin.link.appointment2.ContactUsViewModel model;

    /**
     * Nineteen view arguments arrive and twelve are stored under their own names; editTextLayout2
     * and the six trailing TextViews are dropped, unlike in FormFieldsBinding, which keeps its
     * editTextLayout2 as formLayout.
     */
    protected FormFourFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton, com.google.android.material.textfield.TextInputEditText firstNameInput
        , com.google.android.material.textfield.TextInputEditText lastNameInput, com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputEditText phoneInput, com.google.android.material.textfield.TextInputEditText dobInput
        , ToolbarLayoutBinding toolbar, RelativeLayout editTextLayout2
        , com.google.android.material.textfield.TextInputLayout firstNameLayout, com.google.android.material.textfield.TextInputLayout lastNameLayout
        , com.google.android.material.textfield.TextInputLayout emailLayout, com.google.android.material.textfield.TextInputLayout phoneLayout
        , com.google.android.material.textfield.TextInputLayout dobLayout, TextView tvTitle
        , TextView tvSubtitle, TextView tvNote
        , TextView textView4, TextView textView13
        , TextView textView14) {
        // Java requires this superclass call first; the component, the root and the local field
        // count pass unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.dobInput = dobInput;
        this.toolbar = toolbar;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.dobLayout = dobLayout;
    }
    /**
     * Abstract, so a concrete subclass decides how a model, which may be null, is applied.
     */
    public abstract void setModel(@Nullable com.meltalin.link.appointment2.ContactUsViewModel model);
}
