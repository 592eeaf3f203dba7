/*
 * Backs a data-bound patient address screen. It fetches the user's addresses over the network and
 * reorders them so the default comes first. It then feeds them to one of two adapters, chosen by
 * selection mode. Set-default and delete each call the account API and, on success, lead back
 * through loadAddressesIfOnline to refetch the list; delete first passes through a confirmation
 * sheet and a success sheet. In selection mode the current pick is held in selectedAddress, set by
 * the reorder or by adapter callbacks, and saveSelectedAddress persists it as JSON.
 */
package com.meltalin.link.address

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.logging.Logger
import app.network.NetworkUtils
import app.update.ToastHelper
import app.util.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.profile.address.AddressAdapter
import com.meltalin.link.view.profile.address.AddressListAdapter
import com.meltalin.link.view.profile.address.PatientAddressListActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.AddAddressRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse
import com.pelraro.network.retrofit.accountproxy.models.response.AddressListResponse
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

/**
 * The context must be a PatientAddressListActivity. init passes this instance to
 * AddressListAdapter as its AddressListListener, and onAddressAction is the path by which
 * selectedAddress gets replaced from outside the reorder.
 */
class PatientAddressListPresenter(
    private val context: Context,
    val listener: AddressActionsListener,
    private val isSelectionMode: Boolean
) : BaseObservable(), ActionListener, AddressListListener {

    /**
     * Load Address if network available
     */
    fun loadAddresses() {
        // Public wrapper. The same private helper also runs after a successful update and when the
        // delete-success sheet is confirmed.
        loadAddressesIfOnline()
    }

    private var addressAdapter: AddressAdapter? = null

    /**
     * To set adapter to recycler view
     * @property getAddressAdapter
     * @return AddressAdapter
     */
    @Bindable
    fun getAddressAdapter(): AddressAdapter {
        // Data binding calls this getter again whenever BR.addressAdapter is notified, so each
        // read re-feeds the adapter the current list. The !! relies on init having created the
        // adapter.
        addressAdapter?.setAddresses(addresses)
        return addressAdapter!!
    }


    override fun onAction() {

    }


    /**
     * The unchecked cast runs during construction, so any other Context type throws
     * ClassCastException when the presenter is created.
     */
    private val activity: PatientAddressListActivity = context as PatientAddressListActivity
    /**
     * Boolean value,To set empty state view visible
     */
    var isListEmpty = true
        @Bindable get() = field
        set(value) {
            field = value
            // By data binding's naming rule the is-prefix is dropped, so the generated id is
            // BR.listEmpty.
            notifyPropertyChanged(BR.listEmpty)
        }


    /**
     * List of addresses
     * Bindable to fetch data and set into recyclerview adapter
     */
    @Bindable
    var addresses: ArrayList<AddAddressResponse> = ArrayList()

    /**
     * Boolean value to check selection mode
     */
    var selectionMode: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            // Decides in updateDefaultAddress whether the list goes to AddressListAdapter with a
            // preselected entry, or to AddressAdapter with no selection.
            notifyPropertyChanged(BR.selectionMode)
        }

    /**
     * Must stay declared above the init block: property initializers and init run in textual
     * order, so a `= null` placed after init would wipe the adapter init creates.
     */
    private var addressListAdapter: AddressListAdapter? = null

    init {

        // Both adapters are always created, whatever the mode, so both bindable getters can safely
        // use !!.
        selectionMode = isSelectionMode
        addressAdapter = AddressAdapter(context, listener)
        addressListAdapter = AddressListAdapter(context, this)

    }

    /**
     * Set the address as default or ask to delete it
     * @param addAddressResponse
     * @param position
     * @param from
     */
    fun onAddressOptionSelected(addAddressResponse: AddAddressResponse, position: Int, from: String) {
        // Only the exact text "Set Default" updates; any other value, whatever its text, opens the
        // delete confirmation.
        if (from == "Set Default") {
            val updateAddressRequest = AddAddressRequestModel()
            updateAddressRequest.addressAlias = addAddressResponse.addressAlias
            updateAddressRequest.userId = addAddressResponse.userId
            updateAddressRequest.addressLineOne = addAddressResponse.addressLineOne
            updateAddressRequest.addressLineTwo = addAddressResponse.addressLineTwo
            // Country and state are copied from the code fields, not the display names used by the
            // row view model.
            updateAddressRequest.country = addAddressResponse.countryCode
            updateAddressRequest.state = addAddressResponse.stateCode
            updateAddressRequest.city = addAddressResponse.city
            updateAddressRequest.zipCode = addAddressResponse.zipCode
            // Marks this address as the default and clears deliveryAddress; every other field is
            // copied unchanged so the update keeps the rest of the record.
            updateAddressRequest.defaultDeliveryAddress = true
            updateAddressRequest.deliveryAddress = false
            updateAddressRequest.addressId = addAddressResponse.addressId
            updateAddress(updateAddressRequest)
        } else {
            showDeleteConfirmation(addAddressResponse)
        }
    }

    private fun showDeleteConfirmation(addAddressResponse: AddAddressResponse) {
        val view: View
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        view = activity.getLayoutInflater().inflate(R.layout.custom_popup_dialog, null)
        val header = view.findViewById<View>(R.id.tvTitle) as TextView
        header.text = activity.getString(R.string.delete_address)
        val detail = view.findViewById<View>(R.id.tvMessage) as TextView
        detail.text = activity.getString(R.string.delete_address_info)
        val yes = view.findViewById<View>(R.id.btnOkay) as AppCompatButton
        yes.text = activity.getString(R.string.zm_lbl_delete)
        yes.setOnClickListener {
            // The sheet is dismissed before the request starts, so a second tap on the button
            // cannot fire another delete through this dialog.
            dialog.dismiss()
            deleteAddress(addAddressResponse)
        }
        val close = view.findViewById<View>(R.id.closeImage) as ImageView
        close.setOnClickListener(DismissDialogClickListener(dialog))
        dialog.setContentView(view)
        // With cancel disabled, back press and outside touch do nothing; only the close image or
        // the delete button dismisses the sheet.
        dialog.setCancelable(false)
        dialog.show()
    }

    private class DismissDialogClickListener(private val dialog: BottomSheetDialog) :
        View.OnClickListener {
        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }

    fun showDeleteSuccess() {
        val view: View
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
        view = activity.getLayoutInflater().inflate(R.layout.custom_popup_dialog, null)
        val header = view.findViewById<View>(R.id.tvTitle) as TextView
        header.setText(activity.getString(R.string.success))
        val detail = view.findViewById<View>(R.id.tvMessage) as TextView
        detail.text = activity.getString(R.string.address_deleted_successfully)
        val close = view.findViewById<View>(R.id.closeImage) as ImageView
        // The close icon is hidden and the sheet is not cancelable, so the button is the only way
        // out, and it always triggers a reload.
        close.visibility = View.GONE
        val yes = view.findViewById<View>(R.id.btnOkay) as AppCompatButton
        yes.setOnClickListener {
            dialog.dismiss()
            loadAddressesIfOnline()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Delete address
     * @param addAddressResponse
     */
    private fun deleteAddress(addAddressResponse: AddAddressResponse) {
        // The addressId!! below throws NullPointerException for a record without an id; this
        // happens after listener.onError(activity) has already been called.
        val sessionKey = fetchSessionKey()
        // The listener is notified before the request, and onShowProgress is called on both
        // success and failure.
        listener.onError(activity)
        AccountApiProxy.getInstance()
            .deleteAddress(activity, object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(data: SuccessResponseModel?) {
                    listener.onShowProgress()
                    showDeleteSuccess()
                }

                override fun onError(errorResponseModel: MutableList<ErrorResponseModel>?) {
                    // On failure the list is neither reloaded nor changed, and no message is shown
                    // here.
                    listener.onShowProgress()
                }

            }, sessionKey, addAddressResponse.addressId!!)
    }

    /**
     * To set adapter to address list
     * @property getAddressListAdapter
     * @return AddressListAdapter
     */
    @Bindable
    fun getAddressListAdapter(): AddressListAdapter {
        // Same re-feed-on-read pattern as getAddressAdapter, for the selection-mode adapter; it is
        // refreshed through BR.addressListAdapter.
        addressListAdapter?.setAddresses(addresses)
        return addressListAdapter!!
    }


    /**
     * Load addresses if network available
     */
    private fun loadAddressesIfOnline() {
        // When offline, only the listener is notified and nothing is fetched, so addresses and
        // isListEmpty keep their previous values.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener.onSuccess()
            listener.onShowProgress()
        } else {
            // Online path: the listener is notified twice and then the request starts; the
            // matching onShowProgress comes from the fetch callbacks.
            listener.onHideProgress()
            listener.onError(activity)
            fetchAddressList()
        }
    }


    /**
     * Fetch the User Address
     */
    private fun fetchAddressList() {
        val sessionKey = fetchSessionKey()
        // A missing userId falls back to the default and the request is still sent.
        val userId = PreferenceStore.getString(context, "userId", "")
        AccountApiProxy.getInstance()
            .getAddressList(activity, object : DataCallbackHelper<AddressListResponse>() {
                override fun onSuccess(data: AddressListResponse?) {
                    // Missing records give an empty list. isListEmpty is computed after reordering,
                    // so a saved request inserted in selection mode counts as an entry.
                    addresses = (data?.records as? List<AddAddressResponse>)?.let { ArrayList(it) } ?: ArrayList()
                    // Besides reordering, this pushes the list to the active adapter and notifies
                    // binding.
                    updateDefaultAddress()
                    isListEmpty = addresses.isEmpty()
                    listener.onShowProgress()

                }

                override fun onError(errorResponseModel: MutableList<ErrorResponseModel>?) {
                    // A failed fetch keeps the previous list and isListEmpty.
                    listener.onShowProgress()
                }
            }, sessionKey, userId)
    }


    /**
     * Function :
     * To call update address API with response
     */
    private fun updateAddress(updateAddressRequest: AddAddressRequestModel) {

        val sessionKey = fetchSessionKey()
        // Same notify-before, onShowProgress-after pattern as deleteAddress.
        listener.onError(activity)

        AccountApiProxy.getInstance()
            .updateAddress(
                activity,
                object : DataCallbackHelper<AddAddressResponse>() {
                    override fun onSuccess(data: AddAddressResponse?) {
                        listener.onShowProgress()
                        // A successful update triggers a full refetch, which re-runs the reorder
                        // so the new default moves to the top.
                        loadAddressesIfOnline()
                    }

                    override fun onError(errorResponseModel: MutableList<ErrorResponseModel>?) {
                        listener.onShowProgress()
                    }
                },
                sessionKey, updateAddressRequest
            )

    }


    /**
     * Get the default address and move on top of the list
     */
    private fun updateDefaultAddress() {
        // Example: fetched [A, B(default), C] becomes [B, A, C] with selectedAddress = B. In
        // selection mode with no saved request, B.selected is also set. With a saved request R,
        // the list becomes [R, B, A, C] and selectedAddress is R, but no entry is marked selected.
        val defaultAddress = addresses.find { it.defaultDeliveryAddress == true }
        selectedAddress = defaultAddress
        if (defaultAddress != null) {
            addresses.remove(defaultAddress)
            addresses.add(0, defaultAddress)
        }
        if (selectionMode) {
            // A saved request is only looked for in selection mode. Malformed stored JSON makes
            // Gson throw here.
            if (PreferenceStore.getString(context, "patient_address_request", "") != "") {
                Gson().fromJson(
                    PreferenceStore.getString(context, "patient_address_request", ""),
                    AddAddressResponse::class.java
                )?.let {
                    addresses.add(0, it)
                    selectedAddress = addresses[0]
                }
            } else {
                if (defaultAddress != null) {
                    defaultAddress.selected = true
                }
            }
            // With no default address, the first entry is marked selected. When a saved request
            // was inserted, that first entry is the saved request.
            if (defaultAddress == null) {
                if (addresses.size > 0) {
                    addresses[0].selected = true
                    selectedAddress = addresses[0]
                }

            }
            addressListAdapter?.setAddresses(addresses)
            notifyPropertyChanged(BR.addressListAdapter)
        } else {
            // Outside selection mode, no entry is marked selected, but selectedAddress still holds
            // the default or null.
            addressAdapter?.setAddresses(addresses)
            notifyPropertyChanged(BR.addressAdapter)
        }

    }


    /**
     * Address object which is selected
     */
    private var selectedAddress: AddAddressResponse? = null

    override fun onAddressAction(addAddressResponse: AddAddressResponse?) {
        // Null is accepted, which leaves saveSelectedAddress showing its toast.
        selectedAddress = addAddressResponse
    }

    override fun onAddressSelected(addAddressResponse: AddAddressResponse, position: Int) {
    }

    /**
     * Clear the address data from preference
     */
    fun clearSavedRequest() {
        // Writing the empty value makes updateDefaultAddress's "!= """ check skip the saved
        // request on later loads.
        PreferenceStore.putString(context, "patient_address_request", "")
        listener.onCancel()
    }

    /**
     * Save selected objet to preference
     */
    fun saveSelectedAddress() {
        if (selectedAddress != null) {
            // The pick is written under "ADDRESS_DATA", not under the "patient_address_request"
            // key that updateDefaultAddress reads.
            val json = GsonBuilder().create().toJson(selectedAddress)
            PreferenceStore.putString(context, "ADDRESS_DATA", json)
            listener.onSave()
            Logger.log("Selected Address : " + json)
        } else {
            // Nothing is saved and listener.onSave is not called when no address is selected.
            ToastHelper.showLongToast(context, "Please select address")
        }
    }

    /**
     * Return authorization values.
     */
    private fun fetchSessionKey(): String {
        // All three API calls use this key. When no value is stored, the literal default is
        // returned.
        return PreferenceStore.getString(context, "4321", "4321")
    }
}
