/*
 * Abstract data binding base for a footer that keeps a banner image and a transaction id text
 * view, with its model typed as the AppointmentDetailPresenter from the presenter package.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class FooterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cardBanner;

    @NonNull
    public final TextView transactionId;

    /**
     * Null until a subclass assigns it in its setViewModel implementation.
     */
    protected AppointmentDetailPresenter mViewModel;

    protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            @NonNull ImageView cardBanner, @NonNull TextView transactionId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBanner = cardBanner;
        this.transactionId = transactionId;
    }

    public abstract void setViewModel(@Nullable AppointmentDetailPresenter viewModel);
}
