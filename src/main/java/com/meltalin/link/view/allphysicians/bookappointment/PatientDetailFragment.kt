package com.meltalin.link.view.allphysicians.bookappointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.meltalin.l1nk.R
import com.meltalin.link.databinding.FragmentEnterPatientDetailBinding
import com.meltalin.link.booking.presenter.BookAppointmentFormViewModel
import com.meltalin.link.booking.presenter.TimeSlotData
import app.util.PreferenceStore
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class PatientDetailFragment : Fragment(), TimeSlotData {

    private var startTime: Long? = null
    private var endTime: Long? = null
    private var dateTime: Long? = null
    private var appointmentTypeId: String? = null
    private lateinit var binding: FragmentEnterPatientDetailBinding
    private var presenter: BookAppointmentFormViewModel? = null
    private var clearData : Boolean? = false

    init {
        // The instance is created and discarded.
        PreferredDateFragment()
    }

    private fun loadArguments()
    {
        // A missing key reads as 0 rather than null; the value is null only when there are no
        // arguments at all.
        startTime = arguments?.getLong("startTime")
        endTime = arguments?.getLong("endTime")
        dateTime = arguments?.getLong("dateTime")
        appointmentTypeId = arguments?.getString("appointmentTypeId")
        // With no arguments bundle this stays null, and the form is left as it is.
        clearData = arguments?.getBoolean("CLEAR_DATA", false)
        // The flag is removed after reading so that recreating the view from the back stack does
        // not wipe the form again, since the same arguments bundle is reused.
        arguments?.remove("CLEAR_DATA")
        if (clearData == true)
        {
            binding.cityInput.setText("")
            binding.stateInput.setText("")
            binding.addressLine1Input.setText("")
            binding.zipCodeInput.setText("")
            binding.addressLine2Input.setText("")
            binding.txtCountryCode.setText("")
            binding.radioGroup.clearCheck()
            binding.maleRadio.setChecked(false)
            binding.femaleRadio.setChecked(false)
            binding.otherRadio.setChecked(false)
            presenter?.clearForm()
        }
    }

    override fun getSlotLabel(): String?
    {
        return appointmentTypeId
    }


    override fun detach() {
        ProgressDialogHolder.dismiss()
    }

    override fun attach(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun pause() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun resume() {
        NoInternetDialog.dismissDialog()
    }

    /**
     * Codes 1 to 4 map to first name, last name, phone and email; any other code changes no field.
     */
    override fun onSlotSelected(messageCode: String, errorCode: Int) {
        var textInputLayout: TextInputLayout? = null
        when (errorCode) {
            4 -> textInputLayout = binding.tilEmailLayout
            1 -> textInputLayout = binding.tilFirstName
            3 -> textInputLayout = binding.titlePhoneLayout
            2 -> textInputLayout = binding.tilLastName

        }

        if (textInputLayout != null) {
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = true
        }
    }

    /**
     * This shows the message on the matching field, while onSlotSelected clears it.
     */
    override fun onSlotDeselected(message: String, errorCode: Int) {
        var textInputLayout: TextInputLayout? = null
        when (errorCode) {
            4 -> textInputLayout = binding.tilEmailLayout
            1 -> textInputLayout = binding.tilFirstName
            3 -> textInputLayout = binding.titlePhoneLayout
            2 -> textInputLayout = binding.tilLastName

        }

        if (textInputLayout != null) {
            textInputLayout.error = message
            textInputLayout.isErrorEnabled = true
        }
    }

    override fun getEndTime(): Long? {
        return endTime
    }

    override fun getStartTime(): Long? {
        return startTime
    }

    override fun getSlotDuration(): Long? {
        return dateTime
    }

    override fun onSlotReset() {
        val fragment: Fragment
        // The next screen depends on whether slot booking is enabled
        if (context != null && activity?.let { PreferenceStore.getBoolean(it, "slots_booking_enabled", false) } == true
        ) {
            fragment = DocumentsAndNotesFragment()
        } else {
            fragment = PreferredDateFragment()
        }

        val fragmentManager = fragmentManager
        val transaction = fragmentManager?.beginTransaction()
        // The next screen is added on top rather than replacing this one, and the back stack entry
        // lets Back return to the filled-in form.
        transaction?.add(R.id.bookAppointment, fragment)
        transaction?.addToBackStack(null)

        transaction?.commit()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enter_patient_detail, container, false)
        // This stays null when the fragment has no activity, and every later presenter call then
        // does nothing.
        presenter = activity?.let { BookAppointmentFormViewModel(it, this) }
        binding.viewModel = presenter
        binding.executePendingBindings()
        (activity as BookAppointmentActivity?)?.setupScreen("")
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run after onCreateView has inflated the binding, because clearing the form
        // writes to it.
        loadArguments()
        presenter?.checkLoginAndBook()
    }




}
