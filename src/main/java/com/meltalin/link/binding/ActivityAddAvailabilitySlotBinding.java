package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.availability.AddAvailabilitySlotViewModel;

/**
 * The type Input form binding.
 */
public abstract class ActivityAddAvailabilitySlotBinding extends ViewDataBinding {
    /**
     * incToolbar is the binding of an included layout, not a view.
     */
    @NonNull
    public final ToolbarLayoutBinding incToolbar;
    @NonNull
    public final TextInputLayout tilStartTime;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final View divider;
    @Bindable
    protected AddAvailabilitySlotViewModel viewModel;

    /**
     * layoutStartHour (tilStartTime) and inputLayout are both TextInputLayout, so swapping them
     * compiles but binds the wrong view.
     */
    protected ActivityAddAvailabilitySlotBinding(Object component, View root, int localFieldCount
            , TextView inputLabel
            , ToolbarLayoutBinding includedLayout
            , TextInputLayout layoutStartHour
            , TextInputLayout inputLayout
            , View divider
            , TextView titleText
            , TextView description
    ) {
        super(component, root, localFieldCount);
        this.incToolbar = includedLayout;
        this.tilStartTime = layoutStartHour;
        this.inputLayout = inputLayout;
        this.divider = divider;
    }

    /**
     * Sets view model presenter.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable AddAvailabilitySlotViewModel viewModel);
}
