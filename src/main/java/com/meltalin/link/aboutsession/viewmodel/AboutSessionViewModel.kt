/*
 * Backs a data-bound form where a provider turns three appointment types on or off (voiceSwitch,
 * houseVisitSwitch, inClinicSwitch) and enters a duration, a fee, an extension charge and a
 * cancellation charge for each. initPaymentDefaults starts loading: with a network it fetches the
 * offered appointment types, which set the switches, and then the provider details, whose
 * configuration entries fill the text fields and fee breakdowns. Each text or focus callback
 * lowercases and stores the input, validates that one field with a listener that reports errors at
 * a fixed field index, and then re-runs validateAll to set loading. onSaveClicked sends the
 * enabled sections in two parallel requests and shows a success popup once both succeed. The field
 * indexes are shared by the handlers, validateAll and its clearing branches, so they must stay in
 * step.
 */
package com.meltalin.link.aboutsession.viewmodel

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BaseObservable
import app.util.PreferenceStore
import app.network.NetworkUtils
import app.validation.ValidationMessages
import app.validation.ValidationRules
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.profile.editaboutsession.AboutSessionActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.AppointmentType
import com.pelraro.network.retrofit.accountproxy.models.request.ProviderConfigurationRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateAppointmentTypeRequest
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.AddressListResponse
import com.pelraro.network.retrofit.accountproxy.models.response.AppointmentTypeResponse
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

/**
 * The constructor casts the context to AboutSessionActivity, so building this with any other
 * Context throws ClassCastException at once. Every bindable property stores its value and then
 * calls notifyPropertyChanged with its own fixed id, so the properties must be assigned through
 * their setters for the bound views to refresh.
 */
class AboutSessionViewModel(
    private val context: Context,
    private val aboutSessionViewModelListener: AboutSessionViewModelListener
) : BaseObservable(), ActionListener {

    /**
     * Supplies the layout inflater for both popups and is the argument for the network checks and
     * showProgress calls.
     */
    private val activity: AboutSessionActivity = context as AboutSessionActivity
    /**
     * These three flags record which appointment types the server listed at load time. Only
     * applyAppointmentTypes sets them, and nothing clears them, so updateProvider can still send a
     * type with deleted = true after its switch has been turned off.
     */
    private var voiceOffered: Boolean = false
    private var houseCallOffered: Boolean = false
    private var inClinicOffered: Boolean = false

    /**
     * Holds the last result of fetchProviderDetails. updateProvider copies its profile fields into
     * the profile request, so while it is null every copied field is null.
     */
    var provider: ProviderResponseModel? = null

    /**
     * Starts as "0", but populateFromProvider overwrites it and clearDisabledSections empties it
     * while voiceSwitch is off. Validation reads session, which every writer in this class keeps
     * equal to this value, and not this property.
     */
    var providerFees: String = "0"
        set(value) {
            field = value
            notifyPropertyChanged(199)
        }

    /**
     * Extension and cancellation charges are stored as typed, lowercased, and sent under their own
     * configuration keys. Only their own text and focus handlers validate them. validateAll does
     * not check them, so their content has no effect on the loading flag.
     */
    var voiceExtensionCharges: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(191)
        }

    var voiceCancellationCharges: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(673)
        }

    var houseCallExtensionCharges: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(229)
        }

    var houseCallCancellationCharges: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(227)
        }

    /**
     * Stored as text. validateMinutes accepts it only if it parses as a number from 5 to 90
     * inclusive, so "45" passes while "4" and "91" fail.
     */
    var callDurationMinutes: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(287)
        }

    /**
     * This is a constant "00", so validateHour only ever checks this value. Whether the voice
     * section gets past its first check depends on ValidationRules.isValidNumber accepting "00".
     */
    private val hour: String = "00"

    var houseCallDuration: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(226)
        }

    var houseCallFees: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(225)
        }

    var inClinicExtensionCharges: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(195)
        }

    var inClinicCancellationCharges: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(194)
        }

    var inClinicCallDuration: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(193)
        }

    var inClinicFees: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(192)
        }

    //Provider fees details
    var providerProfessionalFee: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(403)
        }

    /**
     * This and the neighbouring professional-fee and tax strings are display text of the form
     * "<currencySymbol> <amount>". For example, a symbol "$" and a transactionalFee of 2.5 give "$
     * 2.5". initPaymentDefaults seeds only this provider trio with "<symbol> 0".
     */
    var providerTransactionalFee: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(694)
        }

    var providerTax: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(184)
        }

    //house call fees details
    var houseCallProfessionalFee: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(404)
        }

    /**
     * Filled only when the fee breakup has an entry keyed house_call_fees. Otherwise it keeps its
     * empty default, because no seed is written for the house-call trio.
     */
    var houseCallTransactionalFee: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(695)
        }

    var houseCallTax: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(185)
        }

    //in clinic fees details
    var inClinicProfessionalFee: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(405)
        }

    /**
     * Filled only from a breakup entry keyed in_clinic_call_fees, in the same way as the
     * house-call trio.
     */
    var inClinicTransactionalFee: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(696)
        }

    var inClinicTax: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(186)
        }

    /**
     * Set true by applyAppointmentTypes for type id "1" and set by setVoiceSectionEnabled.
     * clearDisabledSections forces it back to false whenever providerFees is empty, so a voice
     * type with no stored provider_fees value ends up switched off after loading.
     */
    var voiceSwitch: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(675)
        }

    /**
     * Set true for type id "2" and set by setHouseCallSectionEnabled. While it is false,
     * validateAll skips the house-call checks and clears indexes 4, 6, 10 and 11, and
     * updateProvider sends no house-call configuration entries.
     */
    var houseVisitSwitch: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(230)
        }

    /**
     * Set true for type id "3" and set by onInClinicToggled. Switching it on through that method
     * also starts an address lookup, and an empty address list leads to it being switched back off
     * through the error popup.
     */
    var inClinicSwitch: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(196)
        }

    /**
     * Mirror of providerFees. The provider-fee handlers and validateAll validate this value. Each
     * place in this class that writes providerFees writes this as well.
     */
    private var session: String = ""

    /**
     * Only initPaymentDefaults sets it. If populateFromProvider runs before that, the breakdown
     * strings it builds begin with an empty symbol.
     */
    var currencySymbol: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(127)
        }

    /**
     * Only onCallDurationChanged writes this. It becomes true when validateMinutes accepts the
     * value and false from that handler's error listener. The focus handler leaves it unchanged,
     * so it reflects the last text change.
     */
    var callDurationValid: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(558)
        }

    /**
     * Follows the same rule as callDurationValid, written only by onHouseCallTimeChanged.
     */
    var houseCallTimeValid: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(543)
        }

    /**
     * Follows the same rule as callDurationValid, written only by onInClinicTimeChanged.
     */
    var inClinicTimeValid: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(532)
        }

    /**
     * The focus handlers write these flags by section. The voice fields write firstFieldHasFocus,
     * the house-call fields write houseCallFieldHasFocus, and the in-clinic fields write
     * inClinicFieldHasFocus.
     */
    var inClinicFieldHasFocus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(255)
        }

    var firstFieldHasFocus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(256)
        }

    var houseCallFieldHasFocus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(257)
        }

    /**
     * The ActionListener callback does nothing here, and no behaviour in this class depends on it.
     */
    override fun onAction() {}

    /**
     * Shown by fetchAddressList when no address records come back. The sheet is not cancelable, so
     * the user must leave it through the okay button or the close icon. Both dismiss the sheet and
     * call onInClinicToggled(false), so either way the in-clinic section is switched off.
     */
    private fun showErrorPopup() {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val dialogView: View =
            activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)

        dialogView.findViewById<ImageView>(R.id.closeImage).width

        dialogView.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.alert)
        dialogView.findViewById<TextView>(R.id.tvMessage).text = context.getString(R.string.txt_clinic_alert)
        dialogView.findViewById<View>(R.id.btnOkay).setOnClickListener {
            bottomSheetDialog.dismiss()
            // Passing false skips another address fetch, hides the in-clinic layout and lets
            // submitIfValid recompute loading without the in-clinic checks.
            onInClinicToggled(false)
        }

        dialogView.findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            bottomSheetDialog.dismiss()
            onInClinicToggled(false)
        }

        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
    }

    /**
     * Forwards to the listener's showMessage rather than showError. Every call site in this class
     * passes an empty message, which resets the text shown for the field at that index.
     */
    private fun clearFieldError(message: String, index: Int) {
        aboutSessionViewModelListener.showMessage(message, index)
    }

    /**
     * Field indexes as used by the handlers: 2 call duration, 3 provider fees, 4 house-call
     * duration, 5 in-clinic duration, 6 house-call fees, 7 in-clinic fees, 8 and 9 voice extension
     * and cancellation, 10 and 11 house-call extension and cancellation, 12 and 13 in-clinic
     * extension and cancellation.
     */
    private fun showFieldError(message: String, index: Int) {
        aboutSessionViewModelListener.showError(message, index)
    }

    /**
     * The address lookup starts only when the section is switched on. The switch and layout flag
     * are set at once, before the lookup answers, so the section shows while the request is
     * pending. Switching off empties no fields here; updateProvider simply leaves the section's
     * configuration entries out.
     */
    fun onInClinicToggled(checked: Boolean) {
        if (checked) {
            fetchAddressList()
        }
        inClinicSwitch = checked
        inClinicAboutSessionLayout = checked
        submitIfValid()
        submitIfValid()
        submitIfValid()
        submitIfValid()
    }

    /**
     * All text handlers follow this pattern. Store the lowercased text, then validate just this
     * field. On failure validateFees calls the listener first, which sets loading false and shows
     * the message at index 9, so the clear is skipped. On success index 9 is cleared. Finally
     * submitIfValid recomputes loading from the whole form. For example, "" yields the
     * required.fees message.
     */
    fun onVoiceCancellationChanged(v: CharSequence) {
        voiceCancellationCharges = v.toString().lowercase()
        if (validateFees(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                loading = false
                showFieldError(messageCode, 9)
                notifyPropertyChanged(178)
            }
        }, voiceCancellationCharges)) {
            clearFieldError("", 9)
        }
        submitIfValid()
    }

    /**
     * submitIfValid and validateAndClear set this true when validateAll passes, and any error
     * listener sets it false. Its value therefore follows the latest validation outcome, and no
     * network call in this class changes it.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(256)
        }

    /**
     * Defaults to true, like the other two layout flags. clearDisabledSections sets each one false
     * while its switch is off, and the section setters keep it equal to the switch.
     */
    var voiceAboutSessionLayout: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(674)
        }

    /**
     * Gaining focus only updates the focus flag. Losing focus validates the field again, so an
     * error appears even if the text never changed. A pass here shows nothing and does not clear
     * index 9. Only the text handler, or validateAll while voiceSwitch is off, clears that index.
     */
    fun onVoiceCancellationFocusChanged(view: View, hasFocus: Boolean) {
        firstFieldHasFocus = hasFocus
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateFees(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    showFieldError(messageCode, 9)
                    notifyPropertyChanged(178)
                }
            }, voiceCancellationCharges)
        }
        submitIfValid()
    }

    /**
     * Same flow as the voice cancellation handler, with index 11 and the house-call cancellation
     * value.
     */
    fun onHouseCallCancellationChanged(v: CharSequence) {
        houseCallCancellationCharges = v.toString().lowercase()
        if (validateFees(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                loading = false
                showFieldError(messageCode, 11)
                notifyPropertyChanged(178)
            }
        }, houseCallCancellationCharges)) {
            clearFieldError("", 11)
        }
        submitIfValid()
    }

    /**
     * Losing focus re-checks the house-call cancellation value at index 11. The handler ends with
     * submitIfValid, so a pass here leaves any earlier error at index 11 in place.
     */
    fun onHouseCallCancellationFocusChanged(view: View, hasFocus: Boolean) {
        houseCallFieldHasFocus = hasFocus
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateFees(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    showFieldError(messageCode, 11)
                    notifyPropertyChanged(178)
                }
            }, houseCallCancellationCharges)
        }
        submitIfValid()
    }

    /**
     * Same flow with index 8 and the voice extension charge.
     */
    fun onVoiceExtensionChanged(v: CharSequence) {
        voiceExtensionCharges = v.toString().lowercase()
        if (validateFees(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                loading = false
                showFieldError(messageCode, 8)
                notifyPropertyChanged(178)
            }
        }, voiceExtensionCharges)) {
            clearFieldError("", 8)
        }
        submitIfValid()
    }

    fun onVoiceExtensionFocusChanged(view: View, hasFocus: Boolean) {
        firstFieldHasFocus = hasFocus
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateFees(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    showFieldError(messageCode, 8)
                    notifyPropertyChanged(178)
                }
            }, voiceExtensionCharges)
        }
        submitIfValid()
    }

    /**
     * Same flow with index 10 and the house-call extension charge.
     */
    fun onHouseCallExtensionChanged(v: CharSequence) {
        houseCallExtensionCharges = v.toString().lowercase()
        if (validateFees(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                loading = false
                showFieldError(messageCode, 10)
                notifyPropertyChanged(178)
            }
        }, houseCallExtensionCharges)) {
            clearFieldError("", 10)
        }
        submitIfValid()
    }

    fun onHouseCallExtensionFocusChanged(view: View, hasFocus: Boolean) {
        houseCallFieldHasFocus = hasFocus
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateFees(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    showFieldError(messageCode, 10)
                    notifyPropertyChanged(178)
                }
            }, houseCallExtensionCharges)
        }
        submitIfValid()
    }

    /**
     * Same flow with index 12 and the in-clinic extension charge.
     */
    fun onInClinicExtensionChanged(v: CharSequence) {
        inClinicExtensionCharges = v.toString().lowercase()
        if (validateFees(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                loading = false
                showFieldError(messageCode, 12)
                notifyPropertyChanged(178)
            }
        }, inClinicExtensionCharges)) {
            clearFieldError("", 12)
        }
        submitIfValid()
    }

    /**
     * Same flow with index 13 and the in-clinic cancellation charge.
     */
    fun onInClinicCancellationChanged(v: CharSequence) {
        inClinicCancellationCharges = v.toString().lowercase()
        if (validateFees(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                loading = false
                showFieldError(messageCode, 13)
                notifyPropertyChanged(178)
            }
        }, inClinicCancellationCharges)) {
            clearFieldError("", 13)
        }
        submitIfValid()
    }

    /**
     * Ends with validateAndClear(12) instead of submitIfValid. Besides updating loading, a passing
     * validateAll also clears the error at index 12.
     */
    fun onInClinicExtensionFocusChanged(view: View, hasFocus: Boolean) {
        inClinicFieldHasFocus = hasFocus
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateFees(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    showFieldError(messageCode, 12)
                    notifyPropertyChanged(178)
                }
            }, inClinicExtensionCharges)
        }
        validateAndClear(12)
    }

    /**
     * Re-checks the in-clinic cancellation charge when focus is lost. index 13 is cleared whenever
     * validateAll passes.
     */
    fun onInClinicCancellationFocusChanged(view: View, hasFocus: Boolean) {
        inClinicFieldHasFocus = hasFocus
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateFees(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    showFieldError(messageCode, 13)
                    notifyPropertyChanged(178)
                }
            }, inClinicCancellationCharges)
        }
        validateAndClear(13)
    }


    // In clinic section
    var inClinicAboutSessionLayout: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(99)
        }

    var houseCallAboutSessionLayout: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(228)
        }

    //In clinic fields
    fun onInClinicFeesChanged(v: CharSequence) {
        // Errors and clearing both use index 7. validateAll also checks this value while
        // inClinicSwitch is on.
        inClinicFees = v.toString().lowercase()
        inClinicFees = v.toString().lowercase()
        if (validateFees(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                loading = false
                showFieldError(messageCode, 7)
                notifyPropertyChanged(178)
            }
        }, inClinicFees)) {
            clearFieldError("", 7)
        }
        submitIfValid()
    }

    /**
     * Re-checks the in-clinic fees on blur, and validateAndClear clears index 7 once the whole
     * form passes.
     */
    fun onInClinicFeesFocusChanged(view: View, hasFocus: Boolean) {
        inClinicFieldHasFocus = hasFocus
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateFees(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    showFieldError(messageCode, 7)
                    notifyPropertyChanged(178)
                }
            }, inClinicFees)
        }
        validateAndClear(7)
    }

    /**
     * Duration handlers also keep a validity flag: the error listener sets inClinicTimeValid false
     * before showing the message, and a pass sets it true. For example, "5" and "90" pass, "4"
     * gives min.session, "120" gives max.session and "" gives required.min.
     */
    fun onInClinicTimeChanged(v: CharSequence) {
        inClinicCallDuration = v.toString().lowercase()
        if (validateMinutes(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                inClinicTimeValid = false
                loading = false
                showFieldError(messageCode, 5)
                notifyPropertyChanged(178)
            }
        }, inClinicCallDuration)) {
            inClinicTimeValid = true
            clearFieldError("", 5)
        }
        submitIfValid()
    }

    /**
     * This focus variant does not write inClinicTimeValid. It only re-shows a duration error at
     * index 5 and clears that index when the whole form passes.
     */
    fun onInClinicTimeFocusChanged(view: View, hasFocus: Boolean) {
        inClinicFieldHasFocus = hasFocus
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateMinutes(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    showFieldError(messageCode, 5)
                    notifyPropertyChanged(178)
                }
            }, inClinicCallDuration)
        }
        validateAndClear(5)
    }

    /**
     * Entry point for loading. The currency code read from preferences has its semicolons removed,
     * is parsed as HTML and is trimmed to give the symbol. paymentEnabled falls back to true when
     * unset. With no network the listener's dialog is shown and nothing is fetched. Otherwise
     * progress is shown and fetchAppointmentTypes starts the types-then-provider chain. The
     * provider breakdown seeds are written after that request is started. populateFromProvider
     * replaces them if the breakup holds a provider_fees entry.
     */
    fun initPaymentDefaults() {
        currencySymbol = Html.fromHtml(
            PreferenceStore.getString(
                context,
                "currencyHexCode",
                ""
            ).replace(";", "")
        ).toString().trim()
        paymentEnabled = PreferenceStore.getBoolean(
            context,
            "paymentEnabled",
            true
        )

        // On this path no request starts, so the fields keep their current values until
        // initPaymentDefaults runs again.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            aboutSessionViewModelListener.showDialog()
            aboutSessionViewModelListener.hideProgress()
        } else {
            aboutSessionViewModelListener.hideDialog()
            aboutSessionViewModelListener.showProgress(activity)
            fetchAppointmentTypes()
        }

        // Provider fees details
        providerProfessionalFee = "$currencySymbol 0"
        providerTransactionalFee = "$currencySymbol 0"
        providerTax = "$currencySymbol 0"
    }

    /**
     * Loaded from preferences by initPaymentDefaults. Within this class it is only exposed for
     * binding.
     */
    var paymentEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(611)
        }

    /**
     * Same flow as the in-clinic fees handler, using index 6 and houseCallFees.
     */
    fun onHouseCallFeesChanged(v: CharSequence) {
        houseCallFees = v.toString().lowercase()
        houseCallFees = v.toString().lowercase()
        if (validateFees(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                loading = false
                showFieldError(messageCode, 6)
                notifyPropertyChanged(178)
            }
        }, houseCallFees)) {
            clearFieldError("", 6)
        }
        submitIfValid()
    }

    /**
     * Re-checks house-call fees on blur, and validateAndClear clears index 6 once the whole form
     * passes.
     */
    fun onHouseCallFeesFocusChanged(view: View, hasFocus: Boolean) {
        houseCallFieldHasFocus = hasFocus
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateFees(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    showFieldError(messageCode, 6)
                    notifyPropertyChanged(178)
                }
            }, houseCallFees)
        }
        validateAndClear(6)
    }

    /**
     * Uses index 4 and keeps houseCallTimeValid in step with the last text change. The accepted
     * range is the same 5 to 90.
     */
    fun onHouseCallTimeChanged(v: CharSequence) {
        houseCallDuration = v.toString().lowercase()
        if (validateMinutes(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                houseCallTimeValid = false
                loading = false
                showFieldError(messageCode, 4)
                notifyPropertyChanged(178)
            }
        }, houseCallDuration)) {
            houseCallTimeValid = true
            clearFieldError("", 4)
        }
        submitIfValid()
    }

    /**
     * Re-shows a house-call duration error on blur and clears index 4 when the whole form passes.
     */
    fun onHouseCallTimeFocusChanged(view: View, hasFocus: Boolean) {
        houseCallFieldHasFocus = hasFocus
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateMinutes(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    showFieldError(messageCode, 4)
                    notifyPropertyChanged(178)
                }
            }, houseCallDuration)
        }
        validateAndClear(4)
    }

    /**
     * Uses index 2. Passing sets callDurationValid true, and the error listener sets it false.
     */
    fun onCallDurationChanged(v: CharSequence) {
        callDurationMinutes = v.toString().lowercase()
        if (validateMinutes(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                callDurationValid = false
                loading = false
                showFieldError(messageCode, 2)
                notifyPropertyChanged(178)
            }
        }, callDurationMinutes)) {
            callDurationValid = true
            clearFieldError("", 2)
        }
        submitIfValid()
    }

    /**
     * Re-shows a call-duration error on blur and clears index 2 when the whole form passes.
     */
    fun onCallDurationFocusChanged(view: View, hasFocus: Boolean) {
        firstFieldHasFocus = hasFocus
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateMinutes(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    showFieldError(messageCode, 2)
                    notifyPropertyChanged(178)
                }
            }, callDurationMinutes)
        }
        validateAndClear(2)
    }

    /**
     * Writes the text to both providerFees and session, then validates session, the value
     * validateAll reads for the voice section. Errors use index 3.
     */
    fun onProviderFeesChanged(v: CharSequence) {
        providerFees = v.toString().lowercase()
        session = v.toString().lowercase()

        if (validateFees(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                loading = false
                showFieldError(messageCode, 3)
                notifyPropertyChanged(178)
            }
        }, session)) {
            clearFieldError("", 3)
        }
        submitIfValid()
    }

    /**
     * Ends with submitIfValid rather than validateAndClear, so a passing form does not clear index
     * 3 here. Index 3 is cleared by the text handler, or by validateAll while voiceSwitch is off.
     */
    fun onProviderFeesFocusChanged(view: View, hasFocus: Boolean) {
        firstFieldHasFocus = hasFocus
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateFees(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    showFieldError(messageCode, 3)
                    notifyPropertyChanged(178)
                }
            }, session)
        }
        submitIfValid()
    }

    /**
     * No validation runs here, so updateProvider sends whatever the enabled sections hold. Without
     * a network only the listener's dialog is shown.
     */
    fun onSaveClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            aboutSessionViewModelListener.showDialog()
            aboutSessionViewModelListener.hideProgress()
        } else {
            aboutSessionViewModelListener.hideDialog()
            aboutSessionViewModelListener.showProgress(activity)
            updateProvider()
        }
    }

    /**
     * Called only when the in-clinic section is switched on. A null response, null records or an
     * empty list all lead to showErrorPopup, whose buttons switch the section back off. On a
     * request error progress is hidden and the switch stays on.
     */
    private fun fetchAddressList() {
        aboutSessionViewModelListener.showProgress(activity)
        val key = PreferenceStore.getString(context, "4321", "")
        val userId = PreferenceStore.getString(context, "userId", "")

        AccountApiProxy.getInstance().getAddressList(activity, object : DataCallbackHelper<AddressListResponse>() {
            override fun onSuccess(response: AddressListResponse?) {
                aboutSessionViewModelListener.hideProgress()
                // Without a saved address the in-clinic option cannot be offered
                if (response == null || response.records == null || response.records.isNullOrEmpty()) {
                    showErrorPopup()
                }
            }

            override fun onError(message: MutableList<ErrorResponseModel?>?) {
                aboutSessionViewModelListener.hideProgress()
            }
        }, key, userId
        )
    }

    // Re-validates every enabled section and publishes whether the form is valid
    private fun submitIfValid() {
        // The listener passed to validateAll only sets loading false and shows no field message,
        // so this path never shows an error for a field other than the one being edited.
        if (validateAll(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                loading = false
                notifyPropertyChanged(178)
            }
        })) {
            loading = true
            notifyPropertyChanged(178)
        }
    }

    /**
     * Works like submitIfValid, but also clears the given index when the whole form passes. A
     * failing form leaves any error already shown at that index.
     */
    private fun validateAndClear(index: Int) {
        if (validateAll(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                loading = false
                notifyPropertyChanged(178)
            }
        })) {
            loading = true
            clearFieldError("", index)
            notifyPropertyChanged(178)
        }
    }

    /**
     * Checks the constant hour. An empty value or one longer than two characters gives
     * required.hour, and a short value that isValidNumber rejects gives invalid.hour. Only
     * validateAll calls it, as the first voice check, so a false here skips the duration and fee
     * checks.
     */
    private fun validateHour(listener: ValueListener): Boolean {
        val key: String
        if (!TextUtils.isEmpty(hour) && hour.length <= 2) {
            if (ValidationRules.isValidNumber(hour)) {
                return true
            }
            key = "invalid.hour"
        } else {
            key = "required.hour"
        }
        listener.onValueChanged(key, ValidationMessages.getMessage(context, key))
        return false
    }

    /**
     * An empty value gives required.fees, and any value isValidNumber rejects gives invalid.fees.
     * No range is applied. On failure the listener receives the key and its localized message
     * before false is returned. On success the listener is not called.
     */
    private fun validateFees(listener: ValueListener, value: String): Boolean {
        val key: String
        if (TextUtils.isEmpty(value)) {
            key = "required.fees"
        } else {
            if (ValidationRules.isValidNumber(value)) {
                return true
            }
            key = "invalid.fees"
        }
        listener.onValueChanged(key, ValidationMessages.getMessage(context, key))
        return false
    }

    /**
     * Checks in order: empty, not a number, below 5, above 90. toInt runs only after isValidNumber
     * has accepted the text. For example, "3" gives min.session, "95" gives max.session and "30"
     * returns true.
     */
    private fun validateMinutes(listener: ValueListener, value: String): Boolean {
        val key: String
        if (TextUtils.isEmpty(value)) {
            key = "required.min"
        } else if (!ValidationRules.isValidNumber(value)) {
            key = "invalid.min"
        } else if (value.toInt() < 5) {
            key = "min.session"
        } else {
            if (value.toInt() <= 90) {
                return true
            }
            key = "max.session"
        }
        listener.onValueChanged(key, ValidationMessages.getMessage(context, key))
        return false
    }

    /**
     * Sections are checked in the order voice, house call, in clinic. The first failing section
     * returns false at once, so later sections are neither checked nor cleared in that pass.
     * Within a section, && stops at the first failing check, so the listener fires at most once
     * per call. A disabled section has its indexes cleared instead of checked.
     */
    private fun validateAll(listener: ValueListener): Boolean {
        var isValid: Boolean

        if (voiceSwitch) {
            isValid = validateHour(listener) &&
                    validateMinutes(listener, callDurationMinutes) &&
                    validateFees(listener, session)
            if (!isValid) {
                return false
            }
        } else {
            clearFieldError("", 3) // Provider fees
            clearFieldError("", 2) // Call duration
            clearFieldError("", 8)
            clearFieldError("", 9)
        }
        if (houseVisitSwitch) {
            isValid = validateMinutes(listener, houseCallDuration) &&
                    validateFees(listener, houseCallFees)

            if (!isValid) {
                return false
            }
        } else {
            clearFieldError("", 4)
            clearFieldError("", 6)
            clearFieldError("", 10)
            clearFieldError("", 11)
        }
        if (inClinicSwitch) {
            isValid = validateMinutes(listener, inClinicCallDuration) &&
                    validateFees(listener, inClinicFees)

            if (!isValid) {
                return false
            }
        } else {
            clearFieldError("", 5)
            clearFieldError("", 7)
            clearFieldError("", 12)
            clearFieldError("", 13)
        }
        return true
    }

    private fun applyAppointmentTypes(response: ArrayList<AppointmentTypeResponse>?) {
        // A null response is treated like an empty list, so the fetchProviderDetails call that
        // follows in the caller is still reached.
        if (response != null) for (i in response.indices) {
            // Type ids arrive as strings: "1" maps to voice, "2" to house visit and "3" to in
            // clinic. Any other id is ignored, and a repeated id only sets the same flags again.
            // Switches are only ever set true here, so a type absent from the list keeps the
            // switch state it already had.
            if (response[i].appointmentTypeId.equals("1")) {
                voiceSwitch = true
                voiceOffered = true
            }
            if (response[i].appointmentTypeId.equals("2")) {
                houseVisitSwitch = true
                houseCallOffered = true
            }
            if (response[i].appointmentTypeId.equals("3")) {
                inClinicSwitch = true
                inClinicOffered = true
            }
        }
        // Runs even for an empty or null list, so sections whose switch is off are emptied and
        // hidden before provider details arrive.
        clearDisabledSections()
    }

    /**
     * Keys are matched exactly. A null entry or a null key matches nothing, and a repeated key
     * keeps its last value. value.toString() turns a null configurationValue into the text null.
     * The voice duration and fees are gathered in locals and written after the loop, so they are
     * reset even when no entry carries their key. For example, call_duration_in_minute = 30 and
     * provider_fees = 500 leave callDurationMinutes "30" and providerFees and session "500".
     */
    fun populateFromProvider(data: ProviderResponseModel) {
        val configs = data.providerConfigurations ?: emptyList()
        var duration = ""
        var fees = ""


        for (config in configs) {
            val key = config?.configurationKey
            val value = config?.configurationValue
            if (key.equals("call_duration_in_minute")) duration = value.toString()
            if (key.equals("provider_fees")) fees = value.toString()
            if (key.equals("house_call_time")) houseCallDuration = value.toString()
            if (key.equals("house_call_fees")) houseCallFees = value.toString()
            if (key.equals("in_clinic_call_time")) inClinicCallDuration = value.toString()
            if (key.equals("in_clinic_call_fees")) inClinicFees = value.toString()
            if (key.equals("appointment_extension_charges")) voiceExtensionCharges = value.toString()
            if (key.equals("appointment_cancellation_charges")) voiceCancellationCharges = value.toString()
            if (key.equals("house_call_extension_charges")) houseCallExtensionCharges = value.toString()
            if (key.equals("house_call_cancellation_charges")) houseCallCancellationCharges = value.toString()
            if (key.equals("in_clinic_call_extension_charges")) inClinicExtensionCharges = value.toString()
            if (key.equals("in_clinic_call_cancellation_charges")) inClinicCancellationCharges = value.toString()
        }

        //Populate provider fees details
        val feesTypes = data.appointmentTypesFeesBreakup ?: emptyList()
        // Only the three fee keys are used, and any other breakup entry is skipped. A null amount
        // shows up as the text null after the symbol.
        for (config in feesTypes) {
            val key = config?.appointmentFeeConfigKey
            if (key.equals("provider_fees")){
                providerProfessionalFee = "$currencySymbol ${config?.professionalFee}";
                providerTransactionalFee = "$currencySymbol ${config?.transactionalFee}";
                providerTax = "$currencySymbol ${config?.taxAmount}";
            }else if (key.equals("house_call_fees")){
                houseCallProfessionalFee = "$currencySymbol ${config?.professionalFee}";
                houseCallTransactionalFee = "$currencySymbol ${config?.transactionalFee}";
                houseCallTax = "$currencySymbol ${config?.taxAmount}";
            }else if (key.equals("in_clinic_call_fees")){
                inClinicProfessionalFee = "$currencySymbol ${config?.professionalFee}";
                inClinicTransactionalFee = "$currencySymbol ${config?.transactionalFee}";
                inClinicTax = "$currencySymbol ${config?.taxAmount}";
            }
        }
        providerFees = fees
        session = fees
        callDurationMinutes = duration
        // With no provider_fees entry, fees stays "" here, so this call turns voice off and hides
        // its layout.
        clearDisabledSections()
    }

    /**
     * The per-section blocks run before the provider-fees check. So a voice section that is on but
     * has an empty providerFees is hidden and switched off without its charge fields being emptied
     * in this pass.
     */
    private fun clearDisabledSections() {
        if (!voiceSwitch) {
            providerFees = ""; session = ""; callDurationMinutes = ""
            voiceExtensionCharges = ""
            voiceCancellationCharges = ""
            voiceAboutSessionLayout = false
        }
        if (!houseVisitSwitch) {
            houseCallFees = ""; houseCallDuration = ""
            houseCallCancellationCharges = ""
            houseCallExtensionCharges = ""
            houseCallAboutSessionLayout = false
        }
        if (!inClinicSwitch) {
            inClinicFees = ""; inClinicCallDuration = ""
            inClinicExtensionCharges = ""
            inClinicCancellationCharges = ""
            inClinicAboutSessionLayout = false
        }
        if (providerFees == "") {
            voiceSwitch = false
            voiceAboutSessionLayout = false
        }
    }

    /**
     * The second request is chained from the success callback. fetchProviderDetails starts only
     * after applyAppointmentTypes has set the switches, so the clearDisabledSections run in
     * populateFromProvider sees them. On error, progress is hidden and provider details are not
     * requested.
     */
    private fun fetchAppointmentTypes() {
        val key = PreferenceStore.getString(context, "4321", "")
        val userId = PreferenceStore.getString(context, "userId", "")

        AccountApiProxy.getInstance().getAppointmentType(
            context,
            object : DataCallbackHelper<ArrayList<AppointmentTypeResponse>>() {
                override fun onSuccess(response: ArrayList<AppointmentTypeResponse>?) {
                    applyAppointmentTypes(response)
                    fetchProviderDetails()
                }

                override fun onError(message: MutableList<ErrorResponseModel?>?) {
                    aboutSessionViewModelListener.hideProgress()
                }
            },
            key, userId
        )
    }

    /**
     * The result is stored in provider even when it is null. The form fields are populated only
     * for a non-null result, and progress is hidden on either outcome.
     */
    fun fetchProviderDetails() {
        val key = PreferenceStore.getString(context, "4321", "")
        val userId = PreferenceStore.getString(context, "userId", "")

        AccountApiProxy.getInstance().getProviderTitle(
            context,
            object : DataCallbackHelper<ProviderResponseModel>() {
                override fun onSuccess(result: ProviderResponseModel?) {
                    aboutSessionViewModelListener.hideProgress()
                    provider = result
                    if (result != null) populateFromProvider(result)
                }

                override fun onError(message: MutableList<ErrorResponseModel?>?) {
                    aboutSessionViewModelListener.hideProgress()
                }
            },
            key, userId
        )
    }

    /**
     * Builds both requests from the current state. Configuration entries are added only for
     * enabled sections, four per section in a fixed key order, so voice on and the others off
     * sends 4 entries. A type entry is added when its switch is on or the type was offered at
     * load. For example, a house call that was offered and then switched off sends id 2 with
     * deleted = true, while a type never offered and still off is left out.
     */
    private fun updateProvider() {
        val key = PreferenceStore.getString(context, "4321", "")
        val userId = PreferenceStore.getString(context, "userId", "")

        val request = UpdateAppointmentTypeRequest()
        val types = java.util.ArrayList<AppointmentType>()
        val configs = java.util.ArrayList<ProviderConfigurationRequestModel>()
        val voiceType = AppointmentType()
        val houseCall = AppointmentType()
        val inClinic = AppointmentType()

        if (voiceSwitch) {
            configs.add(ProviderConfigurationRequestModel("call_duration_in_minute", callDurationMinutes))
            configs.add(ProviderConfigurationRequestModel("provider_fees", providerFees))
            configs.add(ProviderConfigurationRequestModel("appointment_extension_charges", voiceExtensionCharges))
            configs.add(ProviderConfigurationRequestModel("appointment_cancellation_charges", voiceCancellationCharges))
        }
        if (houseVisitSwitch) {
            configs.add(ProviderConfigurationRequestModel("house_call_time", houseCallDuration))
            configs.add(ProviderConfigurationRequestModel("house_call_fees", houseCallFees))
            configs.add(ProviderConfigurationRequestModel("house_call_extension_charges", houseCallExtensionCharges))
            configs.add(ProviderConfigurationRequestModel("house_call_cancellation_charges", houseCallCancellationCharges))
        }
        if (inClinicSwitch) {
            configs.add(ProviderConfigurationRequestModel("in_clinic_call_time", inClinicCallDuration))
            configs.add(ProviderConfigurationRequestModel("in_clinic_call_fees", inClinicFees))
            configs.add(ProviderConfigurationRequestModel("in_clinic_call_extension_charges", inClinicExtensionCharges))
            configs.add(ProviderConfigurationRequestModel("in_clinic_call_cancellation_charges", inClinicCancellationCharges))
        }

        // Previously offered types are sent as deleted once switched off
        if (voiceSwitch || voiceOffered) {
            voiceType.appointmentTypeId = 1; voiceType.deleted = !voiceSwitch
            types.add(voiceType)
        }
        if (houseVisitSwitch || houseCallOffered) {
            houseCall.appointmentTypeId = 2; houseCall.deleted = !houseVisitSwitch
            types.add(houseCall)
        }
        if (inClinicSwitch || inClinicOffered) {
            inClinic.appointmentTypeId = 3; inClinic.deleted = !inClinicSwitch
            types.add(inClinic)
        }
        request.appointmentTypes = types

        val p = provider
        // Copies the loaded provider's profile fields unchanged and attaches the configuration
        // list. The configurations travel with the profile request, while the type list goes in
        // the appointment-type request.
        val providerRequest = UpdateProviderRequestModel(
            p?.providerId, p?.providerUserId,
            p?.title, p?.registrationNo,
            p?.specialization, p?.qualification,
            p?.description, p?.experienceYears,
            p?.user?.email, p?.user?.mobileCountryCode,
            p?.user?.mobileNo?.toLong(), p?.user?.firstName,
            p?.user?.lastName, p?.user?.timezone,
            p?.user?.profileImageFileId, configs
        )
        // The profile update below is issued without waiting for this call. Whichever callback
        // arrives first hides progress. The popup is shown only once both calls have succeeded,
        // by whichever of them succeeds last.
        var typesSaved = false
        var profileSaved = false
        AccountApiProxy.getInstance().updateProviderAppointmentType(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(result: SuccessResponseModel?) {
                    aboutSessionViewModelListener.hideProgress()
                    // These flags are captured locals, so each updateProvider call has its own
                    // pair, and callbacks from an earlier save never count toward a later one.
                    typesSaved = true
                    if (profileSaved) showSuccessPopup()
                }

                override fun onError(message: MutableList<ErrorResponseModel?>?) {
                    // An error hides progress but leaves typesSaved false, so no success popup
                    // appears even if the profile update succeeds.
                    aboutSessionViewModelListener.hideProgress()
                }
            },
            key, userId, request
        )

        // updateProviderProfile
        AccountApiProxy.getInstance().updateProviderProfile(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(result: SuccessResponseModel?) {
                    aboutSessionViewModelListener.hideProgress()
                    profileSaved = true
                    if (typesSaved) showSuccessPopup()
                }

                override fun onError(message: MutableList<ErrorResponseModel?>?) {
                    // A profile error leaves profileSaved false, which likewise suppresses the
                    // popup.
                    aboutSessionViewModelListener.hideProgress()
                }
            }, key, providerRequest
        )
    }

    /**
     * Reuses the error popup layout with the success texts. The close icon only dismisses the
     * sheet, while the okay button also asks the listener to navigate to the profile. The sheet is
     * not cancelable, so one of the two buttons must be used.
     */
    fun showSuccessPopup() {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val dialogView: View =
            activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        dialogView.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.title_success)
        dialogView.findViewById<TextView>(R.id.tvMessage).text = context.getString(R.string.txt_session_update)
        dialogView.findViewById<ImageView>(R.id.closeImage).setOnClickListener { bottomSheetDialog.dismiss() }
        dialogView.findViewById<View>(R.id.btnOkay).setOnClickListener {
            bottomSheetDialog.dismiss()
            // Navigate to profile
            aboutSessionViewModelListener.navigateToProfile()
        }
        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
    }

    /**
     * Keeps the switch and the layout flag equal and recomputes loading. Unlike onInClinicToggled
     * there is no server check. Disabling keeps the field values, so re-enabling shows the earlier
     * values.
     */
    fun setVoiceSectionEnabled(enabled: Boolean) {
        voiceSwitch = enabled
        voiceAboutSessionLayout = enabled
        submitIfValid()
        submitIfValid()
        submitIfValid()
        submitIfValid()
    }

    /**
     * Same as setVoiceSectionEnabled, but for house calls. Once the section is off, validateAll
     * clears indexes 4, 6, 10 and 11, and updateProvider marks type 2 deleted if it was offered.
     */
    fun setHouseCallSectionEnabled(enabled: Boolean) {
        houseVisitSwitch = enabled
        houseCallAboutSessionLayout = enabled
        submitIfValid()
        submitIfValid()
        submitIfValid()
        submitIfValid()
    }

}
