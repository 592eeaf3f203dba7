package com.meltalin.link.view.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.appointment2.AppointmentListener
import com.meltalin.link.appointment2.AppointmentViewModel
import com.meltalin.link.binding.ItemSummaryBinding
import com.meltalin.link.ui.base.PositionListener
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel

/**
 * Rows of upcoming appointments (item_appointment_list), one AppointmentViewModel a row reporting
 * to the listener. Binding the last row reports its position, so the presenter can load the next
 * page.
 */
class UpcomingAppointmentAdapter(
    private val context: Context,
    private val listener: AppointmentListener,
    private val positionListener: PositionListener
) : RecyclerView.Adapter<UpcomingAppointmentAdapter.ViewHolder>() {

    private var appointments: List<AppointmentRecordModel> = ArrayList()

    fun setAppointments(appointments: List<AppointmentRecordModel>) {
        this.appointments = appointments
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemSummaryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_appointment_list, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setViewModel(AppointmentViewModel(context, appointments[position], listener))
        holder.binding.executePendingBindings()
        if (position == appointments.size - 1) {
            positionListener.onPositionReached(position)
        }
    }

    override fun getItemCount(): Int = appointments.size

    class ViewHolder(val binding: ItemSummaryBinding) : RecyclerView.ViewHolder(binding.root)
}
