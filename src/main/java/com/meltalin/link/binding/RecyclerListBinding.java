/*
 * Keeps only the RecyclerView, as recycleView, plus a nullable EditInsuranceDetailPresenter model
 * field. The image and title text view passed to the constructor are not stored.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recycleView;

    @Nullable
    protected com.meltalin.link.insurancedetail.presenter.EditInsuranceDetailPresenter model;

    protected RecyclerListBinding(Object component, View view, int localFieldCount
                , android.widget.ImageView image
                , androidx.recyclerview.widget.RecyclerView recyclerView
                , android.widget.TextView titleText
        ) {
                super(component, view, localFieldCount );
                this.recycleView = recyclerView;
    }
}
