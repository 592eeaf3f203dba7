/*
 * Loads a provider's weekly schedule from AccountApiProxy, sorts the entries into seven weekday
 * buckets, and pushes them into a MyScheduleAdapter for the schedule screen. reload and
 * resetAndReload both go through refreshScreen, which checks connectivity, shows a loader and
 * calls fetchWeeklySchedule. The fetch callback regroups the data, hides the loader and clears
 * groupError, which getLoadingState exposes. weekModels is shared by grouping,
 * refreshAndGetAdapter and publishSchedule, so each of these sees what the last successful fetch
 * produced. The context must be a PhysicianScheduleAndAvailability.
 */
package com.meltalin.link.schedule.editor

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import app.util.PreferenceStore
import app.network.NetworkUtils
import com.meltalin.link.view.profile.schedule.MyScheduleAdapter
import com.meltalin.link.view.profile.schedule.PhysicianScheduleAndAvailability
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeeklyScheduleResponse
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import java.util.Locale

class ScheduleViewModel constructor(
    mContext: Context,
    myScheduleViewModelListener: ScheduleViewModelListener
) : BaseObservable() {

    /**
     * groupByWeekday sets this to true when at least one entry has a non-empty
     * providerWeeklyScheduleId, and to false otherwise.
     */
    var missingScheduleId: Boolean = false
        get() = field
        set(value) {
            field = value
            // generated binding property id
            notifyPropertyChanged(626)
        }

    private val appContext: Context = mContext
    private val listener: ScheduleViewModelListener = myScheduleViewModelListener

    private var editTitle = "Edit Schedule"

    private var weekModels: ArrayList<ProviderWeekModel> = ArrayList()
    /**
     * The cast fails at construction if the context is of another type.
     */
    private val physicianScreen = mContext as PhysicianScheduleAndAvailability
    /**
     * resetAndReload sets this to true, and every path that ends a refresh (success, error or
     * offline) sets it back to false.
     */
    private var groupError: ObservableBoolean = ObservableBoolean()
    /**
     * Created once and never reassigned, so the !! in refreshAndGetAdapter does not throw.
     */
    private var scheduleAdapter: MyScheduleAdapter? = MyScheduleAdapter(mContext, myScheduleViewModelListener)

    // Groups the schedule entries by weekday and hands them to the adapter
    private fun groupByWeekday(scheduleResponse: ArrayList<ProviderWeeklyScheduleResponse>?) {
        // A new list is made here, so the previous weekModels object is not modified by
        // regrouping.
        weekModels = ArrayList()
        missingScheduleId = false
        // This order fixes the bucket index: Monday is 0 and Sunday is 6.
        val dayList = listOf<String>("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
        val clubbedSchedules = MutableList(dayList.count()) { ArrayList<ProviderWeeklyScheduleResponse>() }

        if (scheduleResponse != null && scheduleResponse.isNotEmpty()) {
            for (response in scheduleResponse) {
                response?.providerWeeklyScheduleId?.let {
                    if (it.isNotEmpty()) missingScheduleId = true
                }

                // An entry matches only if its day equals the uppercased name, e.g. "MONDAY" goes
                // to index 0; "monday" or an unknown day matches nothing and is dropped.
                // return@forEachIndexed ends only the current lambda call, so the remaining names
                // are still compared.
                response?.day?.let { day ->
                    dayList.forEachIndexed { index, s ->
                        if (day == s.uppercase(Locale.ROOT)) {
                            response.let { clubbedSchedules[index].add(it) }
                            return@forEachIndexed
                        }
                    }
                }
            }
        }

        // Always adds seven week models, with empty lists for days that have no entries, even when
        // the response is null or empty.
        for (i in dayList.indices) {
            weekModels.add(ProviderWeekModel(dayList[i], clubbedSchedules[i]))
        }

        scheduleAdapter?.updateSchedule(weekModels, editTitle)
        // generated binding property id
        this.notifyPropertyChanged(731)
    }

    private fun fetchWeeklySchedule() {
        val defaultPwd = "4321"
        // The same literal serves as both the preference key and the fallback, so pwd equals it
        // when nothing is stored.
        val pwd = PreferenceStore.getString(appContext, "4321", defaultPwd)
        val userId = PreferenceStore.getString(appContext, "userId", "")
        AccountApiProxy.getInstance().getWeeklySchedule(
            physicianScreen, object : DataCallbackHelper<ArrayList<ProviderWeeklyScheduleResponse>>() {
                override fun onSuccess(response: ArrayList<ProviderWeeklyScheduleResponse>?) {
                    groupByWeekday(response)
                    listener.hideLoader()
                    groupError.set(false)
                }

                // On error, weekModels and the adapter keep their previous contents.
                override fun onError(errors: List<ErrorResponseModel>) {
                    listener.hideLoader()
                    groupError.set(false)
                }
            }, pwd, userId
        )
    }

    private fun refreshScreen() {
        // When offline, shows the alert and returns without fetching.
        if (!NetworkUtils.isNetworkAvailable(physicianScreen)) {
            listener.showAlert()
            listener.hideLoader()
            groupError.set(false)
            return
        }
        listener.hideAlert()
        listener.showLoader(physicianScreen)
        fetchWeeklySchedule()
    }

    /**
     * Passes the current list, which is empty after resetAndReload until the next fetch succeeds.
     */
    fun publishSchedule() {
        listener.onSchedulePublished(weekModels)
    }

    /**
     * Pushes the current data into the adapter again before returning it.
     */
    fun refreshAndGetAdapter(): MyScheduleAdapter {
        scheduleAdapter?.updateSchedule(weekModels, editTitle)
        return scheduleAdapter!!
    }

    fun getEditTitle() = editTitle

    fun getScheduleAdapter(): MyScheduleAdapter? = scheduleAdapter

    fun getLoadingState(): ObservableBoolean = groupError

    fun reload() = refreshScreen()

    /**
     * Empties the week list and raises groupError before fetching again.
     */
    fun resetAndReload() {
        this.weekModels.clear()
        this.groupError.set(true)
        refreshScreen()
    }
}
