package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the past appointment header.
 */
public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

    public final android.view.View view;

    public final androidx.appcompat.widget.AppCompatButton closeButton;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final androidx.appcompat.widget.AppCompatImageView image;

    public final androidx.appcompat.widget.AppCompatTextView appointmentName;

    public final androidx.appcompat.widget.AppCompatTextView appointmentDate;

    public final androidx.appcompat.widget.AppCompatTextView appointmentDuration;

    public final androidx.appcompat.widget.AppCompatTextView physicianName;

    public final androidx.appcompat.widget.AppCompatTextView specializationName;

    public final android.widget.TextView tag;

    @Nullable
    protected com.meltalin.link.appointment.past.PastAppointmentViewModel model;

    public abstract void setViewModel(@Nullable com.meltalin.link.appointment.past.PastAppointmentViewModel Model);

    /**
     * The five AppCompatTextView arguments map by position to appointmentName, appointmentDate,
     * appointmentDuration, physicianName and specializationName. Reordering them compiles but
     * shows the wrong values. view is filled from divider.
     */
    protected ProfileHeaderBinding2(Object component, View view, int localFieldId
                , android.view.View divider
                , androidx.appcompat.widget.AppCompatButton closeButton2
                , androidx.constraintlayout.widget.ConstraintLayout container2
                , androidx.appcompat.widget.AppCompatImageView image2
                , androidx.appcompat.widget.AppCompatTextView textView
                , androidx.appcompat.widget.AppCompatTextView textView2
                , androidx.appcompat.widget.AppCompatTextView textView3
                , androidx.appcompat.widget.AppCompatTextView textView4
                , androidx.appcompat.widget.AppCompatTextView textView5
                , android.widget.TextView tag2
        ) {
                super(component, view, localFieldId );
                this.view = divider;
                this.closeButton = closeButton2;
                this.container = container2;
                this.image = image2;
                this.appointmentName = textView;
                this.appointmentDate = textView2;
                this.appointmentDuration = textView3;
                this.physicianName = textView4;
                this.specializationName = textView5;
                this.tag = tag2;
    }
}
