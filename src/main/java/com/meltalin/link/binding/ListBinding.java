/*
 * Abstract binding for a refreshable list screen. It exposes the swipe-refresh layout, an included
 * error-indication binding, a progress bar and the recycler view. It holds a bindable
 * PastAppointmentsViewModel that reaches it through the concrete binding's setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.link.appointment.past.PastAppointmentsViewModel;

/**
 * The type List binding.
 */
public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * This is the child binding of an included layout, so its views and setters are reached
     * through this field rather than through this binding directly.
     */
    @NonNull
    public final ErrorIndicationBinding includedToolbar;
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected PastAppointmentsViewModel viewModel;

    protected ListBinding(Object component, View root, int localFieldCount
            , SwipeRefreshLayout layout
            , ErrorIndicationBinding includedLayout
            , ProgressBar loadingProgress
            , RecyclerView recyclerView
    ) {
        super(component, root, localFieldCount);
        // Each public field takes the matching constructor argument in order; layout becomes
        // refreshLayout and loadingProgress becomes progressBar.
        this.refreshLayout = layout;
        this.includedToolbar = includedLayout;
        this.progressBar = loadingProgress;
        this.recyclerView = recyclerView;
    }

    /**
     * Sets view model presenter.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable PastAppointmentsViewModel viewModel);
}
