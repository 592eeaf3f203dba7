/*
 * Drives the date-and-time slot step of appointment booking. On construction it asks the server
 * for bookable dates from today's local midnight through 20 days later, drops dates with no free
 * slots, selects the first remaining date and requests that date's time slots. Results land in the
 * shared dateSlots and timeSlots lists, which are handed to the two adapters, while boolean flags
 * reach the bound views through notifyPropertyChanged. Each request attaches the callback to the
 * activity first and detaches it when the request answers. A request counter makes sure only the
 * newest time-slot response is applied.
 */
package com.meltalin.link.booking.presenter

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import app.datetime.DateTimeUtils
import app.ui.ClickDebouncer
import app.util.PreferenceStore
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.PositionListener
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity
import com.meltalin.link.view.allphysicians.newbooking.DateSlotAdapter
import com.meltalin.link.view.allphysicians.newbooking.DateSlotsListener
import com.meltalin.link.view.allphysicians.newbooking.TimeSlotAdapter
import com.meltalin.link.view.allphysicians.newbooking.TimeSlotListener
import com.pelraro.network.retrofit.accountproxy.models.response.DateSlotsResponse
import com.pelraro.network.retrofit.accountproxy.models.response.TimeSlotsResponseV2
import com.pelraro.network.retrofit.newbooking.NewBookingApiProxy
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

// Property changes are reported with the generated data-binding ids as raw numbers.
class BookingSlotsViewModel(private val context: Context, private val callback: TimeSlotsView?) : BaseObservable(), ActionListener, DateSlotsListener, TimeSlotListener, PositionListener {
    /**
     * Holds the provider time zone initials wrapped in parentheses; it is set once during init.
     */
    private var timeZoneLabel: String = ""
    private var timeSlotsAvailable: Boolean = false
    var dateAdapter: DateSlotAdapter? = null
        private set
    var timeAdapter: TimeSlotAdapter? = null
        private set
    /**
     * These list instances are kept for the object's lifetime and passed to the adapters on each
     * refresh, so their contents are replaced with clear and addAll rather than by reassigning the
     * lists.
     */
    val dateSlots = ArrayList<DateSlotsResponse>()
    val timeSlots = ArrayList<TimeSlotsResponseV2>()
    /**
     * The cast throws ClassCastException unless the context is a BookAppointmentActivity, so this
     * view-model can only be built from that activity.
     */
    private val activity = context as BookAppointmentActivity
    private var timeSlotChosen: Boolean = false
    private var dateSlotsAvailable: Boolean = false
    /**
     * Starts true, so the empty-dates state holds until the first date response;
     * updateNoDateSlotsFlag refreshes it after both success and error.
     */
    private var noDateSlots: Boolean = true
    /**
     * Incremented for each time-slot request; a response is applied only if the id it captured
     * still equals this value, so quickly tapping through dates shows only the last date's times.
     */
    private var timeSlotsRequestId = 0

    /**
     * The adapters are created before loadDateSlots runs, because its success callback pushes the
     * list into dateAdapter and would skip that step while the adapter is still null.
     */
    init {
        setAppointmentType(PreferenceStore.prefs.getString(context, "appointmentTypeId", ""))
        val timeZoneId = PreferenceStore.prefs.getString(context, "providerTimeZone", "")

        setTimeZoneLabel("(" + DateTimeUtils.helper.getTimeZoneInitialsById(timeZoneId) + ")")

        dateAdapter = DateSlotAdapter(context, this)
        timeAdapter = TimeSlotAdapter(context, this, this)
        // The window starts at today's local midnight: at 15:30 the calendar is reset to
        // 00:00:00.000 of the same day.
        val userTimeCal = Calendar.getInstance(TimeZone.getDefault())
        userTimeCal.setTimeInMillis(System.currentTimeMillis())
        userTimeCal.set(Calendar.HOUR_OF_DAY, 0)
        userTimeCal.set(Calendar.MINUTE, 0)
        userTimeCal.set(Calendar.SECOND, 0)
        userTimeCal.set(Calendar.MILLISECOND, 0)
        // Only the pattern string of this formatter is used; the helper does the formatting.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)


        val startDate = DateTimeUtils.helper.formatCalendarTime(userTimeCal.getTimeInMillis(), dateFormat.toPattern())
        // The end date is 20 calendar days after the start, and add rolls across month ends: the
        // 25th of a 30-day month becomes the 15th of the next month.
        userTimeCal.add(Calendar.DAY_OF_MONTH, 20)
        val endDate = DateTimeUtils.helper.formatCalendarTime(userTimeCal.getTimeInMillis(), dateFormat.toPattern())
        loadDateSlots(startDate, endDate)

        initFlowState()

    }

    /**
     * Reflects the filtered date list; after an error the list keeps its earlier contents, so the
     * flag follows those.
     */
    private fun updateNoDateSlotsFlag() {
        setNoDateSlots(dateSlots.isEmpty())
    }



    private fun loadDateSlots(startDate: String, endDate: String) {
        callback?.attach(activity)

        val profileId = readStoredPreference()

        val apiProxy = NewBookingApiProxy.getInstance()
        val prefs = PreferenceStore.prefs
        val physicianId = prefs.getString(context, "physicianUserId", "")
        val appointmentTypeIdStr = prefs.getString(context, "appointmentTypeId", "")
        // toIntOrNull yields null for an empty or non-numeric stored value, which stops the
        // request below.
        val appointmentTypeId = appointmentTypeIdStr.toIntOrNull()
        val timeZoneId = DateTimeUtils.helper.getDefaultTimeZoneId()

        // With no usable appointment type the callback is detached and no request is sent, so the
        // date flags keep their earlier values.
        val appointmentTypeIdNotNUll = appointmentTypeId ?: run {
            callback?.detach()
            return
        }
        apiProxy.getProviderDateSlotsV2(
            context,
            object : DataCallbackHelper<List<DateSlotsResponse>>() {
                override fun onSuccess(response: List<DateSlotsResponse>?) {
                    callback?.detach()
                    // Clearing first makes each response replace the previous dates; a null
                    // response leaves the list empty.
                    dateSlots.clear()
                    response?.let { data ->
                        dateSlots.addAll(data)
                    }

                    // Remove slots with availableSlotsCount = 0
                    dateSlots.removeAll { it.availableSlotsCount == 0L }

                    dateAdapter?.setSlots(dateSlots)

                    // The first remaining date is marked selected and its times are loaded through
                    // onDateSlotsCleared, which also resets the chosen-time state.
                    if (dateSlots.isNotEmpty()) {
                        setDateSlotsAvailable(true)
                        val firstDateSlot = dateSlots[0]
                        firstDateSlot.setSelected(true)
                        onDateSlotsCleared(firstDateSlot)
                    } else {
                        setDateSlotsAvailable(false)
                    }

                    updateNoDateSlotsFlag()
                }

                // On error the date list and the date-available flag are left as they were.
                override fun onError(errors: List<ErrorResponseModel>?) {
                    callback?.detach()
                    updateNoDateSlotsFlag()
                }
            },
            profileId,
            physicianId,
            startDate,
            endDate,
            appointmentTypeIdNotNUll.toLong(),
            timeZoneId
        )
    }

    private fun loadTimeSlots(dateSlotResponse: DateSlotsResponse?) {
        callback?.attach(activity)
        var profileId = readStoredPreference()
        val apiProxy = NewBookingApiProxy.getInstance()

        val prefs = PreferenceStore.prefs
        val physicianId = prefs.getString(context, "physicianUserId", "")
        val appointmentTypeIdStr = prefs.getString(context, "appointmentTypeId", "")
        val appointmentTypeId = appointmentTypeIdStr.toIntOrNull()

        val timeZoneId = DateTimeUtils.helper.getDefaultTimeZoneId()
        val pickerTime = dateSlotResponse?.date
        // The counter is incremented before the appointment-type check, so even a request that is
        // never sent makes any earlier in-flight response stale.
        val requestId = ++timeSlotsRequestId
        val appointmentTypeIdNotNUll = appointmentTypeId ?: return
        apiProxy.getProviderTimeSlotsV2(
            context,
            object : DataCallbackHelper<List<TimeSlotsResponseV2>>() {
                override fun onSuccess(response: List<TimeSlotsResponseV2>?) {
                    callback?.detach()
                    // Detach runs before the stale check, so every response detaches the callback.
                    // Example: requests 3 and 4 are in flight and the counter is 4; the response
                    // to request 3 only detaches and is otherwise ignored.
                    if (requestId != timeSlotsRequestId) return
                    timeSlots.clear()
                    // Times are shown in ascending order of their start in the device time zone,
                    // whatever order the server returns.
                    val sortedTimeSlots = response?.sortedBy { it.startTimeInDeviceTz }

                    sortedTimeSlots?.let { timeSlots.addAll(it) }

                    setTimeSlotsAvailable(!timeSlots.isEmpty())


                    refreshTimeAdapter()
                }

                // On error the previous time slots and the time-available flag stay unchanged.
                override fun onError(errors: List<ErrorResponseModel>?) {
                    callback?.detach()
                }
            },
            profileId,
            physicianId,
            "$pickerTime",
            appointmentTypeIdNotNUll.toLong(),
            timeZoneId
        )
    }

    /**
     * Reads the value stored under the key "4321".
     *
     * @return The stored value, or "4321" if none is stored
     */
    private fun readStoredPreference(): String {
        return PreferenceStore.prefs.getString(context, "4321", "4321")
    }

    override fun onAction() {

    }

    /**
     * The start and end strings are stored in preferences; a null string leaves the value stored
     * earlier under that key in place.
     */
    override fun onTimeSlotSelected(timeSlot: TimeSlotsResponseV2?, position: Int) {
        timeSlot?.let {
            it.startTimeStrInDeviceTz?.let { it1 ->
                PreferenceStore.prefs.putString(context, "START_TIME_TZ", it1)
            }
            it.endTimeStrInDeviceTz?.let { it1 ->
                PreferenceStore.prefs.putString(context, "END_TIME_TZ", it1)
            }
        }
        callback?.showTimeSlots(timeSlot)
        setTimeSlotChosen(true)
    }

    override fun onPositionReached(position: Int) {

    }

    /**
     * Only clears and hides the current times; no request is made here, because loading goes
     * through onDateSlotsCleared.
     */
    override fun onDateSlotsSelected(dateSlot: DateSlotsResponse?) {
        setTimeSlotChosen(false)
        timeSlots.clear()
        setTimeSlotsAvailable(!timeSlots.isEmpty())

        refreshTimeAdapter()
    }
    /**
     * The non-null assertion cannot fail once init has finished, since the adapters are assigned
     * only there and the setter is private.
     */
    fun refreshDateAdapter(): DateSlotAdapter {
        dateAdapter?.setSlots(dateSlots)
        return dateAdapter!!
    }


    /**
     * Starts the time-slot request for the given date, then clears any displayed time selection
     * while that request is pending.
     */
    override fun onDateSlotsCleared(dateSlot: DateSlotsResponse?) {
        loadTimeSlots(dateSlot)
        callback?.showTimeSlots(null)
        setTimeSlotChosen(false)
    }

    fun refreshTimeAdapter(): TimeSlotAdapter {
        timeAdapter?.setTimeSlots(timeSlots)
        return timeAdapter!!
    }

    /**
     * A tap only clears the chosen flag; onTimeSlotSelected is what sets it back to true.
     */
    override fun onTimeSlotTapped(timeSlot: TimeSlotsResponseV2?) {
        setTimeSlotChosen(false)
    }

    fun onCloseClicked(view: View) {
        ClickDebouncer.debounceClick(view)
        callback?.onEmptyTimeSlots()
    }

    /**
     * The payment step is hidden unless insurance and payment are both enabled; the step label
     * here is always "1/4".
     */
    fun initFlowState() {
        val prefs = PreferenceStore.prefs
        val insuranceEnabled = prefs.getBoolean(context, "insuranceEnabled", false)
        val paymentEnabled = prefs.getBoolean(context, "paymentEnabled", false)
        if (!insuranceEnabled || !paymentEnabled) {
            setPaymentStepVisible(false)
        }

        val label = "1/4"
        setStepLabel(label)
    }

    fun getDateSlotsAvailable(): Boolean {
        return dateSlotsAvailable
    }

    fun setAppointmentType(appointmentType: String?) {
        notifyPropertyChanged(55)
    }

    fun setPaymentStepVisible(paymentStepVisible: Boolean) {
        notifyPropertyChanged(501)
    }

    fun setStepLabel(label: String) {
        notifyPropertyChanged(407)
    }

    
    fun getTimeSlotChosen() : Boolean {
        return timeSlotChosen
    }
    /**
     * Each setter stores its value and then raises its binding id, so the bound views read the new
     * value through the matching getter.
     */
    fun setTimeSlotChosen(timeSlotChosen: Boolean) {
        this.timeSlotChosen = timeSlotChosen
        notifyPropertyChanged(627)
    }

    fun setTimeSlotsAvailable (timeSlotsAvailable: Boolean) {
        this.timeSlotsAvailable = timeSlotsAvailable
        notifyPropertyChanged(629)
    }
    fun setDateSlotsAvailable (dateSlotsAvailable: Boolean) {
        this.dateSlotsAvailable = dateSlotsAvailable
        notifyPropertyChanged(138)
    }
    fun getTimeSlotsAvailable(): Boolean {
        return timeSlotsAvailable
    }
    fun getNoDateSlots(): Boolean {
        return noDateSlots
    }

    fun setNoDateSlots(noDateSlots: Boolean) {
        this.noDateSlots = noDateSlots
        notifyPropertyChanged(630)
    }
    

    fun getTimeZoneLabel(): String {
        return timeZoneLabel
    }

    fun setTimeZoneLabel(timeZoneLabel: String) {
        this.timeZoneLabel = timeZoneLabel
        notifyPropertyChanged(687)
    }
}
