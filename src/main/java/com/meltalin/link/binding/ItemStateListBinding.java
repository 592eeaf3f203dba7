/*
 * Stores the divider, title and value views and declares setModel for a StateViewModel.
 * ItemStateListBindingImpl passes them in from binding slots 4, 1 and 2.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the item_state_list binding (ItemStateListBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class ItemStateListBinding extends ViewDataBinding {

    public final android.view.View preferenceDivider;
    public final android.widget.TextView titleText;
    public final android.widget.TextView value;

    /**
     * Written by setModel in ItemStateListBindingImpl and read there again in executeBindings and
     * notifyClick.
     */
    protected com.meltalin.link.profile.StateViewModel mModel;

    protected ItemStateListBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View preferenceDivider,
            android.widget.TextView titleText,
            android.widget.TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.preferenceDivider = preferenceDivider;
        this.titleText = titleText;
        this.value = value;
    }

    public abstract void setModel(@Nullable com.meltalin.link.profile.StateViewModel model);
}
