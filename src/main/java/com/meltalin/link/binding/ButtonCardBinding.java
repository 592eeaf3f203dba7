/*
 * Abstract binding base for a card with a button, an image and a label. Its constructor forwards
 * only the component, root and observed-field count to ViewDataBinding and keeps no view fields.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBinding extends ViewDataBinding {
    protected ButtonCardBinding(Object component, View root, int localFieldCount
            , AppCompatButton actionButton
            , ImageView image
            , TextView labelText
    ) {
        super(component, root, localFieldCount);
    }
}
