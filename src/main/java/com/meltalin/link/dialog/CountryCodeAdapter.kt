/*
 * Feeds country records to a RecyclerView, giving each row a CountryRecordViewModel built with the
 * adapter itself as its PaymentView callback. When a row reports a choice, the adapter records the
 * code, closes the picker through CountryPickerHelper and passes the code, name and id on to the
 * DetailsListener. filterCountries swaps in a new `data` list and refreshes the whole view, and
 * getItemCount and onBindViewHolder both read that current list. Holders create their data binding
 * on construction and unbind it when their view leaves the window.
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
import com.meltalin.link.binding.ItemInfoBinding
import com.meltalin.link.citystate.CountryRecordViewModel
import com.meltalin.link.citystate.PaymentView
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import java.util.Locale

/**
 * Shows `data` while `allCountries` keeps the full list; filtering reads `allCountries` and only
 * replaces `data`, so a later, wider query can bring rows back.
 */
class CountryCodeAdapter(
    private val context: Context,
    private val countryListAdapterListener: DetailsListener,
    private val countryCodeDialog: CountryPickerHelper,
    private var data: ArrayList<CountryRecordModel>,
    private val allCountries: ArrayList<CountryRecordModel>,
    private val from: String,
    private var selectedCode: String?
) :
    RecyclerView.Adapter<CountryCodeAdapter.CountryViewHolder>(), PaymentView {

    /**
     * The new selectedCode reaches only view models built on later binds. Rows that are already
     * bound keep the code they were given.
     */
    override fun onCountrySelected(countryCode: String, countryName: String, countryId: String) {
        this.selectedCode = countryCode
        countryCodeDialog.dismiss()
        countryListAdapterListener.onDetailsChanged(countryCode, countryName, countryId)
    }

    /**
     * Holds one row's binding plus its divider view, which onBindViewHolder hides or shows.
     */
    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var binding: ItemInfoBinding? = null
        private val divider: View

        init {
            bind()
            divider = itemView.findViewById(R.id.row_divider)
        }

        fun bind() {
            // Guarded so the binding is created once per holder, so later calls from
            // onViewAttachedToWindow leave it as it is.
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView)
                binding?.executePendingBindings()
            }
        }

        fun getDivider() = divider

        fun bindViewModel(countryRecordViewModel: CountryRecordViewModel) {
            binding?.setViewModel(countryRecordViewModel)
        }

        fun unbind() {
            binding?.unbind()
        }

    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bindViewModel(
            CountryRecordViewModel(
                context,
                data[position],
                this,
                from,
                selectedCode
            )
        )
        // Hides the divider on the final row only. With 3 rows lastIndex is 2, so rows 0 and 1
        // show the divider and row 2 does not.
        val lastIndex = data.size - 1
        holder.getDivider().visibility = if (lastIndex == position) View.GONE else View.VISIBLE
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_country_code, parent, false)
        return CountryViewHolder(itemView)
    }


    override fun onViewAttachedToWindow(holder: CountryViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: CountryViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }

    @SuppressLint("DefaultLocale")
    fun filterCountries(searchQuery: String) {
        // Rebuilt from `allCountries` each time. An empty query keeps every row with a non-null
        // name or phone code, since `contains("")` is true. Stored values are trimmed but the query
        // is not.
        this.data = ArrayList()
        if (allCountries.count() > 0) {
            // Example: the query "44" matches a phoneCode of " +44 " once it is trimmed, and "ind"
            // matches "India" through the lowercased name.
            for (i in 0 until allCountries.count()) {
                // matches on country name, on part of the phone code or on the whole phone code
                if (allCountries[i].countryName?.lowercase()?.trim()?.contains(
                        searchQuery.lowercase(Locale.ROOT)
                    ) == true || allCountries[i].phoneCode?.lowercase()?.trim()?.contains(
                        searchQuery.lowercase(Locale.ROOT)
                    ) == true || allCountries[i].phoneCode?.lowercase()?.trim().equals(
                        searchQuery.lowercase(Locale.ROOT)
                    )
                ) {
                    this.data.add(allCountries[i])
                }
            }
        }
        // A full refresh is used because `data` is replaced as a whole, not edited row by row.
        notifyDataSetChanged()
    }

    /**
     * Counts the filtered rows, not allCountries.
     */
    override fun getItemCount(): Int {
        return data.size
    }

}
