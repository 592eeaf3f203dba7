/*
 * Abstract binding base for a refreshable notification list. The constructor stores all five
 * arguments in public final fields; two of them are binding types (ToolbarLayoutBinding and
 * ErrorIndicationBinding) rather than views. The NotificationListViewModel sits in the protected
 * @Bindable field, and setViewModel is left abstract.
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

import com.meltalin.link.notifications.NotificationListViewModel;

public abstract class ListRefreshBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarLayoutBinding headerInclude;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ErrorIndicationBinding contentInclude;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView listView;
    @Bindable
    protected NotificationListViewModel viewModel;

    protected ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarLayoutBinding headerInclude
        , SwipeRefreshLayout refreshLayout
        , ErrorIndicationBinding contentInclude
        , ProgressBar loadingBar
        , RecyclerView listView
        ) {
        // Every parameter has a distinct type, so a reordered argument list fails to compile
        // instead of storing the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.refreshLayout = refreshLayout;
        this.contentInclude = contentInclude;
        this.loadingBar = loadingBar;
        this.listView = listView;
    }

    public abstract void setViewModel(@Nullable NotificationListViewModel viewModel);

}
