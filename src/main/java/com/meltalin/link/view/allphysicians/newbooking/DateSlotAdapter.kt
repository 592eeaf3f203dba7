/*
 * Shows date slots in a RecyclerView and builds a DateSlotViewModel for each row, giving it this
 * adapter as its DateSlotsListener. Selection state lives in the DateSlotsResponse objects
 * themselves. When a slot is chosen, the adapter unselects the others so that only the new one
 * stays selected. It reports the result to the listener passed in by its owner and then redraws
 * the whole list. Each holder creates its binding lazily and releases it when the row leaves the
 * window.
 */
package com.meltalin.link.view.allphysicians.newbooking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import com.meltalin.l1nk.R
import com.meltalin.link.binding.TitleDescriptionBinding
import com.meltalin.link.booking.presenter.DateSlotViewModel
import com.pelraro.network.retrofit.accountproxy.models.response.DateSlotsResponse

class DateSlotAdapter(private val context: Context, private val listener: DateSlotsListener)
    : RecyclerView.Adapter<DateSlotAdapter.DateSlotViewHolder>(), DateSlotsListener {

    private var slots = ArrayList<DateSlotsResponse>()

    class DateSlotViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        init {
            bind()
        }

        private var binding: TitleDescriptionBinding? = null

        fun bindViewModel(viewModel: DateSlotViewModel) {
            binding?.setViewModel(viewModel)
        }

        // onViewAttachedToWindow calls this again each time a row reappears, so the null check
        // keeps one binding per holder instead of rebinding the view.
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

    override fun onBindViewHolder(holder: DateSlotViewHolder, position: Int) {
        val bean = slots[position]
        // A new view model is built on every bind, pointing at the current bean and at this
        // adapter as listener.
        holder.bindViewModel(DateSlotViewModel(context, bean,this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateSlotViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_date_slot_list,parent,false)
        return DateSlotViewHolder(itemView)
    }

    override fun onViewAttachedToWindow(holder: DateSlotViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: DateSlotViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }

    fun setSlots(list: List<DateSlotsResponse>?) {
        slots = list as ArrayList<DateSlotsResponse>
        notifyDataSetChanged()
        Logger.debug(slots.toString())
    }

    override fun onDateSlotsSelected(bean: DateSlotsResponse?) {

    }
    /**
     * Acts as a toggle. An already selected slot is unselected. Otherwise every slot is unselected
     * first and this one is selected, so picking B while A is selected leaves only B selected. A
     * null bean just clears all slots. The full list is redrawn either way.
     */
    override fun onDateSlotsCleared(bean: DateSlotsResponse?) {
        if (bean != null && bean.isSelected) {
            bean.isSelected = false
            listener.onDateSlotsSelected(bean)
        } else {
            clearSelection()
            bean?.isSelected = true
            listener.onDateSlotsCleared(bean)
        }
        notifyDataSetChanged()
    }
    private fun clearSelection() {
        slots.forEach {
            it.isSelected = false
        }
    }

    override fun getItemCount(): Int {
        return slots.size
    }
}
