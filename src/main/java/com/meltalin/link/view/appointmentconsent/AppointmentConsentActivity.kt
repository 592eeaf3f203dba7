/*
 * Shows an appointment consent page in a WebView and then moves the user on to the next screen.
 * onCreate builds the layout with data binding and creates AppointmentConsentViewModel with this
 * activity as both context and listener. It then passes the view model the appointmentId from the
 * launching intent. The view model answers through the AppointmentConsentListener callbacks:
 * onConsentLoaded renders the response as HTML, while onMessage, onSignatureSaved and
 * onAppointmentLoaded each start another activity and finish this one. onAppointmentLoaded picks
 * one of three sets of extras for the payment detail screen, tagged "1", "0" or "2" under
 * "trnsactionInfo".
 */
package com.meltalin.link.view.appointmentconsent

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.appointment.consent.AppointmentConsentListener
import com.meltalin.link.appointment.consent.AppointmentConsentViewModel
import com.meltalin.link.binding.WebPageBinding
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity
import com.meltalin.link.view.paymentdetail.PaymentDetailActivity
import com.meltalin.link.view.startmeeting.StartCallActivity
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.ConsentResponse
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.update.ToastHelper

class AppointmentConsentActivity : BaseActivity(), AppointmentConsentListener {

    /**
     * Set to this same instance in onCreate and used only to reach the window for the soft input
     * mode.
     */
    private var hostActivity: AppointmentConsentActivity? = null
    private lateinit var appointmentConsentBinding: WebPageBinding
    /**
     * Null until onCreate runs; every use is a safe call, so with a null presenter those calls are
     * skipped without error.
     */
    private var presenter: AppointmentConsentViewModel? = null
    /**
     * Looked up by id after setContentView; if it is null, both configureWebView and
     * onConsentLoaded do nothing.
     */
    private var consentWebView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appointmentConsentBinding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_consent)
        hostActivity = this
        // Created before the extras are read so that initWithAppointmentId has a target;
        // executePendingBindings applies the binding expressions at once rather than on the next
        // frame.
        presenter = AppointmentConsentViewModel(this, this)
        appointmentConsentBinding.setViewModel(presenter)
        appointmentConsentBinding.executePendingBindings()
        appointmentConsentBinding.footerBar.titleLabel.text = getString(R.string.title_consent)

        consentWebView = findViewById(R.id.consentWebView)

        // Keeps the soft keyboard hidden when this window gains focus.
        hostActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        setupPlaceholder()

        loadAppointmentIdFromExtras(intent.extras)

        configureWebView()
    }

    private fun loadAppointmentIdFromExtras(bundle: Bundle?) {
        // If the extras or the "appointmentId" key are missing, the view model is never given an
        // id and the screen simply stays open.
        val appointmentId = bundle?.getString("appointmentId")
        if (appointmentId != null) {
            presenter?.initWithAppointmentId(appointmentId)
        }
    }

    private fun setupPlaceholder() {

    }

    override fun showProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun onFailure(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun onConsentLoaded(response: ConsentResponse?) {
        // Uses a null base URL and a null history URL. The content is the response's toString(),
        // so a null response renders the text "null".
        consentWebView?.loadDataWithBaseURL(
            null,
            response.toString(),
            "text/HTML",
            "UTF-8",
            null
        )
    }

    override fun onComplete() {
        NoInternetDialog.show(getActivity() as BaseActivity, presenter)
    }

    override fun onRetry() {
        NoInternetDialog.dismissDialog()
    }

    override fun onMessage(appointmentId: String) {
        getActivity().startActivity(
            Intent(
                getActivity(),
                AppointmentDetailActivity::class.java
            ).apply {
                putExtra(
                    "appointmentId",
                    appointmentId
                )
            }
        )
        // Finishing removes this screen, so back from the detail screen does not return to the
        // consent page.
        finish()
    }

    override fun showError(message: String) {
        ToastHelper.showLongToast(getActivity(), message)
    }

    override fun onSignatureSaved(
        appointmentId: String,
        zoomMeetingId: String,
        providerUserId: String,
        meetingCode: String
    ) {
        getActivity().startActivity(
            Intent(
                getActivity(),
                StartCallActivity::class.java
            ).apply {
                // The appointment id travels under "meeting_id" and the provider id under
                // "user_id"; intent extras match keys by exact string, so these names must match
                // what StartCallActivity reads.
                putExtra("meeting_id", appointmentId)
                putExtra("zoom_meeting_id", zoomMeetingId)
                putExtra("user_id", providerUserId)
                putExtra("meetingCode", meetingCode)
            }
        )
        finish()
    }

    private fun configureWebView() {
        consentWebView?.let {
            // Turns off file access, file-URL access, universal access from file URLs and the app
            // cache for the consent WebView.
            it.settings.apply {
                allowFileAccess = false
                setAppCacheEnabled(false)
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
            }
        }
    }

    override fun onAppointmentLoaded(appointmentRecordModel: AppointmentRecordModel) {
        // Compares status with the string "20". The result is null when status is null, so each
        // check below uses != true, treating null like false. For example, status "20" leads to
        // the "2" branch, while status "5" or null leads to "1" or "0" depending on
        // transactionInfo.
        val NotAppointmentRejected =
            appointmentRecordModel.status?.equals(20.toString())
        var paymentDetailIntent =
            Intent(getActivity(), PaymentDetailActivity::class.java)
        // Branch "1": transaction data exists and status is not "20". java.lang.String.valueOf
        // turns a null field into the text "null", so most extras are never absent. amountPaid is
        // the exception: it goes through ?.let and can be a real null.
        if (appointmentRecordModel.transactionInfo != null && NotAppointmentRejected != true) {
            paymentDetailIntent.putExtra(
                "amountPaid",
                appointmentRecordModel.transactionInfo?.transactionAmount
                    ?.let { java.lang.String.valueOf(it) }
            )
            paymentDetailIntent.putExtra(
                "totalCharges",
                java.lang.String.valueOf(appointmentRecordModel.appointmentFee)
            )
            paymentDetailIntent.putExtra(
                "transactionId",
                appointmentRecordModel.transactionInfo?.transactionRefNo
            )
            paymentDetailIntent.putExtra(
                "transactionStatus",
                java.lang.String.valueOf(appointmentRecordModel.transactionStatus)
            )
            // Intent extras match keys by exact string, so this spelling must match the key
            // PaymentDetailActivity reads.
            paymentDetailIntent.putExtra("trnsactionInfo", "1")
            paymentDetailIntent.putExtra(
                "statuses",
                java.lang.String.valueOf(appointmentRecordModel.status)
            )
            paymentDetailIntent.putExtra(
                "dateTime",
                java.lang.String.valueOf(appointmentRecordModel.transactionInfo?.transactionDate)
            )
            paymentDetailIntent.putExtra(
                "timeZone",
                java.lang.String.valueOf(appointmentRecordModel.timezone)
            )
            paymentDetailIntent.putExtra(
                "cardLastFour",
                java.lang.String.valueOf(appointmentRecordModel.transactionInfo?.cardLast4)
            )
            paymentDetailIntent.putExtra(
                "cardBrand",
                java.lang.String.valueOf(appointmentRecordModel.transactionInfo?.cardBrand)
            )
            paymentDetailIntent.putExtra(
                "cardFounding",
                java.lang.String.valueOf(appointmentRecordModel.transactionInfo?.cardFunding)
            )
            paymentDetailIntent.putExtra(
                "appointmentId",
                java.lang.String.valueOf(appointmentRecordModel.appointmentId)
            )
            // Each branch finishes after starting PaymentDetailActivity, so this screen does not
            // stay on the back stack.
            getActivity().startActivity(paymentDetailIntent)
            finish()
        } else {
            if (NotAppointmentRejected != true) {
                // Branch "0": no transactionInfo and status is not "20". Payment fields are the
                // literal text "null"; only transactionStatus, statuses and appointmentId carry
                // data.
                paymentDetailIntent.putExtra(
                    "trnsactionInfo",
                    "0"
                )
                paymentDetailIntent.putExtra(
                    "amountPaid",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "totalCharges",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "transactionId",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "transactionStatus",
                    java.lang.String.valueOf(appointmentRecordModel.transactionStatus)
                )
                paymentDetailIntent.putExtra(
                    "statuses",
                    java.lang.String.valueOf(appointmentRecordModel.status)
                )
                paymentDetailIntent.putExtra(
                    "dateTime",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "timeZone",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "cardLastFour",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "cardBrand",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "cardFounding",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "appointmentId",
                    java.lang.String.valueOf(appointmentRecordModel.appointmentId)
                )
                getActivity().startActivity(paymentDetailIntent)
                finish()
            } else {
                // Branch "2": status equals "20", whatever transactionInfo holds. It matches
                // branch "0" except that totalCharges carries the appointment fee.
                paymentDetailIntent.putExtra(
                    "trnsactionInfo",
                    "2"
                )
                paymentDetailIntent.putExtra(
                    "amountPaid",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "totalCharges",
                    java.lang.String.valueOf(appointmentRecordModel.appointmentFee)
                )
                paymentDetailIntent.putExtra(
                    "transactionId",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "transactionStatus",
                    java.lang.String.valueOf(appointmentRecordModel.transactionStatus)
                )
                paymentDetailIntent.putExtra(
                    "statuses",
                    java.lang.String.valueOf(appointmentRecordModel.status)
                )
                paymentDetailIntent.putExtra(
                    "dateTime",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "timeZone",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "cardLastFour",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "cardBrand",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "cardFounding",
                    "null"
                )
                paymentDetailIntent.putExtra(
                    "appointmentId",
                    java.lang.String.valueOf(appointmentRecordModel.appointmentId)
                )
                getActivity().startActivity(paymentDetailIntent)
                finish()
            }
        }
    }
}
