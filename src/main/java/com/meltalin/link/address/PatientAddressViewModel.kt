/*
 * Per-row model for one address. The secondary constructor stores the full list and this row's
 * index, then bindAddress derives the bindable display fields from that entry once. The overflow
 * menu, built on each tap, offers actions depending on the row's default flag and position. The
 * chosen title is reported back through the AddressActionsListener.
 */
package com.meltalin.link.address

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.meltalin.l1nk.BR
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse

class PatientAddressViewModel() : BaseObservable() {

    /**
     * Stays null unless the secondary constructor ran; showPopupMenu then fails at context!!.
     */
    private var context: Context? = null

    var addresses: ArrayList<AddAddressResponse> = ArrayList()
        private set

    var position: Int = 0
        private set

    var listener: AddressActionsListener? = null
        private set

    constructor(
        context: Context,
        addresses: ArrayList<AddAddressResponse>,
        position: Int,
        listener: AddressActionsListener
    ) : this() {
        this.context = context
        this.addresses = addresses
        this.position = position
        this.listener = listener
        // bindAddress runs only here, so an instance made with the no-argument constructor keeps
        // empty display fields. The position must be a valid index into addresses.
        bindAddress()
    }


    var fullAddress: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.fullAddress)
        }

    var alias: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.alias)
        }

    var hasAlias = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasAlias)
        }

    var isFirstPosition: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstPosition)
        }

    var isSecondPosition: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.secondPosition)
        }


    private fun bindAddress() {
        // Position 0 sets only isFirstPosition, position 1 sets only isSecondPosition, and any
        // later position leaves both false.
        if (position == 0) {
            isFirstPosition = true
            isSecondPosition = false
        } else {
            isFirstPosition = false
            if (position == 1)
                isSecondPosition = true
            else
                isSecondPosition = false
        }
        // A null alias throws here. An empty alias leaves hasAlias at its default of false.
        alias = addresses[position].addressAlias!!
        if (alias.isNotEmpty())
            hasAlias = true

        // Second address line is skipped when blank or stored as the text "null"
        var address = ""
        // The check is a substring match, so any second line containing "null" anywhere is
        // dropped.
        if (addresses[position].addressLineTwo.orEmpty().trim().isNotEmpty()
            && !addresses[position].addressLineTwo.orEmpty().contains("null")
        ) {
            address += "${addresses[position].addressLineOne}, "
            address += "${addresses[position].addressLineTwo}, "
        } else {
            address += "${addresses[position].addressLineOne}, "
        }
        address += "${addresses[position].city}, "
        address += "${addresses[position].stateName}, "
        // Example: L1, L2, C, S, N, Z gives "L1, L2, C, S, N,\nZ", with the zip code on its own
        // line. A null field other than the second line prints as "null".
        address += addresses[position].countryName + ",\n"
        address += addresses[position].zipCode
        fullAddress = address
    }

    fun onMoreClicked(view: View) {
        showPopupMenu(view)
    }

    private fun showPopupMenu(view: View) {
        // build popup menu
        val popup = PopupMenu(context!!, view)
        val inflater = popup.menuInflater
        // All items share id 1, so the listener can only tell them apart by the title text passed
        // on click.
        popup.menu.add(0, 1, 0, "Edit")
        // Delete is offered only when the row is not flagged as the default, and Set Default only
        // when the row is not at position 0.
        if (addresses[position].defaultDeliveryAddress != true) {
            popup.menu.add(0, 1, 0, "Delete")
        }
        if (position != 0) {
            popup.menu.add(0, 1, 0, "Set Default")
        }
        popup.setOnMenuItemClickListener { item ->
            val title = item.toString()
            // Passes this row's address, its index and the item's title; returning true marks the
            // click as handled.
            listener?.onAddressUpdated(addresses[position], position, title)
            true
        }
        popup.show()
    }

}
