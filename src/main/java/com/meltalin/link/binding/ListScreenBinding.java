/*
 * Abstract binding base for a layout with a RecyclerView, an empty-state TextView and two title
 * texts, holding an AppointmentDetailPresenter that subclasses set through the abstract setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class ListScreenBinding extends ViewDataBinding {

    protected AppointmentDetailPresenter mModel;

    /**
     * Stores the four views as given; the component, root and count of observed local fields go to
     * ViewDataBinding.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listView, TextView emptyView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.emptyView = emptyView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(AppointmentDetailPresenter model);

    public final RecyclerView listView;

    public final TextView emptyView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;
}
