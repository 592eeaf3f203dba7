/*
 * Loads a patient's past appointments page by page from the appointment API and feeds them to an
 * AppointmentHistoryAdapter. reloadAppointments checks the network, attaches the record view and
 * schedules fetchAppointments after a delay. onPositionReached asks for further pages as the list
 * scrolls. Each fetch builds its query from preferences and the current offset. The success
 * callback then stores the pagination values, appends the records, refreshes the adapter and
 * updates the empty and loading flags. A click on an item is forwarded to the RecordView.
 */
package com.meltalin.link.appointment.history

import android.content.Context
import android.os.Handler
import androidx.databinding.BaseObservable
import app.util.PreferenceStore
import app.datetime.DateTimeUtils
import app.logging.Logger
import app.network.NetworkUtils
import com.google.gson.Gson
import com.meltalin.l1nk.BR
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.PositionListener
import com.meltalin.link.view.allpatients.patientdetails.PatientDetailsActivity
import com.meltalin.link.view.allpatients.patientdetails.viewpager.AppointmentClickListener
import com.meltalin.link.view.allpatients.patientdetails.viewpager.AppointmentHistoryAdapter
import com.pelraro.network.retrofit.accountproxy.models.response.LoginResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentListResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import java.util.TimeZone

/**
 * ViewModel for viewing the past appointments of a patient
 */

class PastAppointmentsViewModel(
        private val context: Context,
        private val view: RecordView?
): BaseObservable(), ActionListener,
        AppointmentClickListener,
        PositionListener {

    /**
     * The cast throws ClassCastException at construction if the context is not a
     * PatientDetailsActivity.
     */
    private val activity = context as PatientDetailsActivity
    /**
     * Read once, when the view model is created, with "1" used when no patient id is stored.
     */
    private val patientUserId = PreferenceStore.getString(context, "patientUserId", "1")
    private val pageSize = 20
    /**
     * Grows across pages; this class only appends records and never removes them.
     */
    val appointments = ArrayList<AppointmentRecordModel>()

    /**
     * The view model is passed for both listener arguments; the setter is private and this
     * initializer is the only assignment, which refreshPagerAdapter relies on.
     */
    var pagerAdapter: AppointmentHistoryAdapter? = AppointmentHistoryAdapter(context, this@PastAppointmentsViewModel, this)
        private set

    var isEmpty: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.empty)
        }


    /**
     * Set and notified only for pages after the first, so the first load shows no loading state.
     */
    var isLoading: Boolean = false
    var totalRecords = 0
    private var offset = 0

    override fun onAppointmentClicked(appointmentRecordModel: AppointmentRecordModel) {
        view?.showRecord(appointmentRecordModel)
    }

    override fun onAction() = Unit

    private fun fetchAppointments() {

        // Once a page has set a non-zero offset and every record counted by totalRecords is held,
        // further calls stop here; for example, 40 of 40 records at offset 20.
        if (appointments.size == totalRecords && offset > 0) {
            return
        }
        if (offset > 0) {
            isLoading = true
            notifyPropertyChanged(BR.loading)
        }

        val params = buildRequestParams()
        val authToken = PreferenceStore.getString(context, "4321", "4321")
        AppointmentApiProxy.getInstance().getPastAppointmentList(context, object : DataCallbackHelper<AppointmentListResponseModel>() {
            override fun onSuccess(model: AppointmentListResponseModel?) {
                // Missing pagination resets both totalRecords and offset to 0, which makes the
                // next call take the first-page path again.
                totalRecords = model?.pagination?.totalRecords ?: 0

                offset = model?.pagination?.offset ?: 0
                Logger.debug("HERER")
                model?.records?.let {
                    if (it.isNotEmpty()) {
                        // After each appended record the adapter receives the whole list and
                        // binding is notified, so a page of 20 triggers 20 updates.
                        for (index in (0..(it.size-1))) {
                            appointments.add(it[index])
                            pagerAdapter?.setAppointments(appointments)
                            notifyPropertyChanged(BR.pagerAdapter)
                        }
                        Logger.debug("HERE_SIZE" + appointments.size)
                        Logger.debug("patientInfo" + it[0].patientUserId)
                    }
                }


                // The loading flag is cleared only when the response offset is non-zero, matching
                // the condition that set it.
                if (offset != 0) {
                    isLoading = false
                    notifyPropertyChanged(BR.loading)
                }
                view?.detach()
                // Computed from the accumulated list, so an empty later page leaves it false.
                isEmpty = appointments.isEmpty()
            }

            override fun onError(error: MutableList<ErrorResponseModel>?) {

                // Unlike onSuccess, an error clears the loading flag whatever the offset is.
                isLoading = false
                notifyPropertyChanged(BR.loading)
                view?.detach()
            }
        }, authToken, params)
    }

    private fun buildRequestParams(): HashMap<String, String> {
        getLoggedInUser()
        val params = HashMap<String, String>()
        // The query carries the stored patient and provider ids, a page size of 20, the current
        // offset, the device timezone id and status "100", which the item view model labels as
        // completed.
        params["patientUserId"] = patientUserId
        params["providerUserId"] = PreferenceStore.getString(context, "userId", "")

        Logger.debug("getDefault-- "+TimeZone.getDefault())
        DateTimeUtils.helper.apply {
            getStartOfDayMillis(System.currentTimeMillis(), TimeZone.getDefault())

            params["limit"] = pageSize.toString()
            params["offset"] = offset.toString()
            params["deviceTimezoneStr"] = defaultTimeZoneId
            params["statuses"] = "100"
        }
        return params
    }

    private fun getLoggedInUser(): LoginResponseModel {
        return if (PreferenceStore.getString(context, "userModel", "").isNotEmpty()) {
            Gson().fromJson(PreferenceStore.getString(context, "userModel", ""), LoginResponseModel::class.java)
        } else {
            LoginResponseModel()
        }
    }

    fun reloadAppointments() {
        // When offline, the view is paused and detached and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view?.run { pause(); detach() }
            return
        }
        view?.run{
            resume()
            attach(activity)
        }
        // Handler() binds to the calling thread's Looper, so fetchAppointments runs on that thread
        // one second later.
        val handler = Handler()

        val fetchTask = Runnable {
            fetchAppointments()
        }

        handler.postDelayed(fetchTask, 1000)


    }

    override fun onPositionReached(position: Int) {
        // Scrolling while offline requests nothing; online, it reuses fetchAppointments, whose
        // guard stops once all records are held.
        if(!NetworkUtils.isNetworkAvailable(activity)) return
        fetchAppointments()
    }

    fun refreshPagerAdapter(): AppointmentHistoryAdapter {
        pagerAdapter?.run { setAppointments(appointments) }
        Logger.debug("DATA " + appointments.size)
        // The non-null assertion holds because pagerAdapter is assigned only at construction, with
        // a non-null adapter.
        return pagerAdapter!!
    }
}
