package com.meltalin.link.view.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.appointment2.FilterViewModel
import com.meltalin.link.binding.RadioItemBinding2
import com.meltalin.link.model.Status

/**
 * Radio rows of the appointment status filter (item_filter_list); the row whose status value
 * equals the selected one is checked. A tap hands the row's status value to the listener.
 */
class FilterAdapter(
    private val context: Context,
    private val listener: FilterListener
) : RecyclerView.Adapter<FilterAdapter.ViewHolder>(),
    com.meltalin.link.appointment2.FilterListener {

    private var filters: List<Status> = ArrayList()
    private var selectedStatus = "0"

    fun setFilters(filters: List<Status>, selectedStatus: String) {
        this.filters = filters
        this.selectedStatus = selectedStatus
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RadioItemBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_filter_list, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setViewModel(
            FilterViewModel(context, filters[position], position, position, position, selectedStatus, this)
        )
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = filters.size

    override fun onFilterSelected(statusCode: Int, statusValue: String) {
        listener.onStatusSelected(statusValue)
    }

    class ViewHolder(val binding: RadioItemBinding2) : RecyclerView.ViewHolder(binding.root)
}
