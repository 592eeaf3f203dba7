/*
 * An abstract binding base for a two-line item with a title and a description inside a
 * ConstraintLayout. It is bound to a DateSlotViewModel that a concrete subclass supplies through
 * setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.booking.presenter.DateSlotViewModel;

public abstract class TitleDescriptionBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView descriptionText;

    /**
     * Bind variable
     */
    protected DateSlotViewModel viewModel;

    /**
     * Every view argument is stored in its same-named field, and count goes to ViewDataBinding as
     * the number of observed fields.
     */
    protected TitleDescriptionBinding(Object component, View root, int count,
                                      ConstraintLayout contentLayout,
                                      AppCompatTextView titleText,
                                      AppCompatTextView descriptionText) {
        super(component, root, count);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(DateSlotViewModel dateSlotViewModel);
}
