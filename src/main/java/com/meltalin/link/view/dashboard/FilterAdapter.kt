/*
 * Shows a status filter as a radio list. setFilters stores the list and the selected status and
 * then redraws every row. Each bind wraps one Status in a fresh FilterViewModel, which also gets
 * the row position, the selected status and the shared listener.
 */
package com.meltalin.link.view.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.appointment2.FilterListener
import com.meltalin.link.appointment2.FilterViewModel
import com.meltalin.link.binding.RadioOptionBinding
import com.meltalin.link.model.Status

/**
 * Status filter options, one item_filter_list radio row each; the row whose status value equals
 * the selected status is checked. A tap reports the row's position and status value.
 */
class FilterAdapter(
    private val context: Context,
    private val listener: FilterListener
) : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

    private var filters: List<Status> = ArrayList()
    /**
     * Starts as "0" until setFilters supplies a value, and is passed unchanged to every row's view
     * model.
     */
    private var selectedStatus: String = "0"

    fun setFilters(filters: List<Status>, selectedStatus: String) {
        this.filters = filters
        this.selectedStatus = selectedStatus
        // Every row is redrawn, because a new selected status can change the checked state of any
        // row, not only the newly chosen one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<RadioOptionBinding>(
            LayoutInflater.from(parent.context), R.layout.item_filter_list, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new view model is made on each bind, so a recycled row never keeps the previous row's
        // status. The same position fills three of the constructor's arguments.
        holder.binding.setViewModel(
            FilterViewModel(context, filters[position], position, position, position, selectedStatus, listener)
        )
        // Applies the new view model immediately rather than on the next frame, so a recycled row
        // is never drawn with the old row's data.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = filters.size

    class ViewHolder(val binding: RadioOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
