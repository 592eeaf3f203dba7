/*
 * Wraps one state record as a data-bound list row. The secondary constructor copies the record's
 * name and code, and marks the row selected when its trimmed name equals the name passed in. A
 * click forwards the code and name to the listener. Changes to isSelected notify the binding
 * through BR.selected.
 */
package com.meltalin.link.citystate

import android.content.Context
import androidx.databinding.BaseObservable
import com.meltalin.l1nk.BR
import com.pelraro.network.retrofit.accountproxy.models.response.StateRecordModel

/**
 * Built only through the no-argument constructor, the record and listener stay null, so clicks are
 * ignored.
 */
class StateRecordViewModel() : BaseObservable() {

    var stateName = ""
        private set
    private  var stateCode=""
    private var initialStateName: String? = ""
    private var stateRecord: StateRecordModel? = null
    private var listener: PaymentActionView? = null
    var isSelected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }


    constructor(context: Context,recordModel: StateRecordModel, listener: PaymentActionView,stateCodeName: String) : this() {
        this.stateRecord = recordModel
        this.listener = listener
        this.initialStateName = stateCodeName
        checkInitialSelection()
    }

    private fun checkInitialSelection() {
        stateRecord?.let {
            // A null name or code becomes the text "null" through the string template.
            stateName = "${stateRecord?.stateName}"
            stateCode = "${stateRecord?.stateCode}"
            // " Bulacan" and "Bulacan " both trim to "Bulacan" and select the row. A null initial
            // name never does.
            if (stateName.trim() == initialStateName?.trim()) {
                isSelected =true
            }
        }
    }

    fun onItemClick() {
        listener?.onStateSelected(stateCode,stateName)
    }


}
