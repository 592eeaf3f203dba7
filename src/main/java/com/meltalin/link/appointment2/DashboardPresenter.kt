package com.meltalin.link.appointment2

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.RecyclerView
import app.ui.LogoutHelper
import app.util.PreferenceStore
import app.datetime.DateTimeUtils
import app.logging.Logger
import app.network.NetworkUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.meltalin.l1nk.R
import com.meltalin.link.model.Status
import com.meltalin.link.model.UserContact
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.PositionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.dashboard.DashboardActivity
import com.meltalin.link.view.dashboard.FilterAdapter
import com.meltalin.link.view.dashboard.UpcomingAppointmentAdapter
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.LoginResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.LogoutResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateMeetingStatusRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.UnreadCountResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

/**
 * Every call on view is skipped when view is null.
 */
class DashboardPresenter(
    private val context: Context,
    private val view: AppointmentView?
) : BaseObservable(), ActionListener, AppointmentListener, PositionListener,
    FilterListener {

    private var hasPendingSearch = false
    var appointmentAdapter: UpcomingAppointmentAdapter? = null
        private set
    private var filterAdapter: FilterAdapter? = null
    var userName: String = ""
        set(value) {
            field = value
            this.notifyPropertyChanged(713)
        }

    var orgName: String = ""
        set(value) {
            field = value
            this.notifyPropertyChanged(100)
        }

    var selectedStatus: String = ""

    var userContact: UserContact = UserContact("", "")
        set(value) {
            field = value
            notifyPropertyChanged(712)
        }

    var phoneNumber: String = ""
        set(value) {
            field = value
            this.notifyPropertyChanged(356)
        }

    var providerRole: Boolean = false
        set(value) {
            field = value
            this.notifyPropertyChanged(421)
        }

    var isSearchHintShown: Boolean = false
        set(value) {
            field = value
            this.notifyPropertyChanged(620)
        }

    var isPatientMode: Boolean = false
        set(value) {
            field = value
            this.notifyPropertyChanged(505)
        }

    var isProfileVisible: Boolean = false
        set(value) {
            field = value
            this.notifyPropertyChanged(611)
        }

    var isUnreadFetchFailed: Boolean = false

    var appVersion: String = ""
        private set

    /**
     * Throws ClassCastException at construction unless context is a DashboardActivity.
     */
    private val activity = context as DashboardActivity
    private val appointments = arrayListOf<AppointmentRecordModel>()
    var providerFlag: Boolean? = false
        set(value) {
            field = value
            this.notifyPropertyChanged(595)
        }

    private val filterOptions = arrayListOf<Status>()


    init {
        // Read once at construction, while isProviderRole() reads preferences again on every call.
        providerRole = isProviderRole()
        appointmentAdapter =
            UpcomingAppointmentAdapter(
                context,
                this,
                this
            )
        filterAdapter = FilterAdapter(context, this)
        // "0" is the code of "All upcoming Appointments", used until a filter has been applied.
        selectedStatus = PreferenceStore.getString(context, "statuses", "0")
    }

    /**
     * Hands over the live list, not a copy. The adapter is created in init and its setter is
     * private, so the !! cannot fail after construction.
     */
    fun getAdapter(): UpcomingAppointmentAdapter {
        val list = appointments
        appointmentAdapter?.setAppointments(list)
        return appointmentAdapter!!
    }

    override fun onAction() {
    }

    fun getFilterAdapter(): FilterAdapter {
        val list = filterOptions
        filterAdapter?.setFilters(list, selectedStatus)
        return filterAdapter!!
    }


    /**
     * A cached title builds the name and phone from preferences with no network call. An empty
     * title needs the network, and when offline the retry prompt is shown instead.
     */
    fun loadProviderProfile() {
        val loginModel = getLoginModel()

        val title = PreferenceStore.getString(context, "providerTitle", "")

        val countryCode =
            if (loginModel.mobileCountryCode?.startsWith("+") == true) loginModel.mobileCountryCode else "+${loginModel.mobileCountryCode}"

        if (title.isNotEmpty()) {
            userName = "$title " + PreferenceStore.getString(context, "first_name", "") + " " +
                    PreferenceStore.getString(
                        context,
                        "last_name",
                        ""
                    )
            phoneNumber = "+" + PreferenceStore.getString(
                context,
                "code",
                ""
            ) + " " + PreferenceStore.getString(
                context,
                "phoneNo",
                ""
            )
        } else {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                view?.onDismiss()
                view?.handleResult(activity)
                loadProviderTitle(loginModel)
            } else {
                view?.onRetry()
                view?.hideProgress()
            }
        }

    }

    fun loadProviderTitle(loginResponseModel: LoginResponseModel) {
        // The value stored under "4321" is sent as the api key. When nothing is stored, the string
        // "4321" itself is sent.
        val apiKey = PreferenceStore.getString(context, "4321", "4321")
        val providerKey = AccountApiProxy.getInstance()
        providerKey.getProviderTitle(context, object : DataCallbackHelper<ProviderResponseModel>() {
            override fun onSuccess(t: ProviderResponseModel?) {
                val title: String? = t?.title
                val providerTitle = title ?: ""

                // The title is cached only when the response has one. A null title leaves the
                // cache empty, so the next loadProviderProfile fetches again.
                if (title != null)
                    PreferenceStore.putString(context, "providerTitle", title)

                // With a null title, providerTitle is "", so the name starts with a space. For
                // example, first "Ann" and last "Lee" give " Ann Lee".
                userName =
                    "$providerTitle " + PreferenceStore.getString(context, "first_name", "") + " " + PreferenceStore.getString(
                        context,
                        "last_name",
                        ""
                    )

                phoneNumber =
                    "+" + PreferenceStore.getString(context, "code", "") + " " + PreferenceStore.getString(
                        context,
                        "phoneNo",
                        ""
                    )
            }

            override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                view?.hideProgress()
                showErrorMessages(errorResponseModel)
            }

        }, apiKey, PreferenceStore.getString(context, "userId", ""))
    }

    private fun loadUserProfile() {
        val loginModel = getLoginModel()
        userName =
            "${PreferenceStore.getString(context, "first_name", "")} ${PreferenceStore.getString(
                context,
                "last_name",
                ""
            )}"


        // Format is "+", code, space, number; code "44" and number "7700" give "+44 7700".
        phoneNumber =
            "+" + PreferenceStore.getString(context, "code", "") + "" + " " + PreferenceStore.getString(
                context,
                "phoneNo",
                ""
            )

        // Built from the login model, not from the preferences used for userName. For example,
        // code "91" and number "98765" give "+91-98765".
        userContact =
            UserContact(
                "${loginModel.firstName} ${loginModel.lastName}",
                "+${loginModel.mobileCountryCode}-${loginModel.mobileNo}",
            )
    }


    /**
     * A null count skips setListPosition but still hides progress.
     */
    fun loadUnreadCount() {
        val apiKey = PreferenceStore.getString(context, "4321", "4321")
        AppointmentApiProxy.getInstance()
            .getUnreadCount(
                context,
                object : DataCallbackHelper<UnreadCountResponseModel>() {
                    override fun onSuccess(t: UnreadCountResponseModel?) {
                        val unreadCount = t?.unreadCount?.toInt()
                        if (unreadCount != null) view?.setListPosition(unreadCount)

                        view?.hideProgress()
                    }

                    override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                        isUnreadFetchFailed = false
                        notifyPropertyChanged(621)
                        view?.hideProgress()
                        showErrorMessages(errorResponseModel)
                    }

                },
                apiKey,
                PreferenceStore.getString(context, "userId", "")
            )
    }

    /**
     * Progress starts before the request. Success with a null or empty list and failure both end
     * in refreshList, so the screen never waits on a form that will not come.
     */
    private fun loadTriageForm() {
        view?.handleResult(activity)
        // Unlike the other calls, this falls back to "" when "4321" is unset.
        val apiKey = PreferenceStore.getString(activity, "4321", "")
        AppointmentApiProxy.getInstance()
            .getTriageQuestionForm(
                activity,
                object : DataCallbackHelper<ArrayList<TriageFormResponse>>() {
                    override fun onSuccess(t: ArrayList<TriageFormResponse>?) {
                        view?.hideProgress()
                        if (t != null && t.isNotEmpty()) {
                            view?.showTriageForms(t)
                        } else {
                            view?.refreshList()
                        }
                    }

                    override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                        view?.hideProgress()
                        view?.refreshList()
                    }

                },
                apiKey
            )
    }

    /**
     * The value stored under "4321" fills both the host prefix and the first path segment, and
     * orgCode falls back to "ORG001".
     */
    fun loadLogo() {
        val url =
            String.format(
                (if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.medlink.example/" else com.pelraro.BuildConfig.API_BASE_URL),
                PreferenceStore.getString(context, "4321", "4321")
            ) + String.format(
                "api/v1/%s/organizations/%s/logo?thumb=yes/no", PreferenceStore.getString(
                    context,
                    "4321",
                    "4321"
                ), PreferenceStore.getString(context, "orgCode", "ORG001")
            )
        view?.showLogo(url)
    }

    /**
     * One or two characters only show the hint and start no search. Zero characters reset the list
     * with "". Three or more search, so "ab" shows the hint and "abc" searches.
     */
    fun onSearchTextChanged(s: CharSequence) {
        if (hasPendingSearch) {
            hasPendingSearch = false
        }
        Logger.debug("search characters $s")
        when {
            s.length > 2 -> {
                isSearchHintShown = false
                view?.openReschedule(s.toString())
            }
            s.isEmpty() -> {
                isSearchHintShown = false
                Logger.debug("Empty characters $s")
                view?.openReschedule("")
            }
            // Reached only for a length of 1 or 2.
            s.isNotEmpty() -> isSearchHintShown = true
        }
    }


    /**
     * An empty stored JSON gives a default model, so callers see null fields instead of an
     * exception. Malformed JSON makes Gson throw.
     */
    private fun getLoginModel(): LoginResponseModel {
        if (PreferenceStore.getString(context, "userModel", "").isNotEmpty()) {
            return Gson().fromJson(
                PreferenceStore.getString(
                    context,
                    "userModel",
                    ""
                ), LoginResponseModel::class.java
            )
        }
        return LoginResponseModel()
    }


    /**
     * Offline, the retry prompt is shown and progress is hidden without calling the server.
     */
    fun onLogoutClicked() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.onDismiss()
            view?.handleResult(activity)
            logout(context)
        } else {
            view?.onRetry()
            view?.hideProgress()
        }
    }

    /**
     * The api key is read with the presenter's context, while the request and the local logout use
     * the argument.
     */
    private fun logout(context: Context) {
        val accountApiProxy =
            AccountApiProxy.getInstance()
        val apiKey = PreferenceStore.getString(this.context, "4321", "4321")
        accountApiProxy.logoutAPI(context, object : DataCallbackHelper<LogoutResponseModel>() {
            override fun onSuccess(t: LogoutResponseModel?) {
                view?.hideProgress()
                // The local logout runs only on this exact message code. Any other successful
                // reply just hides progress.
                if (t?.messageCode == "success.logout") {
                    LogoutHelper.logout(context)
                }
            }

            override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                view?.hideProgress()
                showErrorMessages(errorResponseModel)
            }

        }, apiKey)
    }

    /**
     * showFilters runs for every item, known id or not. Returning false leaves the item unmarked
     * as selected.
     */
    fun onNavigationItemSelected(
        item: MenuItem,
    ): Boolean {
        view?.showFilters()

        when (item.itemId) {
            R.id.nav_privacy_policy ->
                view?.openAppointment("privacy_policy")
            R.id.nav_about ->
                view?.openAppointment("app_details")
            R.id.nav_tnc ->
                view?.openAppointment("term_n_condition")
        }
        return false
    }

    /**
     * A null record or null meetingInfo only hides progress and shows nothing. When both times are
     * present, the window is checked before anything is stored. A rejected window returns early,
     * so the stored times and meeting ids keep their earlier values.
     */
    inner class JoinMeetingCallback : DataCallbackHelper<AppointmentRecordModel>() {

        override fun onSuccess(t: AppointmentRecordModel?) {
            view?.hideProgress()
            if (t?.meetingInfo != null) {
                if (t.meetingInfo?.expectedStartAt != null && t.meetingInfo?.expectedEndAt != null) {

                    val from = t.meetingInfo?.expectedStartAt!!.toLong()
                    val till = t.meetingInfo?.expectedEndAt!!.toLong()
                    if (!validateMeetingWindow(
                            from,
                            till,
                            MeetingErrorCallback(
                                from,
                                this,
                                t
                            )
                        )
                    ) return
                }

                if (t.meetingInfo?.expectedStartAt != null)
                    PreferenceStore.putLong(
                        context, "expectedStartAt", t.meetingInfo
                            ?.expectedStartAt!!.toLong()
                    )

                if (t.meetingInfo?.expectedEndAt != null)
                    PreferenceStore.putLong(
                        context, "expectedEndAt", t.meetingInfo
                            ?.expectedEndAt!!.toLong()
                    )



                if (t.meetingInfo?.zoomMeetingId != null) {
                    PreferenceStore.putString(
                        context,
                        "zoom_meeting_id",
                        t.meetingInfo?.zoomMeetingId!!
                    )
                }
                if (t.meetingInfo?.zoomUserId != null) {
                    PreferenceStore.putString(
                        context,
                        "user_id",
                        t.meetingInfo?.zoomUserId!!
                    )
                }
                // The role is read again from preferences when the response arrives, not taken
                // from providerRole.
                if (isProviderRole()) {
                    view?.showAppointmentDetails(t)
                } else {
                    view?.showAppointmentSummary(t)
                }
            }
        }

        override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
            view?.hideProgress()
            showErrorMessages(errorResponseModel)
        }

        /**
         * Only messageCode reaches the view, and the key is ignored.
         */
        inner class MeetingErrorCallback(
            startAt: Long,
            callback: JoinMeetingCallback,
            record: AppointmentRecordModel
        ) : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                view?.showError(messageCode)
            }
        }
    }

    // Reports through the callback when the meeting has not started yet or has already ended.
    private fun validateMeetingWindow(
        from: Long,
        till: Long,
        errorCallback: ValueListener
    ): Boolean {
        // Start is checked before end, so a window whose end comes before its start reports "not
        // started". True is returned only when the start is not in the future and the end is not
        // in the past.
        if (DateTimeUtils.isFuture(from)) {
            errorCallback.onValueChanged("", context.getString(R.string.err_not_started))
            return false
        } else if (DateTimeUtils.isPast(till)) {
            errorCallback.onValueChanged("", context.getString(R.string.err_meeting_expired))
            return false
        }
        return true
    }

    /**
     * Only the first server error is shown. A null or empty list gives the generic message, and a
     * null message shows as "null".
     */
    private fun showErrorMessages(errorResponseModel: List<ErrorResponseModel>?) {
        if (!errorResponseModel.isNullOrEmpty()) view?.showError(
            errorResponseModel[0].message.toString()
        )
        else view?.showError(context.getString(R.string.something_went_wrong))
    }

    // Role id 202 marks a provider account.
    fun isProviderRole(): Boolean = "202" == PreferenceStore.getString(context, "roleId", "")

    /**
     * filterOptions is cleared first because loadFilterOptions appends. Without the clear, every
     * call would add another 11 entries.
     */
    fun initScreen() {
        if (filterOptions.size > 0) {
            filterOptions.clear()
            notifyPropertyChanged(60)

        }
        activity.window
            .setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )

        val roleId = PreferenceStore.getString(context, "roleId", "")
        when (roleId) {
            "202" -> {
                providerFlag = true
                isProfileVisible = false
                loadProviderProfile()
            }
            else -> {
                // Only this branch sets isPatientMode. The provider branch leaves it unchanged
                // rather than setting it false.
                isPatientMode = true
                isProfileVisible = true
                loadUserProfile()
            }
        }
        loadAppVersion()
        loadFilterOptions()
        loadUnreadCount()
        orgName = PreferenceStore.getString(context, "orgName", "")
    }

    // Filter labels paired with their appointment status codes.
    fun loadFilterOptions() {
        // Insertion order is display order, and the codes are not sorted. "0" matches the default
        // selectedStatus.
        filterOptions.add(
            Status(
                "All upcoming Appointments",
                0.toString()
            )
        )
        filterOptions.add(
            Status(
                "Pending confirmation",
                10.toString()
            )
        )
        filterOptions.add(
            Status(
                "Confirmed",
                40.toString()
            )
        )
        filterOptions.add(
            Status(
                "Cancellation requested",
                60.toString()
            )
        )
        filterOptions.add(
            Status(
                "Completed",
                100.toString()
            )
        )
        filterOptions.add(
            Status(
                "Cancelled",
                50.toString()
            )
        )
        filterOptions.add(
            Status(
                "Rejected",
                30.toString()
            )
        )
        filterOptions.add(
            Status(
                "Session Started",
                70.toString()
            )
        )
        filterOptions.add(
            Status(
                "Session Ended",
                80.toString()
            )
        )
        filterOptions.add(
            Status(
                "Expired",
                90.toString()
            )
        )
        filterOptions.add(
            Status(
                "Missed",
                45.toString()
            )
        )
        // Passes the current selection again so the adapter marks it.
        filterAdapter?.setFilters(filterOptions, selectedStatus)
        notifyPropertyChanged(60)
    }

    /**
     * Rereads the saved status so the popup opens on the last applied choice.
     */
    fun onFilterClicked() {
        selectedStatus = PreferenceStore.getString(context, "statuses", "0")
        showFilterPopup()
    }

    /**
     * Each call builds a new dialog, but the same filterAdapter is attached every time. Taps
     * change selectedStatus straight away through onStatusSelected. Apply saves it under
     * "statuses", and the close icon reloads the saved value. setCancelable(false) forces one of
     * these two exits, so an unsaved choice is never left behind.
     */
    fun showFilterPopup() {
        val dialogView: View
        val dialogBuilder = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)

        val inflater = activity.layoutInflater

        dialogView = inflater.inflate(R.layout.custom_filter_popup, null)
        filterAdapter?.setFilters(filterOptions, selectedStatus)
        dialogView.findViewById<RecyclerView>(R.id.filter_recycler_view).setHasFixedSize(true)
        dialogView.findViewById<RecyclerView>(R.id.filter_recycler_view).adapter = filterAdapter
        dialogView.findViewById<RecyclerView>(R.id.filter_recycler_view).itemAnimator = null
        dialogView.findViewById<AppCompatButton>(R.id.apply_filter)
            .setOnClickListener {
                view?.hideEmptyState()
                PreferenceStore.putString(context, "statuses", selectedStatus)
                dialogBuilder.dismiss()
            }
        dialogView.findViewById<ImageView>(R.id.cancel_popup)
            .let {
                it.setOnClickListener { i ->
                    selectedStatus = PreferenceStore.getString(context, "statuses", "0")
                    notifyPropertyChanged(480)
                    dialogBuilder.dismiss()
                }
            }

        dialogBuilder.setContentView(dialogView)
        dialogBuilder.setCancelable(false)
        dialogBuilder.show()
    }

    /**
     * Only digits and dots are kept, so "1.0.4" stays "1.0.4" and appVersion ends in "1.0.4 (5)".
     */
    fun loadAppVersion() {
        "1.0.4".replace("[^A-Za-z]".toRegex(), "")
        val versionName = "1.0.4".replace("[^0-9.]".toRegex(), "")
        val appVersionName = "medlink-release $versionName (5)"
        appVersion = appVersionName
        notifyPropertyChanged(720)
    }


    /**
     * This handler and the other click handlers below open their screen only when the network is
     * available, and otherwise show the retry prompt.
     */
    fun onAboutClicked() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.openAppointment("app_details")
        } else {
            view?.onRetry()
        }
    }

    fun onProfileClicked() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.openProfile()
        } else {
            view?.onRetry()
        }
    }

    fun onTriageFormClicked() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loadTriageForm()
        } else {
            view?.onRetry()
        }
    }

    fun onChangePasswordClicked() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.openChangePassword()
        } else {
            view?.onRetry()
        }
    }

    fun onContactUsClicked() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.openContactUs()
        } else {
            view?.onRetry()
        }
    }

    fun onFaqClicked() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.openFaq()
        } else {
            view?.onRetry()
        }
    }

    fun onPrivacyPolicyClicked() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.openAppointment("privacy_policy")
        } else {
            view?.onRetry()
        }
    }

    fun onSettingsClicked() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.openSettings()
        } else {
            view?.onRetry()
        }
    }

    fun onTermsClicked() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.openAppointment("term_n_condition")
        } else {
            view?.onRetry()
        }
    }

    fun onHelpClicked() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.openHelp()
        } else {
            view?.onRetry()
        }
    }

    /**
     * A provider must first move the meeting to status 70 and only then joins. A patient joins
     * directly. The progress shown here is hidden by whichever callback finishes the chain.
     */
    override fun onAppointmentUpdated(
        appointmentId: String,
        ppointmentRecordModel: AppointmentRecordModel
    ) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.onDismiss()
            view?.handleResult(activity)
            if (isProviderRole()) updateMeetingStatus(appointmentId)
            else joinZoomMeeting(appointmentId)

        } else {
            view?.onRetry()
            view?.hideProgress()
        }
    }

    override fun onAppointmentSelected(appointmentId: String) {
    }

    override fun onPositionReached(position: Int) {
        NetworkUtils.isNetworkAvailable(activity)
    }

    /**
     * Kept in memory only, and saved under "statuses" only when Apply is pressed.
     */
    override fun onFilterSelected(statusCode: Int, status: String) {
        selectedStatus = status
        filterAdapter?.setFilters(filterOptions, selectedStatus)

        notifyPropertyChanged(60)
    }

    /**
     * Tenant id falls back to "R" when none is stored. If the status update fails, the join is
     * never attempted.
     */
    private fun updateMeetingStatus(appointmentId: String) {
        val apiProxy = AppointmentApiProxy.getInstance()
        val tenantId = PreferenceStore.getString(context, "orgTenantId", "R")
        // 70 is the code loadFilterOptions labels "Session Started".
        val requestModel = UpdateMeetingStatusRequestModel(70)
        apiProxy.updateMeetingStatus(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(t: SuccessResponseModel?) {
                    joinZoomMeeting(appointmentId)
                }

                override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                    view?.hideProgress()
                    showErrorMessages(errorResponseModel)
                }

            }, tenantId, appointmentId, requestModel
        )
    }

    /**
     * A new JoinMeetingCallback is made for every join.
     */
    private fun joinZoomMeeting(appointmentId: String) {
        val proxy = AppointmentApiProxy.getInstance()
        proxy.joinZoomMeeting(
            context,
            JoinMeetingCallback(),
            PreferenceStore.getString(context, "4321", "4321"),
            appointmentId
        )

    }


}
