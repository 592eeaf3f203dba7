/*
 * Backs a join-meeting form through data binding. The name and meeting-id fields are bindable
 * properties whose setters notify the layout, and the text and focus handlers validate them and
 * set loading, which becomes true only when all three fields pass. The join action checks the
 * meeting id and connectivity, saves the typed names, and asks the appointment API for meeting
 * details. MeetingDetailsCallback rejects meetings outside their time window and copies the
 * returned details into PreferenceStore. For role id 202 it first updates the public meeting
 * status through MeetingStatusUpdateCallback and then opens the join screen; for other roles it
 * opens the meeting details screen. All display work goes through the nullable navigator, so with
 * a null navigator validation still runs but nothing is shown.
 */
package com.meltalin.link.telemedicine

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import app.network.NetworkUtils
import app.datetime.DateTimeUtils
import app.keyboard.KeyboardUtils
import app.validation.ValidationMessages
import app.validation.ValidationRules
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdatePublicMeetingStatusRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.MeetingDetailsResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import app.util.PreferenceStore
import app.ui.BaseActivity

/**
 * Field positions 1, 2 and 3 stand for first name, last name and meeting id in every
 * notifyFieldError, notifyValidationStep and validateAndNotify call below.
 */
class JoinMeetingViewModel(
    private val context: Context,
    private val navigator: MeetingView?
) : BaseObservable(), ActionListener {

    /**
     * The constructor requires a BaseActivity as the context, because keyboard, connectivity
     * and navigator calls all take the activity; any other Context throws ClassCastException here.
     */
    private val activity: BaseActivity = context as BaseActivity

    /**
     * Each setter stores the value and then calls notifyPropertyChanged so the bound view
     * refreshes; the other five properties follow the same pattern.
     */
    @get:Bindable
    var firstName: String = ""
        set(value){
            field = value
            notifyPropertyChanged(BR.firstName)
        }

    @get:Bindable
    var lastName: String = ""
        set(value){
            field = value
            notifyPropertyChanged(BR.lastName)
        }

    @get:Bindable
    var meetingId: String = ""
        set(value){
            field = value
            notifyPropertyChanged(BR.meetingId)
        }

    @get:Bindable
    var meetingCode: String = ""
        set(value){
            field = value
            notifyPropertyChanged(BR.meetingCode)
        }

    /**
     * Any validation listener that reports a failure sets this false, and validateForm or
     * validateAndNotify set it true when all three fields pass, so it tracks form completeness;
     * network progress is shown separately through navigator showLoading and hideLoading.
     */
    @get:Bindable
    var loading: Boolean = false
        set(value){
            field = value
            notifyPropertyChanged(BR.loading)
        }

    @get:Bindable
    var buttonText: String = ""
        set(value){
            field = value
            notifyPropertyChanged(BR.buttonText)
        }

    /**
     * Restores the names and meeting code saved in PreferenceStore. An empty stored meetingCode
     * picks the start label and any other value picks join_telemedicine_session. meetingId always
     * starts empty, so the id has to be typed again.
     */
    init {
        this.firstName = PreferenceStore.getString(context, "first_name", "")
        this.lastName = PreferenceStore.getString(context, "last_name", "")
        this.meetingCode = PreferenceStore.getString(context, "meetingCode", "")
        this.buttonText = if (TextUtils.isEmpty(meetingCode)) context.getString(R.string.start_telemedicine_session) else context.getString(R.string.join_telemedicine_session)
        this.meetingId = ""
        notifyPropertyChanged(BR.firstName)
        notifyPropertyChanged(BR.lastName)
        notifyPropertyChanged(BR.meetingId)
    }

    /**
     * Hides the keyboard before the sign-in page opens.
     */
    fun onSignInClicked() {
        KeyboardUtils.hideKeyboard(activity)
        navigator?.openSignInPage(context)
    }

    private fun showFieldError(view: View, fieldKey: String, message: String) {
    }

    /**
     * Callers pass the localized message rather than the validation key as fieldKey, so the view
     * receives display text together with the field position.
     */
    private fun notifyFieldError(fieldKey: String, position: Int) {
        // Delegate to view for error display at specific position
        navigator?.showFieldMessage(fieldKey, position)
    }

    /**
     * Reports that the field at this position passed, sending an empty message along with the
     * position.
     */
    private fun notifyValidationStep(position: Int) {
        navigator?.let {
            it.showValidationStep("", position)
        }
    }

    /**
     * The result arrives later in MeetingDetailsCallback, which hides the loading indicator on
     * both success and error.
     */
    private fun fetchMeetingDetails(meetingCode: String) {
        // Call API to get meeting details
        AppointmentApiProxy.getInstance().getMeetingDetails(
            context,
            MeetingDetailsCallback(this),
            meetingCode
        )
    }

    /**
     * Whatever the name suggests, this only checks connectivity. When connected it shows loading,
     * lets the navigator prepare the join, then fetches details. When offline it calls
     * showLoginRequired and hides loading.
     */
    private fun routeByLoginState(meetingCode: String) {
        if (NetworkUtils.isConnected(activity)) {
            navigator?.showLoading(activity)
            navigator?.prepareJoin(activity)
            fetchMeetingDetails(meetingCode)
        } else {
            navigator?.showLoginRequired(activity)
            navigator?.hideLoading()
        }
    }

    /**
     * Only the meeting id is checked here; the names are saved without being revalidated. A
     * rejected id, such as one of eight characters, makes the listener show a field error at
     * position 3, and loading is cleared again before returning.
     */
    fun onJoinButtonClicked() {
        if (!validateMeetingId(object : ValueListener {
            override fun onValueChanged(key: String, value: String) {
                    loading = false
                    notifyFieldError(value, 3)
                    notifyPropertyChanged(178)
                }
        })) {
            loading = false
            notifyPropertyChanged(178)
            return
        }

        // Connectivity is checked here and again inside routeByLoginState, so a connection lost
        // between the two checks still reaches the offline branch there.
        if (NetworkUtils.isConnected(activity)) {
            KeyboardUtils.hideKeyboard(activity)
            // The names typed in the form are saved before the request, and MeetingDetailsCallback
            // may later overwrite them with the server's values.
            PreferenceStore.putString(context, "first_name", firstName)
            PreferenceStore.putString(context, "last_name", lastName)
            routeByLoginState(meetingId)
        } else {
            navigator?.showLoginRequired(activity)
            // hideLoading runs only while the activity has not been destroyed.
            if (!activity.isDestroyed) {
                navigator?.hideLoading()
            }
        }
    }

    /**
     * validateForm runs first and sets loading from all three fields. After that, the meeting id
     * alone decides between a field error and a validation step at position 3.
     */
    fun onMeetingIdTextChanged(s: CharSequence) {
        meetingId = s.toString()
        validateForm()
        if (validateMeetingId(object : ValueListener {
                override fun onValueChanged(key: String, value: String) {
                    loading = false
                    notifyFieldError(value, 3)
                    notifyPropertyChanged(178)
                }
            })) {
            notifyValidationStep(3)
        }
    }

    /**
     * Emptiness is checked before length, so an empty id reports required.meetingId rather than
     * invalid.meetingId. Any id of nine or more characters passes, for example "123456789", while
     * "12345678" fails with invalid.meetingId. The listener receives the key and the localized
     * message from ValidationMessages.
     */
    private fun validateMeetingId(listener: ValueListener): Boolean {
        var msg = ""
        if (TextUtils.isEmpty(meetingId)) {
            msg = "required.meetingId"
        } else if (meetingId.length < 9) {
            msg = "invalid.meetingId"
        }
        else {
            return true
        }
        listener.onValueChanged(msg, ValidationMessages.getMessage(context, msg))
        return false
    }

    /**
     * On focus loss, validateAndNotify runs before the single-field check. The loading flag and
     * the step therefore reflect the whole form, while the field error reflects only the meeting
     * id.
     */
    fun onMeetingIdFocusChanged(view: View, hasFocus: Boolean) {
        refreshLoading(hasFocus)
        notifyPropertyChanged(BR.loading)
        if(!hasFocus) {
            validateAndNotify(view, 3)
            validateMeetingId(object : ValueListener {
                override fun onValueChanged(key: String, value: String) {
                    loading = false
                    notifyFieldError(value, 3)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    fun onFirstNameTextChanged(s: CharSequence) {
        firstName = s.toString()
        validateForm()
        if (validateFirstName(listener = object : ValueListener {
                override fun onValueChanged(key: String, value: String) {
                    loading = false
                    notifyFieldError(value, 1)
                    notifyPropertyChanged(178)
                }
            })) {
            notifyValidationStep(1)
        }
    }

    /**
     * Unlike the meeting-id handler, this runs the first-name check before validateAndNotify.
     */
    fun onFirstNameFocusChanged(view: View, hasFocus: Boolean) {
        refreshLoading(hasFocus)
        notifyPropertyChanged(BR.loading)
        if(!hasFocus) {
            validateFirstName(object : ValueListener {
                override fun onValueChanged(key: String, value: String) {
                    loading = false
                    notifyFieldError(value, 1)
                    notifyPropertyChanged(178)
                }
            })
            validateAndNotify(view, 1)
        }
    }

    fun onLastNameTextChanged(s: CharSequence) {
        lastName = s.toString()
        validateForm()
        if (validateLastName(listener = object : ValueListener {
                override fun onValueChanged(key: String, value: String) {
                    loading = false
                    notifyFieldError(value, 2)
                    notifyPropertyChanged(178)
                }
            })) {
            notifyValidationStep(2)
        }
    }

    /**
     * Unlike the other two focus handlers, this does not call refreshLoading or re-notify loading.
     */
    fun onLastNameFocusChanged(view: View, hasFocus: Boolean) {
        if(!hasFocus) {
            validateAndNotify(view, 2)
            validateLastName(object : ValueListener {
                override fun onValueChanged(key: String, value: String) {
                    loading = false
                    notifyFieldError(value, 2)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    /**
     * hasFocus is not read; the method only asks the binding to re-read loading.
     */
    fun refreshLoading(hasFocus: Boolean){
        notifyPropertyChanged(BR.loading)
    }

    override fun onAction() {
    }

    /**
     * validateAllFields stops at the first failing field, so the listener fires at most once per
     * call. Loading becomes true only when first name, last name and meeting id all pass.
     */
    private fun validateForm() {
        if (validateAllFields(object : ValueListener {
                override fun onValueChanged(key: String, value: String) {
                    loading = false
                    notifyPropertyChanged(178)
                }
            })) {
            loading = true
            notifyPropertyChanged(178)
        }
    }

    /**
     * Runs the same whole-form check as validateForm, but also sends failures to showFieldError.
     * On success it reports a validation step for the given position, even though that position's
     * field is not checked on its own.
     */
    fun validateAndNotify(view: View, position: Int) {
        if (validateAllFields(object : ValueListener {
                override fun onValueChanged(key: String, value: String) {
                    showFieldError(view, key, value)
                    loading = false
                    notifyPropertyChanged(178)
                }
            })) {
            loading = true
            notifyValidationStep(position)
            notifyPropertyChanged(178)
        }
    }

    /**
     * The start time is checked first, so a meeting that has not started and has also ended
     * reports not started. A start one hour ahead gives err_not_started, while a past start with
     * an end one hour ago gives err_meeting_expired. The listener receives an empty key and the
     * message, and true means the current time lies inside the window.
     */
    private fun validateMeetingWindow(expectedStartAt: Long, expectedEndAt: Long, listener: ValueListener): Boolean {
        val message = when {
            DateTimeUtils.isFuture(expectedStartAt) -> context.getString(R.string.err_not_started)
            DateTimeUtils.isPast(expectedEndAt) -> context.getString(R.string.err_meeting_expired)
            else -> null
        }

        message?.let {
            listener.onValueChanged("", it)
            return false
        }

        return true
    }

    /**
     * Reports required before invalid, with validity decided by ValidationRules.isValidName.
     */
    private fun validateFirstName(listener: ValueListener): Boolean {
        var msg = ""
        if (TextUtils.isEmpty(firstName)) {
            msg = "required.firstName"
        } else if (!ValidationRules.isValidName(firstName)) {
            msg = "invalid.firstName"
        } else {
            return true
        }
        listener.onValueChanged(msg, ValidationMessages.getMessage(context, msg))
        return false
    }

    /**
     * Same as validateFirstName except that validity comes from ValidationRules.isValidLastName.
     */
    private fun validateLastName(listener: ValueListener): Boolean {
        var msg = ""
        if (TextUtils.isEmpty(lastName)) {
            msg = "required.lastName"
        } else if (!ValidationRules.isValidLastName(lastName)) {
            msg = "invalid.lastName"
        } else {
            return true
        }
        listener.onValueChanged(msg, ValidationMessages.getMessage(context, msg))
        return false
    }

    /**
     * The order decides which message wins: an empty first name is reported even when the meeting
     * id is also invalid.
     */
    private fun validateAllFields(valueListener: ValueListener): Boolean {
        if (!validateFirstName(valueListener)) return false
        if (!validateLastName(valueListener)) return false
        if (!validateMeetingId(valueListener)) return false
        return true
    }

    /**
     * Called only for role id "202". The request pairs the value 70 with the typed meetingId. If
     * the details lack a tenant id or appointment id, the method returns with no request and no
     * message, and loading has already been hidden by the caller.
     */
    private fun updatePublicMeetingStatus(meetingDetails: MeetingDetailsResponseModel) {
        val apiProxy = AppointmentApiProxy.getInstance()
        val request = UpdatePublicMeetingStatusRequestModel(70, meetingId)
        val tenantId = meetingDetails.tenantId ?: return
        val appointmentId = meetingDetails.appointmentId ?: return

        apiProxy.updatePublicMeeting(
            context,
            MeetingStatusUpdateCallback(tenantId, this, meetingDetails, apiProxy, request),
            tenantId,
            appointmentId,
            request
        )
    }

    /**
     * Handles the getMeetingDetails result and reaches the view model's navigator, context and
     * private helpers through the reference it holds.
     */
    class MeetingDetailsCallback(private val viewModel: JoinMeetingViewModel) : DataCallbackHelper<MeetingDetailsResponseModel>() {
        override fun onSuccess(model: MeetingDetailsResponseModel?) {
            viewModel.navigator?.hideLoading()
            // A null model only hides loading and does nothing else.
            if (model != null) {
                // 1. Validate time window
                val isValidWindow = model.expectedStartAt?.toLong()?.let { start ->
                    model.expectedEndAt?.toLong()?.let { end ->
                        viewModel.validateMeetingWindow(start, end, object : ValueListener {
                            override fun onValueChanged(key: String, value: String) {
                                viewModel.navigator?.showError(value)
                            }
                        })
                    }
                } ?: true
                // The window is checked only when both start and end are present; if either is
                // missing, the meeting counts as valid. A failed check shows the error and returns
                // before anything is stored or opened. Otherwise, each detail below is stored only
                // when non-null, which leaves earlier stored values in place.
                if (!isValidWindow) return
                // 2. Store details
                model.expectedStartAt?.let { PreferenceStore.putLong(viewModel.context, "expectedStartAt", it.toLong()) }
                model.expectedEndAt?.let { PreferenceStore.putLong(viewModel.context, "expectedEndAt", it.toLong()) }
                model.zoomMeetingId?.let { PreferenceStore.putString(viewModel.context, "zoom_meeting_id", it) }
                model.roleId?.let { PreferenceStore.putString(viewModel.context, "roleId", it) }
                model.tenantId?.let { PreferenceStore.putString(viewModel.context, "4321", it) }
                model.chatHistoryEnabled?.let { PreferenceStore.putBoolean(viewModel.context, "chatHistoryEnabled", it) }
                model.providerName?.let { PreferenceStore.putString(viewModel.context, "hostName", it) }

                // The title is prefixed with no separator, so title "Dr." and first name "Ann"
                // store "Dr.Ann", and a null title adds nothing. This replaces the first_name
                // saved from the form.
                val participantName = "${model.title ?: ""}${model.firstName}"
                PreferenceStore.putString(viewModel.context, "first_name", participantName)
                model.lastName?.let { PreferenceStore.putString(viewModel.context, "last_name", it) }

                // 3. Route based on roleId
                if (model.roleId == "202") {
                    viewModel.updatePublicMeetingStatus(model)
                } else {
                    // Reached for every role other than "202", including a missing role id.
                    PreferenceStore.putString(viewModel.context, "returnActivity", "JoinMeeting")
                    viewModel.navigator?.openMeetingDetails(model)
                }
            }
        }

        /**
         * Shows only the first error's message, and shows nothing when the list or that message is
         * null.
         */
        override fun onError(errors: MutableList<ErrorResponseModel>?) {
            viewModel.navigator?.hideLoading()
            errors?.get(0)?.message?.let { viewModel.navigator?.showError(it) }
        }
    }

    /**
     * Finishes the role-202 path by opening the join screen with the details fetched earlier.
     */
    class MeetingStatusUpdateCallback(
        tenantId: String,
        private val viewModel: JoinMeetingViewModel,
        private val meetingDetails: MeetingDetailsResponseModel,
        apiProxy: AppointmentApiProxy,
        request: UpdatePublicMeetingStatusRequestModel
    ) : DataCallbackHelper<SuccessResponseModel>() {

        /**
         * Loading was already hidden by MeetingDetailsCallback, so success only stores values and
         * navigates. orgTenantId holds a tenant id that updatePublicMeetingStatus has already
         * checked for null. bufferEndTime is written only after openJoinMeeting returns, and a
         * missing end time is stored as empty text.
         */
        override fun onSuccess(model: SuccessResponseModel?) {
            PreferenceStore.putString(viewModel.context, "orgTenantId", "${meetingDetails.tenantId}")
            PreferenceStore.putString(viewModel.context, "returnActivity", "JoinMeeting")
            viewModel.navigator?.openJoinMeeting(meetingDetails)
            PreferenceStore.putString(viewModel.context, "bufferEndTime", "${meetingDetails.expectedEndAt ?: ""}")
        }

        /**
         * Behaves the same as MeetingDetailsCallback.onError.
         */
        override fun onError(errors: MutableList<ErrorResponseModel>?) {
            viewModel.navigator?.hideLoading()
            errors?.get(0)?.message?.let { viewModel.navigator?.showError(it) }
        }
    }
}
