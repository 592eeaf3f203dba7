/*
 * Wraps one country record as a data-bound list row. The row serves both phone-code picking and
 * address entry: a from value of "Address" hides the phone code. The row is preselected when its
 * phone code matches the one passed in. A click sends the phone code, name and country code to the
 * view.
 */
package com.meltalin.link.citystate

import android.content.Context
import androidx.databinding.BaseObservable
import com.meltalin.l1nk.BR
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel

class CountryRecordViewModel() : BaseObservable() {

    var countryName = ""
        private set
    private var countryCode = ""
    private var phoneCode = ""
    var displayPhoneCode = ""
        private set
    private var from: String = ""
    private var originalPhoneCode: String? = ""
    private var countryRecord: CountryRecordModel? = null
    private var listener: PaymentView? = null

    var selected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }

    constructor(
        context: Context,
        countryRecordModel: CountryRecordModel,
        countryListViewModelListener: PaymentView,
        from: String,
        originalPhoneCode: String?
    ) : this() {
        this.countryRecord = countryRecordModel
        this.listener = countryListViewModelListener
        this.from = from
        this.originalPhoneCode = originalPhoneCode
        updateFromRecord()
    }

    private fun updateFromRecord() {
        countryRecord?.let {
            countryName = it.countryName ?: ""
            // A null phone code shows as "+ " here. The next line stores it as the text "null"
            // through the template. A code of "63" displays as "+ 63".
            displayPhoneCode = "+ " + (it.phoneCode ?: "")
            phoneCode = "${it.phoneCode}"
            countryCode = "${it.countryCode}"
            // The comparison is exact, so only the string "Address" blanks the display code. Any
            // other value keeps it.
            if (from == "Address") {
                displayPhoneCode = ""
            }
            // Unlike the city and state rows, this assigns on every update, so a mismatch sets
            // false. The setter always notifies. Matching uses the trimmed phone code, not the
            // name.
            selected = phoneCode.trim() == originalPhoneCode?.trim()
        }
    }

    fun onClick() {
        listener?.onCountrySelected(phoneCode, countryName, countryCode)
    }


}
