/*
 * Declares the base data-binding class for a filter list item: it exposes the item's
 * ConstraintLayout root and RadioButton as public final fields and keeps a FilterViewModel field
 * for subclasses. Attaching a model goes through the abstract setViewModel, so a concrete subclass
 * decides how that model reaches the views.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment2.FilterViewModel;

public abstract class ItemFilterListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RadioButton radioButton;

    protected FilterViewModel viewModel;

    protected ItemFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull ConstraintLayout rootLayout, @NonNull RadioButton radioButton2, @NonNull RelativeLayout radioLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.radioButton = radioButton2;
    }

    public abstract void setViewModel(@Nullable FilterViewModel viewModel);
}
