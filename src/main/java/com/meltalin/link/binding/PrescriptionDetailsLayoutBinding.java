/*
 * Declares the typed view references and the presenter slot for the prescription details binding.
 * The constructor only stores views that the subclass pulls from its mapped bindings array. The
 * subclass then fills those views from the presenter through setViewModel and its rebind pass.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

/**
 * Base of the prescription_details_layout binding (PrescriptionDetailsLayoutBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class PrescriptionDetailsLayoutBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ImageView tertiaryButton;
    public final RecyclerView recyclerView;
    public final View topView;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final AppCompatTextView statusLabel;
    public final AppCompatTextView detailLabel;

    /**
     * Written by the subclass's setViewModel and reread on each click, where a null value makes
     * every click do nothing.
     */
    protected AppointmentDetailPresenter model;

    protected PrescriptionDetailsLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            ImageView tertiaryButton,
            RecyclerView recyclerView,
            View topView,
            TextView titleLabel,
            TextView subtitleLabel,
            AppCompatTextView statusLabel,
            AppCompatTextView detailLabel) {
        // The subclass passes 1 here, since the presenter under local id 0 is its only observed
        // field.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.recyclerView = recyclerView;
        this.topView = topView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.statusLabel = statusLabel;
        this.detailLabel = detailLabel;
    }

    /**
     * Null is accepted, and the subclass then treats every flag it reads as false, so all three
     * buttons and all four labels become GONE.
     */
    public abstract void setViewModel(@Nullable AppointmentDetailPresenter model);
}
