/*
 * Exposes two buttons and a divider and holds an AppointmentSentViewModel. A subclass sets the
 * model through setViewModel, and getViewModel returns whatever is stored there.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.booking.presenter.AppointmentSentViewModel;

public abstract class TwoButtonDividerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final View divider;
    protected AppointmentSentViewModel viewModel;

    /**
     * The images and three labels are received but not exposed. firstButton and secondButton share
     * a type and are told apart only by position.
     */
    protected TwoButtonDividerBinding(Object bindingComponent, View root, int localFieldCount,
                                      AppCompatButton firstButton, AppCompatButton secondButton,
                                      AppCompatImageView firstImage, AppCompatImageView secondImage,
                                      TextView firstLabel, TextView secondLabel, TextView thirdLabel, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable AppointmentSentViewModel viewModel);

    /**
     * Returns null until a subclass has stored a model, since nothing in this class assigns
     * viewModel.
     */
    @Nullable
    public AppointmentSentViewModel getViewModel() {
        return viewModel;
    }
}
