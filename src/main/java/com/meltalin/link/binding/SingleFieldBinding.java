/*
 * Abstract data-binding holder for a layout with one text input, kept as inputField, and an
 * AppointmentDetailPresenter model field from the appointment.presenter package.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

public abstract class SingleFieldBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField;
    @Bindable
    protected com.meltalin.link.appointment.presenter.AppointmentDetailPresenter model;

    /**
     * Of the seven view arguments only the third, inputField, is kept; the button, the icon, the
     * TextInputLayout and the three TextViews, including one named newCardInput, are dropped.
     */
    protected SingleFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton addCardButton, android.widget.ImageView checkIcon
        , com.google.android.material.textfield.TextInputEditText inputField, com.google.android.material.textfield.TextInputLayout inputLayout
        , TextView tvDescription, TextView tvNote
        , TextView newCardInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
    }
}
