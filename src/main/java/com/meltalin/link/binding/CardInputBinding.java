/*
 * Abstract data-binding holder for a card-payment layout tied to a PaymentDetailViewModel, keeping
 * a Stripe card-number field, a RecyclerView of saved cards and two dividers. A concrete subclass
 * supplies the views by position and implements setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardInputBinding extends ViewDataBinding {
    @NonNull
    public final com.stripe.android.view.StripeEditText cardNumberInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView savedCardsList;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;
    @Bindable
    protected com.meltalin.link.booking.summary.PaymentDetailViewModel model;

    /**
     * Of the fourteen view arguments only four are stored: cardNumberInput, savedCardsList, view
     * as topDivider and the last one, view2, as bottomDivider; the CardInputWidget, the four
     * RelativeLayouts and the five TextViews are dropped.
     */
    protected CardInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.stripe.android.view.CardInputWidget cardInputWidget, com.stripe.android.view.StripeEditText cardNumberInput
        , androidx.recyclerview.widget.RecyclerView savedCardsList, android.widget.RelativeLayout addNewCardHint
        , android.widget.RelativeLayout dialogLayout, RelativeLayout rvSelectedTest, android.widget.RelativeLayout errorLayout
        , android.view.View view, TextView tvTitle
        , TextView tvNote, TextView tvRemoveBarcode
        , TextView tvSubMsg, TextView tvMsg
        , android.view.View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumberInput = cardNumberInput;
        this.savedCardsList = savedCardsList;
        this.topDivider = view;
        this.bottomDivider = view2;
    }
    public abstract void setModel(@Nullable com.meltalin.link.booking.summary.PaymentDetailViewModel model);
}
