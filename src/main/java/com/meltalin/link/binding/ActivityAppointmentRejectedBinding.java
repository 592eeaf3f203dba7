/*
 * Declares the abstract binding base for the appointment rejection screen. It keeps the submit
 * button, the reason text field and the included toolbar's binding, and it holds an
 * AppointmentRejectViewModel that a concrete subclass receives through setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAppointmentRejectedBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText reasonInput;
    @NonNull
    public final ToolbarLayoutBinding toolbar;
    @Bindable
    protected com.meltalin.link.appointment.reject.AppointmentRejectViewModel model;

    /**
     * Each field is assigned from the parameter of the same name. The toolbar argument is the
     * included layout's binding object, not a View.
     */
    protected ActivityAppointmentRejectedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCancel, androidx.appcompat.widget.AppCompatButton submitButton
        , com.google.android.material.textfield.TextInputEditText reasonInput, android.widget.ImageView infoIcon
        , ToolbarLayoutBinding toolbar, com.google.android.material.textfield.TextInputLayout reasonLayout
        , TextView tvTitle, TextView tvSubtitle
        , TextView tvNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.reasonInput = reasonInput;
        this.toolbar = toolbar;
    }
    public abstract void setModel(@Nullable com.meltalin.link.appointment.reject.AppointmentRejectViewModel model);
}
