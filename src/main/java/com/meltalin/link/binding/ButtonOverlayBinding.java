/*
 * Passes only the component, root view and observed slot count to ViewDataBinding. The five views
 * given to the constructor are not stored, so this type exposes no view fields.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonOverlayBinding extends ViewDataBinding {

    protected ButtonOverlayBinding(Object component, View view, int localFieldCount
                , androidx.appcompat.widget.AppCompatButton progressButton
                , android.widget.RelativeLayout layout
                , android.widget.TextView title
                , android.widget.TextView subtitle
                , android.widget.TextView done
        ) {
                super(component, view, localFieldCount );
    }
}
