/*
 * An abstract binding base for a layout with a button, an image and a text. It passes only the
 * binding component, root and field count to ViewDataBinding and keeps no view fields.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {

    protected ButtonImageBinding(Object bindingComponent, View root, int count, AppCompatButton button,
                                 ImageView imageView, TextView textView) {
        super(bindingComponent, root, count);
    }
}
