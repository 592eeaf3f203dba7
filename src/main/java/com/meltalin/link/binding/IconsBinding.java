package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * The type Icons binding.
 */
public abstract class IconsBinding extends ViewDataBinding {
    /**
     * None of the three images is stored, so this type adds nothing beyond the base binding.
     */
    protected IconsBinding(Object component, View root, int localFieldCount
            , ImageView firstImage
            , ImageView secondImage
            , ImageView thirdImage
    ) {
        super(component, root, localFieldCount);
    }
}
