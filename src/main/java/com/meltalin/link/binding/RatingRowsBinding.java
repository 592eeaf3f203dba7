/*
 * Keeps three row layouts, three rating bars, two line views and one text view for a subclass that
 * binds an AppointmentDetailPresenter. That type comes from the appointment.history package and
 * differs from the appointment.presenter type of the same name used by AppointmentDetailsBinding
 * and AppointmentPhysicianBinding.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RatingRowsBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout rowThree;

    public final android.widget.RelativeLayout rowTwo;

    public final android.widget.RelativeLayout rowOne;

    public final android.view.View view3;

    public final android.view.View view2;

    public final android.widget.RatingBar ratingThree;

    public final android.widget.RatingBar ratingTwo;

    public final android.widget.RatingBar ratingOne;

    public final android.widget.TextView textOne;

    @Nullable
    protected com.meltalin.link.appointment.history.AppointmentDetailPresenter model;

    public abstract void setViewModel(@Nullable com.meltalin.link.appointment.history.AppointmentDetailPresenter Model);

    /**
     * Arguments arrive in a different order from the fields: ratingOne2, textOne2, line2,
     * ratingTwo2, the three rows, textThree2, line3, then ratingThree2. textThree2 is dropped,
     * view2 takes line2 and view3 takes line3.
     */
    protected RatingRowsBinding(Object component, View view, int localFieldCount
                , android.widget.RatingBar ratingOne2
                , android.widget.TextView textOne2
                , android.view.View line2
                , android.widget.RatingBar ratingTwo2
                , android.widget.RelativeLayout rowOne2
                , android.widget.RelativeLayout rowTwo2
                , android.widget.RelativeLayout rowThree2
                , android.widget.TextView textThree2
                , android.view.View line3
                , android.widget.RatingBar ratingThree2
        ) {
                super(component, view, localFieldCount );
                this.rowThree = rowThree2;
                this.rowTwo = rowTwo2;
                this.rowOne = rowOne2;
                this.view3 = line3;
                this.view2 = line2;
                this.ratingThree = ratingThree2;
                this.ratingTwo = ratingTwo2;
                this.ratingOne = ratingOne2;
                this.textOne = textOne2;
    }
}
