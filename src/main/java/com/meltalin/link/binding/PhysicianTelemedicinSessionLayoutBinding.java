/*
 * Declares the abstract data-binding base for a telemedicine session detail screen. It holds final
 * references to that screen's views and the current view model. The constructor receives every
 * view once, in a fixed positional order, and stores each in its field. A concrete subclass must
 * implement setViewModel to supply the view model that drives these views.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel;

/**
 * Base binding for a telemedicine session detail: two lists, TextViews for name, date, time, total
 * and address, and two dividers, driven by TeleMedicineSessionDetailViewModel.
 */
public abstract class PhysicianTelemedicinSessionLayoutBinding extends ViewDataBinding {
    /**
     * These view fields are final and assigned only in the constructor, so callers can hold them
     * for the binding's lifetime without checking for reassignment.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerView3;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvBookingTime;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView phyAddress;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View dividerView2;

    /**
     * Stays null until a subclass's setViewModel assigns it, since neither the constructor nor any
     * other code here sets it.
     */
    protected TeleMedicineSessionDetailViewModel mViewModel;

    /**
     * Nineteen positional arguments, mostly TextView, so a shifted argument still compiles and
     * binds text to the wrong view. The generated subclass must pass them in exactly this order.
     */
    protected PhysicianTelemedicinSessionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 @NonNull LinearLayout Layoutcontainerfamily, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView3, @NonNull TextView tvName, @NonNull TextView textView3, @NonNull TextView tvDate, @NonNull TextView itemCodeValue, @NonNull TextView textView2, @NonNull TextView tvBookingTime, @NonNull TextView tvTotal, @NonNull TextView taxText, @NonNull TextView textView, @NonNull TextView textView5, @NonNull TextView textView4, @NonNull TextView textView6, @NonNull TextView phyAddress, @NonNull TextView textView7, @NonNull View dividerView, @NonNull View dividerView2) {
        // Java requires the super call first; it hands the binding component, root view and local
        // field count to ViewDataBinding before any field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.recyclerView3 = recyclerView3;
        this.tvName = tvName;
        this.textView3 = textView3;
        this.tvDate = tvDate;
        this.textView2 = textView2;
        this.tvBookingTime = tvBookingTime;
        this.tvTotal = tvTotal;
        this.textView5 = textView5;
        this.textView4 = textView4;
        this.phyAddress = phyAddress;
        this.textView7 = textView7;
        this.dividerView = dividerView;
        this.dividerView2 = dividerView2;
    }

    /**
     * The base class never stores the argument, so an implementation must assign mViewModel
     * itself; passing null is allowed by the annotation and leaves the field null.
     */
    public abstract void setViewModel(@Nullable TeleMedicineSessionDetailViewModel viewModel);
}
