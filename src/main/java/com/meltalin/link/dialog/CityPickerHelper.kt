/*
 * Builds and shows a search-and-pick dialog for cities and keeps the latest dialog in a shared
 * field that dismiss, getDialog and CityDismissListener read. The picker layout is placed in the
 * dialog and its list is wired to a CityListAdapter. Each query change or submit strips control
 * characters, trims the text and calls filterCities. The adapter is given this object so that a
 * row selection can close the dialog through dismiss.
 */
package com.meltalin.link.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.pelraro.network.retrofit.accountproxy.models.response.CityRecordModel
import java.util.ArrayList

object CityPickerHelper {
    /**
     * Holds the latest dialog shown, or null once it is dismissed through dismiss or through the
     * dismiss listener.
     */
    private var dialog: Dialog? = null
    fun showCityPicker(
        context: Context,
        listAdapterListener: SelectionListener,
        recordList: ArrayList<CityRecordModel>,
        title: String,
        cityCodeName: String
    ) {

        // Each call replaces the stored dialog, and an earlier dialog still on screen is not
        // closed here.
        dialog = Dialog(context)
        dialog?.let { dialog ->
            dialog.setOnDismissListener {
                // Identity check: if dialog A is dismissed after B was shown, the field keeps B
                // instead of being cleared.
                if (CityPickerHelper.dialog === dialog) CityPickerHelper.dialog = null
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setContentView(R.layout.layout_picker_dialog)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_countryDialog)
            val imgDismiss = dialog.findViewById<ImageView>(R.id.img_dismiss)
            val txtTitle = dialog.findViewById<TextView>(R.id.textView_title)
            txtTitle.text = title
            val searchView = dialog.findViewById<SearchView>(R.id.searchView)

            imgDismiss.setOnClickListener(CityDismissListener)
            // The cast requires the list's parent in the layout to be a RelativeLayout; otherwise
            // it throws ClassCastException.
            val params = recyclerView.layoutParams as RelativeLayout.LayoutParams

            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            recyclerView.layoutParams = params

            val adapter = CityListAdapter(
                context,
                listAdapterListener,
                this,
                recordList,
                recordList,
                cityCodeName
            )
            recyclerView.adapter = adapter

            searchView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Expands the search field so that a tap anywhere on it starts text entry.
                    searchView.isIconified = false
                }
            })

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Only control characters are removed; letters, digits and punctuation are
                    // kept. An input that is empty after trimming matches every city name.
                    val regex = Regex("\\p{Cntrl}")
                    val name = query.replace(regex, "")
                    adapter.filterCities(name.trim().toString())
                    return true
                }

                // Filters on every keystroke with the same cleanup as submit, and returning true
                // marks the event as handled.
                override fun onQueryTextChange(newText: String): Boolean {
                    val regex = Regex("\\p{Cntrl}")
                    val name = newText.replace(regex, "")
                    adapter.filterCities(name.trim().toString())
                    return true
                }
            })

            dialog.show()
        }

    }


    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun getDialog(): Dialog? {
        return dialog
    }


}
