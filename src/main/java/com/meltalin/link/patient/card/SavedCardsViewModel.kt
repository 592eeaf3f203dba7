/*
 * Keeps the list of saved payment cards for a data-bound screen, loads it from the appointment
 * API, and lets the user make one card primary or delete one through bottom-sheet dialogs.
 * fetchCards turns each response item into a SavedCard, fills cards and records the default card's
 * position in selectedIndex. The adapter is then given cards and selectedIndex together, and a
 * property change tells bound views to read them again. Actions that use the network first check
 * connectivity through the activity: offline they show a dialog and hide progress, online they
 * dismiss it and show progress, and each API callback hides progress again. Deletion removes the
 * card locally first and reloads the list from the server afterwards.
 */
package com.meltalin.link.patient.card

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.model.SavedCard
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.profile.paymentmethod.PaymentMethodActivity
import com.meltalin.link.view.profile.paymentmethod.PaymentMethodAdapter
import com.meltalin.link.view.profile.paymentmethod.PaymentMethodListener
import app.network.NetworkUtils
import app.update.ToastHelper
import app.util.PreferenceStore
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.DeleteCardRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.PrimaryCardRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.SavedCardResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

// notifyPropertyChanged takes the generated data-binding property ids
class SavedCardsViewModel(private val context: Context, private val view: DialogViewModelListener?) :
    BaseObservable(), ActionListener, PaymentMethodListener {

    /**
     * Starts true, so views bound to isEmpty see no cards until a fetch returns at least one.
     */
    private var empty = true
    private val cards = ArrayList<SavedCard>()
    /**
     * A position in cards, with -1 meaning none; any removal before it must shift it, as
     * removeCard does.
     */
    private var selectedIndex = -1
    private var adapter: PaymentMethodAdapter? = null
    /**
     * The cast throws ClassCastException during construction unless context is a
     * PaymentMethodActivity. The activity is used for connectivity checks, showProgress and the
     * dialogs' layout inflater.
     */
    private val activity: PaymentMethodActivity = context as PaymentMethodActivity

    init {
          // This is the only assignment to adapter in this class, so the !! in refreshAdapter
          // holds once construction has finished.
          adapter = PaymentMethodAdapter(context, this)




    }

    fun getActivity(): PaymentMethodActivity {
        return activity
    }


    /**
     * Pushes the current list and selection into the adapter and notifies bound views before
     * returning it, so the adapter never lags behind selectedIndex.
     */
    fun refreshAdapter(): PaymentMethodAdapter {
        adapter?.setCards(cards, selectedIndex)
        notifyPropertyChanged(102)
        return adapter!!
    }

    /**
     * Returns the live list itself, so changes made through it appear in the adapter the next time
     * setCards runs.
     */
    fun getCards(): ArrayList<SavedCard> {
        return cards
    }


    fun isEmpty(): Boolean {
        return empty
    }

    fun getAdapter(): PaymentMethodAdapter? {
        return adapter
    }

    /**
     * The request is asynchronous and sends the stored token. The result arrives later in one of
     * the two callbacks, and both of them hide progress, so callers show progress before calling
     * this.
     */
    fun fetchCards() {
        AppointmentApiProxy.getInstance().getCard(context, object : DataCallbackHelper<List<SavedCardResponseModel>>() {
            override fun onSuccess(savedCards: List<SavedCardResponseModel>?) {
                view?.hideProgress()
                // Clearing the list and resetting the selection first makes each response replace
                // the list rather than add to it. For a null or empty response the list ends empty
                // and setEmpty(true) is the only signal.
                cards.clear()
                setSelectedIndex(-1)
                if (savedCards != null && savedCards.isNotEmpty()) {
                    setEmpty(false)
                    for (i in 0 until savedCards.size) {
                        // declared per card: a null field keeps the default value
                        var name = ""
                        var last4 = ""
                        var cardRef = ""
                        var cardType = ""
                        var cardTokenId = ""
                        var expMonth = ""
                        var expYear = ""
                        var first6 = ""
                        var isDefault = false
                        if (savedCards[i].name != null) {
                            name = savedCards[i].name.toString()
                        }
                        if (savedCards[i].last4 != null) {
                            last4 = savedCards[i].last4.toString()
                        }
                        if (savedCards[i].cardRef != null) {
                            cardRef = savedCards[i].cardRef.toString()
                        }
                        if (savedCards[i].cardTokenId != null) {
                            cardTokenId = savedCards[i].cardTokenId.toString()
                        }
                        if (savedCards[i].default != null) {
                            // Because of the == true test, isDefault is true only when the server
                            // sends true; false keeps it false.
                            isDefault = savedCards[i].default == true
                        }
                        if (savedCards[i].expMonth != null) {
                            expMonth = savedCards[i].expMonth.toString()
                        }
                        if (savedCards[i].expYear != null) {
                            expYear = savedCards[i].expYear.toString()
                        }
                        if (savedCards[i].first6 != null) {
                            first6 = savedCards[i].first6.toString()
                        }
                        if (savedCards[i].cardType != null) {
                            cardType = savedCards[i].cardType.toString()
                        }
                        // The argument order differs from the order of the locals above, so keep
                        // it matched to SavedCard's constructor when editing.
                        val card = SavedCard(last4, cardRef, cardTokenId, cardType, isDefault,name,expMonth,expYear,first6)
                        getCards().add(card)
                        // If several cards are flagged default, the last one wins. If none is,
                        // selectedIndex stays -1.
                        if (savedCards[i].default == true) {
                            // i equals the card's position in cards, because every response item
                            // is added in order and none is skipped. For example, with three cards
                            // where the second is flagged, selectedIndex becomes 1.
                            setSelectedIndex(i)
                        }
                    }
                    // The adapter gets the list only after the loop, so it sees the complete list
                    // and the final selection.
                    adapter?.setCards(cards, selectedIndex)
                    notifyPropertyChanged(102)
                } else {
                    setEmpty(true)
                }
            }

            // On failure the error is shown, the list keeps whatever it held before the request,
            // and the empty flag follows it.
            override fun onError(apiErrorModels: List<ErrorResponseModel>?) {
                view?.hideProgress()
                // Only the first error's message is toasted. A null list, an empty list or a null
                // message shows nothing.
                apiErrorModels?.firstOrNull()?.message?.let { ToastHelper.showLongToast(context, it) }
                adapter?.setCards(cards, selectedIndex)
                notifyPropertyChanged(102)
                setEmpty(cards.isEmpty())
            }
        }, token)
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    override fun onAction() {

    }

    /**
     * Read on every access, so each request uses the token stored at the time of that call.
     */
    private val token: String
        get() = PreferenceStore.AuthTokenHelper.getToken(context, "4321", "4321")

    /**
     * The local list is emptied in both branches. Only the online branch fills it again, through
     * fetchCards.
     */
    fun refreshCards() {
        cards.clear()
        if(!NetworkUtils.isConnected(activity)){
            view?.showDialog()
            view?.hideProgress()
        } else {
            view?.dismissDialog()
            view?.showProgress(activity)

            fetchCards()
        }

    }

    /**
     * Each setter notifies its own binding id, so views bound to emptiness or to the selection
     * refresh apart from the list itself.
     */
    fun setEmpty(empty: Boolean) {
        this.empty = empty
        notifyPropertyChanged(266)
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        notifyPropertyChanged(583)
    }

    private fun removeCard(index: Int, cardTokenId: String) {
        // The card leaves the local list before the server answers, and removeAt throws if index
        // is out of range. If the delete request fails, the server's message is shown and the list
        // is fetched again.
        cards.removeAt(index)
        // For example, with selectedIndex 3, removing index 1 makes it 2, which is still the same
        // card. Removing index 3 clears it to -1, and removing index 4 leaves it at 3.
        if (index < selectedIndex) {
            setSelectedIndex(selectedIndex - 1)
        } else if (index == selectedIndex) {
            setSelectedIndex(-1)
        }
        adapter?.setCards(cards, selectedIndex)
        notifyPropertyChanged(102)
        notifyPropertyChanged(118)
        if(cards.isEmpty()){
            setEmpty(true)
        }
        // The server identifies the card by its token id. The index is only used for the local
        // list.
        AppointmentApiProxy.getInstance().deleteCard(context, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(response: SuccessResponseModel?) {

                view?.hideProgress()
                // A non-null success reloads the list from the server and shows the confirmation
                // sheet. A null response leaves the locally trimmed list as it is.
                if(response != null){
                    fetchCards()
                    showDeleteSuccessDialog()
                }
            }

            override fun onError(errorResponse: List<ErrorResponseModel>?) {
                view?.hideProgress()
                errorResponse?.firstOrNull()?.message?.let { ToastHelper.showLongToast(context, it) }
                fetchCards()
            }
        }, token, DeleteCardRequestModel(cardTokenId))
    }

    /**
     * Called through PaymentMethodListener. index is the position to highlight and userSaveCardId
     * is sent to the server as the card's token id.
     */
    override fun setDefaultCard(index: Int, userSaveCardId: String) {
        if(!NetworkUtils.isConnected(activity)){
            view?.showDialog()
            view?.hideProgress()
        } else {
            view?.dismissDialog()
            view?.showProgress(activity)
            setPrimaryCard(index, userSaveCardId)
        }
    }



    private fun setPrimaryCard(index: Int, cardTokenId: String) {
        AppointmentApiProxy.getInstance().primaryCard(context, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(response: SuccessResponseModel?) {
                view?.hideProgress()
                // The selection moves to index. The cards' isDefault values stay as loaded.
                setSelectedIndex(index)
                // index is passed directly, and it equals selectedIndex after the line above.
                adapter?.setCards(cards, index)
                notifyPropertyChanged(84)
                if(response != null){
                    // The success sheet appears only when the server returns a non-null message.
                    response.message?.let { showMessageDialog(it) }
                }
            }

            // On failure only progress is hidden. The selection stays unchanged and no message is
            // shown.
            override fun onError(errorResponse: List<ErrorResponseModel>?) {
                view?.hideProgress()
            }
        }, token, PrimaryCardRequestModel(cardTokenId, true))
    }

    /**
     * Asks for confirmation before deleting. setCancelable(false) stops the back key and outside
     * taps from closing the sheet, so only the close icon or the delete button dismisses it.
     */
    private fun showDeleteDialog(index: Int, cardTokenId: String) {
        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val view = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)

        view.findViewById<TextView>(R.id.tvTitle).text =context.getString(R.string.title_delete_payment_method)
        view.findViewById<TextView>(R.id.tvMessage).text = context.getString(R.string.body_do_you_want_to_delete_card)
        view.findViewById<AppCompatButton>(R.id.btnOkay).text = context.getString(R.string.zm_lbl_delete)


        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener { dialog.dismiss() }
        view.findViewById<AppCompatButton>(R.id.btnOkay).background =context.getDrawable(R.drawable.btn_rounded_red_color_with_ripple);
        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener {
            dialog.dismiss()
            // Connectivity is checked when the button is tapped, not when the sheet was opened.
            if(!NetworkUtils.isConnected(activity)){
                // The qualified form is needed because the local val view, the inflated layout,
                // shadows the listener field here.
                this@SavedCardsViewModel.view?.showDialog()
                this@SavedCardsViewModel.view?.hideProgress()
            } else {
                this@SavedCardsViewModel.view?.dismissDialog()
                this@SavedCardsViewModel.view?.showProgress(activity)
                removeCard(index, cardTokenId)
            }
        }

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Shown after a successful delete. The message text is hidden so only the title appears, and
     * both buttons just dismiss.
     */
    fun showDeleteSuccessDialog() {
        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val view = getActivity().layoutInflater.inflate(R.layout.custom_popup_dialog, null)

        view.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.payment_delte_success)
        view.findViewById<TextView>(R.id.tvMessage).visibility = View.GONE

        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener { dialog.dismiss() }
        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener {

            dialog.dismiss()


        }

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Only opens the confirmation sheet. Removal waits for the user's tap and a live connection.
     */
    override fun deleteCard(index: Int, userSaveCardId: String) {
        showDeleteDialog(index, userSaveCardId)
    }


    /**
     * Shows a success title with the server's message. The close icon and the OK button both only
     * dismiss the sheet.
     */
    fun showMessageDialog(msg:String) {
        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val view = getActivity().layoutInflater.inflate(R.layout.custom_popup_dialog, null)

        view.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.title_success)
        view.findViewById<TextView>(R.id.tvMessage).text = msg

        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener { dialog.dismiss() }
        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener {

            dialog.dismiss()


        }


        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

}
