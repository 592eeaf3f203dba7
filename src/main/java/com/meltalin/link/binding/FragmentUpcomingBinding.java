/*
 * Base type for a swipe-to-refresh appointment list binding. It holds the refresh layout, a nested
 * ErrorIndicationBinding for the empty state, a progress bar and the RecyclerView as final fields,
 * and leaves setViewModel to subclasses.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.link.appointment2.AppointmentListPresenter;

/**
 * Base binding for a swipe-to-refresh list with a progress bar and a nested empty-state binding,
 * driven by AppointmentListPresenter.
 */
public abstract class FragmentUpcomingBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshComponent;

    @NonNull
    public final ErrorIndicationBinding emptyView;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final RecyclerView recyclerView4;

    /**
     * FragmentUpcomingBindingImpl stores the presenter here in setViewModel and reads it in
     * executeBindings and notifyRefresh.
     */
    protected AppointmentListPresenter mViewModel;

    /**
     * Arguments are positional. emptyView is a nested binding, not a View.
     */
    protected FragmentUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  @NonNull SwipeRefreshLayout refreshComponent, @NonNull ErrorIndicationBinding emptyView, @NonNull ProgressBar progressBar2, @NonNull RecyclerView recyclerView4) {
        // _localFieldCount is how many observable slots the subclass registers;
        // FragmentUpcomingBindingImpl passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshComponent = refreshComponent;
        this.emptyView = emptyView;
        this.progressBar2 = progressBar2;
        this.recyclerView4 = recyclerView4;
    }

    public abstract void setViewModel(@Nullable AppointmentListPresenter viewModel);
}
