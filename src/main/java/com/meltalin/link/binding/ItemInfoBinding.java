/*
 * Abstract binding that exposes the image, the divider and the two text views of a list item and
 * holds a bindable CountryRecordViewModel; the concrete subclass implements setViewModel and the
 * binding logic. The constructor stores each passed view, publishing animatedImage as image.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.citystate.CountryRecordViewModel;

/**
 * The type Item info binding.
 */
public abstract class ItemInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Protected so the concrete binding can keep the model passed to setViewModel; Bindable gives
     * it a generated property id that observers can follow.
     */
    @Bindable
    protected CountryRecordViewModel viewModel;

    protected ItemInfoBinding(Object component, View root, int localFieldCount
            , ImageView animatedImage
            , View divider
            , TextView titleText
            , TextView subtitleText
    ) {
        super(component, root, localFieldCount);
        this.image = animatedImage;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Sets view model presenter.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable CountryRecordViewModel viewModel);
}
