/*
 * Declares the view holder for a CompleteAppointmentViewModel screen, exposing the toolbar
 * binding, logo, two input layouts, a divider and two text views. The protected viewModel field is
 * read through getViewModel and left for a subclass's setViewModel to fill.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.appointment.presenter.CompleteAppointmentViewModel;

public abstract class TextFieldPanelBinding extends ViewDataBinding {
    // views
    public final ToolbarLayoutBinding toolbarLayout;
    public final ImageView logoImage;
    public final TextInputLayout tilStartTime;
    public final TextInputLayout securityCodeInput;
    public final View divider;
    public final TextView subtitleText;
    public final TextView cancellationNumberText;
    // variables
    protected CompleteAppointmentViewModel viewModel;

    /**
     * Of the views passed in, titleText, completeText and promptText are not stored. The
     * inputLayout argument is kept under the name tilStartTime.
     */
    protected TextFieldPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ToolbarLayoutBinding toolbarLayout
        , ImageView logoImage
        , TextInputLayout inputLayout
        , TextInputLayout securityCodeInput
        , View divider
        , TextView subtitleText
        , TextView cancellationNumberText
        , TextView completeText
        , TextView promptText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.logoImage = logoImage;
        // Callers reach this input layout as tilStartTime, not inputLayout.
        this.tilStartTime = inputLayout;
        this.securityCodeInput = securityCodeInput;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.cancellationNumberText = cancellationNumberText;
    }
    /**
     * The parameter is nullable, so implementations must accept a call that clears the model.
     */
    public abstract void setViewModel(@Nullable CompleteAppointmentViewModel viewModel);

    @Nullable
    public CompleteAppointmentViewModel getViewModel() {
        // Returns null until setViewModel has stored a model, because nothing in this class
        // assigns the field.
        return viewModel;
    }
}
