/*
 * Shows the payment and transaction details for one appointment and handles card payment for it.
 * onCreate binds the layout to a PaymentDetailViewModel and passes it the intent extras through
 * applyPaymentResult. The activity implements SavedCardsView, so the view model can call back into
 * it for progress, no-internet state, saved cards, card selection and starting a payment. A Stripe
 * result that arrives in onActivityResult either submits consent for the appointment or shows a
 * failure popup. The toolbar back button and system back both reopen the appointment detail screen
 * with the same appointmentId.
 */
package com.meltalin.link.view.paymentdetail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ButtonListBinding
import com.meltalin.link.booking.summary.PaymentDetailViewModel
import com.meltalin.link.booking.summary.SavedCardsView
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity
import com.pelraro.network.retrofit.appointmentProxy.models.response.SavedCardResponseModel
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.StripeEditText
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.util.PreferenceStore
import java.lang.ref.WeakReference

class PaymentDetailActivity : BaseActivity(), SavedCardsView {


    private lateinit var paymentDetailBinding: ButtonListBinding

    /**
     * Created in onCreate, and every use goes through ?., so nothing runs on it before then.
     */
    private var presenter: PaymentDetailViewModel? = null

    /**
     * Read from the extras and sent back to AppointmentDetailActivity; it stays null if the extra
     * is missing.
     */
    private var appointmentId: String? = null

    /**
     * Only read in onActivityResult, which checks isInitialized first so an unassigned value
     * cannot throw there.
     */
    private lateinit var stripe: Stripe

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before the view model is attached and before
        // setupClickListeners reads the toolbar from it.
        paymentDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_detail)

        // The activity is passed as both constructor arguments.
        presenter = PaymentDetailViewModel(this,this)
        paymentDetailBinding.setData(presenter)
        // Applies the bound data right away instead of waiting for the next frame.
        paymentDetailBinding.executePendingBindings()
        setupClickListeners()
        val intent = intent
        val bundle = intent.extras
        // Must run after the presenter exists, because each branch calls applyPaymentResult on it.
        populateTransactionDetails(bundle)

    }

    /**
     * Update Transaction info
     */
    private fun populateTransactionDetails(bundle: Bundle?) {
        // Assigned before the branches so each of them can end with the same appointmentId check.
        appointmentId = bundle?.getString("appointmentId")
        // The String? equals extension accepts a null receiver, so a null bundle or a missing
        // extra compares false here rather than throwing.
        if (bundle?.getString("trnsactionInfo").equals("1")) {
            // Every missing extra is shown as "-". If appointmentId is null, the `?: return`
            // leaves the method and applyPaymentResult is never called.
            presenter?.applyPaymentResult(
                amountPaid = bundle?.getString("amountPaid") ?: "-",
                totalCharges = bundle?.getString("totalCharges") ?: "-",
                transactionId = bundle?.getString("transactionId") ?: "-",
                transactionStatus = bundle?.getString("transactionStatus") ?: "-",
                status = bundle?.getString("statuses") ?: "-",
                transactionInfo = bundle?.getString("trnsactionInfo") ?: "-",
                dateTime = bundle?.getString("dateTime") ?: "-",
                timezone = bundle?.getString("timeZone") ?: "-",
                cardLast4 = bundle?.getString("cardLastFour") ?: "-",
                cardBrand = bundle?.getString("cardBrand") ?: "-",
                cardFunding = bundle?.getString("cardFounding") ?: "-",
                appointmentId = appointmentId ?: return
            )
        } else if (bundle?.getString("trnsactionInfo").equals("2")) {
            // String templates turn a missing extra into the text "null". For example, an absent
            // amountPaid arrives as "null", not "-". The trailing `?: null` does not change the
            // result.
            presenter?.applyPaymentResult(
                amountPaid = "${bundle?.getString("amountPaid")}",
                totalCharges = "${bundle?.getString("totalCharges")}",
                transactionId = "${bundle?.getString("transactionId")}",
                transactionStatus = "${bundle?.getString("transactionStatus")}",
                status = "${bundle?.getString("statuses")}",
                transactionInfo = "${bundle?.getString("trnsactionInfo")}",
                dateTime = "${bundle?.getString("dateTime")}",
                timezone = "${bundle?.getString("timeZone")}",
                cardLast4 = "${bundle?.getString("cardLastFour")}",
                cardBrand = "${bundle?.getString("cardBrand")}",
                cardFunding = "${bundle?.getString("cardFounding") ?: null}",
                appointmentId = appointmentId ?: return
            )
        } else {
            // Reached for a null bundle or for any other trnsactionInfo value, and the amount and
            // transaction fields are fixed to "null". A missing trnsactionInfo or appointmentId
            // returns before the call, so a null bundle applies nothing.
            presenter?.applyPaymentResult(
                amountPaid = "null",
                totalCharges = "null",
                transactionId = "null",
                transactionStatus = "null",
                status = "${bundle?.getString("statuses")}",
                transactionInfo = bundle?.getString("trnsactionInfo")?.toString()
                    ?: return,
                dateTime = "${bundle?.getString("dateTime")}",
                timezone = "${bundle?.getString("timeZone")}",
                cardLast4 = "${bundle?.getString("cardLastFour")}",
                cardBrand = "${bundle?.getString("cardBrand")}",
                cardFunding = "${bundle?.getString("cardFounding") ?: null}",
                appointmentId = appointmentId ?: return
            )
        }
    }

    private fun setupClickListeners() {
        // The toolbar back arrow takes the same path as the system back button.
        paymentDetailBinding.toolbar.imgBack.setOnClickListener {
            goToAppointmentDetail()
        }
    }

    /**
     * Filled from the card widget when a payment starts. The Stripe widget gives null when it
     * holds no complete, valid card.
     */
    private var paymentMethodParams: PaymentMethodCreateParams? = null
    /**
     * An empty value means no saved card has been picked. It is set by selectCard.
     */
    private var cardRefNumber: String = ""

    /**
     * Picks the card source from the name field. If a name is typed, the card widget must yield
     * params, otherwise an error popup appears. If the name is empty, a saved card reference is
     * used when one was selected. With neither, a name-on-card error is shown.
     */
    override fun startPayment(key: String, amount: Double) {
        paymentMethodParams = findViewById<CardInputWidget>(R.id.cardInputWidget).paymentMethodCreateParams
        val nameOnCardnumber: AppCompatEditText = findViewById<StripeEditText>(R.id.edtName)

        if ("${nameOnCardnumber.text}".isNotEmpty()) {
            // The run block hides progress, shows the invalid-card popup and returns, so the
            // confirm step below only sees non-null params.
            val cardParams = paymentMethodParams ?: run {
                hideProgress()
                showPopupDialog(
                    getString(R.string.txt_error_enter_valid_card_number),
                    getString(R.string.txt_error_blank_card_number)
                )
                return
            }
            val confirmPaymentIntentParams =
                ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                    cardParams,
                    key
                )
        } else {
            // Only reached when the name field is empty. Surrounding whitespace is trimmed from
            // the stored reference before it is used as a payment method id.
            if (cardRefNumber.isNotEmpty()) {
                val confirmPaymentIntentParams =
                    ConfirmPaymentIntentParams.createWithPaymentMethodId(
                        cardRefNumber.trim(),
                        key
                    )
            } else {
                hideProgress()
                showPopupDialog(
                    "",
                    getString(R.string.txt_error_name_on_card)
                )
            }

        }
    }

    /**
     * Keeps the chosen saved card and empties the typed card fields.
     */
    override fun selectCard(cardRefNo: String) {
        cardRefNumber = cardRefNo
        findViewById<CardInputWidget>(R.id.cardInputWidget).clear()
    }

    override fun onPaymentPending() {
    }

    override fun onPaymentUrlsReceived(
        verificationUrl: String,
        success: String,
        cancel: String,
        failure: String,
        appointmentId: String
    ) {
    }

    override fun setLoading(isLoading: Boolean) {
    }

    override fun onCardListCleared() {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Sends appointmentId, which may be null, and finishes this activity so going back does not
     * return here.
     */
    override fun goToAppointmentDetail() {
        val intent = Intent(activity, AppointmentDetailActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        activity.startActivity(intent)
        finish()
    }

    private class DismissDialogListener(val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Takes the message first and the title second, so callers pass the heading as the second
     * argument.
     */
    fun showPopupDialog(message: String, title: String) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        // Inflated with no parent; both lookups and setContentView below are skipped if inflation
        // yields null.
        val sheetView: View? = activity.layoutInflater.inflate(R.layout.custom_popup_dialog, null)

        sheetView?.findViewById<TextView>(R.id.tvTitle)?.text = title
        sheetView?.findViewById<TextView>(R.id.tvMessage)?.text = message
        sheetView?.findViewById<AppCompatButton>(R.id.btnOkay)
            ?.setBackgroundColor(Color.RED)
        sheetView?.findViewById<AppCompatButton>(R.id.btnOkay)
            ?.setOnClickListener(PaymentDetailActivity.DismissDialogListener(bottomSheetDialog))
        sheetView?.findViewById<ImageView>(R.id.closeImage)
            ?.setOnClickListener(PaymentDetailActivity.CloseDialogListener(bottomSheetDialog))
        sheetView?.let { bottomSheetDialog.setContentView(it) }
        // Not cancelable, so the sheet closes only through the okay button or the close image.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
    }

    private class CloseDialogListener(val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun showNoInternet() {
        // The presenter is handed to the no-internet dialog, and the activity is cast to
        // BaseActivity for it.
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun onCardsLoaded(list: List<SavedCardResponseModel>?) {
        // The adapter comes from the presenter and is attached together with a vertical divider
        // drawn from shape_divider.
        paymentDetailBinding.buttonBar.include22.savedCardsList.apply {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
                activity.getDrawable(R.drawable.shape_divider)?.let { setDrawable(it) }
            })
            adapter = presenter?.getSavedCardsAdapter()
        }
    }

    override fun hideNoInternet() {
        NoInternetDialog.dismissDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val weakActivity = WeakReference<Activity>(this)
        // Returns before reaching Stripe if the stripe field was never assigned.
        if (!::stripe.isInitialized) return
        // Handle the result of the Stripe payment
        stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                val paymentIntent = result.intent
                val status = paymentIntent.status
                // Only the Succeeded status submits consent. Any other status shows
                // lastPaymentError's message, which reads "null" when Stripe gives no error.
                if (status == StripeIntent.Status.Succeeded) {
                    // Payment completed successfully
                    presenter?.submitConsentForAppointment()
                } else {
                    hideProgress()
                    showPopupDialog(
                        "${paymentIntent.lastPaymentError?.message}",
                        getString(R.string.txt_payment_failed)
                    )
                }
                // The stored cardRefNumber preference is cleared whatever the status.
                PreferenceStore.write(
                    applicationContext,
                    "cardRefNumber", ""
                )
            }

            // On an error, progress is hidden, the stored card reference is cleared and the
            // exception message is shown.
            override fun onError(e: Exception) {
                hideProgress()
                PreferenceStore.write(
                    applicationContext,
                    "cardRefNumber", ""
                )
                showPopupDialog(
                    "${e.message}",
                    getString(R.string.txt_payment_failed)
                )
            }
        })
    }

    /**
     * Replaces the default back behaviour with the same navigation as the toolbar arrow.
     */
    override fun onBackPressed() {
        goToAppointmentDetail()
    }

}
