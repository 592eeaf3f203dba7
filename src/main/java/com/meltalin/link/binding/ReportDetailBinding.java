/*
 * Keeps twenty-one views of a data-binding layout as public final fields, which the constructor
 * assigns once. It declares no binding variables or setters. Callers fill these views directly
 * instead of through a bound model, and the base ViewDataBinding handles the root and local field
 * count.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the patient_telemedicin_session_layout binding (TelemedicineSessionDetailsBinding): the views it keeps and the variables it sets.
 */
public abstract class ReportDetailBinding extends ViewDataBinding {

    public final android.widget.LinearLayout llChatDetails;
    /**
     * This is a RecyclerView despite its name, so it shows no rows until the caller gives it an
     * adapter.
     */
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final android.widget.TextView tvChatDetails;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView typeText;
    public final android.widget.TextView codeText;
    public final android.widget.TextView priceText;
    /**
     * This is a TextView even though its name reads like a divider. Only the six fields after
     * countText are plain Views.
     */
    public final android.widget.TextView divider3;
    public final android.widget.TextView countText;
    /**
     * These six dividers are plain Views with no text API. Change them through View methods such
     * as visibility.
     */
    public final android.view.View viewDivider3;
    public final android.view.View divider2;
    public final android.view.View viewDivider5;
    public final android.view.View divider4;
    public final android.view.View divider5;
    public final android.view.View divider6;

    /**
     * Thirteen parameters share the TextView type, so passing arguments in a different order still
     * compiles but binds the wrong views. Callers must follow this order exactly.
     */
    protected ReportDetailBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout llChatDetails,
            androidx.recyclerview.widget.RecyclerView listView,
            android.widget.TextView tvChatDetails,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            android.widget.TextView dateText,
            android.widget.TextView timeText,
            android.widget.TextView amountText,
            android.widget.TextView statusText,
            android.widget.TextView noteText,
            android.widget.TextView typeText,
            android.widget.TextView codeText,
            android.widget.TextView priceText,
            android.widget.TextView divider3,
            android.widget.TextView countText,
            android.view.View viewDivider3,
            android.view.View divider2,
            android.view.View viewDivider5,
            android.view.View divider4,
            android.view.View divider5,
            android.view.View divider6) {
        // The superclass must be set up before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.llChatDetails = llChatDetails;
        this.listView = listView;
        this.tvChatDetails = tvChatDetails;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.typeText = typeText;
        this.codeText = codeText;
        this.priceText = priceText;
        this.divider3 = divider3;
        this.countText = countText;
        this.viewDivider3 = viewDivider3;
        this.divider2 = divider2;
        this.viewDivider5 = viewDivider5;
        this.divider4 = divider4;
        this.divider5 = divider5;
        // Every field is final, so a view cannot be swapped after construction. A different layout
        // needs a new binding instance.
        this.divider6 = divider6;
    }
}
