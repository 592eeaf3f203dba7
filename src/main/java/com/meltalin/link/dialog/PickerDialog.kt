/*
 * Builds and shows a specialization picker dialog and keeps the most recent one in `dialog`, so
 * that dismiss, the shared dismiss-button listener and SpecializationAdapter can close it. show
 * lays out the title, list and search box, hands the records to a SpecializationAdapter, and wires
 * the search view to that adapter's filter. A new show replaces the stored reference, and the
 * dismiss listener clears it only for the dialog that set it.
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
import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationRecord

object PickerDialog {
    private var dialog: Dialog? = null

    fun getDialog() = dialog

    fun show(
        context: Context,
        listAdapterListener: SpecializationListener,
        recordList: ArrayList<SpecializationRecord>,
        title: String
    ) {
        val dialog = Dialog(context)
        this.dialog = dialog
        // The identity check keeps a newer dialog's reference when an older dialog is dismissed
        // after it.
        dialog.setOnDismissListener { if (this.dialog === dialog) this.dialog = null }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The content must be set before the findViewById calls below. Those calls cast their
        // results and would throw on a missing view.
        dialog.window?.setContentView(R.layout.layout_picker_dialog)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        val recyclerView = dialog.findViewById(R.id.recycler_countryDialog) as RecyclerView
        val imgDismiss = dialog.findViewById(R.id.img_dismiss) as ImageView
        val txtTitle = dialog.findViewById(R.id.textView_title) as TextView

        txtTitle.text = title

        val searchView = dialog.findViewById(R.id.searchView) as SearchView
        // The one shared instance closes whatever dialog is stored at click time.
        imgDismiss.setOnClickListener(DismissClickListener.instance)

        val relativeLayoutParams =
            recyclerView.layoutParams as RelativeLayout.LayoutParams

        relativeLayoutParams.height =
            RelativeLayout.LayoutParams.WRAP_CONTENT
        // Assigning the params back applies the wrap-content height.
        recyclerView.layoutParams = (relativeLayoutParams)

        // The same list is passed as both the shown data and the backup data. filter gives the
        // adapter a new list, so the backup keeps every record.
        val adapter = SpecializationAdapter(
            context,
            listAdapterListener,
            this,
            recordList,
            recordList
        )
        recyclerView.adapter = adapter
        searchView.setOnClickListener(SearchExpandListener(searchView))
        searchView.setOnQueryTextListener(SearchQueryListener(adapter))
        dialog.show()
    }

    fun dismiss() {
        this.dialog?.dismiss()
    }

    class DismissClickListener private constructor(): View.OnClickListener {
        override fun onClick(view: View?) {
            PickerDialog.getDialog()?.dismiss()
        }

        companion object {
            val instance by lazy { DismissClickListener() }
        }
    }

    class SearchExpandListener(private val searchView: SearchView) : View.OnClickListener {
        override fun onClick(view: View?) {
            searchView.isIconified = false
        }

    }

    class SearchQueryListener(private val adapter: SpecializationAdapter) : SearchView.OnQueryTextListener {
        /**
         * Returning true marks the change as handled. Both callbacks clean and filter the text the
         * same way.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            // Drops only control characters, so "Obstetrics-Gynecology" stays as typed.
            val value = newText.replace("\\p{Cntrl}".toRegex(), "").trim().trim()
            adapter.filter(value)
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            val value = query.replace("\\p{Cntrl}".toRegex(), "").trim().trim()
            adapter.filter(value)
            return true
        }

    }

}
