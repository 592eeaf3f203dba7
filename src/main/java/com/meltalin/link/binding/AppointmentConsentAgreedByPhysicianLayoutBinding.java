/*
 * Declares the binding for the physician-consent layout: it exposes the two labels that the bound
 * AppointmentConsentViewModel fills and leaves setting the model to the concrete binding.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.consent.AppointmentConsentViewModel;

public abstract class AppointmentConsentAgreedByPhysicianLayoutBinding extends ViewDataBinding {
    public final TextView labelOne;
    public final TextView labelTwo;
    protected AppointmentConsentViewModel viewModel;

    /**
     * The super call passes localFieldCount on, which sets how many observed objects the binding
     * can register. The image argument is accepted so the constructor matches the slot list the
     * subclass reads, but no field keeps it.
     */
    protected AppointmentConsentAgreedByPhysicianLayoutBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, TextView labelOne, TextView labelTwo) {
        super(bindingComponent, view, localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    public abstract void setViewModel(AppointmentConsentViewModel appointmentConsentViewModel);
}
