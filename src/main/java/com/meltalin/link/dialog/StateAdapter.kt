/*
 * Shows a filterable list of state records inside the picker dialog and reports the state the user
 * picks. The full list stays in allRecords, while data holds the rows on screen; filter rebuilds
 * data from allRecords and then redraws. Each bound row gets a new StateRecordViewModel with this
 * adapter as its PaymentActionView. onStateSelected closes the dialog and then passes the code and
 * name to the listener.
 */
package com.meltalin.link.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.meltalin.l1nk.R
import com.meltalin.link.binding.IconRowBinding
import com.meltalin.link.citystate.PaymentActionView
import com.meltalin.link.citystate.StateRecordViewModel
import com.pelraro.network.retrofit.accountproxy.models.response.StateRecordModel

import java.util.Locale

/**
 * Callers may pass the same list as data and allRecords. filter assigns a new list to data before
 * adding to it, so filtering never changes allRecords.
 */
class StateAdapter(
        private val context: Context,
        private val listener: ValueEntryListener,
        private val dialog: StatePickerDialog,
        private var data: ArrayList<StateRecordModel>,
        private val allRecords: ArrayList<StateRecordModel>,
        private val stateCodeName: String
) : RecyclerView.Adapter<StateAdapter.StateViewHolder>(), PaymentActionView {

    class StateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding: IconRowBinding? = null
        private var dividerView: View

        init {
            bind()
            dividerView = itemView.findViewById(R.id.row_divider)
        }

        /**
         * Creates the binding only once per holder. Later calls, including the one from
         * onViewAttachedToWindow, do nothing while binding is set.
         */
        fun bind() {
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView)
                binding?.executePendingBindings()
            }
        }

        fun getDivider(): View {
            return dividerView
        }

        fun bindViewModel(viewModel: StateRecordViewModel) {
            binding?.setViewModel(viewModel)
        }

        fun unbind() {
            binding?.unbind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_state_code, parent, false)
        return StateViewHolder(itemView)
    }

    override fun onViewAttachedToWindow(holder: StateViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: StateViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        holder.bindViewModel(StateRecordViewModel(context, data[position], this, stateCodeName))
        // Hides the divider under the last row only. With 5 rows, position 4 gets GONE and
        // positions 0 to 3 stay VISIBLE.
        holder.getDivider().visibility = if ((data.size - 1) == position) View.GONE else View.VISIBLE
    }

    @SuppressLint("DefaultLocale")
    fun filter(value: String) {
        // Both sides are lowercased, but only the record fields are trimmed here; the query
        // listeners trim the query. A query of "ca" keeps code "CA" and name "North Carolina". A
        // record whose name and code are both null never matches, even an empty query.
        data = ArrayList()
        if (allRecords.size > 0)
            for (i in 0 until allRecords.size) {
                // Keep records whose name or code contains the query, or whose code equals it
                if (
                        allRecords[i].stateName?.lowercase()?.trim()
                                ?.contains(value.lowercase()) == true ||
                        allRecords[i].stateCode?.lowercase()?.trim()
                                ?.contains(value.lowercase()) == true ||
                        allRecords[i].stateCode?.lowercase()?.trim() == value.lowercase()
                ) {
                    data.add(allRecords[i])
                }
            }
        // The whole list was replaced, so every row is rebound instead of reporting single
        // changes.
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onStateSelected(stateCode: String, stateName: String) {
        // Dismisses the dialog first, then passes the chosen code and name to the listener.
        dialog?.dismissDialog()
        listener?.onValueEntered(stateCode, stateName)
    }
}
