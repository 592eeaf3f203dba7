/*
 * Abstract binding for a row with an action button, an icon, a label and a divider. Of these views
 * only the divider is kept as a public field, assigned after ViewDataBinding's constructor
 * receives the component, root and observed-field count.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * The type Divider binding.
 */
public abstract class DividerBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;

    protected DividerBinding(Object component, View root, int localFieldCount
            , AppCompatButton actionButton
            , ImageView actionIcon
            , View dividerView
            , TextView labelView
    ) {
        super(component, root, localFieldCount);
        this.dividerView = dividerView;
    }
}
