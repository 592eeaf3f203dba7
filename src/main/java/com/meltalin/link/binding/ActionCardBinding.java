/*
 * Abstract data binding base for an action card layout: it keeps the card's button, image and two
 * text views as public final fields and leaves the model wiring to a concrete subclass.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.GeneralSuccessHandler;

public abstract class ActionCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView msgText;

    /**
     * Not assigned in this class, so it stays null until a subclass stores a model in it.
     */
    protected GeneralSuccessHandler mViewModel;

    protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull AppCompatButton actionButton, @NonNull ImageView imageView2, @NonNull TextView titleText, @NonNull TextView msgText) {
        // The super call has to come first, and the final view fields can only be set once, here
        // in the constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.imageView2 = imageView2;
        this.titleText = titleText;
        this.msgText = msgText;
    }

    public abstract void setViewModel(@Nullable GeneralSuccessHandler viewModel);
}
