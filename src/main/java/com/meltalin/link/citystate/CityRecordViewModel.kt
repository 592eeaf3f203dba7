/*
 * Wraps one city record as a data-bound list row. The secondary constructor copies the record's
 * name and code into fields and marks the row selected when its trimmed name matches the name
 * passed in. A click sends the code and name to the listener. Selection changes notify the binding
 * through BR.selected.
 */
package com.meltalin.link.citystate

import android.content.Context
import androidx.databinding.BaseObservable
import com.meltalin.l1nk.BR
import com.pelraro.network.retrofit.accountproxy.models.response.CityRecordModel

/**
 * If only the no-argument constructor is used, the record and listener stay null, so onItemClick
 * does nothing.
 */
class CityRecordViewModel() : BaseObservable() {

    var cityName = ""
        private set
    private  var cityCode=""
    private var initialCityName: String? = ""
    private var cityRecord: CityRecordModel? = null
    private var listener: PaymentListener? = null
    var isSelected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }


    constructor(context: Context,recordModel: CityRecordModel, listener: PaymentListener,cityCodeName: String) : this() {
        this.cityRecord = recordModel
        this.listener = listener
        this.initialCityName = cityCodeName
        checkInitialSelection()
    }

    private fun checkInitialSelection() {
        cityRecord?.let {
            // The string template turns a null name or code into the text "null" rather than an
            // empty string.
            cityName = "${cityRecord?.cityName}"
            cityCode = "${cityRecord?.cityCode}"
            // The match ignores surrounding spaces: "Makati " and " Makati" both trim to "Makati",
            // so the row is selected. A null initial name never matches.
            if (cityName.trim() == initialCityName?.trim()) {
                isSelected =true
            }
        }
    }

    fun onItemClick() {
        listener?.onCitySelected(cityCode,cityName)
    }


}
