/*
 * Shows a list of booking time slots and keeps at most one of them selected. Each row is bound to
 * a TimeSlotViewModel that gets this adapter as its listener, so a tap on a row comes back to
 * onTimeSlotSelected. That method sets the isSelected flag on the slot objects themselves, redraws
 * the rows that changed and then passes the event to the outer listener. Selection state therefore
 * lives in the list handed to setTimeSlots, not in the adapter. Each view holder creates its data
 * binding once, when it is constructed, and unbinds it when its view leaves the window.
 */
package com.meltalin.link.view.allphysicians.newbooking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ConstraintItemBinding
import com.meltalin.link.booking.presenter.TimeSlotViewModel
import com.meltalin.link.ui.base.PositionListener
import app.logging.Logger
import com.pelraro.network.retrofit.accountproxy.models.response.TimeSlotsResponseV2

class TimeSlotAdapter(private val context: Context, private var viewModelListener: TimeSlotListener, private val onBottomReachedListener: PositionListener) : RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder>(), TimeSlotListener {

    /**
     * Replaced as a whole by setTimeSlots; stays empty, so getItemCount returns 0, until that is
     * called.
     */
    private var data = ArrayList<TimeSlotsResponseV2>()

    /**
     * Redraws only the rows whose flag actually flips; unselected rows are not notified.
     */
    private fun clearSelection() {
        for (i in 0 until data.size) {
            if (data[i].isSelected) {
                data[i].isSelected = false
                notifyItemChanged(i)
            }
        }
    }

// MARK:  - RecyclerView Callbacks -
    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        val timeSlot: TimeSlotsResponseV2 = data[position]
        // A fresh view model is built on every bind, carrying the row position that it later
        // reports back in onTimeSlotSelected.
        holder.bindViewModel(TimeSlotViewModel(context, timeSlot, this, position))
    }


// MARK:  - Time Slot Callbacks -
    override fun onTimeSlotSelected(timeSlot: TimeSlotsResponseV2?, position: Int) {
        // Example: slot 2 is selected and slot 5 is tapped. The else branch clears slot 2 and
        // redraws it, marks slot 5 and calls onTimeSlotSelected. Tapping slot 5 again takes the
        // first branch: it is unmarked and the listener gets onTimeSlotTapped instead.
        if (timeSlot != null && timeSlot.isSelected) {
            timeSlot.isSelected = false
            viewModelListener.onTimeSlotTapped(timeSlot)
        } else {
            clearSelection()
            // With a null slot, the existing selection is still cleared and the listener receives
            // null.
            timeSlot?.isSelected = true
            viewModelListener.onTimeSlotSelected(timeSlot, position)
        }
        // Redraws the tapped row in both branches, after its flag has changed.
        notifyItemChanged(position)
    }

    /**
     * A no-op; the outer listener's onTimeSlotTapped is called from onTimeSlotSelected instead.
     */
    override fun onTimeSlotTapped(timeSlot: TimeSlotsResponseV2?) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_time_slot, parent, false)
        return TimeSlotViewHolder(itemView)
    }

    override fun onViewAttachedToWindow(holder: TimeSlotViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: TimeSlotViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }

    fun setTimeSlots(timeSlots: List<TimeSlotsResponseV2>?) {
        // This is a cast, not a copy, so the adapter and the caller share one list and the same
        // slot objects.
        this.data = timeSlots as ArrayList<TimeSlotsResponseV2>
        notifyDataSetChanged()
        Logger.debug(this.data.toString())
    }

    override fun getItemCount() = data.size

    class TimeSlotViewHolder : RecyclerView.ViewHolder {

        private var binding: ConstraintItemBinding? = null

        constructor(itemView: View) : super(itemView) {
            // The binding is created once here; bind() does nothing while a binding is held.
            bind()
        }

        fun bindViewModel(viewModel: TimeSlotViewModel) {
            binding?.setData(viewModel)
        }

        /**
         * Binds itemView only while no binding is held.
         */
        fun bind() {
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView)
                binding?.executePendingBindings()
            }
        }

        fun unbind() {
            binding?.unbind()
        }
    }
}
