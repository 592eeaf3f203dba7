/*
 * Holds the eight views of an appointment history row and the current view model for a data
 * binding subclass to fill. ItemAppointmentHistoryListBindingImpl maps its bindings array into
 * this constructor, and its setViewModel and executeBindings write and read viewModel.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.history.AppointmentItemViewModel;

/**
 * Abstract binding for an appointment list row. The subclass binds the views from the model.
 */
public abstract class ItemAppointmentHistoryListBinding extends ViewDataBinding {
    /**
     * The subclass sets this view's background to a bar drawable chosen by status.
     */
    public final View divider;

    /**
     * The subclass attaches the click listener that opens appointment details here.
     */
    public final ConstraintLayout container;

    /**
     * The subclass picks this drawable by appointment type and hides the view when slots booking
     * is off.
     */
    public final AppCompatImageView icon;

    /**
     * In the subclass this view shows the status label and takes the status colour.
     */
    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;

    public final AppCompatTextView valueText;

    /**
     * In the subclass this view shows the month.
     */
    public final AppCompatTextView statusText;

    /**
     * May be null; the subclass then binds null texts and ignores clicks.
     */
    protected AppointmentItemViewModel viewModel;

    /**
     * Keeps every view it receives. The argument order is positional, so swapping two same-typed
     * TextViews silently crosses their fields.
     */
    protected ItemAppointmentHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
                                  ConstraintLayout container, AppCompatImageView icon, AppCompatTextView titleText,
                                  AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView valueText,
                                  AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(AppointmentItemViewModel viewModel);
}
