/*
 * Shows one searchable dialog for picking a sub-specialization and keeps it in a shared object
 * until it is dismissed. show builds the dialog from the shared picker layout and attaches a
 * SubSpecializationAdapter. Search text goes through SubSpecQueryListener to the adapter's filter.
 * The close icon dismisses the dialog through getDialog, and dismissDialog lets other code close
 * the current dialog.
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
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord

object SubSpecializationPickerDialog {

    /**
     * Holds only the latest dialog; each show call overwrites it.
     */
    private var pickerdialog: Dialog? = null

    fun show(
            context: Context,
            listAdapterListener: SubSpecializationListener,
            recordList: ArrayList<SubSpecializationRecord>,
            title: String
    ) {
        val dialog = Dialog(context)
        pickerdialog = dialog
        // The identity check stops a late dismissal of an earlier dialog from clearing a newer
        // one.
        dialog.setOnDismissListener { if (pickerdialog === dialog) pickerdialog = null }
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        pickerdialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        pickerdialog?.window?.setContentView(R.layout.layout_picker_dialog)

        pickerdialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)


        // Non-null casts make a missing view fail here with an exception.
        val recyclerView =
                pickerdialog?.findViewById<View>(R.id.recycler_countryDialog) as RecyclerView

        val imgCancel = pickerdialog?.findViewById<View>(R.id.img_dismiss) as ImageView
        val textViewTitle = pickerdialog?.findViewById<View>(R.id.textView_title) as TextView
        textViewTitle?.text = title
        val searchView = pickerdialog?.findViewById<View>(R.id.searchView) as SearchView

        imgCancel?.setOnClickListener(SubSpecDismissListener)
        val layoutParams = recyclerView?.layoutParams as RelativeLayout.LayoutParams
        // With WRAP_CONTENT, the list height follows the number of rows shown.
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT

        recyclerView.layoutParams = layoutParams
        // Passes recordList for both list parameters.
        val adapter = SubSpecializationAdapter(context, listAdapterListener, this, recordList, recordList)
        recyclerView.adapter = adapter

        // Tapping the search view while it is collapsed expands it for input.
        searchView?.setOnClickListener(SubSpecSearchIconListener(searchView))
        searchView?.setOnQueryTextListener(
                SubSpecQueryListener(adapter)
        )


        pickerdialog?.show()

    }

    fun dismissDialog() {
        pickerdialog?.dismiss()
    }

    fun getDialog(): Dialog? {
        return pickerdialog
    }

    class SubSpecQueryListener(private val adapter: SubSpecializationAdapter) : SearchView.OnQueryTextListener {

        override fun onQueryTextChange(newText: String): Boolean {
            // Drops only control characters, so "Pediatric-Cardiology" stays as typed.
            // Returning true marks the event handled.
            val strippedQuery = newText.replace("\\p{Cntrl}".toRegex(), "").trim()
            val qry = strippedQuery.trim()
            adapter.filter(qry)
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // Submitting filters the same way as typing, so pressing search applies the current
            // text again.
            val strippedQuery = query.replace("\\p{Cntrl}".toRegex(), "").trim()
            val qry = strippedQuery.trim()
            adapter.filter(qry)
            return true
        }
    }

    class SubSpecSearchIconListener(private val searchView: SearchView?) : View.OnClickListener {
        override fun onClick(v: View?) {
            searchView?.isIconified = false
        }

    }

    object SubSpecDismissListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Uses getDialog, so the close icon dismisses whichever dialog is current. That
            // dismissal then clears pickerdialog through the listener set in show.
            getDialog()?.dismiss();
        }

    }
}
