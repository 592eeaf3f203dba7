/*
 * Abstract data-binding base that keeps a divider view and a title TextView as public final
 * fields, and leaves storing the insurance type model to a subclass's setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the item_insurance_type_list binding (PreferenceDividerItemBinding): the views it keeps and the variables it sets.
 */
public abstract class ItemInsuranceTypeListBinding extends ViewDataBinding {

    public final android.view.View preferenceDivider;
    public final android.widget.TextView titleText;

    /**
     * Nothing in this class assigns it, so it stays null until an implementing subclass stores the
     * model passed to setViewModel.
     */
    protected com.meltalin.link.insurancedetail.presenter.InsuranceTypeViewModel mModel;

    /**
     * The two views are matched by position after the local field count, so the divider must be
     * passed before the title text.
     */
    protected ItemInsuranceTypeListBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View preferenceDivider,
            android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.preferenceDivider = preferenceDivider;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable com.meltalin.link.insurancedetail.presenter.InsuranceTypeViewModel model);
}
