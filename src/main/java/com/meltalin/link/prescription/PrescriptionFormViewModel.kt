/*
 * Keeps a prescription draft as an AddPrescriptionRequest and shows its medicines through a
 * PrescriptionAdapter. The draft is mirrored as JSON in PreferenceStore under "prescription_body",
 * which PrescriptionSubmitViewModel later reads back for submission. Construction restores any
 * stored draft. savePrescription stores the draft with the current note, and a confirmed deletion
 * removes a medicine, re-stores the draft and refreshes the adapter. Adding medicines and leaving
 * the screen are handed to the MedicineListActions listener, while the adapter calls back through
 * onEdit and onDelete with item positions.
 */
package com.meltalin.link.prescription

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.meltalin.l1nk.R
import com.meltalin.link.view.prescription.CreatePrescriptionActivity
import com.meltalin.link.view.prescription.PrescriptionAdapter
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddPrescriptionRequest

class PrescriptionFormViewModel(
    val mContext: Context,
    private val prescriptionListViewModelListener: MedicineListActions
): BaseObservable(), MedicineViewModelListener {

    /**
     * The context must be a CreatePrescriptionActivity; any other Context makes construction throw
     * ClassCastException.
     */
    private val activity = mContext as CreatePrescriptionActivity

    /**
     * Every assignment, including each keystroke through onGeneralNoteChanged, notifies bound
     * views.
     */
    @Bindable
    var generalNote: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(294)
        }

    /**
     * Replaced wholesale by a restored draft; otherwise mutated in place, so the adapter and
     * preferences are refreshed by hand after each change.
     */
    var request = AddPrescriptionRequest()
        private set
    var medicineAdapter:PrescriptionAdapter? = null
        private set

    var hasMedicines: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(178) }

    /**
     * The adapter is created before the restore because loadSavedPrescription pushes medicines
     * into it through a safe call; in the reverse order a restored list would never be shown.
     */
    init {
        medicineAdapter = PrescriptionAdapter(mContext, this,
            "prescription"
        )

        loadSavedPrescription()
    }

    private fun loadSavedPrescription() {
        val prefs = PreferenceStore.prefs
        // An empty stored string means there is no draft; a successful submit writes "" back, so a
        // sent prescription is not reloaded.
        if (prefs[mContext, "prescription_body", ""] != "") {
            val type = AddPrescriptionRequest::class.java

            val data: AddPrescriptionRequest = Gson().fromJson(prefs[mContext, "prescription_body", ""], type)
            request = data
            medicineAdapter?.setMedicines(data.appointmentPrescriptionsMedicines, 1)

            // Only a non-empty restored list sets the flag; an empty one leaves it at its default
            // false.
            if (request.appointmentPrescriptionsMedicines.size > 0) {
                hasMedicines = true
                notifyPropertyChanged(178)
            }
        }
    }

    /**
     * Re-pushes the current list before returning; the non-null assertion holds because init
     * always creates the adapter.
     */
    fun refreshMedicineAdapter(): PrescriptionAdapter {
        medicineAdapter?.setMedicines(request.appointmentPrescriptionsMedicines, 1)
        return medicineAdapter!!
    }

    fun openMedicineSearch() {
        prescriptionListViewModelListener.onAddMedicine()
    }

    fun onGeneralNoteChanged(s: CharSequence) {
        generalNote = s.toString()
    }

    /**
     * The note reaches the request only here, so typed text is not stored unless this runs before
     * onCancel leaves.
     */
    fun savePrescription() {
        request.generalNote = generalNote
        val prefs = PreferenceStore.prefs
        val requestJson = Gson().toJson(request)
        prefs.put(mContext, "prescription_body", requestJson)
        prescriptionListViewModelListener.onCancel()
    }


    /**
     * The position must index request.appointmentPrescriptionsMedicines, or removeAt throws; for
     * example, deleting index 1 of three medicines leaves indices 0 and 1.
     */
    fun showDeleteMedicationDialog(position: Int) {
        // Create a BottomSheetDialog
        val dialog = BottomSheetDialog(mContext)
        val layoutInflater = activity.layoutInflater

        // Inflate the custom layout for the dialog
        val dialogView = layoutInflater.inflate(R.layout.custom_popup_dialog, null)
        dialogView.findViewById<TextView>(R.id.tvTitle).text = mContext.getString(R.string.delete_medication)
        dialogView.findViewById<TextView>(R.id.tvMessage).text = mContext.getString(R.string.delete_medication_info)
        dialogView.findViewById<Button>(R.id.btnOkay).text = mContext.getString(R.string.zm_lbl_delete)


        // Set a click listener for the close icon
        dialogView.findViewById<ImageView>(R.id.closeImage).setOnClickListener(DismissClickListener(dialog))

        dialogView.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                // The order is remove, persist, refresh the adapter, then clear the flag; removing
                // the only medicine gives size 0 and sets hasMedicines false.
                request.appointmentPrescriptionsMedicines.removeAt(position)
                val prefs = PreferenceStore.prefs
                val requestJson = Gson().toJson(request)
                prefs.put(mContext, "prescription_body", requestJson)
                medicineAdapter?.setMedicines(request.appointmentPrescriptionsMedicines, 1)

                if (request.appointmentPrescriptionsMedicines.size < 1) {
                    hasMedicines = false
                }
            }
        })

        // Set the custom layout as the dialog's content view
        dialog.setContentView(dialogView)
        // Not cancelable, so only the close icon or the delete button dismisses the sheet.
        dialog.setCancelable(false)
        // Show the bottom sheet dialog
        dialog.show()
    }


    private class DismissClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    override fun onEdit(position: Int) {
        prescriptionListViewModelListener.onRemove(position)
    }

    /**
     * Adapter deletions go through the confirmation sheet instead of removing the item at once.
     */
    override fun onDelete(position: Int) {
        showDeleteMedicationDialog(position)
    }
}
