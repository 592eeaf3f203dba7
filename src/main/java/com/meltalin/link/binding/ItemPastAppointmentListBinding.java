/*
 * Abstract binding base for a past-appointment row. It exposes ten views as public final fields: a
 * divider, a button, a container, an image, five AppCompat text views and a plain TextView. It
 * also holds the view model for a subclass. The constructor only forwards the binding component,
 * root and local field count to ViewDataBinding and stores each view, leaving binding logic and
 * setViewModel to the subclass.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the past appointment header.
 */
public abstract class ItemPastAppointmentListBinding extends ViewDataBinding {

    public final android.view.View topDivider;

    public final androidx.appcompat.widget.AppCompatButton closeButton;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final androidx.appcompat.widget.AppCompatImageView avatarImage;

    public final androidx.appcompat.widget.AppCompatTextView nameText;

    public final androidx.appcompat.widget.AppCompatTextView ageText;

    public final androidx.appcompat.widget.AppCompatTextView phoneText;

    public final androidx.appcompat.widget.AppCompatTextView emailText;

    public final androidx.appcompat.widget.AppCompatTextView addressText;

    public final android.widget.TextView statusText;

    /**
     * Nothing here assigns it, so it stays null until a subclass's setViewModel stores a model.
     */
    @Nullable
    protected com.meltalin.link.appointment.past.PastAppointmentViewModel model;

    public abstract void setViewModel(@Nullable com.meltalin.link.appointment.past.PastAppointmentViewModel Model);

    /**
     * The five AppCompatTextView arguments map by position to nameText, ageText, phoneText,
     * emailText and addressText. Reordering them compiles but shows the wrong values. topDivider
     * is filled from divider.
     */
    protected ItemPastAppointmentListBinding(Object component, View view, int localFieldCount
                , android.view.View divider
                , androidx.appcompat.widget.AppCompatButton closeButton2
                , androidx.constraintlayout.widget.ConstraintLayout container2
                , androidx.appcompat.widget.AppCompatImageView image2
                , androidx.appcompat.widget.AppCompatTextView textView
                , androidx.appcompat.widget.AppCompatTextView textView2
                , androidx.appcompat.widget.AppCompatTextView textView3
                , androidx.appcompat.widget.AppCompatTextView textView4
                , androidx.appcompat.widget.AppCompatTextView textView5
                , android.widget.TextView tag2
        ) {
                // The remaining parameters map to fields by position: closeButton2 to closeButton,
                // container2 to container, image2 to avatarImage and tag2 to statusText. Each
                // final field is assigned exactly once, after the superclass call.
                super(component, view, localFieldCount );
                this.topDivider = divider;
                this.closeButton = closeButton2;
                this.container = container2;
                this.avatarImage = image2;
                this.nameText = textView;
                this.ageText = textView2;
                this.phoneText = textView3;
                this.emailText = textView4;
                this.addressText = textView5;
                this.statusText = tag2;
    }
}
