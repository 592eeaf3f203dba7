/*
 * Lists upcoming appointments and signals when the end of the list is shown. setAppointments swaps
 * in a whole new list and redraws all rows. Each bind gives one record its own
 * AppointmentViewModel that shares the adapter's listener. Binding the final row calls the
 * bottom-reached listener. The list is held as given, without a copy, so changes made to it later
 * show only on the next rebind.
 */
package com.meltalin.link.view.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.appointment2.AppointmentListener
import com.meltalin.link.appointment2.AppointmentViewModel
import com.meltalin.link.binding.AppointmentItemBinding
import com.meltalin.link.ui.base.PositionListener
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel

/**
 * Upcoming appointments, one item_appointment_list row per record. Binding the last row reports
 * its position to the bottom-reached listener, so the list can page on.
 */
class UpcomingAppointmentAdapter(
    private val context: Context,
    private val listener: AppointmentListener,
    private val bottomReachedListener: PositionListener
) : RecyclerView.Adapter<UpcomingAppointmentAdapter.ViewHolder>() {

    /**
     * Empty until setAppointments is called, so getItemCount returns 0 and no row is bound.
     */
    private var appointments: List<AppointmentRecordModel> = ArrayList()

    fun setAppointments(appointments: List<AppointmentRecordModel>) {
        this.appointments = appointments
        // Redraws every row, since the new list may differ from the old one at any position.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<AppointmentItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_appointment_list, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind builds a new view model for the record at this position, so recycled rows
        // never show stale data.
        holder.binding.setViewModel(AppointmentViewModel(context, appointments[position], listener))
        holder.binding.executePendingBindings()
        // This is true only for the last row. With 20 records it reports 19. It fires again
        // whenever that row is rebound, so the listener can receive the same position more than
        // once. An empty list binds no rows and never reports.
        if (position == appointments.size - 1) {
            bottomReachedListener.onPositionReached(position)
        }
    }

    override fun getItemCount(): Int = appointments.size

    class ViewHolder(val binding: AppointmentItemBinding) : RecyclerView.ViewHolder(binding.root)
}
