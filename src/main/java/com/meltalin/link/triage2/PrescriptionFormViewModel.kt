/*
 * Backs a medication entry form that runs in one of two modes, chosen once from source at
 * construction. With an empty source the form sends the entered medicine straight to the
 * appointment API. Otherwise it edits or appends a medicine entry in a prescription draft kept as
 * JSON in PreferenceStore under "prescription_body". Each setter trims its input, recomputes form
 * validity from the medicine name and notifies bound views by property id. onSaveClicked runs the
 * path matching the mode, and both paths end by showing the same success bottom sheet, whose Okay
 * button forwards onDismiss to the listener.
 */
package com.meltalin.link.triage2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import app.validation.ValidationMessages
import app.util.PreferenceStore
import app.update.ToastHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.preappointmenttriage.PreAppointmentTriageActivity
import com.meltalin.link.view.prescription.CreatePrescriptionActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddMedicationRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddPrescriptionRequest
import com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentPrescriptionsMedicine
import com.pelraro.network.retrofit.appointmentProxy.models.response.AddMedicationResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

/**
 * init casts context, so it must be a PreAppointmentTriageActivity when source is "" and a
 * CreatePrescriptionActivity otherwise. When dataFor is non-empty, it must be a decimal index into
 * the stored draft's medicine list.
 */
class PrescriptionFormViewModel(
    private val context: Context,
    private val listener: com.meltalin.link.triage2.ActionListener?,
    private val source: String?,
    private val dataFor: String?
) : BaseObservable(), ActionListener {

    /**
     * Both dialog texts are loaded once in init and reused for every success dialog.
     */
    private var title = ""
    private var message = ""

    private var medicineName: String = ""
    private var quantity: String = ""
    private var dosage: String = ""
    private var frequency: String = ""
    private var instruction: String = ""
    private var duration: String = ""
    /**
     * Depends only on whether medicineName is non-empty; the other fields never change it.
     */
    private var formValid: Boolean = false
    private var isSaving: Boolean = false
    private var isTriageMode: Boolean = false
    private var isPrescriptionMode: Boolean = false

    /**
     * Holds the draft in prescription mode. It is replaced by the stored JSON in init when a draft
     * exists, and otherwise keeps its default value until a save builds a new one.
     */
    private var request: AddPrescriptionRequest = AddPrescriptionRequest()
    private var activity: Activity? = null

    init {
        title = context.getString(R.string.title_success)
        message = context.getString(R.string.medication_added_successfully)

        // A null source fails this check too, so only exactly "" selects triage mode.
        if (source.equals("")) {
            activity = context as PreAppointmentTriageActivity
            setTriageMode(true)
        } else {
            activity = context as CreatePrescriptionActivity
            setPrescriptionMode(true)
            // Saving is switched on here, and no code in this class switches it off.
            setSaving(true)
            // An empty stored string means no draft yet, so request keeps its default value.
            if (PreferenceStore.getString(context, "prescription_body", "") != "") {
                request = Gson()
                    .fromJson(
                        PreferenceStore.getString(context, "prescription_body", ""),
                        AddPrescriptionRequest::class.java
                    )

                // With dataFor set, the form edits an existing entry. For example, a draft with
                // two medicines and dataFor "1" prefills the fields from the second entry.
                // Quantity is not prefilled.
                if (!dataFor.isNullOrEmpty()) {
                    // toInt throws on non-numeric text, and indexing throws if the draft holds
                    // fewer entries than the index needs.
                    val current = request.appointmentPrescriptionsMedicines[dataFor.toInt()]
                    medicineName = current.medicineName.toString()
                    dosage = current.dosage.toString()
                    frequency = current.frequency.toString()
                    duration = current.duration.toString()
                    instruction = current.instruction.toString()
                }
            }
        }
    }

    fun getQuantity() = quantity
    fun isTriageMode() = isTriageMode
    fun getDosage() = dosage
    fun getDuration() = duration
    fun isPrescriptionMode() = isPrescriptionMode
    fun isFormValid() = formValid
    fun getFrequency() = frequency
    fun isSaving() = isSaving
    fun getMedicineName() = medicineName
    fun getInstruction() = instruction

    /**
     * Required by the base ActionListener interface; the form does nothing on it.
     */
    override fun onAction() {
        // No-op
    }

    /**
     * Uses the same source test as init, so the save path always matches the mode set at
     * construction.
     */
    fun onSaveClicked(){
        if (source.equals("")) {
            submitMedication()
        } else {
            savePrescriptionDraft()
        }
    }

    /**
     * Every setter follows the same order: store the trimmed text, recompute validity, then run
     * the empty check. That check's callback is a no-op for every field except the medicine name.
     */
    fun setQuantity(quantity: CharSequence) {
        this.quantity = quantity.toString().trim()
        refreshFormState()
        validateField(
            object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    // No-op
                }
            },
            this.quantity
        )
    }

    fun setDosage(dosage: CharSequence) {
        this.dosage = dosage.toString().trim()
        refreshFormState()
        validateField(
            object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    // No-op
                }
            },
            this.dosage
        )
    }

    fun setDuration(duration: CharSequence) {
        this.duration = duration.toString().trim()
        refreshFormState()
        validateField(
            object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    // No-op
                }
            },
            this.duration
        )
    }

    fun setFrequency(frequency: CharSequence) {
        this.frequency = frequency.toString().trim()
        refreshFormState()
        validateField(
            object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    // No-op
                }
            },
            this.frequency
        )
    }

    fun setMedicineName(medicineName: CharSequence) {
        this.medicineName = medicineName.toString().trim()
        refreshFormState()
        validateField(
            object : ValueListener {
                // Runs only when the trimmed name is empty. refreshFormState has already marked
                // the form invalid, so this repeats that result and its notification.
                override fun onValueChanged(key: String, messageCode: String) {
                    setFormValid(false)
                    notifyPropertyChanged(178)
                }
            },
            this.medicineName
        )
    }

    fun setInstruction(instruction: CharSequence) {
        this.instruction = instruction.toString().trim()
        refreshFormState()
        validateField(
            object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    // No-op
                }
            },
            this.instruction
        )
    }

    // The numbers passed to notifyPropertyChanged are generated data-binding property ids.
    fun setTriageMode(triageMode: Boolean) {
        isTriageMode = triageMode
        notifyPropertyChanged(109)
    }

    fun setPrescriptionMode(prescriptionMode: Boolean) {
        isPrescriptionMode = prescriptionMode
        notifyPropertyChanged(159)
    }

    fun setFormValid(formValid: Boolean) {
        this.formValid = formValid
        notifyPropertyChanged(178)
    }

    fun setSaving(saving: Boolean) {
        isSaving = saving
        notifyPropertyChanged(242)
    }

    /**
     * Triage save sends the current fields, not the draft, together with the appointment id and
     * token read from PreferenceStore. Missing stored values are passed on as "".
     */
    private fun submitMedication() {
        val api = AppointmentApiProxy.getInstance()
        val token = PreferenceStore.getString(context, "4321", "")
        val appointmentId = PreferenceStore.getString(context, "appointmentId", "")

        // The fields were already trimmed by their setters, so these trims leave them unchanged.
        // Instruction and duration are not part of this request.
        val model = AddMedicationRequestModel(
            appointmentId,
            medicineName.trim(),
            quantity.trim(),
            frequency.trim(),
            dosage.trim()
        )

        val responseCallback = object : DataCallbackHelper<AddMedicationResponseModel>() {
            // The success dialog appears only here; a failed request leaves the form unchanged
            // and shows the first error's message.
            override fun onSuccess(response: AddMedicationResponseModel) {
                showResultDialog(title, message)
            }

            // Only the first error is shown, and only when both it and its message are non-null;
            // an empty list shows nothing.
            override fun onError(errors: List<ErrorResponseModel?>) {
                errors.firstOrNull()?.message?.let { ToastHelper.showLongToast(context, it) }
            }
        }

        api.addMedication(context, responseCallback, token, model)
    }

    private fun savePrescriptionDraft() {
        updatePrescriptionRequest()
    }

    /**
     * Handles three cases. If dataFor is set, that entry is overwritten in place. If there is no
     * stored draft, a new request starts with a one-item list. If a draft exists, the medicine is
     * appended to it. Each case then writes the whole request back and shows the success dialog.
     */
    private fun updatePrescriptionRequest() {
        if (!dataFor.isNullOrEmpty()) {
            // Each line parses dataFor again, so the same exceptions as in init apply here.
            request.appointmentPrescriptionsMedicines[dataFor.toInt()].dosage = dosage
            request.appointmentPrescriptionsMedicines[dataFor.toInt()].duration = duration
            request.appointmentPrescriptionsMedicines[dataFor.toInt()].frequency = frequency
            request.appointmentPrescriptionsMedicines[dataFor.toInt()].instruction = instruction
            request.appointmentPrescriptionsMedicines[dataFor.toInt()].medicineName = medicineName
        } else {
            if (PreferenceStore.getString(context, "prescription_body", "") == "") {
                request = AddPrescriptionRequest()
                // A fresh request takes the appointment id from the current preference value.
                request.appointmentId = PreferenceStore.getString(context, "appointmentId", "")

                val medicineList = ArrayList<AppointmentPrescriptionsMedicine>()
                val medicine = AppointmentPrescriptionsMedicine()
                medicine.dosage = dosage
                medicine.duration = duration
                medicine.frequency = frequency
                medicine.instruction = instruction
                medicine.medicineName = medicineName
                medicineList.add(medicine)

                request.appointmentPrescriptionsMedicines = medicineList
            } else {
                val medicine = AppointmentPrescriptionsMedicine()
                medicine.dosage = dosage
                medicine.duration = duration
                medicine.frequency = frequency
                medicine.instruction = instruction
                medicine.medicineName = medicineName
                // Appends to the list held in request. After the first save the stored draft is
                // non-empty, so saving again from the same form adds the medicine a second time.
                request.appointmentPrescriptionsMedicines.add(medicine)
            }
        }
        // Overwrites the whole stored draft, so the next form instance reads back every entry,
        // including this one.
        PreferenceStore.putString(
            context,
            "prescription_body",
            Gson().toJson(request)
        )
        showResultDialog(title, message)
    }

    /**
     * The dialog is not cancelable, so the Okay button is the visible way out. Okay also calls
     * listener.onDismiss so the owner can react.
     */
    fun showResultDialog(title: String, message: String) {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)

        // Inflated without a parent. If activity is null, every lookup below is skipped and the
        // dialog is not shown.
        val contentView = activity?.layoutInflater?.inflate(R.layout.custom_popup_dialog, null)
        contentView?.findViewById<TextView>(R.id.tvTitle)?.text = title
        contentView?.findViewById<TextView>(R.id.tvMessage)?.text = message
        contentView?.findViewById<AppCompatButton>(R.id.btnOkay)?.text =
            context.getString(R.string.txt_alert_okay)
        // The close icon is hidden, but it still gets a listener that dismisses the dialog without
        // notifying listener.
        contentView?.findViewById<ImageView>(R.id.closeImage)?.visibility = View.GONE

        contentView?.findViewById<ImageView>(R.id.closeImage)?.setOnClickListener(
            BottomSheetDismissListener(bottomSheetDialog)
        )
        contentView?.findViewById<AppCompatButton>(R.id.btnOkay)?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    bottomSheetDialog.dismiss()
                    listener?.onDismiss()
                }
            }
        )

        if (contentView != null) {
            bottomSheetDialog.setContentView(contentView)
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.show()
        }
    }

    /**
     * Only dismisses the dialog. Unlike Okay, it does not call listener.onDismiss.
     */
    private class BottomSheetDismissListener(val bottomSheetDialog: BottomSheetDialog) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * setFormValid already notifies id 178, so the second notify repeats it.
     */
    private fun refreshFormState() {
        setFormValid(isMedicineNameFilled())
        notifyPropertyChanged(178)
    }

    /**
     * Calls the listener and returns false when data is null or empty. Every caller ignores the
     * return value.
     */
    private fun validateField(forValidate: ValueListener, data: String?): Boolean {
        if (TextUtils.isEmpty(data)) {
            forValidate.onValueChanged(
                "required.firstName",
                ValidationMessages.localize(context, "required.firstName")
            )
            return false
        }
        return true
    }

    /**
     * Relies on the setter's trim, so a name made only of spaces counts as empty.
     */
    private fun isMedicineNameFilled(): Boolean = !TextUtils.isEmpty(medicineName)
}
