/*
 * Keeps a button, an image, a View named line and two text views for a subclass that binds a
 * PasswordResetSuccessViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageActionBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton actionButton;

    public final android.widget.ImageView image;

    public final android.view.View line;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    /**
     * Null until the subclass stores a model.
     */
    @Nullable
    protected com.meltalin.link.forgotpassword.PasswordResetSuccessViewModel mModel;

    public abstract void setViewModel(@Nullable com.meltalin.link.forgotpassword.PasswordResetSuccessViewModel Model);

    /**
     * All five arguments are kept in order, and actionButton takes the argument named
     * checkboxArea2.
     */
    protected ImageActionBinding(Object component, View view, int localFieldCount
                , androidx.appcompat.widget.AppCompatButton checkboxArea2
                , android.widget.ImageView image2
                , android.view.View line2
                , android.widget.TextView titleText2
                , android.widget.TextView subtitleText2
        ) {
                super(component, view, localFieldCount );
                this.actionButton = checkboxArea2;
                this.image = image2;
                this.line = line2;
                this.titleText = titleText2;
                this.subtitleText = subtitleText2;
    }
}
