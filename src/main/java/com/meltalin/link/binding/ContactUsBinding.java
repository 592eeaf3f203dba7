/*
 * Collects the contact form's views as public final fields and reserves a protected
 * ContactUsViewModel slot: five TextInputEditText fields with five TextInputLayout wrappers, six
 * TextViews, a submit button, a RelativeLayout and a toolbar binding. A subclass passes every view
 * to the constructor in a fixed order, and ViewDataBinding is set up before the copies. The model
 * is supplied later through the abstract setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.appointment2.ContactUsViewModel;

/**
 * Base of the activity_contact_us binding (ContactUsBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class ContactUsBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final, so these references never change for the life of
     * the binding.
     */
    public final AppCompatButton btnSubmit;
    public final TextInputEditText etEmail;
    public final TextInputEditText etFirstName;
    public final TextInputEditText etLastName;
    public final TextInputEditText etMessage;
    public final TextInputEditText etPhone;
    public final ToolbarLayoutBinding toolbarLayout;
    public final RelativeLayout rlCode;
    public final TextInputLayout tilEmailLayout;
    public final TextInputLayout tilFirstNameLayout;
    public final TextInputLayout tilLastNameLayout;
    public final TextInputLayout tilMessageLayout;
    /**
     * titlePhoneLayout breaks the til prefix used by the other four input layouts, so search for
     * it by this exact name.
     */
    public final TextInputLayout titlePhoneLayout;
    public final TextView tvCode;
    public final TextView tvEmail;
    public final TextView tvFirstName;
    public final TextView tvLastName;
    public final TextView tvPhone;
    public final TextView tvRegistration;

    /**
     * Starts null because this class never assigns it; only subclass code stores a model here.
     */
    protected ContactUsViewModel viewModel;

    /**
     * Many parameters share a type, TextInputEditText five times and TextView six times, so
     * swapped arguments still compile but bind fields to the wrong views.
     */
    protected ContactUsBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton btnSubmit,
            TextInputEditText etEmail,
            TextInputEditText etFirstName,
            TextInputEditText etLastName,
            TextInputEditText etMessage,
            TextInputEditText etPhone,
            ToolbarLayoutBinding toolbarLayout,
            RelativeLayout rlCode,
            TextInputLayout tilEmailLayout,
            TextInputLayout tilFirstNameLayout,
            TextInputLayout tilLastNameLayout,
            TextInputLayout tilMessageLayout,
            TextInputLayout titlePhoneLayout,
            TextView tvCode,
            TextView tvEmail,
            TextView tvFirstName,
            TextView tvLastName,
            TextView tvPhone,
            TextView tvRegistration) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMessage = etMessage;
        this.etPhone = etPhone;
        this.toolbarLayout = toolbarLayout;
        this.rlCode = rlCode;
        this.tilEmailLayout = tilEmailLayout;
        this.tilFirstNameLayout = tilFirstNameLayout;
        this.tilLastNameLayout = tilLastNameLayout;
        this.tilMessageLayout = tilMessageLayout;
        this.titlePhoneLayout = titlePhoneLayout;
        this.tvCode = tvCode;
        this.tvEmail = tvEmail;
        this.tvFirstName = tvFirstName;
        this.tvLastName = tvLastName;
        this.tvPhone = tvPhone;
        this.tvRegistration = tvRegistration;
    }

    public abstract void setViewModel(@Nullable ContactUsViewModel viewModel);
}
