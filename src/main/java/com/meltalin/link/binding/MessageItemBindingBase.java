/*
 * Holds the four views of a layout as public final fields for subclasses and callers to use. The
 * protected constructor passes the binding component, root and observed-field count up to
 * ViewDataBinding, then stores each view once.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the custom_extension_popup_dialog binding (MessageItemBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class MessageItemBindingBase extends ViewDataBinding {

    /**
     * Fixed at construction, so a binding never swaps its views.
     */
    public final androidx.appcompat.widget.AppCompatButton btnClick;
    public final android.widget.ImageView cancelImage;
    public final TextView tvMessage;
    public final TextView tvTime;

    protected MessageItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatButton btnClick,
            android.widget.ImageView cancelImage,
            TextView tvMessage,
            TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.btnClick = btnClick;
        this.cancelImage = cancelImage;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
    }
}
