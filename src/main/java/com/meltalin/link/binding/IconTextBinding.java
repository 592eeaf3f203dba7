/*
 * Holds a left icon, a right icon and a label as public fields, plus a protected CardListViewModel
 * that a concrete subclass binds through setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.ui.savedcards.cardlist.CardListViewModel;

public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView label;
    protected CardListViewModel viewModel;

    /**
     * leftIcon and rightIcon share a type, so they are kept apart only by position.
     */
    protected IconTextBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView leftIcon, ImageView rightIcon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }

    public abstract void setViewModel(@Nullable CardListViewModel viewModel);
}
