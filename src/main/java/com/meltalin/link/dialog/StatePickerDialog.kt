/*
 * Shows one searchable dialog for picking a state and keeps it in a shared object, so the close
 * icon and row selections can dismiss it. show builds the dialog and connects a StateAdapter to
 * the list and a StateQueryListener to the search field. The dialog stays in pickerdialog until it
 * is dismissed. Typed queries go through StateQueryListener into StateAdapter.filter, and picking
 * a row closes the dialog through dismissDialog.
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
import com.pelraro.network.retrofit.accountproxy.models.response.StateRecordModel

object StatePickerDialog {

    /**
     * Holds only the latest dialog; each show call replaces it.
     */
    private var pickerdialog: Dialog? = null

    fun show(
        context: Context,
        listAdapterListener: ValueEntryListener,
        recordList: ArrayList<StateRecordModel>,
        title: String,
        stateCodeName: String
    ) {
        pickerdialog = Dialog(context)
        val shownDialog = pickerdialog
        // Clears the field only while it still points at this dialog, so dismissing an older
        // dialog cannot drop a newer one.
        shownDialog?.setOnDismissListener { if (pickerdialog === shownDialog) pickerdialog = null }
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        pickerdialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        pickerdialog?.window?.setContentView(R.layout.layout_picker_dialog)

        pickerdialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)


        // Each cast is to a non-null type, so a view missing from the layout throws here instead
        // of giving null.
        val recyclerView =
            pickerdialog?.findViewById<View>(R.id.recycler_countryDialog) as RecyclerView

        val imgCancel = pickerdialog?.findViewById<View>(R.id.img_dismiss) as ImageView
        val textViewTitle = pickerdialog?.findViewById<View>(R.id.textView_title) as TextView
        textViewTitle?.text = title
        val searchView = pickerdialog?.findViewById<View>(R.id.searchView) as SearchView

        imgCancel?.setOnClickListener(StateDismissListener)
        val layoutParams = recyclerView?.layoutParams as RelativeLayout.LayoutParams
        // With WRAP_CONTENT, the list shrinks as filtering removes rows.
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT

        recyclerView.layoutParams = layoutParams
        // The same list is passed as both the shown records and the full records. The adapter
        // keeps the full one for later searches.
        val adapter = StateAdapter(context, listAdapterListener, this, recordList, recordList, stateCodeName)
        recyclerView.adapter = adapter

        // Tapping the collapsed search view expands it for typing.
        searchView?.setOnClickListener(StateSearchIconListener(searchView))
        searchView?.setOnQueryTextListener(
            StateQueryListener(adapter)
        )


        pickerdialog?.show()

    }

    fun dismissDialog() {
        pickerdialog?.dismiss()
    }

    fun getDialog(): Dialog? {
        return pickerdialog
    }

    class StateQueryListener(private val adapter: StateAdapter) : SearchView.OnQueryTextListener {

        /**
         * Removes only control characters, so "St. Louis" stays as typed. An empty result matches
         * every record with a name or code.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            val strippedQuery = newText.replace("\\p{Cntrl}".toRegex(), "").trim()
            val qry = strippedQuery.trim()
            adapter.filter(qry)
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            val strippedQuery = query.replace("\\p{Cntrl}".toRegex(), "").trim()
            val qry = strippedQuery.trim()
            adapter.filter(qry)
            return true
        }
    }

    class StateSearchIconListener(private val searchView: SearchView?) : View.OnClickListener {
        override fun onClick(v: View?) {
            searchView?.isIconified = false
        }

    }

    object StateDismissListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Goes through getDialog, so it closes whichever dialog is current.
            getDialog()?.dismiss();
        }

    }
}
