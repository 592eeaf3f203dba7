/*
 * Wraps one notification record for data binding. The full constructor copies the message and the
 * formatted added time into bindable text and maps the appointment status id to a status level,
 * raising a change notification for each. handleExtraParams later reads the same record to pass an
 * appointment id to the listener.
 */
package com.meltalin.link.notifications

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.datetime.DateTimeUtils
import com.meltalin.l1nk.BR
import com.pelraro.network.retrofit.appointmentProxy.models.response.NotificationRecordModel

/**
 * The no-argument constructor leaves the texts at "-", status at 0, and no record or listener.
 */
class NotificationItemViewModel : BaseObservable {
    @Bindable
    var timeText = "-"
        private set

    @Bindable
    var message = "-"
        private set

    @Bindable
    var status = 0
        private set

    private var record: NotificationRecordModel? = null
    private var listener: NotificationItemViewModelListener? = null

    constructor()

    constructor(context: Context, notificationRecord: NotificationRecordModel,
                notificationViewModelListener: NotificationItemViewModelListener) : this() {
        this.record = notificationRecord
        this.listener = notificationViewModelListener
        bindRecord(notificationRecord)
        computeStatusLevel()
    }

    private fun bindRecord(notificationRecor: NotificationRecordModel) {
        setMessage(notificationRecor.msg.toString())
        // The text is the formatted addedAt. When addedAt is null, the text is "-".
        setTimeText(if (notificationRecor.addedAt != null)
            DateTimeUtils.helper.format(notificationRecor.addedAt!!.toLong(),
                    "MMM dd, yyyy EEEE hh:mm a") ?: "-" else "-")

    }

    /**
     * Maps appointmentStatusId to a level: 10, 20 or 60 give 5; 30, 45, 50, 65 or 90 give 1; 40 or
     * 70 give 3; 80 or 100 give 4. Any other id, or a null record, leaves status unchanged, which
     * is 0 after construction.
     */
    private fun computeStatusLevel() {
        when (record?.appointmentStatusId) {
            10L, 20L, 60L -> {
                setStatusLevel(5)
            }
            90L, 30L, 50L, 65L, 45L, 60L -> {
                setStatusLevel(1)
            }
            40L, 70L -> {
                setStatusLevel(3)
            }
            100L, 80L -> {
                setStatusLevel(4)
            }
        }
    }

    /**
     * Each setter stores the value, then notifies its BR id so bound views re-read it.
     */
    fun setTimeText(value: String) {
        timeText = value
        notifyPropertyChanged(BR.timeText)
    }

    fun setMessage(value: String) {
        message = value
        notifyPropertyChanged(BR.message)
    }

    fun setStatusLevel(statusVal: Int) {
        status = statusVal
        notifyPropertyChanged(BR.status)
    }

    /**
     * Drops the last character, splits on "~" and passes the trimmed second part as the
     * appointment id. For example, "VISIT~ 123;" becomes "VISIT~ 123", then ["VISIT", " 123"],
     * then "123". Nothing is passed when extraParams is null or has no "~".
     */
    fun handleExtraParams() {
        val value = record?.extraParams?.dropLast(1)
        // A null extraParams becomes the text "null" here, which has no "~", so the size check
        // fails.
        val parts = value.toString().split("~")
        // Even with a "~", no id is passed when the first part is "VERIFY_EMAIL" or the status id
        // is 0.
        if (parts.size > 1 && parts[0] != "VERIFY_EMAIL" &&
                  record?.appointmentStatusId != 0L) {
            listener?.onAppointmentClicked(parts[1].trim())
        }
    }
}
