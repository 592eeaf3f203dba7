/*
 * Exposes a summary's rows, texts, dividers and icon, and holds a PatientProfileDetailViewModel
 * for a subclass to bind. The six ConstraintLayout rows are for height, weight, BMI, blood
 * pressure, temperature and pulse. The subclass passes the views in constructor order and
 * implements setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.patient.profiledetail.PatientProfileDetailViewModel;

public abstract class VitalsSummaryBinding extends ViewDataBinding {
    /**
     * The six rows share one type and each field takes the parameter in the same position, so the
     * order in the constructor call decides which row is which.
     */
    @NonNull
    public final ConstraintLayout rowHeight;
    @NonNull
    public final ConstraintLayout rowWeight;
    @NonNull
    public final ConstraintLayout rowBmi;
    @NonNull
    public final ConstraintLayout rowBloodPressure;
    @NonNull
    public final ConstraintLayout rowTemperature;
    @NonNull
    public final ConstraintLayout rowPulse;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ToolbarLayoutBinding includedStatus;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView unitText;
    @NonNull
    public final TextView titleText;
    /**
     * Five dividers, numbered in the order they are passed.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    protected PatientProfileDetailViewModel viewModel;

    /**
     * secondaryIcon, trailingIcon and labelText are accepted but not kept. A different order still
     * compiles wherever neighbours share a type, as the rows and the dividers do, and then binds
     * the wrong views to these fields.
     */
    protected VitalsSummaryBinding(Object bindingComponent, View root, int localFieldCount,
                                   ConstraintLayout rowHeight, ConstraintLayout rowWeight,
                                   ConstraintLayout rowBmi, ConstraintLayout rowBloodPressure,
                                   ConstraintLayout rowTemperature, ConstraintLayout rowPulse,
                                   AppCompatImageView icon, ImageView secondaryIcon,
                                   ToolbarLayoutBinding includedStatus, ImageView trailingIcon,
                                   TextView labelText, AppCompatTextView valueText,
                                   AppCompatTextView unitText, TextView titleText,
                                   View divider1, View divider2, View divider3,
                                   View divider4, View divider5) {
        super(bindingComponent, root, localFieldCount);
        this.rowHeight = rowHeight;
        this.rowWeight = rowWeight;
        this.rowBmi = rowBmi;
        this.rowBloodPressure = rowBloodPressure;
        this.rowTemperature = rowTemperature;
        this.rowPulse = rowPulse;
        this.icon = icon;
        this.includedStatus = includedStatus;
        this.valueText = valueText;
        this.unitText = unitText;
        this.titleText = titleText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
    }

    /**
     * Nullable: the subclass has to handle a null model.
     */
    public abstract void setViewModel(@Nullable PatientProfileDetailViewModel viewModel);
}
