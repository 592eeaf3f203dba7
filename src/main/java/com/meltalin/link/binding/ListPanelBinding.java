/*
 * Abstract binding base for a list panel with a RecyclerView, an action button and an empty-state
 * view and text, bound to the presenter-package AppointmentDetailPresenter.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class ListPanelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button3;

    /**
     * Only the RecyclerView reference is kept here. Its adapter and layout manager are not set in
     * this class and have to be supplied elsewhere before items show.
     */
    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final View emptyLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * Null until a subclass assigns it.
     */
    protected AppointmentDetailPresenter mViewModel;

    protected ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               @NonNull AppCompatButton button3, @NonNull RecyclerView historyList, @NonNull View emptyLayout, @NonNull TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button3 = button3;
        this.historyList = historyList;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(@Nullable AppointmentDetailPresenter viewModel);
}
