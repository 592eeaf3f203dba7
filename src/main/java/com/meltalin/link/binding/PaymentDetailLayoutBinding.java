/*
 * Declares the views of a payment detail layout, with names covering fees, discounts, VAT, totals,
 * payment status and transaction details, plus a PaymentDetailViewModel variable that a subclass
 * binds. The constructor hands the first three arguments to ViewDataBinding and stores every other
 * argument, unchanged, in the public final field of the same name. Nothing here sets text,
 * visibility or listeners; that is left to whatever implements setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.booking.summary.PaymentDetailViewModel;

/**
 * Base of the payment_detail_layout binding (PaymentSummaryBinding): the views it keeps and the variables it sets.
 */
public abstract class PaymentDetailLayoutBinding extends ViewDataBinding {

    /**
     * Kept as a field even though a Guideline only positions other views inside a ConstraintLayout
     * and draws nothing itself.
     */
    public final Guideline guideline2;
    public final LinearLayout llInvoice;
    /**
     * The only field typed CardInputBinding rather than an Android view or widget class.
     */
    public final CardInputBinding include22;
    public final RelativeLayout paymentMessageLayout;
    public final View selfBorder;
    public final ConstraintLayout splitOfFees;
    public final TextView txtAmmountPaid;
    public final AppCompatTextView txtApplicationCharges;
    public final AppCompatTextView tvAppChargesLabel;
    public final AppCompatTextView tvCancellationPolicy;
    public final TextView txtDate;
    public final AppCompatTextView txtEstimatedVat;
    public final AppCompatTextView tvEstimatedVatLabel;
    public final TextView txtPaymentStatus;
    public final AppCompatTextView txtPaymentStatusLabel;
    public final AppCompatTextView tvPayLabel;
    public final TextView txtPaymentStatusValue;
    public final AppCompatTextView txtPromoCodeApplied;
    public final AppCompatTextView txtPromotionalDiscount;
    public final AppCompatTextView txtPromotionalDiscountLabel;
    /**
     * txtTotalCharges, txtTotalChangesText, tvTotalFeesLabel and, further down, txtTotalChanges
     * are four separate fields with close names; check which one a change is meant for.
     */
    public final TextView txtTotalCharges;
    public final AppCompatTextView txtTotalChangesText;
    public final AppCompatTextView tvTotalFeesLabel;
    public final AppCompatTextView txtTransactionCharges;
    public final AppCompatTextView tvTransactionChargesLabel;
    public final TextView tvTransactionDateLabel;
    public final TextView txtTransactionId;
    public final TextView txtTransactionIdLabel;
    /**
     * txtAmmountPaid1 and txtPaymentStatus1 are separate fields from txtAmmountPaid and
     * txtPaymentStatus; the suffix is the only difference in name.
     */
    public final TextView txtAmmountPaid1;
    public final TextView txtPaymentStatus1;
    public final TextView txtTotalChanges;
    public final View viewDivider5;

    /**
     * Protected and not final, so subclasses and this package can replace it; it stays null until
     * something assigns it.
     */
    protected PaymentDetailViewModel model;

    /**
     * Takes 32 arguments after localFieldCount, in field order. Many share the TextView,
     * AppCompatTextView or View type, so two swapped arguments of one type still compile but put
     * the wrong view in each field.
     */
    protected PaymentDetailLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            Guideline guideline2,
            LinearLayout llInvoice,
            CardInputBinding include22,
            RelativeLayout paymentMessageLayout,
            View selfBorder,
            ConstraintLayout splitOfFees,
            TextView txtAmmountPaid,
            AppCompatTextView txtApplicationCharges,
            AppCompatTextView tvAppChargesLabel,
            AppCompatTextView tvCancellationPolicy,
            TextView txtDate,
            AppCompatTextView txtEstimatedVat,
            AppCompatTextView tvEstimatedVatLabel,
            TextView txtPaymentStatus,
            AppCompatTextView txtPaymentStatusLabel,
            AppCompatTextView tvPayLabel,
            TextView txtPaymentStatusValue,
            AppCompatTextView txtPromoCodeApplied,
            AppCompatTextView txtPromotionalDiscount,
            AppCompatTextView txtPromotionalDiscountLabel,
            TextView txtTotalCharges,
            AppCompatTextView txtTotalChangesText,
            AppCompatTextView tvTotalFeesLabel,
            AppCompatTextView txtTransactionCharges,
            AppCompatTextView tvTransactionChargesLabel,
            TextView tvTransactionDateLabel,
            TextView txtTransactionId,
            TextView txtTransactionIdLabel,
            TextView txtAmmountPaid1,
            TextView txtPaymentStatus1,
            TextView txtTotalChanges,
            View viewDivider5) {
        // localFieldCount goes to ViewDataBinding unchanged; it sizes the slots used to observe
        // objects such as the view model.
        super(bindingComponent, root, localFieldCount);
        this.guideline2 = guideline2;
        this.llInvoice = llInvoice;
        this.include22 = include22;
        this.paymentMessageLayout = paymentMessageLayout;
        this.selfBorder = selfBorder;
        this.splitOfFees = splitOfFees;
        this.txtAmmountPaid = txtAmmountPaid;
        this.txtApplicationCharges = txtApplicationCharges;
        this.tvAppChargesLabel = tvAppChargesLabel;
        this.tvCancellationPolicy = tvCancellationPolicy;
        this.txtDate = txtDate;
        this.txtEstimatedVat = txtEstimatedVat;
        this.tvEstimatedVatLabel = tvEstimatedVatLabel;
        this.txtPaymentStatus = txtPaymentStatus;
        this.txtPaymentStatusLabel = txtPaymentStatusLabel;
        this.tvPayLabel = tvPayLabel;
        this.txtPaymentStatusValue = txtPaymentStatusValue;
        this.txtPromoCodeApplied = txtPromoCodeApplied;
        this.txtPromotionalDiscount = txtPromotionalDiscount;
        this.txtPromotionalDiscountLabel = txtPromotionalDiscountLabel;
        this.txtTotalCharges = txtTotalCharges;
        this.txtTotalChangesText = txtTotalChangesText;
        this.tvTotalFeesLabel = tvTotalFeesLabel;
        this.txtTransactionCharges = txtTransactionCharges;
        this.tvTransactionChargesLabel = tvTransactionChargesLabel;
        this.tvTransactionDateLabel = tvTransactionDateLabel;
        this.txtTransactionId = txtTransactionId;
        this.txtTransactionIdLabel = txtTransactionIdLabel;
        this.txtAmmountPaid1 = txtAmmountPaid1;
        this.txtPaymentStatus1 = txtPaymentStatus1;
        this.txtTotalChanges = txtTotalChanges;
        this.viewDivider5 = viewDivider5;
    }

    /**
     * Abstract here, so how a new model is stored, observed and pushed to the views depends
     * entirely on the subclass; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable PaymentDetailViewModel model);
}
