/*
 * Abstract data binding base that holds the divider and two text views of a header layout plus a
 * PhysicianSpecialityViewModel field, and leaves setViewModel to a subclass.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.allphysicians.PhysicianSpecialityViewModel;

public abstract class HeaderInfoBinding extends ViewDataBinding {
    public final View divider;

    public final TextView titleText;

    public final TextView descriptionText;

    protected PhysicianSpecialityViewModel viewModel;

    /**
     * Stores the views as passed in; the count of observed fields goes on to ViewDataBinding.
     */
    protected HeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
                                TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(PhysicianSpecialityViewModel viewModel);
}
