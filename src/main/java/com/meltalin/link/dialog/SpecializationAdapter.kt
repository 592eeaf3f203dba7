/*
 * Lists SpecializationRecord rows for PickerDialog, each bound to a SpecializationViewModel that
 * calls back into the adapter when chosen. A choice closes the dialog first and then passes the
 * record and its row position to the SpecializationListener. filter rebuilds `data` from
 * `backUpData`, which is never changed, so a shorter query can bring rows back. Holders build
 * their binding once and unbind it when detached.
 */
package com.meltalin.link.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ItemSpecializationsLayoutBinding
import com.meltalin.link.triage.SpecializationViewModel
import com.meltalin.link.triage.SpecializationViewModelListener
import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationRecord

class SpecializationAdapter(
    private val context: Context,
    private val adapterListener: SpecializationListener,
    private val dialog: PickerDialog,
    private var data: ArrayList<SpecializationRecord>,
    private val backUpData: ArrayList<SpecializationRecord>
) :
    RecyclerView.Adapter<SpecializationAdapter.SpecializationViewHolder>(), SpecializationViewModelListener {

    /**
     * Handed to every row's view model. Nothing in this class changes it from 0.
     */
    private var selectedIndex = 0

    /**
     * The position is the row index in the filtered `data`. After filtering, a record can arrive
     * with a smaller index than it has in `backUpData`.
     */
    override fun onSpecializationSelected(specializationRecord: SpecializationRecord, position: Int) {
        dialog.dismiss()
        adapterListener.onSpecializationSelected(specializationRecord, position)
    }

    class SpecializationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var binding: ItemSpecializationsLayoutBinding? = null
        private val divider: View

        init {
            bind()
            divider = itemView.findViewById(R.id.row_divider)
        }

        fun bind() {
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView)
                binding?.executePendingBindings()
            }
        }

        fun getDivider() = divider

        fun bindViewModel(specializationViewModel: SpecializationViewModel) {
            binding?.setViewModel(specializationViewModel)
        }

        fun unbind() {
            binding?.unbind()
        }

    }

    fun filter(searchQuery: String) {
        this.data = ArrayList()
        if (backUpData.isNotEmpty()) {
            var i = 0
            while (i < backUpData.size) {
                // Case-insensitive substring test on the trimmed name, so "card" keeps
                // "Cardiology". Records with a null name never match, and an empty query keeps
                // every other record.
                if (backUpData[i].specialization?.lowercase()?.trim()
                        ?.contains(searchQuery.lowercase()) == true
                ) {
                    data.add(backUpData[i])
                }
                i++
            }
        }
        // The whole list is refreshed because `data` was replaced.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SpecializationViewHolder, position: Int) {
        holder.bindViewModel(
            SpecializationViewModel(
                context,
                data[position],
                position,
                selectedIndex,
                this
            )
        )
        // Only the last row hides its divider. With one row, lastIndex is 0, so row 0 hides it.
        val lastIndex = data.size - 1
        holder.getDivider().visibility = if (lastIndex == position) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecializationViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_specializations_layout, parent, false)
        return SpecializationViewHolder(itemView)
    }

    override fun onViewAttachedToWindow(holder: SpecializationViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: SpecializationViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
