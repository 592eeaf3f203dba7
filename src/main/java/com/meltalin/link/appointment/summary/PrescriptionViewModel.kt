/*
 * Collects prescription text for an appointment, tracks focus and loading state for data binding,
 * and sends the trimmed text to the appointment API. Text and focus events arrive through
 * onTextChanged and onFocusChanged, which update the bindable fields and may turn loading on.
 * onSubmitClicked checks connectivity and then calls submitPrescription. The API callback hides
 * progress and opens either a success or an error bottom sheet, both built from the same popup
 * layout. The success sheet reports appointmentId back through the listener, so setAppointmentId
 * must be called before a submit for the request and that report to carry the right id.
 */
package com.meltalin.link.appointment.summary

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import app.network.NetworkUtils
import app.util.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.submitprescription.SubmitPrescriptionActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.PrescriptionRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PrescriptionResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

class PrescriptionViewModel(
    private val context: Context,
    private val listener: AppointmentSummaryListener?
) : BaseObservable(), ActionListener {

    /**
     * The cast runs at construction, so creating this with any other Context throws
     * ClassCastException; the activity supplies the layout inflater and is passed to the
     * connectivity check.
     */
    private val activity = context as SubmitPrescriptionActivity
    private var loading = false
    private var focused = false
    private var prescriptionText = ""
    private var appointmentId = ""

    fun onSubmitClicked() {
        // Offline, the listener gets onComplete and hideProgress and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener?.onComplete()
            listener?.hideProgress()
            return
        }

        // Both listener calls happen before the request is queued; the callback later answers with
        // hideProgress.
        listener?.onRetry()
        listener?.onFailure(activity)
        submitPrescription()
    }

    fun onTextChanged(s: CharSequence) {
        // Kept as typed (the field shows it back); the request sends it trimmed.
        setPrescriptionText(s.toString())
        // While the field is focused, each edit with non-blank text turns loading on through
        // beginSubmit.
        if (focused) {
            beginSubmit()
            isInputNotBlank()
        }
        // The first non-blank text in an unfocused field marks it focused after a 300 ms delay,
        // posted on the calling thread's looper; edits made within that delay still see focused as
        // false.
        if (prescriptionText.isNotBlank() && !focused) {
            Handler().postDelayed(Runnable { setFocused(true) }, 300)
        }
    }

    fun onFocusChanged(view: View, hasFocus: Boolean) {
        setFocused(hasFocus)
        notifyPropertyChanged(256)
        // Losing focus with text that is non-blank after trimming also turns loading on;
        // whitespace alone does not.
        if (!hasFocus && isInputNotBlank()) {
            beginSubmitFromKey(1)
        }
    }

    private fun submitPrescription() {
        // The string stored under key "4321", or an empty string if absent, goes to
        // addPrescription as its third argument beside the request.
        val token = PreferenceStore.getString(context, "4321", "")
        // appointmentId is whatever setAppointmentId last stored, and it is empty until that is
        // called.
        val request = PrescriptionRequestModel(appointmentId, prescriptionText.trim())
        AppointmentApiProxy.getInstance().addPrescription(
            context,
            object : DataCallbackHelper<PrescriptionResponseModel>() {
                override fun onSuccess(response: PrescriptionResponseModel?) {
                    listener?.hideProgress()
                    showSuccessDialog()
                }

                override fun onError(errorsList: MutableList<ErrorResponseModel>?) {
                    listener?.hideProgress()
                    // The first error's message is shown only if the list is non-null and
                    // non-empty and that message is non-empty; for example, an empty list or a
                    // null first message falls back to the generic string. Any later errors in the
                    // list are not shown.
                    if (errorsList != null && errorsList.isNotEmpty() && !errorsList[0].message.isNullOrEmpty()) {
                        showErrorDialog(errorsList[0].message.toString())
                    } else {
                        showErrorDialog(context.getString(R.string.something_went_wrong))
                    }
                }
            }, token, request
        )
    }

    /**
     * Builds a non-cancelable sheet titled with the alert string; because back presses and outside
     * taps do not close it, the OK button and the close image are the only ways out, and each of
     * them just dismisses it.
     */
    fun showErrorDialog(errorMessage: String) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val sheetView = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        val imgClose = sheetView.findViewById<ImageView>(R.id.closeImage)
        imgClose.width
        val tvTitle = sheetView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = context.getString(R.string.alert)
        val tvMessage = sheetView.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = errorMessage
        sheetView.findViewById<AppCompatButton>(R.id.btnOkay)
            .setOnClickListener(PrescriptionDismissOkListener(dialog))
        sheetView.findViewById<ImageView>(R.id.closeImage)
            .setOnClickListener(PrescriptionDismissCloseListener(dialog))
        dialog.setContentView(sheetView)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Reuses the error popup layout with the title and close image hidden, which leaves the
     * relabelled OK button as the only visible way out; tapping it dismisses the sheet and then
     * reports appointmentId through onMessage.
     */
    fun showSuccessDialog() {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val sheetView = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        val tvTitle = sheetView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.visibility = View.GONE
        val imgClose = sheetView.findViewById<ImageView>(R.id.closeImage)
        imgClose.visibility = View.GONE
        val tvMessage = sheetView.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = context.getString(R.string.txt_prescription_success)
        sheetView.findViewById<AppCompatButton>(R.id.btnOkay).text =
            context.getString(R.string.txt_alert_okay)
        sheetView.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(sheetView: View) {
                    dialog.dismiss()
                    listener?.onMessage(appointmentId)
                }
            })
        // The hidden close image still carries a handler, which reports onMessage before
        // dismissing, the reverse of the OK button's order.
        sheetView.findViewById<ImageView>(R.id.closeImage).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(sheetView: View) {
                    listener?.onMessage(appointmentId)
                    dialog.dismiss()
                }
            })
        dialog.setContentView(sheetView)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Trims before checking, so "   " counts as blank and "a " does not.
     */
    private fun isInputNotBlank(): Boolean {
        return !TextUtils.isEmpty(prescriptionText.trim())
    }

    override fun onAction() = Unit

    private fun beginSubmit() {
        if (isInputNotBlank()) {
            setLoading(true)
            notifyPropertyChanged(178)
        }
    }

    private fun beginSubmitFromKey(keyAction: Int) {
        if (isInputNotBlank()) {
            setLoading(true)
            notifyPropertyChanged(178)
        }
    }

    /**
     * Each setter notifies its binding property id so that bound views re-read the getter: 178 for
     * loading, 256 for focus and 301 for text.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(178)
    }

    fun isLoading(): Boolean = loading

    fun setFocused(focused: Boolean) {
        this.focused = focused
        notifyPropertyChanged(256)
    }

    fun getPrescriptionText(): String = prescriptionText

    fun setPrescriptionText(value: String) {
        this.prescriptionText = value
        notifyPropertyChanged(301)
    }

    /**
     * Unlike the other setters, this one sends no change notification, so setting it does not
     * refresh any bound view.
     */
    fun setAppointmentId(appointmentId: String) {
        this.appointmentId = appointmentId
    }

    fun getAppointmentId(): String = appointmentId
}
