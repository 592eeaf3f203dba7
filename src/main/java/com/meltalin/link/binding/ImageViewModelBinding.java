package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.splash.SplashViewModel;

/**
 * The type Image view model binding.
 */
public abstract class ImageViewModelBinding extends ViewDataBinding {

    /**
     * No field here holds splashImage, so the class adds only the view model setter.
     */
    protected ImageViewModelBinding(Object component, View root, int localFieldCount
            , AppCompatImageView splashImage
    ) {
        super(component, root, localFieldCount);
    }

    /**
     * Sets view model.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable SplashViewModel viewModel);
}
