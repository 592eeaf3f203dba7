/*
 * Collects card payment details, formats and checks the card number and expiry as they are typed,
 * and hands them to a BookingPaymentViewModel that it creates as its presenter and that calls back
 * through BookingPaymentView. onCreate binds the layout and presenter, and the text-change
 * callbacks push the card number and expiry into the presenter. setRefreshing starts a payment
 * with a saved or a typed card, and openPaymentUrl loads the verification page in a WebView and
 * routes its result URLs back to the presenter. openAppointmentDetail reads the appointmentId
 * stored by openPaymentUrl, so it only carries an id after that call.
 */
package com.meltalin.link.view.paymentdetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.results.sdk.core.handler.HandlerResult
import app.results.sdk.core.handler.ResultHandler
import app.datetime.DateTimeUtils
import app.keyboard.KeyboardUtils
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivitySelfPaymentNewBinding
import com.meltalin.link.booking.summary.BookingPaymentViewModel
import com.meltalin.link.booking.summary.BookingPaymentView
import com.meltalin.link.view.allphysicians.bookappointment.AppointmentSummaryActivityNew
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity
import com.pelraro.network.retrofit.appointmentProxy.models.response.SavedCardResponseModel
import java.util.Calendar
import java.util.regex.Pattern

/**
 * Lint is silenced here because openPaymentUrl turns on JavaScript for the payment WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
class PaymentDetailActivityNew : BaseActivity(), BookingPaymentView {
    private lateinit var  paymentDetailBinding: ActivitySelfPaymentNewBinding
    private var presenter: BookingPaymentViewModel? = null
    private var resultHandler: ResultHandler? = null
    /**
     * Assigned only in openPaymentUrl, so it stays null until a verification page has been opened.
     */
    private var appointmentId: String? = null

    init {
        supportFragmentManager
    }

    override fun openAppointmentDetail() {
        val intent = Intent(getActivity(), AppointmentDetailActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        getActivity().startActivity(intent)
        finish()
    }
    fun openAppointmentSummary() {
        val intent = Intent(getActivity(), AppointmentSummaryActivityNew::class.java)
        getActivity().startActivity(intent)
        // RESULT_OK is set before finishing so the launching screen sees a completed booking.
        setResult(Activity.RESULT_OK)
        getActivity().finish()
    }
    /**
     * The presenter receives the space-grouped text, but it only gets a card number once 15 or
     * more digits are present; with fewer it gets "", so "4111 11" counts as no card, while 16
     * digits are passed on without spaces.
     */
    override fun onCardNumberChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            presenter?.setSelectedPaymentId(formatCardNumber(it))
        }
        val text: Editable? = paymentDetailBinding.firstInput.getText()
        // Keeps the caret at the end of the field.
        paymentDetailBinding.firstInput.setSelection(text!!.length)
        val paymentId: String = paymentDetailBinding.firstInput.getText().toString().replace(" ", "")
        if (paymentId.length >= 15) {
            presenter!!.setCardNumber(paymentId)
        } else {
            presenter!!.setCardNumber("")
        }
    }

    override fun onExpiryTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // When start is 1 and after is 1 and there is no slash yet, a slash is added, so "12"
        // becomes "12/"; when start is 2 and count is 1, the last character is dropped.
        if (start == 1 && start + after == 2 && s != null && !s.contains('/')) {
            paymentDetailBinding.thirdInput.setText("$s/")
        } else if (start == 2 && start - count == 1 && s !=null) {
            paymentDetailBinding.thirdInput.setText(s.subSequence(0, s.length - 1).toString())
        }
        val len: Int? = paymentDetailBinding.thirdInput.getText()?.length
        if (len != null) {
            paymentDetailBinding.thirdInput.setSelection(len)
        }
        val paymentId: String = paymentDetailBinding.thirdInput.getText().toString()
        // Checks start at four characters: the pattern needs MM/YY, so "12/5" is rejected with an
        // error while "07/29" goes on to the date check.
        if (paymentId.length >= 4) {
            val regex = Pattern.compile("(?:0[1-9]|1[0-2])/[0-9]{2}")
            if (regex.matcher(paymentId).matches()) {
                if (DateTimeUtils.helper.isValidExpiryDate(paymentId) == true) {
                    paymentDetailBinding.inputLayout.setError(null)
                    paymentDetailBinding.inputLayout.setErrorEnabled(true)
                    presenter?.setExpiryDate(paymentId)
                    // The early return leaves the button state alone; only the two invalid
                    // branches reach the setClickable(false) below.
                    return
                } else {
                    presenter?.setExpiryDate("")
                    paymentDetailBinding.inputLayout.setError("Invalid expiry date")
                    paymentDetailBinding.inputLayout.setErrorEnabled(true)
                    paymentDetailBinding.secondButton.setBackgroundResource(R.drawable.btn_bg_blue_disabled)
                }
            } else {
                presenter?.setExpiryDate("")
                paymentDetailBinding.inputLayout.setError("Invalid expiry date")
                paymentDetailBinding.inputLayout.setErrorEnabled(true)
                paymentDetailBinding.secondButton.setBackgroundResource(R.drawable.btn_bg_blue_disabled)
            }
            // Runs for both invalid branches, after the presenter's expiry has been cleared and
            // the error shown.
            paymentDetailBinding.secondButton.setClickable(false)
        }
    }

    /**
     * Strips every non-digit, returns "" when more than 16 digits remain, and otherwise puts a
     * space before each group of four, so "4111111111111111" becomes "4111 1111 1111 1111".
     */
    fun formatCardNumber(s: CharSequence): String {
        var str: String = s.toString()
        var cardNumberWithoutSpace = str.replace("[^\\d]".toRegex(), "")
        if (cardNumberWithoutSpace.length > 16) {
            return ""
        }
        val cardNumberWithSpace = StringBuilder()
        for (i in 0 until cardNumberWithoutSpace.length) {
            if (i % 4 == 0 && i > 0) {
                cardNumberWithSpace.append(" ")
            }
            cardNumberWithSpace.append(cardNumberWithoutSpace[i])
        }
        cardNumberWithoutSpace = cardNumberWithSpace.toString()
        return cardNumberWithoutSpace
    }
    /**
     * The cast needs the list's item animator to be a SimpleItemAnimator, or it throws; turning
     * off change animations stops changed rows from flashing.
     */
    private fun disableChangeAnimations() {
        (paymentDetailBinding.itemList.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
    }
    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun showNoInternet() {

        // The presenter is passed to the dialog along with this screen.
        NoInternetDialog.show(getActivity() as BaseActivity, presenter)
    }

    override fun hideNoInternet() {
        NoInternetDialog.dismissDialog()
    }

    override fun onAmountChanged(key: String, amount: Double) {
    }

    override fun onCardTokenSelected(userSaveCardId: String) {
    }

    /**
     * Results are only forwarded when a resultHandler is set, and only a non-null result reaches
     * handleResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultHandler?.let {
            val result = it.onActivityResult(requestCode, resultCode, data)
            result?.let { handleResult(it) }
        }
    }

    private fun handleResult(handlerResult: HandlerResult) {
        if (handlerResult is HandlerResult.Success) {
            handlerResult.result
            val message: String = "Success, result: ${handlerResult.result}, ${handlerResult.details}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be assigned first, because every later step and callback reads views
        // from it.
        paymentDetailBinding = DataBindingUtil.setContentView(this,
            R.layout.activity_self_payment_new
        )
        presenter = BookingPaymentViewModel(this, this)
        paymentDetailBinding.setViewModel(presenter!!)
        // Applies the new view model to the views right away instead of on the next frame.
        paymentDetailBinding.executePendingBindings()
        setupBackButton()
        disableChangeAnimations()
        // Pans the window instead of resizing it, so the keyboard does not shrink the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun setupBackButton() {
        paymentDetailBinding.toolbarContainer.imgBack.setOnClickListener { v: View? -> onBackPressed() }

    }

    override fun onCardsLoaded(cards: List<SavedCardResponseModel>?) {
        val recycler: RecyclerView = paymentDetailBinding.itemList
        recycler.setHasFixedSize(true)
        recycler.setAdapter(presenter?.getCardAdapter())

    }

    /**
     * Hides the keyboard, then pays with the saved card or with the typed fields.
     */
    override fun setRefreshing(useSavedCard: Boolean) {
        KeyboardUtils.hideKeyboard(getActivity())
        if (useSavedCard) {
            presenter?.payWithSavedCard()
        } else {
            val cardNumber = paymentDetailBinding.firstInput.getText().toString()
            val expiryDate: String = paymentDetailBinding.thirdInput.getText().toString()
            // The expiry is read as MM/YY: the month is the first two characters and the year the
            // last two.
            val monthVal: String = expiryDate.substring(0, 2)
            val yearVal: String = expiryDate.substring(expiryDate.length - 2)
            val cvv: String = paymentDetailBinding.secondInput.getText().toString()
            var cardNumberUnformatted = cardNumber.replace("\\s".toRegex(), "")
            val year = Calendar.getInstance()[Calendar.YEAR]
            val yearStr = year.toString()
            // The century comes from the current year, so a year starting with "20" and an expiry
            // of "07/29" send month "07" and year "2029".
            val twoDigits = yearStr.substring(0, 2) + yearVal
            presenter?.payWithCard(cardNumberUnformatted, monthVal, twoDigits, cvv)
        }
    }

    /**
     * The id is stored for openAppointmentDetail, and JavaScript is enabled while file URLs are
     * barred from reaching other files or origins.
     */
    override fun openPaymentUrl(verificationUrl: String, success: String, cancel: String, failure: String, appointmentId: String) {
        this.appointmentId = appointmentId
        val settings: WebSettings = paymentDetailBinding.webView.getSettings()
        settings.javaScriptEnabled = (true)
        settings.allowFileAccessFromFileURLs = (false)
        settings.allowUniversalAccessFromFileURLs = (false)
        paymentDetailBinding.webView.setWebViewClient(object : WebViewClient() {
            // Every navigation clears the in-progress flag, redirects included, and the URL is
            // compared exactly with the success, failure and cancel URLs.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                presenter?.setPaymentInProgress(false)
                if (url == success) {
                    presenter?.markPaymentSuccess(appointmentId)
                } else if (url == failure) {
                    presenter?.retryPayment()
                    showPopupDialog(getString(R.string.txt_payment_failed),getString(R.string.alert))
                } else if (url == cancel) {

                }
                // Returning false lets the WebView load the URL itself, result pages included.
                return false
            }
        })
        paymentDetailBinding.webView.loadUrl(verificationUrl)
    }

    override fun onSuccessCancle() {
        // Reports RESULT_OK to the caller, like openAppointmentSummary, but opens no other screen.
        setResult(Activity.RESULT_OK)
        finish()
    }
    /**
     * The sheet cannot be cancelled by back or by tapping outside, so only the OK button or the
     * close icon dismisses it.
     */
    fun showPopupDialog(message: String,title: String){
        var dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        var inflatedView = getActivity().layoutInflater.inflate(R.layout.custom_popup_dialog, null)
        inflatedView?.findViewById<TextView>(R.id.tvTitle)?.setText(title)
        inflatedView?.findViewById<TextView>(R.id.tvMessage)?.setText(message)
        inflatedView?.findViewById<AppCompatButton>(R.id.btnOkay)?.setBackgroundColor(Color.RED)
        inflatedView?.findViewById<AppCompatButton>(R.id.btnOkay)?.setOnClickListener {
            dialog?.dismiss()
        }
        inflatedView?.findViewById<ImageView>(R.id.closeImage)?.setOnClickListener {
            dialog?.dismiss()
        }

        if (inflatedView != null) {
            dialog?.setContentView(inflatedView)
        }
        dialog?.setCancelable(false)
        dialog?.show()
    }
    /**
     * A completed payment opens the appointment summary and closes this screen with RESULT_OK.
     */
    override fun onPaymentComplete() {
        openAppointmentSummary()
    }
}
