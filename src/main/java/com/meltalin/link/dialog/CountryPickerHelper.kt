/*
 * Builds and shows a search-and-pick dialog for countries and keeps the latest dialog in a shared
 * field that getDialog, dismiss and CountryDismissListener use. The layout, title, close button
 * and list setup match the city picker. Rows come from a CountryCodeAdapter, which also receives
 * isFrom and source, and this object is passed in so the adapter can reach dismiss. Each query
 * change or submit keeps only letters, marks, digits, spaces, apostrophes and hyphens, then trims
 * the text and calls filterCountries.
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
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import java.util.ArrayList

object CountryPickerHelper {
    private var dialog: Dialog? = null
    fun showCountryPicker(
        context: Context,
        listAdapterListener: DetailsListener,
        countryRecordList: ArrayList<CountryRecordModel>,
        title: String,
        isFrom: String,
        source: String?
    ) {
        // Each call replaces the stored dialog, and an earlier dialog still on screen is not
        // closed here.
        dialog = Dialog(context)
        dialog?.let { dialog ->
            dialog.setOnDismissListener {
                // The field is cleared only if it still refers to this dialog, so a newer dialog's
                // reference survives.
                if (CountryPickerHelper.dialog === dialog) CountryPickerHelper.dialog = null
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setContentView(R.layout.layout_picker_dialog)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_countryDialog)
            val imgDismiss = dialog.findViewById<ImageView>(R.id.img_dismiss)
            val txtTitle = dialog.findViewById<TextView>(R.id.textView_title)
            txtTitle.text = title
            val searchView = dialog.findViewById<SearchView>(R.id.searchView)

            imgDismiss.setOnClickListener(CountryDismissListener)
            // Throws ClassCastException unless the list's parent in the layout is a
            // RelativeLayout.
            val params = recyclerView.layoutParams as RelativeLayout.LayoutParams

            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            recyclerView.layoutParams = params

            val adapter = CountryCodeAdapter(
                context,
                listAdapterListener,
                this,
                countryRecordList,
                countryRecordList,
                isFrom,
                source
            )
            recyclerView.adapter = adapter

            searchView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    searchView.isIconified = false
                }
            })

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Letters of any script, marks, digits, spaces, apostrophes and hyphens are
                    // kept; other characters are removed before trimming.
                    val regex = Regex("[^\\p{L}\\p{M}0-9 '-]")
                    val name = query.replace(regex, "")
                    adapter.filterCountries(name.trim().toString())
                    return true
                }

                // Runs on every keystroke; for example, "Côte d'Ivoire?" becomes "Côte d'Ivoire"
                // before filtering.
                override fun onQueryTextChange(newText: String): Boolean {
                    val regex = Regex("[^\\p{L}\\p{M}0-9 '-]")
                    val name = newText.replace(regex, "")
                    adapter.filterCountries(name.trim().toString())
                    return true
                }
            })

            dialog.show()
        }

    }


    /**
     * The field is not cleared here; the dismiss listener set on the dialog clears it.
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    fun getDialog(): Dialog? {
        return dialog
    }


}
