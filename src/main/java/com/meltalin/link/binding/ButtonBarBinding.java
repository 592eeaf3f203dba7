/*
 * Abstract binding base whose constructor accepts a button, an image and two text views but keeps
 * none of them and declares no view model; only the binding component, root and field count reach
 * ViewDataBinding.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton
        , ImageView iconImage
        , TextView captionText
        , TextView hintText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
