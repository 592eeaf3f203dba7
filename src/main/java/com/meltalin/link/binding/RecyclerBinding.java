/*
 * Abstract binding base that keeps only the RecyclerView of the four views its constructor
 * receives. It holds a DashboardPresenter in a protected @Bindable field but declares no setter
 * for it, so code holding only this type cannot assign the presenter.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.appointment2.DashboardPresenter;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView itemList;
    @Bindable
    protected DashboardPresenter viewModel;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton
        , ImageView iconImage
        , RecyclerView itemList
        , TextView captionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }

}
