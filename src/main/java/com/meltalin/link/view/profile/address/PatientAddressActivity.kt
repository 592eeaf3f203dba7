package com.meltalin.link.view.profile.address

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.meltalin.l1nk.R
import com.meltalin.link.address.AddressDialogListener
import com.meltalin.link.address.AddressViewModel
import com.meltalin.link.binding.EditFormBinding
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class PatientAddressActivity : BaseActivity(), AddressDialogListener {

    private var newBookingFlow: Boolean = false

    override fun onShowProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun onError(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun onSuccess() {
        NoInternetDialog.show(getActivity() as BaseActivity, presenter)
    }

    override fun onHideProgress() {
        NoInternetDialog.dismissDialog()
    }

    // Codes: 1 address line 1, 2 address line 2, 3 city, 4 zip code, 5 alias
    override fun onItemEdit(messageCode: String, code: Int) {
        val View: TextInputLayout

        // Clears the field's message but keeps error display enabled. Codes outside 1..5 return
        // with no change.
        when (code) {
            1 -> View = binding.tilAddressLine1Layout.apply {
                error = null
            }
            2 -> View = binding.tilAddressLine2Layout.apply {
                error = null
            }
            3 -> View = binding.tlCity.apply {
                error = null
            }
            4 -> View = binding.tilZipcodeLayout.apply {
                error = null
            }
            5 -> View = binding.tilAliasLayout.apply {
                error = null
            }
            else -> return
        }

        View.isErrorEnabled = true

    }

    override fun onDone() {
        finish()
    }

    override fun onItemChanged(message: String, code: Int) {
        val View: TextInputLayout

        // Same code mapping as onItemEdit. Codes outside 1..5 leave every field untouched.
        when (code) {
            1 -> View = binding.tilAddressLine1Layout.apply {
                error = message
            }
            2 -> View = binding.tilAddressLine2Layout.apply {
                error = message
            }
            3 -> View = binding.tlCity.apply {
                error = message
            }
            4 -> View = binding.tilZipcodeLayout.apply {
                error = message
            }
            5 -> View = binding.tilAliasLayout.apply {
                error = message
            }
            else -> return
        }

        View.isErrorEnabled = true

    }

    override fun onMessage(message: String) {
        showErrorPopup(message)
    }

    private lateinit var binding: EditFormBinding
    private var presenter: AddressViewModel? = null
    private var isFrom: String? = ""
    private var addressData: AddAddressResponse = AddAddressResponse()

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_patient_address
        )
        // Read before the presenter is built, because setupEdit takes it.
        newBookingFlow = intent.getBooleanExtra("NEW_BOOKING_FLOW", false)

        // Extras must be read before setupEdit below, which takes isFrom and addressData.
        readIntentExtras()

        presenter = AddressViewModel(this, this).also {
            binding.viewModel = it
        }

        // Flushes the viewModel binding before setupEdit fills the form.
        binding.executePendingBindings()

        presenter?.setupEdit(isFrom, addressData, newBookingFlow)

        setupToolbar()

    }

    private fun setupToolbar() {

        // Only the exact value "Edit" gives the edit title. Null, "" and "Add" show the add title.
        if (isFrom.equals("Edit")) {
            binding.incToolbar.txtTitle.text = getString(R.string.edit_address)
        } else {
            binding.incToolbar.txtTitle.text = getString(R.string.add_address)
        }

        binding.incToolbar.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Absent extras leave the defaults: an empty isFrom and an empty AddAddressResponse. A
     * non-matching AddressData extra makes the cast throw.
     */
    private fun readIntentExtras() {
        if (intent.hasExtra("is_from")) {
            isFrom = this.intent.getStringExtra("is_from")
        }
        if (intent.hasExtra("AddressData")) {
            addressData = intent.getSerializableExtra("AddressData") as AddAddressResponse
        }
    }
}
