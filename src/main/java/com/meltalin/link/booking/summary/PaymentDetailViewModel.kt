/*
 * Drives a data-bound payment summary screen for one appointment, covering fee lines, promo
 * discount, totals, transaction status, saved-card choice, invoice download and document previews.
 * applyPaymentResult combines values read from PreferenceStore with the payment result strings it
 * is passed, fills the observable fields, and notifies the binding layer by numeric property id.
 * Paying takes two clicks. The first reveals the card panel and loads saved cards, and the second
 * requests a payment intent whose client secret and amount go to the SavedCardsView listener.
 * Consent submission ends in a success sheet that routes to appointment detail.
 */
package com.meltalin.link.booking.summary

import android.Manifest
import android.content.Context
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.fragment.app.DialogFragment
import app.datetime.DateTimeUtils
import app.dialog.PermissionUtils
import app.network.NetworkUtils
import app.update.NumberParser
import app.ui.BaseActivity
import app.ui.StringFormatter
import app.util.PreferenceStore
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.model.AppointmentFile
import com.meltalin.link.model.SavedCard
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.appointmentDetail.DocumentItemListener
import com.meltalin.link.view.paymentdetail.adapter.CardAdapterListener
import com.meltalin.link.view.paymentdetail.adapter.CardListAdapter
import com.meltalin.link.view.prescription.PrescriptionFileDialog
import com.meltalin.link.view.profile.paymentmethod.PaymentMethodListener
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymentIntentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdatePatientConsentStatusRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymentIntentResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.SavedCardResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import com.pelraro.utils.fileutils.DownloadFile
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Implements the card, payment-method and document callbacks so adapters and the download call
 * back into this object. The listener receives every screen action: progress, payment start, card
 * selection and navigation.
 */
class PaymentDetailViewModel(
    private val context: Context,
    private val listener: SavedCardsView
) : BaseObservable(), ActionListener, CardAdapterListener, PaymentMethodListener, DocumentItemListener {

    /**
     * The cast runs at construction, so a context that is not a BaseActivity throws
     * ClassCastException there. The activity is then used for inflating layouts, permission
     * checks, toasts and runOnUiThread.
     */
    private val activity: BaseActivity = (context as BaseActivity)

    private var paymentSuccessful = false
    private var amountDue = 0.0
    private var showPaymentMessage = false
    /**
     * Set only inside applyPaymentResult when payment is enabled. requestPaymentIntent and
     * submitConsentForAppointment unwrap it with !!, so they must run after that call.
     */
    private var appointmentId: String? = null
    private var invoiceNumber: String = "-"
    private var showPayNow = true
    private var fileId: String = ""
    /**
     * Starts true. onListUpdated sets it false, so the next non-empty input in onInputChanged
     * reloads cards once and then marks them loaded again.
     */
    private var cardsLoaded = true
    private val savedCards = arrayListOf<SavedCard>()
    private var savedCardsAdapter: CardListAdapter = CardListAdapter(context, this)
    /**
     * -1 means no card is selected. loadSavedCards replaces it with the index of a card flagged
     * default.
     */
    private var selectedCardIndex = -1
    private var taxText = ""
    private var professionalFeeText = ""
    private var transactionalFeeText = ""
    private var promoDiscountText = ""
    private var promoMessage = ""
    /**
     * Switches onPayButtonClicked from its first step (reveal cards) to its second (request
     * intent). It also picks the pay button label in applyPaymentResult.
     */
    private var payStarted = false
    private var payButtonVisible = false
    private var cardPanelVisible = false
    private var paymentEnabled = false
    private var invoiceAvailable = false
    private var showInvoice = true
    private var totalAmountText = "-"
    private var amountPaidText = "-"
    private var statusText = "-"
    private var transactionId = "-"
    private var transactionDate = "-"
    private var payButtonText = "0"
    private var cardRefNo = ""
    private var currencySymbol = ""
    private var paymentCompleteMessage: String = "-"
    private var promoApplied = false

    init {
        // An empty stored id leaves invoiceAvailable false, so the invoice download stays
        // unavailable.
        fileId = PreferenceStore.prefs.getString(context, "invoiceFileId", "")
        if (fileId.isNotEmpty()) {
            setInvoiceAvailable(true)
        }
        cardsLoaded = true
    }

    private fun downloadInvoice() {
        // BuildConfig.API_BASE_URL is used when it is set. Otherwise a fallback format gets the
        // value stored under key "4321" in its %s. String.format ignores the extra argument when
        // the configured URL has no specifier.
        val baseUrl = String.format(if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.service.example/" else com.pelraro.BuildConfig.API_BASE_URL, PreferenceStore.prefs.getString(context, "4321", ""))
        // The same stored value forms the first path segment, followed by the invoice file id and
        // flags asking for a full download rather than a thumbnail.
        val url = "api/v1/${PreferenceStore.prefs.getString(context, "4321", "")}/file/${fileId}?download=yes&thumb=no"
        val downloadUrl = baseUrl + url
        val token = "Bearer ${PreferenceStore.prefs.getString(context, "token", "")}"
        listener.showProgress(activity)
        // This ViewModel is passed as the callback target. The progress shown just above is hidden
        // in DocumentPreviewTask.run, which onDocumentItemClick starts.
        DownloadFile().download(downloadUrl, token, this, null, 0, context)
    }

    /**
     * With no network, only showNoInternet runs. Without write-storage permission, the permission
     * is requested with code 564 and this call returns without downloading.
     */
    fun onDownloadInvoiceClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener.showNoInternet()
        } else {
            if (PermissionUtils.hasPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                downloadInvoice()
            } else {
                PermissionUtils.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 564)
            }
        }
    }

    /**
     * Every argument arrives as text, and a missing value may come as the literal "null". Fee,
     * currency, promo and invoice number fields are filled on every call. Status, totals,
     * transaction data and the pay flow change only when the stored paymentEnabled flag is true.
     */
    fun applyPaymentResult(
        amountPaid: String,
        totalCharges: String,
        transactionId: String,
        transactionStatus: String,
        status: String,
        transactionInfo: String,
        dateTime: String,
        timezone: String,
        cardLast4: String,
        cardBrand: String,
        cardFunding: String,
        appointmentId: String
    ) {
        // Defaults to true when the flag was never stored.
        paymentEnabled = PreferenceStore.prefs.getBoolean(context, "paymentEnabled", true)
        // The stored code has every semicolon stripped and exactly one appended, so the value
        // works whether or not it was saved with its terminator. Html.fromHtml then turns the
        // entity into the symbol, e.g. "&#36" or "&#36;" both become "$".
        currencySymbol = Html.fromHtml(PreferenceStore.prefs.getString(context, "currencyHexCode", "").replace(";", "").let { if (it.isEmpty()) it else "$it;" }).toString().trim()

        // Fee lines put a space between symbol and amount, for example "$ 25". Totals below have
        // no space, for example "$120".
        setProfessionalFeeText("$currencySymbol ${PreferenceStore.prefs.getString(context, "professionalFee", "0")}")
        setTransactionalFeeText("$currencySymbol ${PreferenceStore.prefs.getString(context, "transactionalFee", "0")}")
        setTaxText("$currencySymbol ${PreferenceStore.prefs.getString(context, "taxAmount", "0")}")

        // The default "0.0" means no stored discount. In that case the discount is derived as
        // totalCharges minus amountPaid, formatted "#,##0.00". For example, "120" and "100" give
        // "20.00". Any other stored string is used as is.
        val promoString = PreferenceStore.prefs.getString(context, "PROMO_DISCOUNT", "0.0")
        val df = DecimalFormat("#,##0.00")
        val promoTemp = if (promoString == "0.0") {
            // Nothing paid yet (the text "null"): no difference to show as a discount
            val diff = if (amountPaid.toDoubleOrNull() == null) 0.0 else NumberParser.parseDoubleOrZero(totalCharges) - NumberParser.parseDoubleOrZero(amountPaid)
            df.format(diff)
        } else {
            promoString
        }

        // This local Double shadows the field of the same name. "20.00" parses to 20.0, so the
        // text set below reads "$20.0", because Double.toString drops the second zero.
        val promoDiscountText = NumberParser.parseDoubleOrZero(promoTemp)

        // promoApplied is only ever set to true here; a zero or negative discount leaves it
        // unchanged.
        if (promoDiscountText > 0.0) {
            setPromoApplied(true)
        }

        setPromoDiscountText("$currencySymbol$promoDiscountText")
        // this.promoDiscountText is the field just set (symbol plus amount), not the local Double.
        setPromoMessage(StringFormatter.instance.getFormattedString(activity, R.string.promo_discount_congrats, this.promoDiscountText))
        setInvoiceNumber(PreferenceStore.prefs.getString(context, "invoiceNumber", "-"))

        if (paymentEnabled) {
            this.appointmentId = appointmentId
            showPayNow = false
            setShowInvoice(true)

            // The total is filled here only for status "3" with real charges. The transactionInfo
            // branches "1" and "2" below overwrite it with totalCharges regardless.
            if (transactionStatus == "3" && totalCharges.isNotEmpty() && totalCharges != "null") {
                totalAmountText = "$currencySymbol$totalCharges"
            }

            if (amountPaid.isNotEmpty()) {
                amountPaidText = "$currencySymbol$amountPaid"
            }

            if (transactionId.isNotEmpty() && transactionId != "null") {
                this.transactionId = transactionId
            }

            // Any status other than the exact text "Payment Received" shows the payment message
            // and hides the pay button. Later branches may still change both.
            if (transactionStatus != "Payment Received") {
                showPaymentMessage = true
                payButtonVisible = false
                notifyPropertyChanged(611)
            }

            // Status "20" or "5" shows "Pending" and resets the transaction id and date to "-".
            // Every other status marks the payment successful. The "1" branch below can fill the
            // id-independent fields again.
            if (status == "20" || status == "5") {
                statusText = "Pending"
                showPaymentMessage = false
                payButtonVisible = false
                this.transactionId = "-"
                transactionDate = "-"
            } else {
                paymentSuccessful = true
            }

            // transactionInfo picks the mode. "1" is a completed payment with card details, "2" is
            // an open balance to pay with saved cards, and anything else shows pay-now and hides
            // the invoice.
            if (transactionInfo == "1") {
                paymentSuccessful = true
                setShowInvoice(true)
                payButtonVisible = false
                totalAmountText = "$currencySymbol$totalCharges"
                statusText = transactionStatus
                Log.w("dateTime", "-- $dateTime")
                // "0" or any other non-numeric text keeps the previous date.
                if (dateTime != "0" && dateTime.toLongOrNull() != null) {
                    // The numeric text is formatted in the device's default zone, and a null
                    // result becomes an empty date.
                    transactionDate = DateTimeUtils.helper.formatDateWithZone(dateTime.toLong(), DateTimeUtils.helper.getDefaultTimeZoneId()).orEmpty()
                }

                // The card message is built only when brand, funding and last4 are all real
                // values. They fill the format string in that order, for example brand, funding
                // type, then the four digits.
                if (
                    cardBrand != "null" &&
                        cardFunding != "null" &&
                        cardLast4 != "null"
                ) {
                    showPaymentMessage = true
                    paymentCompleteMessage = String.format(
                        context.getString(R.string.txt_payment_complete_message),
                        cardBrand,
                        cardFunding,
                        cardLast4
                    )
                } else {
                    showPaymentMessage = false
                }
            } else if (transactionInfo == "2") {
                statusText = "Pending"
                cardPanelVisible = true
                totalAmountText = "$currencySymbol$totalCharges"
                // Before the first pay click the button shows the "complete payment" label; after
                // it, the amount with the currency symbol.
                payButtonText = if (!payStarted) context.getString(R.string.complete_payment) else "Pay $currencySymbol$totalCharges"
                // amountDue is the amount requestPaymentIntent sends. It stays 0.0 unless this
                // branch has run, and an unparsable total also gives 0.0.
                amountDue = NumberParser.parseDoubleOrZero(totalCharges)
            } else {
                showPayNow = true
                setShowInvoice(false)
            }
            // refresh every bound payment and invoice field
            notifyPropertyChanged(31)
            notifyPropertyChanged(698)
            notifyPropertyChanged(692)
            notifyPropertyChanged(30)
            notifyPropertyChanged(697)
            notifyPropertyChanged(352)
            notifyPropertyChanged(553)
            notifyPropertyChanged(546)
            notifyPropertyChanged(611)
            notifyPropertyChanged(506)
            notifyPropertyChanged(135)
            notifyPropertyChanged(152)
            notifyPropertyChanged(153)
            notifyPropertyChanged(154)
            notifyPropertyChanged(140)
            notifyPropertyChanged(145)
            notifyPropertyChanged(343)
            notifyPropertyChanged(512)
        }
    }

    /**
     * Empty input does nothing. Non-empty input reloads cards only if onListUpdated marked them
     * stale, then clears that mark.
     */
    fun onInputChanged(s: CharSequence) {
        if (s.isNotEmpty()) {
            if (!cardsLoaded) {
                loadSavedCards()
            }
            cardsLoaded = true
        }
    }

    override fun onAction() {

    }

    /**
     * On the first click, the label reuses totalAmountText, which already has the symbol, for
     * example "Pay $120". The panel and button are shown, cards are fetched, and the stored card
     * ref is cleared so no earlier choice carries over. Later clicks go straight to the payment
     * intent request.
     */
    fun onPayButtonClicked() {
        if (!payStarted) {
            payStarted = true
            payButtonText = "Pay $totalAmountText"
            payButtonVisible = true
            cardPanelVisible = true
            notifyPropertyChanged(343)
            notifyPropertyChanged(512)
            notifyPropertyChanged(506)
            loadSavedCards()
            PreferenceStore.prefs.putString(context, "cardRefNumber", "")
        } else {
            requestPaymentIntent()
        }
    }

    /**
     * appointmentId must be set and numeric, because toLong throws otherwise. The amount is
     * captured once, so onSuccess passes startPayment the same value that was sent.
     */
    fun requestPaymentIntent() {
        val apiProxy = AppointmentApiProxy.getInstance()
        val fileKey = getFileKey()
        val amount = amountDue
        val requestModel = PaymentIntentRequestModel(amount, null, appointmentId!!.toLong())
        apiProxy.requestPayment(context, object :
                DataCallbackHelper<PaymentIntentResponseModel>() {

                override fun onSuccess(model: PaymentIntentResponseModel?) {
                    // Progress is shown only after a successful response, just before the listener
                    // starts payment with the client secret.
                    listener.showProgress(activity)
                    listener.startPayment(model?.clientSecret ?: throw NullPointerException(), amount)
                }

                // On failure a short error message is shown; no progress changes.
                override fun onError(errorResponseDtos: List<ErrorResponseModel?>?) {
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show()
                }
            }, fileKey, requestModel)
    }

    /**
     * A null or empty result changes nothing, so previously loaded cards stay. A non-empty result
     * clears the list, pushes the empty list to the adapter, rebuilds it, and pushes it again with
     * the new selection.
     */
    fun loadSavedCards() {
        AppointmentApiProxy.getInstance().getSavedCards(context, object : DataCallbackHelper<List<SavedCardResponseModel>>() {
            override fun onSuccess(result: List<SavedCardResponseModel>?) {
                if (!result.isNullOrEmpty()) {
                    savedCards.clear()
                    notifyPropertyChanged(469)
                    savedCardsAdapter.setCards(savedCards, selectedCardIndex)
                    for (i in result.indices) {
                        // last4 and cardRef are concatenated onto an empty string, so a null
                        // becomes the text "null". Every other field must be present.
                        savedCards.add(SavedCard(
                            "" + result[i].last4,
                            "" + result[i].cardRef,
                            result[i].cardTokenId ?: throw NullPointerException(),
                            result[i].brand ?: throw NullPointerException(),
                            result[i].default ?: throw NullPointerException(),
                            result[i].name ?: throw NullPointerException(),
                            result[i].expMonth ?: throw NullPointerException(),
                            result[i].expYear ?: throw NullPointerException(),
                            result[i].first6 ?: throw NullPointerException()
                        ))
                        // Each default card triggers selectCard and moves the index. With several
                        // defaults, the last one wins.
                        if (result[i].default ?: throw NullPointerException()) {
                            listener.selectCard(result[i].cardRef ?: throw NullPointerException())
                            setSelectedCardIndex(i)
                        }
                    }
                    // The listener receives the raw response models, not the SavedCard copies.
                    listener.onCardsLoaded(result)
                    savedCardsAdapter.setCards(savedCards, selectedCardIndex)
                    notifyPropertyChanged(469)
                }
            }

            override fun onError(errorResponseDtos: List<ErrorResponseModel?>?) {
            }
        }, getFileKey())
    }

    fun finishPayment() {
        listener.goToAppointmentDetail()
    }

    /**
     * The sheet cannot be cancelled, so only OK or the close icon leave it. Both dismiss it and
     * navigate to appointment detail.
     */
    fun showPaymentSuccessDialog() {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val view = activity.layoutInflater.inflate(R.layout.custom_popup_dialog, null)
        view.findViewById<TextView>(R.id.tvTitle).apply {
            text = context.getString(R.string.title_success)
        }
        view.findViewById<TextView>(R.id.tvMessage).apply {
            text = context.getString(R.string.txt_payment_success)
        }
        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener {
            dialog.dismiss()
            finishPayment()
        }
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            dialog.dismiss()
            finishPayment()
        }
        dialog.apply {
            setContentView(view)
            setCancelable(false)
            show()
        }
    }

    /**
     * Requires applyPaymentResult to have stored an appointment id first.
     */
    fun submitConsentForAppointment() {
        submitConsent(appointmentId!!)
    }

    /**
     * The storage key falls back to "R" here, while getFileKey falls back to "4321". Either
     * outcome hides progress, but only success shows the payment success sheet.
     */
    private fun submitConsent(appointmentId: String) {
        val apiProxy = AppointmentApiProxy.getInstance()
        val storageKey = PreferenceStore.prefs.getString(context, "4321", "R")
        val consentFormEnabled = PreferenceStore.prefs.getBoolean(context, "consentFormEnabled", false)
        val updateConsentStatusRequestDto = if (!consentFormEnabled) {
            UpdatePatientConsentStatusRequestModel(40, null, null, null)
        } else {
            UpdatePatientConsentStatusRequestModel(40, null, null, null)
        }
        apiProxy.updatePatientConsent(context,
            object :
                DataCallbackHelper<SuccessResponseModel>() {

                override fun onSuccess(result: SuccessResponseModel?) {
                    listener.hideProgress()
                    showPaymentSuccessDialog()
                }

                override fun onError(errorResponseDtos: List<ErrorResponseModel?>?) {
                    listener.hideProgress()
                }
            },
            storageKey,
            appointmentId,
            updateConsentStatusRequestDto)
    }

    /**
     * Reuses the generic popup layout with delete wording and a delete colour on the OK button.
     * Both buttons only dismiss the sheet.
     */
    fun showDeleteDocumentDialog(appointmentFile: AppointmentFile, pos: Int) {
        val dialog = BottomSheetDialog(context)
        val view = activity.layoutInflater.inflate(R.layout.custom_popup_dialog, null)
        view.findViewById<TextView>(R.id.tvTitle).apply {
            text = activity.getString(R.string.title_delete_patient_doc)
        }
        view.findViewById<TextView>(R.id.tvMessage).apply {
            text = activity.getString(R.string.txt_delete_patient_doc)
        }
        view.findViewById<AppCompatButton>(R.id.btnOkay).apply {
            setBackgroundColor(activity.getColor(R.color.color_delete_btn))
            text = activity.getString(R.string.zm_lbl_delete)
        }
        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(DismissDialogClickListener(dialog))
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(DismissDialogCloseListener(dialog))
        dialog.apply {
            setContentView(view)
            setCancelable(false)
            show()
        }
    }

    /**
     * Forwards the tapped card's ref to the listener, which decides the selection.
     */
    override fun onCardChosen(cardRef: String, isChecked: Boolean) {
        listener.selectCard(cardRef)
    }

    /**
     * Marks cards stale so the next non-empty input reloads them, clears cardRefNo, and refreshes
     * its binding.
     */
    override fun onListUpdated() {
        cardsLoaded = false
        if (cardRefNo.isNotEmpty()) {
            cardRefNo = ""
        }
        notifyPropertyChanged(680)
    }

    override fun deleteCard(id: Int, userSaveCardId: String) {

    }

    override fun setDefaultCard(id: Int, userSaveCardId: String) {

    }

    /**
     * runOnUiThread runs the task at once when already on the main thread, and otherwise posts it
     * there, so the dialogs are always built on the UI thread.
     */
    override fun onDocumentItemClick(filePath: String, appointmentsFile: AppointmentFile?, position: Int) {
        activity.runOnUiThread(DocumentPreviewTask(this, appointmentsFile, filePath, position))
    }

    /**
     * A non-null file opens a PDF preview sheet with a delete action. A null file opens the path
     * in PrescriptionFileDialog instead. Progress is hidden first in both cases.
     */
    private class DocumentPreviewTask(
        private val vm: PaymentDetailViewModel,
        private val file: AppointmentFile?,
        private val path: String,
        private val position: Int
    ) : Runnable {

        override fun run() {
            vm.listener.hideProgress()

            if (file != null) {
                val dialog = BottomSheetDialog(vm.context)
                val view = vm.activity.layoutInflater.inflate(R.layout.custom_image_popup_dialog, null)

                // Opens the downloaded file without a password, starting at the first page with
                // vertical swiping and double-tap zoom. A load error toasts and closes the sheet,
                // while a page error only toasts.
                view.findViewById<PDFView>(R.id.pdfView).fromFile(File(path))
                    .password(null)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .onError(PdfErrorListener(this, dialog))
                    .onPageError(PdfPageErrorListener(this))
                    .load()

                // The image view is hidden because this sheet shows the PDF view.
                view.findViewById<ImageView>(R.id.docImage).visibility = View.GONE
                view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(PreviewCloseListener(dialog))

                // file is non-null here, because this listener is attached only in the file !=
                // null branch. That is what the !! in DeleteDocumentClickListener depends on.
                view.findViewById<ImageView>(R.id.delete_image).setOnClickListener(DeleteDocumentClickListener(this, dialog))

                dialog.apply {
                    setContentView(view)
                    setCancelable(false)
                    show()
                }
            } else {
                val dialog = PrescriptionFileDialog(path)
                dialog.clearViewCache()
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle)
                // The fragment manager shows the dialog under the tag "Dialog".
                dialog.show(vm.activity.supportFragmentManager, "Dialog")
            }
        }

        /**
         * Toasts and dismisses the preview sheet when the whole document fails to load.
         */
        private class PdfErrorListener(private val task: DocumentPreviewTask, private val dialog: BottomSheetDialog) : OnErrorListener {

            override fun onError(t: Throwable) {
                Toast.makeText(task.vm.context, "Something went wrong", Toast.LENGTH_LONG).show()
                dialog.dismiss()
            }
        }

        /**
         * Reports only the failing page number and leaves the preview open.
         */
        private class PdfPageErrorListener(private val task: DocumentPreviewTask) : OnPageErrorListener {
            override fun onPageError(page: Int, t: Throwable) {
                Toast.makeText(task.vm.context, "Error at page: $page", Toast.LENGTH_LONG).show()
            }
        }

        private class PreviewCloseListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        }

        /**
         * Opens the delete confirmation for the previewed file, then closes the preview.
         */
        private class DeleteDocumentClickListener(private val task: DocumentPreviewTask, private val dialog: BottomSheetDialog) : View.OnClickListener {
            override fun onClick(v: View?) {
                task.vm.showDeleteDocumentDialog(task.file!!, task.position)
                dialog.dismiss()
            }
        }
    }

    /**
     * Only dismisses the sheet it was built with, with no further action.
     */
    private class DismissDialogClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    private class DismissDialogCloseListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Getters below are read by data binding. The matching setters, or the notify calls in
     * applyPaymentResult, tell the binding when to read them again.
     */
    fun getCardRefNo(): String {
        return cardRefNo
    }

    /**
     * Returns the live list that loadSavedCards clears and refills, not a copy.
     */
    fun getSavedCards(): ArrayList<SavedCard> {
        return savedCards
    }

    /**
     * Resyncs the adapter with the current list and selected index before handing it out.
     */
    fun updateSavedCardsAdapter(): CardListAdapter {
        savedCardsAdapter.setCards(savedCards, selectedCardIndex)
        return savedCardsAdapter
    }

    fun getActivity(): BaseActivity {
        return activity
    }

    fun getProfessionalFeeText(): String {
        return professionalFeeText
    }

    fun getTransactionalFeeText(): String {
        return transactionalFeeText
    }

    fun getTaxText(): String {
        return taxText
    }

    fun getTotalAmountText(): String {
        return totalAmountText
    }

    fun getAmountPaidText(): String {
        return amountPaidText
    }

    fun getPayButtonText(): String {
        return payButtonText
    }

    fun getInvoiceNumber(): String {
        return invoiceNumber
    }

    fun getStatusText(): String {
        return statusText
    }

    fun getTransactionId(): String {
        return transactionId
    }

    fun getTransactionDate(): String {
        return transactionDate
    }

    fun getPromoDiscountText(): String {
        return promoDiscountText
    }

    fun getPromoMessage(): String {
        return promoMessage
    }

    fun isShowPayNow(): Boolean {
        return showPayNow
    }

    fun isShowInvoice(): Boolean {
        return showInvoice
    }

    fun isPayButtonVisible(): Boolean {
        return payButtonVisible
    }

    fun isCardPanelVisible(): Boolean {
        return cardPanelVisible
    }

    fun isPaymentSuccessful(): Boolean {
        return paymentSuccessful
    }

    fun isPromoApplied(): Boolean {
        return promoApplied
    }

    fun getPaymentCompleteMessage(): String {
        return paymentCompleteMessage
    }

    fun isShowPaymentMessage(): Boolean {
        return showPaymentMessage
    }

    fun getSelectedCardIndex(): Int {
        return selectedCardIndex
    }

    fun isInvoiceAvailable(): Boolean {
        return invoiceAvailable
    }

    /**
     * Falls back to the text "4321" when nothing is stored under that key.
     */
    private fun getFileKey(): String {
        return PreferenceStore.prefs.getString(context, "4321", "4321")
    }

    fun getSavedCardsAdapter(): CardListAdapter {
        return savedCardsAdapter
    }

    /**
     * Each setter stores its value and notifies exactly one binding id, so bound views update
     * without a full refresh.
     */
    fun setPromoMessage(promoMessage: String) {
        this.promoMessage = promoMessage
        notifyPropertyChanged(409)
    }

    fun setPromoApplied(promoApplied: Boolean) {
        this.promoApplied = promoApplied
        notifyPropertyChanged(412)
    }

    fun setPromoDiscountText(promoDiscountText: String) {
        this.promoDiscountText = promoDiscountText
        notifyPropertyChanged(414)
    }

    /**
     * Called from init when a stored invoice file id exists.
     */
    fun setInvoiceAvailable(invoiceAvailable: Boolean) {
        this.invoiceAvailable = invoiceAvailable
        notifyPropertyChanged(552)
    }

    /**
     * applyPaymentResult shows the invoice for modes "1" and "2" and hides it for any other mode.
     */
    fun setShowInvoice(showInvoice: Boolean) {
        this.showInvoice = showInvoice
        notifyPropertyChanged(553)
    }

    /**
     * Changing the index does not update the adapter by itself; updateSavedCardsAdapter or
     * loadSavedCards pushes it.
     */
    fun setSelectedCardIndex(selectedCardIndex: Int) {
        this.selectedCardIndex = selectedCardIndex
        notifyPropertyChanged(583)
    }

    fun setTaxText(taxText: String) {
        this.taxText = taxText
        notifyPropertyChanged(672)
    }

    fun setTransactionalFeeText(transactionalFeeText: String) {
        this.transactionalFeeText = transactionalFeeText
        notifyPropertyChanged(700)
    }

    fun setProfessionalFeeText(professionalFeeText: String) {
        this.professionalFeeText = professionalFeeText
        notifyPropertyChanged(403)
    }

    fun setInvoiceNumber(invoiceNumber: String) {
        this.invoiceNumber = invoiceNumber
        notifyPropertyChanged(254)
    }

}
