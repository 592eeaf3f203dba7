/*
 * Holds the text for a refund detail screen as observable strings that start as "-" and are filled
 * in one pass by bindRefundDetails, which then notifies data binding so the bound views read the
 * getters again. The refund status can also be set alone through setRefundStatus, which raises its
 * own change notice.
 */
package com.meltalin.link.common

import android.content.Context
import androidx.databinding.BaseObservable
import app.util.PreferenceStore
import app.datetime.DateTimeUtils
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.refunddetails.RefundDetailActivity

class RefundDetailViewModel(context: Context, private val listener: BaseListener?) :
    BaseObservable(), ActionListener {

    private val appContext: Context = context

    /**
     * A context of any other type makes construction fail with a ClassCastException.
     */
    init {
        // the hosting screen must be a RefundDetailActivity
        val refundDetailActivity = context as RefundDetailActivity
    }

    /**
     * Each display field shows a dash until bindRefundDetails runs; currencySymbol starts empty.
     */
    private var refundReason = "-"
    private var refundAmount = "-"
    private var refundStatus: String? = "-"
    private var referenceNo = "-"
    private var refundDate = "-"
    private var currencySymbol = ""

    fun getRefundReason(): String {
        return refundReason
    }

    fun getRefundDate(): String {
        return refundDate
    }
    fun getReferenceNo(): String {
        return referenceNo
    }

    fun getRefundAmount(): String {
        return refundAmount
    }

    fun getRefundStatus(): String? {
        return refundStatus
    }

    fun bindRefundDetails(referenceNo: String, refundAmountValue: String,
                          refundDate: Long?, refundReason:String,
                          timeZone: String, refundStatusValue:String
    )
    {
        // Semicolons are removed from the stored value before Html.fromHtml decodes it, and the
        // decoded text is trimmed before use as the symbol.
        val curr =
            android.text.Html.fromHtml(PreferenceStore.getString(appContext, "currencyHexCode", "").replace(";","")).toString()
        currencySymbol = curr.trim();
        // A reason of "null" in any letter case is ignored, so the field keeps its earlier value,
        // which is "-" on the first bind.
        if (!refundReason.equals("null", ignoreCase = true))
            this.refundReason = refundReason
        setRefundStatus(refundStatusValue)
        // The symbol is joined with no space, e.g. "$" and "12.50" give "$12.50".
        this.refundAmount = "$currencySymbol$refundAmountValue"
        this.referenceNo = referenceNo
        // When the formatter returns null, the date shows "-".
        this.refundDate = DateTimeUtils
            .formatDateTimeWithZone(refundDate, timeZone) ?: "-"

        // generated binding property ids
        notifyPropertyChanged(78)
        notifyPropertyChanged(450)
        notifyPropertyChanged(449)
        notifyPropertyChanged(139)
    }

    fun setRefundStatus(refundStatus: String?) {
        this.refundStatus = refundStatus
        notifyPropertyChanged(455)
    }

    override fun onAction() {
    }
}
