/*
 * Declares the views and nested bindings that a concrete detail-screen binding fills in, including
 * two RecyclerViews, a payment card binding and a set of value TextViews. The constructor receives
 * the layout's views positionally and keeps only a subset of them as fields. Nothing here reads
 * the presenter; a subclass stores it in viewModel and binds it.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.appointment.history.AppointmentDetailPresenter;

/**
 * Base binding for a detail screen driven by AppointmentDetailPresenter. It holds nested toolbar,
 * placeholder and registration-form bindings plus a set of value TextViews.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarLayoutBinding toolBarLayout;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final TextView textView15;

    /**
     * Filled from the constructor's logoView argument, since the constructor has no parameter of
     * this name.
     */
    @NonNull
    public final RatingRowsBinding successLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final RelativeLayout registrationMainLayout;

    @NonNull
    public final View paymentCardDivider;

    @NonNull
    public final PreappointmentTriageDetailLayoutBinding paymentCard;

    @NonNull
    public final TextView textPriceValue;

    @NonNull
    public final TextView textDocValue;

    @NonNull
    public final TextView textHelpValue;

    @NonNull
    public final TextView textFeeValue;

    @NonNull
    public final TextView textServiceValue;

    @NonNull
    public final TextView textExpiryValue;

    @NonNull
    public final TextView textDiscountValue;

    @NonNull
    public final TextView textQuantityValue;

    @NonNull
    public final TextView textCodeValue;

    @NonNull
    public final TextView textAmountValue;

    @NonNull
    public final TextView textEmailValue;

    @NonNull
    public final AppCompatTextView textPrice;

    @NonNull
    public final AppCompatTextView textDoc;

    @Nullable
    protected AppointmentDetailPresenter viewModel;

    /**
     * Arguments are positional, and long runs of them share the TextView type. A misordered
     * subclass call still compiles but binds the wrong view, so keep the order exactly as
     * declared.
     */
    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 @NonNull ConstraintLayout Layoutrelativeid, @NonNull LinearLayout Layoutcontainerheader, @NonNull LinearLayout Layoutcontainerfooter, @NonNull LinearLayout constraintMain, @NonNull ToolbarLayoutBinding toolBarLayout, @NonNull ImageView imageView5, @NonNull LinearLayout constraintL, @NonNull TextView textView15, @NonNull LinearLayout constraintLayout13, @NonNull ImageView imageView11, @NonNull RatingRowsBinding logoView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
                                 @NonNull TextView inputEditText, @NonNull RelativeLayout registrationMainLayout, @NonNull View paymentCardDivider, @NonNull PreappointmentTriageDetailLayoutBinding paymentCard,
                                 @NonNull TextView textPriceValue, @NonNull TextView textDocValue, @NonNull TextView deliveryValue, @NonNull TextView textHelpValue, @NonNull TextView totalValue, @NonNull TextView textFeeValue, @NonNull TextView textServiceValue,
                                 @NonNull TextView textExpiryValue, @NonNull TextView textAddressValue2, @NonNull TextView textDiscountValue, @NonNull TextView textBenifittValue3, @NonNull TextView textQuantityValue, @NonNull TextView textCodeValue, @NonNull TextView textDocValue5, @NonNull TextView textAmountValue, @NonNull TextView textQuantityValue7,
                                 @NonNull AppCompatTextView textBenifitLabel, @NonNull TextView textEmailValue, @NonNull AppCompatTextView textPrice, @NonNull AppCompatTextView textDoc) {
        // Arguments such as the LinearLayout containers, inputEditText, deliveryValue and
        // totalValue get no field, so code that uses this binding cannot refer to them by name.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBarLayout = toolBarLayout;
        this.imageView5 = imageView5;

        this.textView15 = textView15;
        this.successLayout = logoView;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;

        this.registrationMainLayout = registrationMainLayout;
        this.paymentCardDivider = paymentCardDivider;
        this.paymentCard = paymentCard;
        // Each value TextView is stored under its own parameter's name; successLayout is the only
        // renamed field.
        this.textPriceValue = textPriceValue;
        this.textDocValue = textDocValue;
        this.textHelpValue = textHelpValue;
        this.textFeeValue = textFeeValue;
        this.textServiceValue = textServiceValue;
        this.textExpiryValue = textExpiryValue;
        this.textDiscountValue = textDiscountValue;
        this.textQuantityValue = textQuantityValue;
        this.textCodeValue = textCodeValue;
        this.textAmountValue = textAmountValue;
        this.textEmailValue = textEmailValue;
        this.textPrice = textPrice;
        this.textDoc = textDoc;
    }

    public abstract void setViewModel(@Nullable AppointmentDetailPresenter viewModel);
}
