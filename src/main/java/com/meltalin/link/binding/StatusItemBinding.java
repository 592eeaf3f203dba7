/*
 * Abstract binding base extended by ClickableStatusItemBinding. It keeps the button, icon,
 * divider, title and subtitle views and the CommonSuccessViewModel, and leaves change tracking and
 * view updates to the subclass.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.commonsuccess.CommonSuccessViewModel;

public abstract class StatusItemBinding extends ViewDataBinding {
    /**
     * Written by ClickableStatusItemBinding.setViewModel and read there when binding and on button
     * taps. While it is null, the texts bind as null and taps are ignored.
     */
    @Nullable
    protected CommonSuccessViewModel mViewModel;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * ClickableStatusItemBinding passes slots 3, 5, 4, 1 and 2 of its bindings array for these
     * five views, in that order.
     */
    protected StatusItemBinding(@Nullable Object bindingComponent, @NonNull View root,
                                int localFieldCount, AppCompatButton button,
                                ImageView icon,
                                View divider,
                                TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.icon = icon;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable CommonSuccessViewModel viewModel);
}
