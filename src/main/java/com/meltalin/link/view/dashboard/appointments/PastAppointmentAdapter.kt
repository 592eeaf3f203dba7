/*
 * Lists past appointments and routes row taps to the screen. Each bind gives a record a
 * PastAppointmentViewModel that has this adapter as its listener. The adapter's two
 * ReminderListener overrides forward the appointment id unchanged to the PastAppointmentListener.
 * setAppointments replaces the whole list and redraws it. Binding the final row reports that
 * position so the caller can load more.
 */
package com.meltalin.link.view.dashboard.appointments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.appointment.past.PastAppointmentViewModel
import com.meltalin.link.appointment.past.ReminderListener
import com.meltalin.link.binding.ItemPastAppointmentListBindingImpl
import com.meltalin.link.ui.base.PositionListener
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel

/**
 * Past appointments, one item_past_appointment_list row per record. A row tap is passed on as
 * onAppointmentSelected, a video-session tap as onPastAppointmentClicked. Binding the last row
 * reports its position to the bottom-reached listener.
 */
class PastAppointmentAdapter(
    private val context: Context,
    private val listener: PastAppointmentListener,
    private val bottomReachedListener: PositionListener
) : RecyclerView.Adapter<PastAppointmentAdapter.ViewHolder>(), ReminderListener {

    /**
     * Empty until setAppointments is called, so no row is bound and the bottom-reached listener is
     * never called.
     */
    private var appointments: List<AppointmentRecordModel> = ArrayList()

    fun setAppointments(appointments: List<AppointmentRecordModel>) {
        this.appointments = appointments
        // Redraws every row, because the new list can differ from the old one anywhere.
        notifyDataSetChanged()
    }

    override fun onAppointmentClicked(appointmentId: String) {
        // The id reaches the screen exactly as the row gave it. Only the callback name changes.
        listener.onAppointmentSelected(appointmentId)
    }

    override fun onVideoSessionClicked(appointmentId: String) {
        // A video-session tap on a past row becomes onPastAppointmentClicked, with the id
        // unchanged.
        listener.onPastAppointmentClicked(appointmentId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemPastAppointmentListBindingImpl>(
            LayoutInflater.from(parent.context), R.layout.item_past_appointment_list, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter itself is passed as the row's listener, not the outer listener, so row
        // callbacks reach the screen through the overrides above.
        holder.binding.setViewModel(PastAppointmentViewModel(context, appointments[position], this))
        holder.binding.executePendingBindings()
        // size - 1 matches only the last row; 5 records report 4. Scrolling back to that row or
        // calling setAppointments rebinds it, and the same position is reported again.
        if (position == appointments.size - 1) {
            bottomReachedListener.onPositionReached(position)
        }
    }

    override fun getItemCount(): Int = appointments.size

    class ViewHolder(val binding: ItemPastAppointmentListBindingImpl) : RecyclerView.ViewHolder(binding.root)
}
