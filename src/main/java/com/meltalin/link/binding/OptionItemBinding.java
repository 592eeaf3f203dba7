/*
 * Abstract binding base for an option row: two texts, a RadioButton and an icon exposed as final
 * fields, with an AddressListViewModel slot that subclasses set through setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.address.AddressListViewModel;

public abstract class OptionItemBinding extends ViewDataBinding {

    protected AddressListViewModel mModel;

    /**
     * Stores the two texts, radio button and icon as given; the component, root and observed-field
     * count go to ViewDataBinding.
     */
    protected OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView, RadioButton optionRadio, ImageView iconView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.optionRadio = optionRadio;
        this.iconView = iconView;
    }

    public abstract void setModel(AddressListViewModel model);

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final RadioButton optionRadio;

    public final ImageView iconView;
}
