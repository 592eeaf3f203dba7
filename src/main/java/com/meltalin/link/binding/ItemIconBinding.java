/*
 * An abstract binding base for a list row with an icon, a label and a divider, bound to a
 * SpecialisationViewModel. A concrete subclass supplies the view model through setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.specialisation.SpecialisationViewModel;

public abstract class ItemIconBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView labelText;

    public final View divider;

    /**
     * Bind variable
     */
    protected SpecialisationViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields. Each view
     * argument maps to its same-named field.
     */
    protected ItemIconBinding(Object component, View root, int localFieldCount, ImageView iconImage,
                              TextView labelText, View divider) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.divider = divider;
    }

    public abstract void setViewModel(SpecialisationViewModel viewModel);
}
