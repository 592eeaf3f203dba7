/*
 * Abstract binding base exposing two ImageViews and a ScheduleItemViewModel slot, with setModel
 * left to subclasses.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.schedule.editor.ScheduleItemViewModel;

public abstract class ImagePairBinding extends ViewDataBinding {

    protected ScheduleItemViewModel mModel;

    /**
     * Keeps the two image references passed in; the observed-field count goes to ViewDataBinding.
     */
    protected ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, ImageView secondImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public abstract void setModel(ScheduleItemViewModel model);

    public final ImageView firstImage;

    public final ImageView secondImage;
}
