/*
 * Abstract binding base for a row with an icon, a separator and a label; its model is a
 * StateRecordViewModel set through the subclass's setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.citystate.StateRecordViewModel;

public abstract class IconRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView labelText;

    /**
     * Not assigned here, so it is null until a subclass stores a model.
     */
    protected StateRecordViewModel mViewModel;

    /**
     * All three views are required and are kept exactly as passed.
     */
    protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             @NonNull ImageView iconImage, @NonNull View separatorView, @NonNull TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.separatorView = separatorView;
        this.labelText = labelText;
    }

    public abstract void setViewModel(@Nullable StateRecordViewModel viewModel);
}
