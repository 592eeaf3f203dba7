/*
 * A data-binding view model for a cancel-appointment screen that turns one appointment's refund
 * and status details into titles, labels and flags, then sends the cancellation. bindRefund sets
 * it up: it stores the appointment id and status, reads payment and currency settings from
 * PreferenceStore, and picks texts by role and status. Edits and focus changes on the reason field
 * set isLoadingFlag to whether the trimmed reason is non-empty. onSubmitClicked checks the network
 * and then sends a provider or patient cancel request through AppointmentApiProxy, using the id
 * and status that bindRefund stored, and the reply fills the success texts or shows an error
 * through the LoadingView.
 */
package com.meltalin.link.cancel

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import app.network.NetworkUtils
import app.util.PreferenceStore
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.cancelappointment.CancelAppointmentActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.CancelAppointmentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.ProviderCancelAppointmentRequestModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

class CancelAppointmentViewModel : BaseObservable, ActionListener {
    /**
     * Set only by bindRefund; when it is null, submitting sends no request and shows nothing.
     */
    private var appointmentId: String? = ""
    /**
     * Set by bindRefund; a value of "10" sends the provider request even when the stored role is
     * not the provider role.
     */
    private var status = ""
    private var view: LoadingView? = null
    private val activity: CancelAppointmentActivity
    private var currencySymbol = ""

    constructor(context: Context, view: LoadingView?) {
        // The context must be a CancelAppointmentActivity, or this cast throws when the object is
        // built.
        this.activity = context as CancelAppointmentActivity
        this.view = view
    }

    var successSubtitle: String? = ""
        set(value) {
            field = value
            // Each observable setter stores the value and then calls notifyPropertyChanged with a
            // fixed id, so bound views read the property again.
            notifyPropertyChanged(37)
        }

    var title: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(87)
        }

    var reasonLabel: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(88)
        }

    var cancelReason: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(167)
        }

    /**
     * The reason handlers set this to true when the trimmed reason has text and to false when it
     * does not.
     */
    var isLoadingFlag = false
        set(value) {
            field = value
            notifyPropertyChanged(178)
        }

    var reasonHint: String? = "Write cancellation reason…"
        set(value) {
            field = value
            notifyPropertyChanged(223)
        }

    var refundVisible: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(504)
        }

    /**
     * A val with no setter, so it stays false.
     */
    val refundAmountVisible: Boolean? = false

    var successTitle: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(510)
        }

    var reasonEnabled: Boolean? = true
        set(value) {
            field = value
            notifyPropertyChanged(527)
        }

    var noRefundFlag: Boolean? = false
        set(refundNotAvailable) {
            field = refundNotAvailable
            notifyPropertyChanged(691)
        }

    var paymentEnabled: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(594)
        }

    var isSubmitted = false
        set(value) {
            field = value
            notifyPropertyChanged(553)
        }

    /**
     * When focus is lost, onReasonFocusChanged sets isLoadingFlag to true if the trimmed reason is
     * non-empty. Gaining focus only raises notifications.
     */
    fun onReasonFocus(v: View, hasFocus: Boolean) {
        setFocusFlag(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            isReasonPresent(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoadingFlag = false
                    notifyPropertyChanged(178)
                }
            })
            onReasonFocusChanged(v, 1)
        }
    }

    fun onCloseClicked() {
        view?.onComplete()
    }

    /**
     * Stores the text, sets the flag to true when the trimmed text is non-empty, and sets it to
     * false otherwise. For example "  " gives false and "late" gives true.
     */
    fun onReasonTextChanged(s: CharSequence) {
        cancelReason = s.toString()
        onReasonChanged(1)
        if (!isReasonPresent(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoadingFlag = false
                    notifyPropertyChanged(178)
                }
            })) {
            isLoadingFlag = false
            notifyPropertyChanged(178)
        }
    }

    private fun onReasonChanged(key: Int) {
        if (validateReason(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoadingFlag = false
                    notifyPropertyChanged(178)
                }
            })) {
            isLoadingFlag = true
            notifyPropertyChanged(178)
        }
    }

    private fun onReasonFocusChanged(v: View, hasFocus: Int) {
        if (isReasonPresent(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoadingFlag = false
                    notifyPropertyChanged(178)
                }
            })) {
            isLoadingFlag = true
            notifyPropertyChanged(178)
        }
    }

    /**
     * With no network it calls hideProgress and then showProgress, and returns without a request.
     * Otherwise it calls onRetry and showFailure before choosing the provider path (provider role
     * or status "10") or the patient path.
     */
    fun onSubmitClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view?.hideProgress()
            view?.showProgress()
            return
        }
        view?.onRetry()
        view?.showFailure(activity)
        if (isProviderRole || status == 10.toString()) {
            submitCancelByProvider()
        } else {
            submitCancelByPatient()
        }
    }

    private fun submitCancelByProvider() {
        // isEmpty checks the untrimmed text, so a reason made only of spaces passes here and is
        // sent after trimming.
        if (!TextUtils.isEmpty(cancelReason)) {
            val apiProxy = AppointmentApiProxy.getInstance()
            val userId = PreferenceStore.getString(activity, "4321", "")
            // Sends the trimmed reason with a fixed amount of 0.0.
            val requestModel = ProviderCancelAppointmentRequestModel(
                cancelReason?.trim(),
                0.0
            )
            notifyPropertyChanged(167)
            val id = appointmentId
            if (id != null) {
                apiProxy.appointCancelByProvider(activity,
                    object : DataCallbackHelper<SuccessResponseModel>() {
                        // On success this shows the cancelled texts and sets isSubmitted. The two
                        // extra notifications announce the title and subtitle a second time.
                        override fun onSuccess(response: SuccessResponseModel?) {
                            view?.showProgress()
                            successTitle =
                                activity.getString(
                                    R.string.txt_telemedicine_cancelled
                                )
                            successSubtitle =
                                activity.getString(
                                    R.string.your_appoint_cancel_success
                                )
                            isSubmitted = true
                            notifyPropertyChanged(510)
                            notifyPropertyChanged(37)
                        }

                        override fun onError(errorList: List<ErrorResponseModel>?) {
                            showListError(errorList)
                        }
                    },
                    userId,
                    id,
                    requestModel
                )
            }
        } else {
            // With no reason, the request is skipped and a prompt string is shown as the error.
            view?.showProgress()
            view?.showError(
                activity.getString(
                    R.string.please_enter_reason_for_cancellation
                )
            )
        }
    }

    /**
     * Reads roleId from preferences on every access. It is true only when that value equals "202".
     */
    private val isProviderRole: Boolean
        private get() = PreferenceStore.getString(activity, "roleId", "") == "202"

    /**
     * Works like the provider path, but the request holds only the trimmed reason and success uses
     * the request-submitted strings.
     */
    private fun submitCancelByPatient() {
        if (!TextUtils.isEmpty(cancelReason)) {
            val apiProxy = AppointmentApiProxy.getInstance()
            val userId = PreferenceStore.getString(activity, "4321", "")
            val requestModel = CancelAppointmentRequestModel(cancelReason?.trim())
            notifyPropertyChanged(167)
            val id = appointmentId
            if (id != null) {
                apiProxy.appointCancelByPatient(activity,
                    object : DataCallbackHelper<SuccessResponseModel>() {
                        override fun onSuccess(response: SuccessResponseModel?) {
                            view?.showProgress()
                            successTitle =
                                activity.getString(
                                    R.string.cancellation_request_submitted_successfully
                                )
                            successSubtitle =
                                activity.getString(
                                    R.string.your_appointment_cancellation_request_is_submitted
                                )
                            isSubmitted = true
                        }

                        override fun onError(errorList: List<ErrorResponseModel>?) {
                            showListError(errorList)
                        }
                    },
                    userId,
                    id,
                    requestModel
                )
            }
        } else {
            view?.showProgress()
            view?.showError(
                activity.getString(
                    R.string.please_enter_reason_for_cancellation
                )
            )
        }
    }

    /**
     * Returns the same result as isReasonPresent.
     */
    private fun validateReason(listener: ValueListener): Boolean {
        return if (!isReasonPresent(listener)) {
            false
        } else true
    }

    /**
     * A null, empty or whitespace-only reason gives false. The result depends only on
     * cancelReason.
     */
    private fun isReasonPresent(listener: ValueListener): Boolean {
        return !TextUtils.isEmpty(cancelReason?.trim())
    }

    /**
     * Shows only the first error's message, and a null list passes a null message. A non-null list
     * is expected to have at least one entry, since get(0) is called directly.
     */
    private fun showListError(errorList: List<ErrorResponseModel>?) {
        view?.showProgress()
        view?.showError(errorList?.get(0)?.message)
    }

    /**
     * Must run before submitting, because it supplies the appointment id and status that
     * onSubmitClicked uses.
     */
    fun bindRefund(
        appointmentId: String?,
        refundAmount: String,
        status: String,
        cancelReason: String
    ) {
        val prefs = PreferenceStore
        // paymentEnabled comes from preferences and is forced to false only when refundAmount is
        // exactly "0" or "0.0". For example, "0.00" leaves the stored value in place.
        paymentEnabled = prefs.getBoolean(activity, "paymentEnabled", false)
        if (refundAmount == "0" || refundAmount == "0.0") paymentEnabled = false
        paymentEnabled!!
        this.appointmentId = appointmentId
        this.status = status

        // Semicolons are removed from the stored currency code, Html.fromHtml converts the
        // remaining entity text to characters, and the result is trimmed.
        currencySymbol = Html.fromHtml(
            "" + prefs.getString(
                activity,
                "currencyHexCode",
                ""
            ).replace(";", "")
        )
            .toString().trim()

        // For the provider role, status picks the layout. "100" and any unlisted status fall
        // through to setRefundText below, while "60" and "20" return early.
        if (isProviderRole) {
            val refundText: String
            when (status) {
                "100" -> {
                    // Refund mode: the refund title, label and hint replace the cancellation ones.
                    // The max-amount text is built from currencySymbol and refundAmount.
                    refundVisible = true
                    setReasonVisible(true)
                    setRefundFlag(true)
                    title = activity.getString(R.string.title_refund_amount)
                    reasonLabel = activity.getString(R.string.tv_refund_reason)
                    reasonHint = "Write refund reason…"
                    refundText = String.format(
                        activity.getString(
                            R.string.txt_max_amount
                        ), currencySymbol, refundAmount
                    )
                }
                "60" -> {
                    // The reason is prefilled from the argument and made read-only. The refund
                    // text is set here because this branch returns early.
                    setReasonVisible(true)
                    title = activity.getString(R.string.cancel_appointment)
                    reasonLabel = activity.getString(R.string.cancellation_reason)
                    reasonEnabled = false
                    this.cancelReason = cancelReason
                    setRefundText(
                        String.format(
                            activity.getString(
                                R.string.txt_max_amount
                            ), currencySymbol, refundAmount
                        )
                    )
                    setRefundFlag(true)
                    return
                }
                "20" -> {
                    // Only the title and label are set, with no refund text or flags.
                    title = activity.getString(R.string.cancel_appointment)
                    reasonLabel = activity.getString(R.string.cancellation_reason)
                    return
                }
                else -> {
                    setReasonVisible(true)
                    setRefundFlag(true)
                    reasonLabel = activity.getString(
                        R.string.cancellation_reason
                    )
                    title = activity.getString(R.string.cancel_appointment)
                    refundText = String.format(
                        activity.getString(
                            R.string.txt_max_amount
                        ), currencySymbol, refundAmount
                    )
                }
            }
            // Reached only from the "100" and default branches, which both assign refundText.
            setRefundText(refundText)
        } else {
            // Patient role: status "20" or "40" sets noRefundFlag. Nothing here sets it back to
            // false, so a later call with another status keeps it true.
            if (status == 20.toString() ||
                status == 40.toString()) {
                noRefundFlag = true
            }
            reasonLabel = activity.getString(R.string.cancellation_reason)
            title = activity.getString(R.string.cancel_appointment)
        }
    }

    /**
     * Only raises a change notification. The argument is not stored in this class, and the same
     * holds for setReasonVisible, setRefundText and setRefundFlag.
     */
    fun setFocusFlag(focused: Boolean) {
        notifyPropertyChanged(256)
    }

    /**
     * Delegates to onCloseClicked, which calls the view's onComplete.
     */
    fun onCloseAction() {
        onCloseClicked()
    }

    /**
     * Required by ActionListener, and does nothing here.
     */
    override fun onAction() {}

    fun setReasonVisible(value: Boolean?) {
        notifyPropertyChanged(166)
    }

    fun setRefundText(value: String?) {
        notifyPropertyChanged(273)
    }

    fun setRefundFlag(value: Boolean?) {
        notifyPropertyChanged(611)
    }
}
