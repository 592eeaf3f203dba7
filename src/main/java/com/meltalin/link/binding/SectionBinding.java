/*
 * An abstract binding base for an appointment-detail section. It exposes name, phone, email,
 * address and status texts and holds an AppointmentDetailPresenter that a concrete subclass sets
 * through setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class SectionBinding extends ViewDataBinding {

    public final TextView nameText;

    public final TextView phoneText;

    public final TextView emailText;

    public final TextView addressText;

    public final TextView statusText;

    /**
     * Bind variable
     */
    protected AppointmentDetailPresenter viewModel;

    /**
     * The containers and the description text arrive with the texts but are not stored. Each of
     * the five stored texts maps to its same-named field, and count goes to ViewDataBinding.
     */
    protected SectionBinding(Object component, View root, int count,
                             LinearLayout headerLayout, RelativeLayout avatarLayout,
                             LinearLayout contactLayout, LinearLayout addressLayout,
                             LinearLayout statusLayout, TextView nameText, TextView phoneText,
                             TextView emailText, TextView addressText, TextView statusText,
                             TextView descriptionText) {
        super(component, root, count);

        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(AppointmentDetailPresenter viewModel);
}
