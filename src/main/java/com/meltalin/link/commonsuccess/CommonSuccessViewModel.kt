package com.meltalin.link.commonsuccess

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.common.CommonSuccessActivity

class CommonSuccessViewModel(
    private val context: Context,
    private val listener: ConfirmationView?,
) : BaseObservable(), ActionListener {

    private var title: String? = ""
    private var message: String? = ""
    private var buttonText: String? = ""

    /**
     * Throws ClassCastException here for any other context.
     */
    init {
        // only usable from a CommonSuccessActivity
        context as CommonSuccessActivity
    }

    /*
    * populate the data in the views
    * string header : Title of the success screen
    * string message : message to be displayed
    * string buttonText : Text to be shown on button
    * */
    fun populate(
        header: String,
        message: String,
        buttonText: String
    ) {
        // Each setter notifies its own property, so one populate call refreshes title, message and
        // button text together.
        setTitle(header)
        setMessage(message)
        setButtonText(buttonText)
    }

    @Bindable
    fun getButtonText(): String? {
        return buttonText
    }

    fun setButtonText(buttonText: String?) {
        this.buttonText = buttonText
        notifyPropertyChanged(75)
    }

    @Bindable
    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
        notifyPropertyChanged(220)
    }

    fun getMessage(): String? {
        return message
    }

    fun setMessage(message: String?) {
        this.message = message
        notifyPropertyChanged(285)
    }

    fun onButtonClick() {
        // Does nothing when no listener was given.
        listener?.onConfirmed()
    }

    override fun onAction() {

    }
}
