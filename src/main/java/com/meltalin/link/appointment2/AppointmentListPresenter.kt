/*
 * Shows a paged, searchable list of upcoming appointments loaded through AppointmentApiProxy and
 * exposes list, empty and loading state to data binding. Query parameters come from
 * PreferenceStore values plus the current offset and search text, and each successful response is
 * pushed into the UpcomingAppointmentAdapter and announced with notifyPropertyChanged. The adapter
 * calls back into the presenter for paging and for selecting or joining an appointment. Joining
 * may first update the appointment status, then calls joinZoomMeeting, whose callback checks the
 * meeting window, stores meeting values in preferences and hands off to the view as a video or
 * phone call depending on role. The fields offset, totalRecords and appointments are shared by
 * every load path, and refresh, swipe refresh and search reset them before requesting again.
 */
package com.meltalin.link.appointment2

import android.content.Context
import android.os.Handler
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import app.util.PreferenceStore
import app.datetime.DateTimeUtils
import app.network.NetworkUtils
import com.google.gson.Gson
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.model.UserContact
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.PositionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.dashboard.DashboardActivity
import com.meltalin.link.view.dashboard.UpcomingAppointmentAdapter
import com.pelraro.network.retrofit.accountproxy.models.response.LoginResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateMeetingStatusRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentListResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import java.util.TimeZone

class AppointmentListPresenter(
    private val context: Context,
    private val view: AppointmentDetailsActionView?,
    private val navigator: AppointmentView?,
) : BaseObservable(), ActionListener, AppointmentListener, PositionListener {

    /**
     * The cast throws ClassCastException unless context is a DashboardActivity; activity is then
     * used for network checks and handleResult.
     */
    private val activity: DashboardActivity = context as DashboardActivity
    /**
     * Drives the swipe-refresh indicator: set true by onSwipeRefresh and set false again by the
     * load callbacks.
     */
    val refreshing = ObservableBoolean()

    /**
     * pageSize is sent as limit, and offset as offset; after a load, offset is overwritten from
     * the response (pagination offset in loadAppointments, record count in search).
     */
    private val pageSize = 20
    private var offset = 0
    var totalRecords = 0
    var loadingMore = false

    private var searchQuery = ""

    /**
     * Callers can read the list, but only the presenter replaces it (search swaps in a new
     * instance), so the adapter is handed the list again after each change.
     */
    var appointments = ArrayList<AppointmentRecordModel>()
        private set

    @Bindable
    var isEmpty = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.empty)
        }

    @Bindable
    var isLoadingVisible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadingVisible)
        }

    /**
     * loadingMore has no notifying setter, so every place that changes it calls
     * notifyPropertyChanged(BR.loadingMore) itself.
     */
    @Bindable
    fun isLoadingMore(): Boolean = loadingMore

    var adapter: UpcomingAppointmentAdapter? = null
        private set

    init {
        UserContact("", "")
        // The loading view starts visible only when isProvider() is true.
        isLoadingVisible = isProvider()
        adapter = UpcomingAppointmentAdapter(context, this, this)
    }

    // -------------------- ACTION --------------------
    private fun loadAppointments() {
        // Stops paging once the list already holds totalRecords items; for example 45 loaded of 45
        // with offset 40 returns without a request, while offset 0 always requests.
        if (appointments.size == totalRecords && offset > 0) return
        if (offset > 0) {
            loadingMore = true
            notifyPropertyChanged(BR.loadingMore)
        }
        val queryMap = buildQueryParams()

        AppointmentApiProxy.getInstance().getUpcomingAppointmentList(
            context,
            object : DataCallbackHelper<AppointmentListResponseModel>() {
                override fun onSuccess(data: AppointmentListResponseModel?) {
                    // Missing pagination data falls back to 0 for both totalRecords and offset.
                    totalRecords = data?.pagination?.totalRecords ?: 0
                    offset = data?.pagination?.offset ?: 0

                    // Records are appended, so successive pages accumulate in the same list before
                    // the full list goes to the adapter.
                    if (data?.records.isNullOrEmpty().not()) {
                        for (i in 0 until (data!!.records.size)) {
                            appointments.add(data.records[i])
                        }
                        adapter?.setAppointments(appointments)
                        notifyPropertyChanged(BR.appointments)
                    }
                    refreshing.set(false)
                    if (offset != 0) {
                        loadingMore = false
                        notifyPropertyChanged(BR.loadingMore)
                    }
                    view?.hideProgress()
                    refreshing.set(false)
                    // isEmpty is recomputed from everything loaded so far, not just this page.
                    isEmpty = appointments.isEmpty()

                }

                override fun onError(error: List<ErrorResponseModel>?) {
                    // On failure already loaded items stay in place, so isEmpty reflects the
                    // earlier pages.
                    isEmpty = appointments.isEmpty()
                    loadingMore = false
                    refreshing.set(false)
                    notifyPropertyChanged(BR.loadingMore)
                    view?.hideProgress()
                    showErrors(error) }
            },
            PreferenceStore.getString(context, "4321", "4321"),
            queryMap
        )
    }

    // -------------------- QUERY --------------------
    private fun buildQueryParams(): HashMap<String, String> {
        getLoginUser()
        val params = HashMap<String, String>()
        // A stored roleId of "2" sends the user id as patientUserId; any other value, including an
        // empty one, sends it as providerUserId.
        if(PreferenceStore.getString(context, "roleId", "") == "2"){
            params["patientUserId"] = PreferenceStore.getString(context, "userId", "")
        } else {
            params["providerUserId"] = PreferenceStore.getString(context, "userId", "")
        }


        // startDate is the start of the current day in the device time zone, as epoch milliseconds
        // in string form.
        params["startDate"] = DateTimeUtils.helper.getStartOfDayMillis(System.currentTimeMillis(), TimeZone.getDefault()).toString()
        params["limit"] = pageSize.toString()
        params["offset"] = offset.toString()
        params["deviceTimezoneStr"] = DateTimeUtils.helper.getDefaultTimeZoneId()
        params["search"] = searchQuery
        PreferenceStore.getString(context, "statuses", "")
        // A stored statuses value of "0" is sent as an empty string; any other stored value is
        // passed through unchanged.
        if(PreferenceStore.getString(context, "statuses", "") == "0"){
            params["statuses"] = ""
        } else {
            params["statuses"] = PreferenceStore.getString(context, "statuses", "")
        }
        return params
    }
    /**
     * Parses the JSON stored under userModel with Gson, or returns an empty LoginResponseModel
     * when nothing is stored; malformed JSON makes Gson throw.
     */
    private fun getLoginUser(): LoginResponseModel {
        return if (PreferenceStore.getString(context, "userModel", "").isNotEmpty()) {
            Gson().fromJson(PreferenceStore.getString(context, "userModel", ""), LoginResponseModel::class.java)
        } else {
            LoginResponseModel()
        }
    }
    // -------------------- JOIN --------------------
    private fun joinZoomMeeting(appointmentId: String) {
        AppointmentApiProxy.getInstance().joinZoomMeeting(
            context,
            AppointmentJoinCallback(this),
            PreferenceStore.getString(context, "4321", "4321"),
            appointmentId
        )
    }

    /**
     * Holds the presenter so the callback can reach its view, context and private helpers.
     */
    private class AppointmentJoinCallback(private val presenter: AppointmentListPresenter) :
        DataCallbackHelper<AppointmentRecordModel>() {

        override fun onSuccess(model: AppointmentRecordModel?) {
            presenter.view?.hideProgress()

            // When meetingInfo is null nothing is stored and no call screen opens; only the
            // progress indicator is hidden.
            if (model?.meetingInfo != null) {
                model.meetingInfo?.let {
                    // The window check runs only when both times are present; if
                    // validateMeetingTime fails, the error is shown through the listener and the
                    // method returns before any preference is written.
                    if (it.expectedStartAt != null && it.expectedEndAt != null) {
                        if (!presenter.validateMeetingTime(
                                it.expectedStartAt!!.toLong(),
                                it.expectedEndAt!!.toLong(),
                                object : ValueListener {
                                    override fun onValueChanged(key: String, value: String) {
                                        presenter.view?.showError(value)
                                    }
                                })
                        ) return
                    }
                }

                model.meetingInfo?.expectedStartAt?.let {
                    PreferenceStore.putLong(presenter.context, "expectedStartAt", it.toLong())
                }
                // The stored expectedEndAt comes from videoSession.sessionEndAt, not from
                // meetingInfo.
                model.videoSession?.sessionEndAt?.let {
                    PreferenceStore.putLong(presenter.context, "expectedEndAt", it.toLong())
                }
                model.meetingInfo?.zoomMeetingId?.let {
                    PreferenceStore.putString(presenter.context, "zoom_meeting_id", it)
                }
                PreferenceStore.putString(presenter.context, "returnActivity", "Upcoming")
                if(presenter.isProvider()){
                    // enableBufferTime is true only when extendedEndTime is exactly 0L; null or
                    // any other value stores false, and bufferEndTime is written the same way in
                    // both branches, as the text "null" when sessionEndAt is absent.
                    if(model?.videoSession?.extendedEndTime == null || model?.videoSession?.extendedEndTime != 0L){
                        PreferenceStore.putBoolean(presenter.context, "enableBufferTime", false);
                        PreferenceStore.putString(presenter.context, "bufferEndTime", "${model?.videoSession?.sessionEndAt}");
                    } else{
                        PreferenceStore.putBoolean(presenter.context,"enableBufferTime", true);
                        PreferenceStore.putString(presenter.context, "bufferEndTime", "${model?.videoSession?.sessionEndAt}");
                    }
                }
                // Providers are sent to the video call screen and every other role to the phone
                // call screen, with the same model.
                if( presenter.isProvider()){
                    presenter.view?.onVideoCallRequested(model)
                } else{
                    presenter.view?.onPhoneCallRequested(model)
                }
            }
        }

        override fun onError(error: List<ErrorResponseModel>?) {
            presenter.view?.hideProgress()
            presenter.showErrors(error)
        }
    }


    // -------------------- UTILS -------------------
    private fun refresh() {
        // Resets paging and empties the adapter first, so stale rows disappear even when the
        // device is offline.
        offset = 0
        appointments.clear()
        adapter?.setAppointments(appointments)  // Force UI update
        notifyPropertyChanged(BR.appointments)
        // Offline, no request is made; the view gets onRetry and the progress indicator is hidden.
        if (NetworkUtils.isNetworkAvailable(activity).not()) {
            view?.onRetry()
            view?.hideProgress()
        } else {
            view?.onDismiss()
            view?.handleResult(activity)
            loadAppointments()
        }
    }

    private fun search(query: String) {
        view?.handleResult(activity)
        // The list is replaced with a new instance and offset reset to 0, so the request below
        // always goes out as a first page.
        appointments = ArrayList<AppointmentRecordModel>()
        offset = 0
        if (appointments.size == totalRecords && offset > 0) return
        if (offset > 0) {
            loadingMore = true
            notifyPropertyChanged(BR.loadingMore)
        }
        val queryMap = buildQueryParams()

        AppointmentApiProxy.getInstance().getUpcomingAppointmentList(
            context,
            object : DataCallbackHelper<AppointmentListResponseModel>() {
                override fun onSuccess(data: AppointmentListResponseModel?) {
                    totalRecords = data?.pagination?.totalRecords ?: 0
                    // Here offset becomes the number of records received; for example 20 records
                    // set offset to 20, which a later loadAppointments sends as the next offset.
                    offset = data?.records?.size ?: 0

                    if (data?.records.isNullOrEmpty().not()) {
                        // Clearing before addAll makes the response replace the list rather than
                        // extend it; an empty response leaves the fresh empty list in place.
                        appointments.clear()
                        notifyPropertyChanged(BR.appointments)
                        adapter?.setAppointments(appointments)  // Force UI update
                        adapter?.notifyDataSetChanged()
                        appointments.addAll(data!!.records)
                        adapter?.setAppointments(appointments)  // Force UI update
                        notifyPropertyChanged(BR.appointments)
                        refreshing.set(false)
                    }
                    if (offset != 0) {
                        loadingMore = false
                        notifyPropertyChanged(BR.loadingMore)
                    }
                    view?.hideProgress()
                    isEmpty = appointments.isEmpty()

                }

                override fun onError(error: List<ErrorResponseModel>?) {
                    isEmpty = appointments.isEmpty()
                    loadingMore = false
                    notifyPropertyChanged(BR.loadingMore)
                    view?.hideProgress()
                    showErrors(error) }
            },
            PreferenceStore.getString(context, "4321", "4321"),
            queryMap
        )
    }

    /**
     * Returns false and reports a message when the start is still in the future or the end is
     * already past; the start is checked first, so a meeting failing both reports err_not_started.
     */
    private fun validateMeetingTime(start: Long, end: Long, listener: ValueListener): Boolean {
      val time = DateTimeUtils.helper
        return when {
            time.isFuture(start) -> {
                listener.onValueChanged("", context.getString(R.string.err_not_started))
                false
            }
            time.isPast(end) -> {
                listener.onValueChanged("", context.getString(R.string.err_meeting_expired))
                false
            }
            else -> true
        }
    }

    /**
     * Only the first error's message is shown; a null or empty list shows the generic
     * something_went_wrong text.
     */
    private fun showErrors(error: List<ErrorResponseModel>?) {
        if (error != null && error.isNotEmpty()) {
            view?.showError("${error[0].message}")
        } else {
            view?.showError(context.getString(R.string.something_went_wrong))
        }
    }
    /**
     * True only when the stored roleId equals "202"; this decides the query key, the join path and
     * the call screen.
     */
    fun isProvider() = PreferenceStore.getString(context, "roleId", "") == "202"

    // -------------------- LISTENERS --------------------
    override fun onAction() { loadAppointments() }
    /**
     * Re-sends the current list before returning; the !! throws if adapter is null, although init
     * always assigns it.
     */
    fun requireAdapter(): UpcomingAppointmentAdapter {
        adapter?.setAppointments(appointments)  // Force UI update
        return adapter!!
    }
    /**
     * Paging trigger from the adapter; while offline the request is skipped without any message.
     */
    override fun onPositionReached(position: Int) {
        if (NetworkUtils.isNetworkAvailable(activity).not()) {
            return
        }
        loadAppointments()
    }
    override fun onAppointmentSelected(appointmentId: String) {
        if (NetworkUtils.isNetworkAvailable(activity).not()) {
            // Offline selection reports through navigator.onRetry rather than the view.
            navigator?.onRetry()
            return
        }
        view?.openAppointmentDetail(appointmentId)

    }
    override fun onAppointmentUpdated(appointmentId: String, model: AppointmentRecordModel) {
        if (NetworkUtils.isNetworkAvailable(activity).not()) {
            view?.onRetry()
            view?.hideProgress()
            return
        } else {
            view?.onDismiss()
            view?.handleResult(activity)
        }
        var isProvider = isProvider()
        if(isProvider){
            // For providers, scans patientInfo for the entry keyed "full_name" and stores its
            // value as hostName; the !! on patientInfo throws when that list is null.
            for (i in 0 until (model!!.patientInfo!!.size)) {
                if(model!!.patientInfo?.get(i)?.infoKey.equals("full_name")){
                    model!!.patientInfo?.get(i)?.infoValue?.let {
                        PreferenceStore.putString(context, "hostName", it)
                    }
                }
            }

            // Since && binds tighter than ||, the status update runs when the consent form is
            // disabled, or when orgConsentId is set and providerConsented is true; otherwise
            // navigator.showMessage is called instead.
            if (PreferenceStore.getBoolean(context, "consentFormEnabled", false) == false || model.orgConsentId != null && model.providerConsented == true){
                updateAppointmentStatus(appointmentId)
            }else{
                navigator?.showMessage(appointmentId)
            }

        }else{
            // Title and first name are joined by an empty string, so no space separates them, and
            // any null part appears as "null"; this path joins directly without a status update.
            PreferenceStore.putString(context, "hostName", "${model.provider?.title}" + "" + "${model.provider?.firstName}"+" "+"${model.provider?.lastName}")
            joinZoomMeeting(appointmentId)
        }
    }
    fun reload() { refresh() }
    fun onSwipeRefresh() {
        if (NetworkUtils.isNetworkAvailable(activity).not()) {
            navigator?.onRetry()
            return
        } else {
            // With offset back at 0 the guard in loadAppointments always lets the request through.
            offset = 0
            appointments.clear()
            refreshing.set(true)
            loadAppointments()
        }
    }

    /**
     * Clears the list at once, then after 1000 ms clears it again and calls search. Earlier posts
     * are not cancelled, so each call still runs its own search, and every one reads the latest
     * searchQuery through buildQueryParams.
     */
    fun onSearchQuery(query: String) {
        searchQuery = query
        appointments.clear()
        notifyPropertyChanged(BR.appointments)
        adapter?.setAppointments(appointments)  // Force UI update
        adapter?.notifyDataSetChanged()
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        Handler().postDelayed({
            appointments.clear()
            notifyPropertyChanged(BR.appointments)
            adapter?.setAppointments(appointments)  // Force UI update
            adapter?.notifyDataSetChanged()
            search(query)
        }, 1000)

    }

    /**
     * Sends UpdateMeetingStatusRequestModel(70) with the stored orgTenantId (default "R") and the
     * device time zone; only a successful update goes on to joinZoomMeeting.
     */
    private fun updateAppointmentStatus(appointmentId: String){
        AppointmentApiProxy.getInstance().updateStatus(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(data: SuccessResponseModel?) {
                    joinZoomMeeting(appointmentId)
                }

                override fun onError(error: List<ErrorResponseModel>?) {
                    view?.hideProgress()
                    showErrors(error) }

            },
            PreferenceStore.getString(context, "orgTenantId", "R"),
            appointmentId,DateTimeUtils.helper.getDefaultTimeZoneId(),
            UpdateMeetingStatusRequestModel(70)
        )
    }

}
