/*
 * Declares the five row views and the ScheduleViewModel item that every implementation of this row
 * binding shares. The subclass constructor passes the views in once, and setItem must store the
 * item and bind it.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.meltalin.link.availability.ScheduleViewModel;

/**
 * Base of the item_my_availability binding (AvailabilityBindingBaseImpl): the views it keeps and the variables it sets.
 */
public abstract class AvailabilityBindingBase extends ViewDataBinding {

    public final TextView editButton;
    public final RecyclerView dayList;
    public final TextView addButton;
    public final View slotsView;
    public final TextView dateText;

    /**
     * Protected so a subclass can read it while binding and on clicks.
     */
    protected ScheduleViewModel item;

    protected AvailabilityBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView editButton,
            RecyclerView dayList,
            TextView addButton,
            View slotsView,
            TextView dateText) {
        // ViewDataBinding sizes its observed-variable slots from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.editButton = editButton;
        this.dayList = dayList;
        this.addButton = addButton;
        this.slotsView = slotsView;
        this.dateText = dateText;
    }

    public abstract void setItem(@Nullable ScheduleViewModel item);
}
