/*
 * Keeps a paged list of past appointments for a data-bound screen, fetching pages from the
 * appointment API and handing the shared records list to a PastAppointmentAdapter after each
 * change. Loads start from restartLoad, refreshList, onAction, onPositionReached when the list
 * scrolls, and search, which runs its own request path. Both request paths build the same query
 * map from stored preferences, the page size and the current pageOffset. On success they take
 * totalRecords and pageOffset from the response's pagination, then update the bindable flags
 * through notifyPropertyChanged with numeric ids.
 */
package com.meltalin.link.appointment.past

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean

import com.google.gson.Gson
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.PositionListener
import com.meltalin.link.view.dashboard.appointments.PastAppointmentAdapter
import com.meltalin.link.view.dashboard.appointments.PastAppointmentListener
import com.pelraro.network.retrofit.accountproxy.models.response.LoginResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentListResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

import app.network.NetworkUtils
import app.datetime.DateTimeUtils
import app.ui.BaseActivity
import app.util.PreferenceStore

import java.util.TimeZone

class PastAppointmentsViewModel(
    private val context: Context,
    private val view: ReminderView?
) : BaseObservable(), PastAppointmentListener, PositionListener,
    ActionListener {
    /**
     * Sent as "offset". Reset to 0 for a new load or search; otherwise it is overwritten by the
     * offset in each successful response's pagination, not counted up locally.
     */
    private var pageOffset = 0
    /**
     * Sent as "limit", so each request asks for at most 20 records.
     */
    private val pageSize = 20
    /**
     * Server-reported total, defaulting to 0 when pagination is absent; compared with records.size
     * to stop paging.
     */
    private var totalRecords = 0
    private var loadingMore = false
    /**
     * True while fetchPastAppointments has a request open and cleared in both of its callbacks;
     * onPositionReached checks it so scrolling does not start an overlapping fetch.
     */
    private var fetchInFlight = false
    /**
     * The cast runs at construction, so a context that is not a BaseActivity makes the constructor
     * throw ClassCastException.
     */
    private val activity: BaseActivity = context as BaseActivity
    /**
     * One list instance for the whole lifetime: cleared and refilled in place, then passed to the
     * adapter and exposed by getRecords.
     */
    private val records = arrayListOf<AppointmentRecordModel>()
    private var emptyState = true
    private var adapter: PastAppointmentAdapter? = null
    private var searchQuery = ""
    private var firstLoad = true
    private var pastAppointmentsLoading = ObservableBoolean()


    /**
     * firstLoad starts as isProvider()'s result, then the adapter is built with this object as
     * both of its listeners.
     */
    init {
        setFirstLoad(isProvider())
        this.adapter = PastAppointmentAdapter(context, this, this)
    }

    fun getAdapter(): PastAppointmentAdapter? {
        return adapter
    }

    /**
     * True only when the stored "roleId" is exactly "202"; a missing value reads as "" and gives
     * false.
     */
    fun isProvider(): Boolean {
        if (!PreferenceStore.getString(context, "roleId", "")
                .equals("202")
        )
            return false
        else
            return true
    }

    /**
     * Offline, the view is attached back instead of opening the detail screen.
     */
    override fun onAppointmentSelected(appointmentId: String) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view?.attachToActivity()
            return
        }

        view?.openAppointmentDetail(appointmentId)
    }

    /**
     * Pushes the current records into the adapter first; init always creates the adapter, so the
     * !! holds.
     */
    fun getAdapterAndRefresh(): PastAppointmentAdapter {
        this.adapter?.setAppointments(records)
        return adapter!!
    }

    @Bindable
    fun getRecords(): ArrayList<AppointmentRecordModel> {
        return records
    }

    @Bindable
    fun isEmptyState(): Boolean {
        return emptyState
    }

    @Bindable
    fun isFirstLoad(): Boolean {
        return firstLoad
    }

    @Bindable
    fun isLoadingMore(): Boolean {
        return loadingMore
    }

    /**
     * Continues from the current pageOffset without clearing records, so the paging guard in
     * fetchPastAppointments still applies.
     */
    override fun onAction() {
        fetchPastAppointments()
    }

    fun setFirstLoad(value: Boolean) {
        this.firstLoad = value
        notifyPropertyChanged(419) // BR id
    }

    fun setEmptyState(emptyState: Boolean) {
        this.emptyState = emptyState
        notifyPropertyChanged(266) // BR id
    }

    fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
    }

    fun setTotalRecords(totalRecords: Int) {
        this.totalRecords = totalRecords
    }

    /**
     * The query is stored before branching, so buildQueryParams sends it on every later request;
     * an empty query falls back to restartLoad, which fetches the unfiltered list with search "".
     */
    fun search(searchQuery: String) {
        this.searchQuery = searchQuery
        this.pageOffset = 0
        if (searchQuery != "") {
            this.records.clear()
            adapter?.setAppointments(records)
            notifyPropertyChanged(707) // BR id
            if (NetworkUtils.isNetworkAvailable(activity)) {
                view?.detachFromActivity()
                view?.showProgress(activity)
                searchAppointments(searchQuery)
            } else {
                view?.attachToActivity()
                view?.hideProgress()
            }
        } else {
            restartLoad()
        }
    }

    /**
     * Uses the same paging guard as fetchPastAppointments but never touches fetchInFlight or the
     * observable loading flag.
     */
    private fun searchAppointments(searchQuery: String) {
        view?.showProgress(activity)
        if (records.size == totalRecords && pageOffset > 0) {
            return
        } else {
            if (pageOffset > 0) {
                this.loadingMore = true
                notifyPropertyChanged(621) // BR id
            }
        }
        val queryMap = buildQueryParams()
        val token = PreferenceStore.getString(context, "4321", "")
        AppointmentApiProxy.getInstance()
            .getPastAppointmentList(context,
                object : DataCallbackHelper<AppointmentListResponseModel>() {
                    override fun onSuccess(model: AppointmentListResponseModel?) {
                        setTotalRecords(model?.pagination?.totalRecords ?: 0)
                        pageOffset = model?.pagination?.offset ?: 0
                        val modelRecords = model?.records!!
                        // A non-empty page replaces the list instead of appending, so after a
                        // search the list holds only the latest page; an empty page leaves the
                        // previous records in place.
                        if (modelRecords.isNotEmpty()) {
                            records.clear()
                            adapter?.setAppointments(records)
                            notifyPropertyChanged(707)
                            for (i in 0..(modelRecords.size - 1)) {
                                records.add(modelRecords.get(i))
                                adapter?.setAppointments(records)
                                notifyPropertyChanged(707)
                            }
                        }

                        // loadingMore is only switched on for offsets above 0, so it is only
                        // switched off under the same condition.
                        if (pageOffset != 0) {
                            setLoadingMore(false)
                            notifyPropertyChanged(621)
                        }

                        setEmptyState(records.isEmpty())
                        view?.hideProgress()
                        setEmptyState(records.isEmpty())
                    }

                    override fun onError(errors: List<ErrorResponseModel>?) {
                        setEmptyState(records.isEmpty())
                        setLoadingMore(false)
                        notifyPropertyChanged(621)
                        view?.hideProgress()
                        showErrors(errors)
                    }
                }, token, queryMap)
    }

    /**
     * Starts over at offset 0 with an empty list; offline it attaches the view and hides progress
     * instead of fetching.
     */
    private fun restartLoad() {
        pageOffset = 0
        this.records.clear()
        adapter?.setAppointments(records)
        notifyPropertyChanged(707)
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.detachFromActivity()
            view?.showProgress(activity)
            fetchPastAppointments()
        } else {
            view?.attachToActivity()
            view?.hideProgress()
        }

    }

    /**
     * The position value is not used; any reached position asks for the next page when online and
     * no fetch is in flight.
     */
    override fun onPositionReached(position: Int) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (fetchInFlight) return
            fetchPastAppointments()
        } else {
            return
        }
    }

    /**
     * The first page always passes because pageOffset is 0; later calls stop once everything is
     * loaded, e.g. totalRecords 45, records.size 45, pageOffset 40 returns at once.
     */
    private fun fetchPastAppointments() {
        if (records.size == totalRecords && pageOffset > 0) {
            return
        } else {
            if (pageOffset > 0) {
                this.loadingMore = true
                notifyPropertyChanged(621)
            }
        }
        fetchInFlight = true
        val queryMap = buildQueryParams()
        val token = PreferenceStore.getString(context, "4321", "")
        AppointmentApiProxy.getInstance()
            .getPastAppointmentList(context,
                object : DataCallbackHelper<AppointmentListResponseModel>() {
                    override fun onSuccess(model: AppointmentListResponseModel?) {
                        setTotalRecords(model?.pagination?.totalRecords ?: 0)
                        pageOffset = model?.pagination?.offset ?: 0
                        pastAppointmentsLoading.set(false)
                        fetchInFlight = false
                        val modelRecords = model?.records!!
                        // Unlike the search path, this appends, so successive pages accumulate in
                        // records.
                        if (modelRecords.isNotEmpty()) {
                            for (i in 0..(modelRecords.size - 1)) {
                                if (modelRecords[i].meetingInfo.toString().equals("null")) {
                                }
                                records.add(modelRecords.get(i))
                                adapter?.setAppointments(records)
                                notifyPropertyChanged(707)
                            }
                        }

                        if (pageOffset != 0) {
                            setLoadingMore(false)
                            notifyPropertyChanged(621)
                        }

                        // Empty state is recomputed after every response, so a first page with no
                        // records shows the empty view.
                        view?.hideProgress()

                        setEmptyState(records.isEmpty())

                    }

                    // On failure the records already shown stay in place, and both loading
                    // indicators are turned off before the error is shown.
                    override fun onError(errors: List<ErrorResponseModel>?) {
                        setEmptyState(records.isEmpty())
                        setLoadingMore(false)
                        pastAppointmentsLoading.set(false)
                        fetchInFlight = false
                        notifyPropertyChanged(621)
                        view?.hideProgress()
                        showErrors(errors)
                    }
                }, token, queryMap)
    }

    /**
     * Parses the stored "userModel" JSON with Gson; an empty stored string yields a default
     * LoginResponseModel instead.
     */
    private fun loadUserModel(): LoginResponseModel {
        val loginResponseModelString =
            PreferenceStore.getString(context, "userModel", "")
        if (loginResponseModelString.isNotEmpty()) {
            return Gson().fromJson(
                loginResponseModelString,
                LoginResponseModel::class.java
            )
        } else {
            return LoginResponseModel()
        }
    }

    /**
     * Only the first error's message is shown; a null or empty list falls back to the generic
     * string resource.
     */
    private fun showErrors(errors: List<ErrorResponseModel>?) {
        if (errors != null && errors.isNotEmpty()) {
            view?.showError(errors[0].message.toString())
        } else {
            view?.showError(context.getString(R.string.something_went_wrong))
        }
    }

    private fun buildQueryParams(): HashMap<String, String> {
        this.loadUserModel()
        val map: HashMap<String, String> = HashMap()
        // Role "2" filters by patientUserId, any other role by providerUserId; both read the same
        // stored "userId".
        if (PreferenceStore.getString(context, "roleId", "").equals("2")) {
            map["patientUserId"] = PreferenceStore.getString(context, "userId", "")
        } else {
            map["providerUserId"] = PreferenceStore.getString(context, "userId", "")
        }
        // endDate is one millisecond before the start of today in the device time zone: if today
        // starts at millis T, the value sent is T - 1.
        map["endDate"] = (DateTimeUtils.getStartOfDayMillis(
            System.currentTimeMillis(),
            TimeZone.getDefault()
        ) - 1).toString()
        map["limit"] = pageSize.toString()
        map["offset"] = pageOffset.toString()
        map["deviceTimezoneStr"] = DateTimeUtils.getDefaultTimeZoneId()
        map["search"] = searchQuery
        // A stored "0" is sent as an empty statuses value; any other stored value, including "",
        // is passed through unchanged.
        if (PreferenceStore.getString(context, "statuses", "").equals("0")) {
            map["statuses"] = ""
        } else {
            map["statuses"] = PreferenceStore.getString(context, "statuses", "")
        }
        return map
    }

    @Bindable
    fun getLoading(): ObservableBoolean {
        return pastAppointmentsLoading
    }

    /**
     * Same reset-and-fetch as restartLoad, including the offline handling.
     */
    fun reload() {
        restartLoad()
    }

    /**
     * Resets offset and records like restartLoad, but signals progress through the observable
     * loading flag, which the fetch callbacks clear, rather than the progress dialog; offline it
     * only attaches the view.
     */
    fun refreshList() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            this.pageOffset = 0
            this.records.clear()
            pastAppointmentsLoading.set(true)
            fetchPastAppointments()
        } else {
            view?.attachToActivity()
        }
    }

    override fun onPastAppointmentClicked(appointmentId: String) {
    }


}
