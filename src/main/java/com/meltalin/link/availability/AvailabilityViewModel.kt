/*
 * Keeps a Monday-to-Sunday week of availability for a provider, moves it forward or back, and
 * fetches and groups that week's entries for an adapter to show. A GMT calendar is the shared
 * cursor: each week rebuild reads seven days from it and leaves it at the next Monday. That
 * rebuild refreshes the bindable date range and future-week flag, then starts a request for the
 * week's day timestamps. A successful response is split by day into seven models and pushed to the
 * adapter, unless a newer week has replaced the one it asked for.
 */
package com.meltalin.link.availability

import android.content.Context
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import app.util.PreferenceStore
import app.datetime.DateTimeUtils
import app.network.NetworkUtils
import com.meltalin.link.view.profile.availability.AvailabilityAdapter
import com.meltalin.link.view.profile.availability.MyAvailabilityFragment
import com.meltalin.link.view.profile.schedule.PhysicianScheduleAndAvailability
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityResponse
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AvailabilityViewModel(
    mContext: Context,
    physicianAvailablityFragment: MyAvailabilityFragment,
    myAvailabilityViewModelListener: ScheduleListener
) : BaseObservable() {

    private var schedule: ArrayList<ProviderAvailabilityModel> = ArrayList<ProviderAvailabilityModel>()
    val context: Context = mContext
    val listener: ScheduleListener = myAvailabilityViewModelListener
    private var weekOffset: Int = 0
    /**
     * Property initializers run before the init block, so this cast and the listener are ready
     * when initCalendar starts the first fetch; a context of any other type throws here.
     */
    private val activity: PhysicianScheduleAndAvailability = mContext as (PhysicianScheduleAndAvailability)

    /**
     * Cursor for week building: after each updateWeekDates it stands at midnight GMT on the Monday
     * after the shown week.
     */
    private lateinit var calendar: Calendar;
    /**
     * Seven formatted day strings, Monday first, index-aligned with weekTime.
     */
    private lateinit var weekData: Array<String?>

    /**
     * Seven epoch-millisecond strings for the shown days; a new array is made on every week
     * change, and fetchAvailability uses its identity to spot stale responses.
     */
    private lateinit var weekTime: Array<String?>

    @Bindable
    var dateRange = ""
        set(value) {
            field = value
            notifyPropertyChanged(614)
        }

    @Bindable
    var isStartTimeSet = false
        set(value) {
            field = value
            notifyPropertyChanged(626)
        }

    @Bindable
    var isFutureWeek = false
        set(value) {
            field = value
            notifyPropertyChanged(396)
        }

    val progress = ObservableBoolean()
    var scheduleAdapter: AvailabilityAdapter?
        private set

    init {
        // Created before initCalendar because that call can end in buildSchedule, which updates
        // this adapter.
        scheduleAdapter = AvailabilityAdapter(mContext, myAvailabilityViewModelListener);
        initCalendar()
    }

    /**
     * Rebuilds the schedule from scratch on every call. Entries are grouped by exact match against
     * upper-case day names; an entry whose day matches none is dropped. A null or empty list still
     * yields seven models with empty lists.
     */
    private fun buildSchedule(list: ArrayList<ProviderAvailabilityResponse>?) {
        schedule = ArrayList<ProviderAvailabilityModel>()
        var mondayList = ArrayList<ProviderAvailabilityResponse>()
        val tuesdayList = ArrayList<ProviderAvailabilityResponse>()
        val wednesdayList = ArrayList<ProviderAvailabilityResponse>()
        val thursdayList = ArrayList<ProviderAvailabilityResponse>()
        val fridayList = ArrayList<ProviderAvailabilityResponse>()
        val saturdayList = ArrayList<ProviderAvailabilityResponse>()
        val sundayList = ArrayList<ProviderAvailabilityResponse>()
        if (list == null || list.isEmpty()) {
            isStartTimeSet = false

        } else {
            isStartTimeSet = false
            for (i in list.indices) {
                if (list.get(i) != null) {
                    // The flag is cleared above and set to true once an entry has a start time.
                    if (list.get(i)?.startTime != null && list.get(i)?.startTime != 0L) {
                        isStartTimeSet = true
                    }
                }
                if (list[i]?.day.equals("Monday".toUpperCase(Locale.ROOT))) {
                    if (list.get(i) != null) {
                        list.get(i)?.let { mondayList.add(it) }
                    }
                } else if (list[i]?.day.equals("Tuesday".toUpperCase(Locale.ROOT))) {
                    if (list.get(i) != null) {
                        list.get(i)?.let { tuesdayList.add(it) }
                    }
                } else if (list[i]?.day.equals("Wednesday".toUpperCase(Locale.ROOT))) {
                    if (list.get(i) != null) {
                        list.get(i)?.let { wednesdayList.add(it) }
                    }
                } else if (list[i]?.day.equals("Thursday".toUpperCase(Locale.ROOT))) {
                    if (list.get(i) != null) {
                        list.get(i)?.let { thursdayList.add(it) }
                    }
                } else if (list[i]?.day.equals("Friday".toUpperCase(Locale.ROOT))) {
                    if (list.get(i) != null) {
                        list.get(i)?.let { fridayList.add(it) }
                    }
                } else if (list[i]?.day.equals("Saturday".toUpperCase(Locale.ROOT))) {
                    if (list.get(i) != null) {
                        list.get(i)?.let { saturdayList.add(it) }
                    }
                } else if (list[i]?.day.equals("Sunday".toUpperCase(Locale.ROOT))) {
                    if (list.get(i) != null) {
                        list.get(i)?.let { sundayList.add(it) }
                    }
                }
            }
        }
        // weekTime always holds seven items after updateWeekDates, so every one of these size
        // checks passes; index i pairs day i with the same index of weekTime and weekData.
        if (weekTime.size > 0) {
            schedule.add(ProviderAvailabilityModel("Monday", weekTime[0], weekData[0], mondayList))
        }
        if (weekTime.size > 1) {
            schedule.add(ProviderAvailabilityModel("Tuesday", weekTime[1], weekData[1], tuesdayList))

        }
        if (weekTime.size > 2) {
            schedule.add(
                ProviderAvailabilityModel(
                    "Wednesday",
                    weekTime[2],
                    weekData[2],
                    wednesdayList
                )
            )
        }
        if (weekTime.size > 3) {
            schedule.add(ProviderAvailabilityModel("Thursday", weekTime[3], weekData[3], thursdayList))
        }
        if (weekTime.size > 4) {
            schedule.add(ProviderAvailabilityModel("Friday", weekTime[4], weekData[4], fridayList))
        }
        if (weekTime.size > 5) {
            schedule.add(
                ProviderAvailabilityModel(
                    "Saturday",
                    weekTime[5],
                    weekData[5],
                    saturdayList
                )
            )
        }
        if (weekTime.size > 6) {
            schedule.add(ProviderAvailabilityModel("Sunday", weekTime[6], weekData[6], sundayList))
        }

        scheduleAdapter?.updateSchedule(schedule, "Edit Schedule")

        notifyPropertyChanged(61)
    }

    /**
     * weekOffset changes in steps of 7, so the listener gets a day count such as 14 after two
     * nextWeek calls.
     */
    fun notifyWeekChanged() {
        listener.onDaySelected(weekOffset)
    }

    /**
     * Pushes the current schedule again before returning; the adapter is set in init, so the
     * non-null assertion holds.
     */
    fun getUpdatedScheduleAdapter(): AvailabilityAdapter {
        scheduleAdapter?.updateSchedule(schedule, "Edit Schedule")
        return scheduleAdapter!!;
    }

    /**
     * No calendar move is needed because updateWeekDates already left it on the next Monday.
     */
    fun nextWeek() {
        weekOffset += 7
        updateWeekDates()
    }

    fun previousWeek() {
        weekOffset -= 7
        // the calendar already stands at the start of the following week
        calendar.add(Calendar.DAY_OF_MONTH, -14)
        updateWeekDates()
    }

    fun reset() {
    }

    /**
     * Fetches the shown week again without moving the calendar.
     */
    fun reload() {
        progress.set(true)
        refreshData()
    }

    private fun fetchAvailability() {
        val apiToken: String = PreferenceStore.getString(context, "4321", "4321")
        val userId: String =
            PreferenceStore.getString(context, "userId", "")
        // With an empty delimiter the query value is the seven day timestamps joined by commas.
        val dates = joinWeekTimes("")
        val queryParams = HashMap<String, String>()
        queryParams["dates"] = dates
        // Captures this week's array so a reply that arrives after a week change can be told
        // apart.
        val requestWeek = weekTime
        AccountApiProxy.getInstance().getAvailabilityData(
            activity,
            object : DataCallbackHelper<ArrayList<ProviderAvailabilityResponse>>() {
                override fun onSuccess(res: ArrayList<ProviderAvailabilityResponse>) {
                    // If weekTime has since been replaced, the reply belongs to an older week and
                    // is ignored; progress is left for the newer request to clear.
                    if (requestWeek !== weekTime) return
                    progress.set(false)
                    buildSchedule(res)
                    listener.onShowProgress()
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    Toast.makeText(
                        context,
                        errors?.get(0)?.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    progress.set(
                        false)
                }
            },
            apiToken, userId, queryParams
        )
    }

    /**
     * With no network no request is sent and only the listener hears about it; otherwise the
     * listener is called and the fetch starts.
     */
    private fun refreshData() {
        val isNetworkAvailable: Boolean = NetworkUtils.isNetworkAvailable(activity)
        if (!isNetworkAvailable) {
            listener.onSuccess()
            listener.onShowProgress()
        } else {
            listener.onHideProgress()
            listener.onError(activity)
            fetchAvailability()
        }
    }

    /**
     * Reads seven consecutive days from the calendar, advancing it one day each step. Starting at
     * Monday 00:00 GMT, the loop ends with the calendar at the following Monday 00:00.
     */
    private fun updateWeekDates() {
        val sdf: DateFormat = SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("GMT")

        weekData = arrayOfNulls(7)
        weekTime = arrayOfNulls(7)
        run {
            var i = 0
            while (i <= 6) {
                weekData[i] = sdf.format((calendar.time))
                weekTime[i] = calendar.timeInMillis.toString()
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                i++
            }
        }

        // Both ends are reparsed and reformatted for the range text, for example the Monday and
        // Sunday of the week joined by " to ".
        dateRange = weekData.get(0)?.let {
            DateTimeUtils.helper.formatMonthDayYearShort(
                DateTimeUtils.helper.parseDateString(it)
            )
        }.toString() + " to " + weekData.get(6)?.let {
            DateTimeUtils.helper.formatMonthDayYearShort(
                DateTimeUtils.helper.parseDateString(it)
            )
        }.toString()

        // True only when the week's first day is not earlier than the current time, so the week in
        // progress counts as not future.
        isFutureWeek = !Date(weekData.get(0)).before(Date())

        // Every week change triggers a fetch for the new days.
        refreshData()
    }

    /**
     * If delim is empty, the first item starts the text; otherwise delim is kept as a prefix. For
     * times "100" and "200": "" gives "100,200", while "x" gives "x,100,200".
     */
    private fun joinWeekTimes(delim: String): String {
        var `val` = delim
        val len = weekTime.size
        for (i in 0 until len) {
            `val` =
                if (`val` == "") weekTime[i].toString() else `val` + "," + weekTime[i].toString()
        }
        return `val`
    }

    private fun initCalendar() {
        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        // Setting Monday as first day before choosing DAY_OF_WEEK makes the jump go to the Monday
        // opening the current week, so a Sunday moves back six days instead of forward one.
        calendar.setFirstDayOfWeek(Calendar.MONDAY)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        // Clearing the time fields makes each day's timestamp the exact midnight GMT, so all seven
        // values are whole days apart.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        updateWeekDates()
    }
}
