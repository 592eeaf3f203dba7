/*
 * Abstract binding for the navigation header that exposes two text views, holds a bindable
 * DashboardPresenter and offers static bind methods for a view already inflated from
 * nav_header_main.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment2.DashboardPresenter;

/**
 * The type Nav header main binding.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView textA;
    @NonNull
    public final TextView textB;
    @Bindable
    protected DashboardPresenter viewModel;

    protected NavHeaderMainBinding(Object component, View root, int localFieldCount
            , ImageView imageView
            , TextView appLabel
            , TextView welcomeMessage
    ) {
        super(component, root, localFieldCount);
        this.textA = appLabel;
        this.textB = welcomeMessage;
    }

    public static NavHeaderMainBinding bind(@NonNull View view) {
        // Uses the default binding component registered through DataBindingUtil when the caller
        // supplies none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderMainBinding bind(@NonNull View view
            , @Nullable Object component) {
        // The layout id lets the library pick the generated binding for nav_header_main; the cast
        // assumes the view was inflated from that layout.
        return (NavHeaderMainBinding) ViewDataBinding.bind(component, view, R.layout.nav_header_main);
    }

    /**
     * Sets dashboard view model presenter.
     *
     * @param viewModel the dashboard view model
     */
    public abstract void setViewModel(@Nullable DashboardPresenter viewModel);

    @Nullable
    public DashboardPresenter getViewModel() {
        // Returns the presenter last stored in the field, or null before one is set.
        return viewModel;
    }
}
