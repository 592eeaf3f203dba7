/*
 * Shows sub-specialization records in a RecyclerView and narrows them with a text search. data
 * holds the rows on screen and backUpData the full list; filter rebuilds data from backUpData and
 * refreshes every row. Each bound row gets a fresh SubSpecializationViewModel that reports a
 * selection back to this adapter, which dismisses the picker dialog and then forwards the record
 * and position to its own listener. View holders create their binding once and unbind it when
 * detached.
 */
package com.meltalin.link.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.binding.InfoRowBinding
import com.meltalin.link.triage.SubSpecializationViewModel
import com.meltalin.link.triage.SubSpecializationViewModelListener
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord

class SubSpecializationAdapter(private val context: Context, private val adapterListener: SubSpecializationListener, private val dialog: SubSpecializationPickerDialog, private var data: ArrayList<SubSpecializationRecord>, private val backUpData: ArrayList<SubSpecializationRecord>) : RecyclerView.Adapter<SubSpecializationAdapter.SubSpecializationViewHolder>(), SubSpecializationViewModelListener {

    /**
     * Passed unchanged to each row's view model; it stays 0 within this class.
     */
    private var viewMode = 0

    /**
     * Does a case-insensitive substring match on qualificationName. The search text is lower-cased
     * but not trimmed, while names are lower-cased and trimmed, and a null name never matches; for
     * example, "card" matches "Cardiology".
     */
    fun filter(text: String) {
        // A new list is assigned rather than the old one cleared, because clearing would also
        // empty backUpData if both arguments were the same list.
        data = ArrayList()
        if (backUpData.isNotEmpty()) {
            for (i in backUpData.indices) {
                if (backUpData[i].qualificationName?.lowercase()?.trim()?.contains(text.lowercase()) == true) {
                    data.add(backUpData[i])
                }
            }
        }
        //notify the adapter about the update.
        notifyDataSetChanged()
    }

    /**
     * Hides the divider only on the last row, so with 4 rows, position 3 gets GONE.
     */
    override fun onBindViewHolder(holder: SubSpecializationViewHolder, position: Int) {
        val item = data[position]
        holder.bindViewModel(SubSpecializationViewModel(context, item, position, viewMode, this@SubSpecializationAdapter))
        val size = data.size - 1
        holder.rowDivider.visibility = if (size == position) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubSpecializationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_specialization_layout, parent, false)
        return SubSpecializationViewHolder(view)
    }

    /**
     * Pairs with onViewDetachedFromWindow; bind does nothing once the holder already has a
     * binding.
     */
    override fun onViewAttachedToWindow(holder: SubSpecializationViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: SubSpecializationViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Dismisses the picker before notifying, so the listener runs with the dialog already
     * dismissed.
     */
    override fun onSubSpecializationSelected(subSpecializationRecord: SubSpecializationRecord, position: Int) {
        dialog.dismissDialog()
        adapterListener.onSubSpecializationSelected(subSpecializationRecord, position)

    }

    /**
     * The binding is created in init, so bindViewModel works straight after construction; the item
     * layout must contain row_divider, or construction throws.
     */
    class SubSpecializationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding: InfoRowBinding? = null
        val rowDivider: View
        fun bind() { // binds the item view to its data binding once
            if (binding == null) {
                binding = androidx.databinding.DataBindingUtil.bind(itemView)
                binding?.executePendingBindings()
            }
        }

        fun bindViewModel(viewModel: SubSpecializationViewModel) {
            binding?.setModel(viewModel)
        }

        fun unbind(){
            binding?.unbind()
        }

        init {
            bind()
            rowDivider = itemView.findViewById(R.id.row_divider)
        }
    }
}
