/*
 * Abstract data-binding holder for an action-button layout. The constructor passes the component,
 * root and observed-field count to ViewDataBinding and keeps only the button as a public field. A
 * concrete subclass supplies the binding logic.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * The type Action button binding.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    protected ActionButtonBinding(Object component, View root, int localFieldCount
            , AppCompatButton actionButton
            , ImageView imageView
            , TextView labelView
            , TextView subLabelView
    ) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
    }
}
