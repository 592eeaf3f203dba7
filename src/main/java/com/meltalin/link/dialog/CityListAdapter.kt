/*
 * Feeds a filterable list of city records into the RecyclerView of the city picker dialog. Each
 * row gets a CityRecordViewModel that receives this adapter as its PaymentListener, so a tap
 * returns through onCitySelected, which closes the picker and passes the code and name to the
 * SelectionListener. allRecords keeps the full list, while data holds the rows currently shown;
 * filterCities rebuilds data from allRecords and refreshes every row. A row's binding is created
 * when its holder is built and is released when its view leaves the window.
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
import com.meltalin.link.binding.IconLabelBinding
import com.meltalin.link.citystate.CityRecordViewModel
import com.meltalin.link.citystate.PaymentListener
import com.pelraro.network.retrofit.accountproxy.models.response.CityRecordModel
import java.util.ArrayList
import java.util.Locale

/**
 * data and allRecords may be the same list instance, as CityPickerHelper passes one list for both;
 * only data is ever reassigned.
 */
class CityListAdapter(
    private val context: Context,
    private val listener: SelectionListener,
    private val dialog: CityPickerHelper,
    private var data: ArrayList<CityRecordModel>,
    private val allRecords: ArrayList<CityRecordModel>,
    private val cityCodeName: String
) : RecyclerView.Adapter<CityListAdapter.CityViewHolder>(), PaymentListener {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val item = data[position]
        holder.bindViewModel(
            CityRecordViewModel(
                context,
                item,
                this,
                cityCodeName
            )
        )
        // Only the last row hides its divider; with 5 rows, position 4 is GONE and positions 0 to
        // 3 stay VISIBLE.
        holder.divider.visibility =
            if (data.size - 1 == position) View.GONE else View.VISIBLE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder =
        CityViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_city_code, parent, false)
        )

    override fun onViewAttachedToWindow(holder: CityViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: CityViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }


    class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding: IconLabelBinding? = null
        val divider: View = itemView.findViewById(R.id.row_divider)


        init {
            bind()
        }

        /**
         * The binding is created at most once per holder, and later calls keep the existing one.
         */
        fun bind() {
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView)
                binding?.executePendingBindings()
            }
        }

        fun bindViewModel(viewModel: CityRecordViewModel) {
            binding?.setViewModel(viewModel)
        }

        fun unbind() {
            binding?.unbind()
        }
    }


    @SuppressLint("DefaultLocale")
    fun filterCities(query: String) {
        // A new list is assigned instead of clearing data, so a shared allRecords instance is
        // never emptied.
        data = ArrayList()
        if (allRecords.size > 0) {
            for (city in allRecords.indices) {
                // Case-insensitive: a name matches when it contains the query anywhere, and a code
                // only when it equals the query, so "par" matches "Paris" and "75" matches code
                // "75" but not "750"; an empty query matches every name.
                if (allRecords[city].cityName.toString().lowercase(Locale.ROOT).trim()
                        .toString().contains(query.lowercase(Locale.ROOT)) || allRecords[city].cityCode.toString()
                        .lowercase(Locale.ROOT).trim()
                        .toString() == (query.lowercase(Locale.ROOT))
                )
                    data.add(allRecords[city])
            }
        }
        notifyDataSetChanged()
    }

    /**
     * dismiss runs first, so getDialog already returns null when the listener runs.
     */
    override fun onCitySelected(cityCode: String, cityName: String) {
        dialog.dismiss()
        listener.onSelectionChanged(cityCode, cityName)
    }
}
