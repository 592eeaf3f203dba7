/*
 * Holds the four views of a success popup as public final fields, filled once by a constructor
 * that a subclass calls with views it has already found; the root view and field count go straight
 * to ViewDataBinding.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the popup_cancel_appointment_successfull binding (PopupCancelAppointmentSuccessfullBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class PopupCancelAppointmentSuccessfullBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton btnOkay;
    public final android.widget.ImageView imageSuccess;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvTitle;

    /**
     * Arguments are positional; tvMessage and tvTitle share a type, so swapping them still
     * compiles but stores each view in the other field.
     */
    protected PopupCancelAppointmentSuccessfullBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatButton btnOkay,
            android.widget.ImageView imageSuccess,
            android.widget.TextView tvMessage,
            android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnOkay = btnOkay;
        this.imageSuccess = imageSuccess;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
