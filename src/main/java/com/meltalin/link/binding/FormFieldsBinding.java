/*
 * Abstract data-binding holder for a form bound to an InviteParticipantPresenter, with first name,
 * last name, email and phone inputs, their four TextInputLayouts, a submit button, the included
 * toolbar binding and a wrapping RelativeLayout. A concrete subclass passes the views in order and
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

public abstract class FormFieldsBinding extends ViewDataBinding {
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
     * Holds the binding of the included toolbar layout rather than a View.
     */
    @NonNull public final ToolbarLayoutBinding toolbar;
    /**
     * Filled from the editTextLayout2 argument.
     */
    @NonNull
    public final RelativeLayout formLayout;
    /**
     * The layout arguments arrive email first, then first name, last name and phone, unlike the
     * inputs, which arrive first name, last name, email and phone; callers must follow this order.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilEmailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilFirstNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilLastNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout titlePhoneLayout;
    @Bindable
    protected com.meltalin.link.invite.presenter.InviteParticipantPresenter model;

    /**
     * The first eleven view arguments are stored unchanged and in order; the six trailing
     * TextViews, tvTitle through textView14, are accepted and dropped.
     */
    protected FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton, com.google.android.material.textfield.TextInputEditText firstNameInput
        , com.google.android.material.textfield.TextInputEditText lastNameInput, com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputEditText phoneInput, ToolbarLayoutBinding toolbar
        , RelativeLayout editTextLayout2, com.google.android.material.textfield.TextInputLayout tilEmailLayout
        , com.google.android.material.textfield.TextInputLayout tilFirstNameLayout, com.google.android.material.textfield.TextInputLayout tilLastNameLayout
        , com.google.android.material.textfield.TextInputLayout titlePhoneLayout, TextView tvTitle
        , TextView tvSubtitle, TextView tvNote
        , TextView textView4, TextView textView13
        , TextView textView14) {
        // Java requires this call first; it passes the component, the root and the local field
        // count straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.toolbar = toolbar;
        this.formLayout = editTextLayout2;
        this.tilEmailLayout = tilEmailLayout;
        this.tilFirstNameLayout = tilFirstNameLayout;
        this.tilLastNameLayout = tilLastNameLayout;
        this.titlePhoneLayout = titlePhoneLayout;
    }
    /**
     * Abstract; a concrete subclass defines how a presenter, which may be null, is applied.
     */
    public abstract void setModel(@Nullable com.meltalin.link.invite.presenter.InviteParticipantPresenter model);
}
