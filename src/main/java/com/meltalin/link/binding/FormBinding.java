/*
 * Declares the view holder for a card-details form bound to an AddCardDetailsViewModel. The
 * constructor receives every view of the layout but keeps only the save button, the included
 * toolbar binding, the progress bar and the overlay as public fields. A subclass supplies those
 * views and implements setViewModel, which is the only way the protected viewModel field is meant
 * to be filled.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.booking.summary.AddCardDetailsViewModel;

public abstract class FormBinding extends ViewDataBinding {
    // views
    public final AppCompatButton saveButton;
    /**
     * This is the binding of an included toolbar layout, not a plain view, so its own views are
     * reached through it.
     */
    public final ToolbarLayoutBinding headerLayout;
    public final ProgressBar progressBar;
    public final View overlayView;
    // variables
    protected AddCardDetailsViewModel viewModel;

    /**
     * Only saveButton, headerLayout, progressBar and overlayView are stored. The other views
     * passed here are not kept, so code that needs them must find them another way.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton saveButton
        , TextInputEditText cardNameText
        , TextInputLayout footerLayout
        , TextInputLayout cvvInput
        , TextInputLayout dateInput
        , TextInputEditText cvvText
        , TextInputEditText dobText
        , TextInputEditText expiryText
        , TextInputEditText numberText
        , ToolbarLayoutBinding headerLayout
        , LinearLayout formLayout
        , ProgressBar progressBar
        , RelativeLayout nameLayout
        , RelativeLayout numberLayout
        , TextInputLayout numberInput
        , TextInputLayout cardNameInput
        , TextView headerText
        , TextView cardTypeText
        , TextView validText
        , TextView titleText
        , TextView subtitleText
        , TextView dateRequiredText
        , View overlayView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.headerLayout = headerLayout;
        this.progressBar = progressBar;
        this.overlayView = overlayView;
    }
    /**
     * The parameter is nullable, so implementations must accept a call that clears the model.
     */
    public abstract void setViewModel(@Nullable AddCardDetailsViewModel viewModel);
}
