/*
 * Declares the six panel views and the presenter variable for PanelLayoutBindingImpl, which passes
 * views found by mapBindings into this constructor and then drives their visibility and clicks
 * from the model given to setData.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

/**
 * Base of the payment_insurance_layout binding (PanelLayoutBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class PanelLayoutBinding extends ViewDataBinding {

    public final RelativeLayout firstActionView;
    public final RelativeLayout secondActionView;
    public final View thirdActionView;
    public final RelativeLayout fourthActionView;
    /**
     * In the impl, dividerView takes the same visibility as secondActionView, both following the
     * model's prescription flag.
     */
    public final View dividerView;
    /**
     * viewDivider2 has no binding expression; the impl locates it by id only and never changes it
     * afterwards.
     */
    public final View viewDivider2;

    protected AppointmentDetailPresenter model;

    protected PanelLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout firstActionView,
            RelativeLayout secondActionView,
            View thirdActionView,
            RelativeLayout fourthActionView,
            View dividerView,
            View viewDivider2) {
        super(bindingComponent, root, localFieldCount);
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
        this.thirdActionView = thirdActionView;
        this.fourthActionView = fourthActionView;
        this.dividerView = dividerView;
        this.viewDivider2 = viewDivider2;
    }

    public abstract void setData(@Nullable AppointmentDetailPresenter model);
}
