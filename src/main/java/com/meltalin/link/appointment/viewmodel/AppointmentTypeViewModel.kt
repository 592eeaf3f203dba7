/*
 * Records which of three appointment types the user picked and hands control back through the
 * listener. Each select method stores "1", "2" or "3" under "appointmentTypeId" and then calls a
 * different callback: onEmpty, onLoadMore or onRefresh, in that order.
 */
package com.meltalin.link.appointment.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import app.util.PreferenceStore
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.allphysicians.newbooking.BookingFlowActivity

class AppointmentTypeViewModel(
    private val context: Context,
    private val viewModelListener: RatingListListener
) : BaseObservable(), ActionListener {

    init {
        // Construction fails with ClassCastException unless the context is a BookingFlowActivity.
        val activity = context as BookingFlowActivity
    }

    fun selectTypeOne() {
        PreferenceStore.putString(context, "appointmentTypeId", "1")
        viewModelListener.onEmpty()
    }

    fun selectTypeTwo() {
        PreferenceStore.putString(context, "appointmentTypeId", "2")
        viewModelListener.onLoadMore()
    }

    fun selectTypeThree() {
        PreferenceStore.putString(context, "appointmentTypeId", "3")
        viewModelListener.onRefresh()
    }

    override fun onAction() = Unit
}
