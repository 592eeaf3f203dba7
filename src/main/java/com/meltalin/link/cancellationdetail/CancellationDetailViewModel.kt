package com.meltalin.link.cancellationdetail

import android.content.Context
import android.text.Html
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.PreferenceStore
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.cancellationdetail.CancellationDetailActivity

class CancellationDetailViewModel(private val context: Context) : BaseObservable(), ActionListener {

    /**
     * Throws ClassCastException here for any other context.
     */
    init {
        // only usable from a CancellationDetailActivity
        context as CancellationDetailActivity
    }

    private var cancelReasonLabel: String = ""
    private var totalAmount: String = "-"
    private var refundAmount: String = "-"
    private var transactionId: String = "-"
    private var netAmount: String? = "-"
    private var currencySymbol: String = ""

    /*
    * populate the data in the views
    * string amount : total amount, also subtracted from payableAmount for the net amount
    * string cancelReason : cancellation reason (not displayed)
    * string transactionId : transaction id, ignored when it is "null"
    * string refundOnStatus60 : refund amount shown for status 60
    * string refundOnStatus50 : refund amount shown for status 50
    * string status : status code
    * string payableAmount : amount from which the total amount is subtracted
    * string refundOnRejection : refund amount shown for status 30
    * */
    fun populate(
        amount: String?,
        cancelReason: String,
        transactionId: String,
        refundOnStatus60: String?,
        refundOnStatus50: String?,
        status: String,
        payableAmount: String?,
        refundOnRejection: String?
    ) {
        // The stored currency code has every ';' removed, is decoded as HTML, and is then trimmed.
        currencySymbol =
            Html.fromHtml(
                PreferenceStore.getString(
                    context, "currencyHexCode", ""
                ).replace(";", "")
            ).toString().trim()
        totalAmount = currencySymbol + "0.0"
        // A null amount or the literal string "null" keeps the "0.0" total.
        if (amount != null && !amount.equals("null")) {
            totalAmount = "$currencySymbol$amount"
        }

        when {
            // Status is compared as text. refundAmount keeps its previous value ("-" at first)
            // when the matching refund is null or empty, or when the status is none of these.
            status == 60.toString() -> {
                if (refundOnStatus60 != null && refundOnStatus60.isNotEmpty()) {
                    refundAmount = refundOnStatus60
                }
            }
            status == 50.toString() -> {
                if (refundOnStatus50 != null && refundOnStatus50.isNotEmpty()) {
                    refundAmount = refundOnStatus50
                }
            }
            status == 30.toString() -> {
                if (refundOnRejection != null && refundOnRejection.isNotEmpty()) {
                    refundAmount = refundOnRejection
                }
            }
        }

        setNetAmount("$currencySymbol" + "0.0")
        // Net is payableAmount minus amount. For example, payable "500.0", amount "120.5" and
        // symbol "$" give "$379.5". It becomes null when either input is null.
        setNetAmount(
            if (amount != null && payableAmount != null) calculateDifference(
                amount,
                payableAmount
            ) else null
        )

        // The literal "null" leaves the previous id, "-" at first.
        if (transactionId != "null") {
            this.transactionId = transactionId
        }


        // Only status "30" counts as a rejection for the label.
        cancelReasonLabel = if (status == "30") {
            context.getString(R.string.rejection_reason)
        } else {
            context.getString(R.string.cancellation_reason)
        }
        notifyPropertyChanged(220)
        notifyPropertyChanged(450)
        notifyPropertyChanged(78)
        notifyPropertyChanged(697)
        notifyPropertyChanged(77)
    }

    private fun calculateDifference(
        amount: String,
        amountForTransaction: String
    ): String {
        // Either input equal to "null" gives "-". Any other non-numeric text throws
        // NumberFormatException.
        return if (amount == "null" || amountForTransaction == "null") "-" else "$currencySymbol${(amountForTransaction.toBigDecimal() - amount.toBigDecimal()).toPlainString()}"
    }

    @Bindable
    fun getNetAmount(): String? {
        return netAmount
    }

    fun setNetAmount(netAmount: String?) {
        this.netAmount = netAmount
        notifyPropertyChanged(77)
    }

    fun getRefundAmount(): String {
        return refundAmount
    }

    fun getCancelReasonLabel(): String {
        return cancelReasonLabel
    }

    fun getTotalAmount(): String {
        return totalAmount
    }

    fun getTransactionId(): String {
        return transactionId
    }

    override fun onAction() {
    }
}
