/*
 * Drives a seven-day availability editor: it keeps a GMT calendar positioned on a Monday, turns
 * the chosen week into display strings and epoch-millisecond values, fetches that week's slots
 * through AccountApiProxy and groups them into one model per weekday for AvailabilityAdapter. Week
 * navigation, fetches and deletes all report progress and connectivity through the
 * ScheduleListener passed in. setWeekOffset must run first, since it creates the calendar and
 * fills the week arrays that nextWeek, previousWeek and createProviderData read. Deleting a slot
 * goes from a confirmation sheet, to a request carrying the day's rebuilt slot list, to removal of
 * the slot from the cached week on success. Bound values are announced through
 * notifyPropertyChanged so the data-binding layout updates.
 */
package com.meltalin.link.availability

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.view.appointmentDetail.ReviewSuccessDialog
import com.meltalin.link.view.profile.availability.AvailabilityAdapter
import com.meltalin.link.view.profile.availability.EditAvailabilityActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.AddAvailabilitySlotRequest
import com.pelraro.network.retrofit.accountproxy.models.response.AddAvailabilitySlotRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityResponse
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import app.util.PreferenceStore
import app.network.NetworkUtils
import app.datetime.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class AvailabilityEditViewModel(mContext: Context, myAvailabilityViewModelListener: ScheduleListener) :
    BaseObservable() {

    private val context = mContext
    private val listener: ScheduleListener = myAvailabilityViewModelListener
    private val activity: EditAvailabilityActivity
    /**
     * Seven formatted day strings, Monday first, rebuilt by updateWeekDisplay; they are
     * uninitialized until setWeekOffset has run.
     */
    private lateinit var weekData: Array<String?>
    /**
     * Epoch milliseconds of each day's GMT midnight as strings, aligned index by index with
     * weekData; consecutive entries differ by 86400000 because GMT has no daylight-saving shifts.
     */
    private lateinit var weekTime: Array<String?>
    /**
     * One model per weekday, Monday to Sunday, replaced wholesale by createProviderData and edited
     * in place after a successful delete.
     */
    private var providerWeekData = ArrayList<ProviderAvailabilityModel>()
    private var availabilityAdapter: AvailabilityAdapter?

    private var weekRange:String=""

    /**
     * True only when the shown week's Monday midnight is not before the current time; set in
     * updateWeekDisplay.
     */
    private var futureWeek:Boolean=false
    /**
     * After each updateWeekDisplay this sits on the Monday following the shown week, which
     * nextWeek and previousWeek rely on.
     */
    private lateinit var calendar: Calendar
    /**
     * Days from the current week's Monday, moved in steps of 7 by the navigation methods.
     */
    private var weekOffset = 0

    init {
        // The cast throws ClassCastException unless the context is an EditAvailabilityActivity;
        // the activity is needed for the API calls, connectivity checks, the layout inflater and
        // the fragment manager.
        activity = mContext as EditAvailabilityActivity
        availabilityAdapter = AvailabilityAdapter(mContext, myAvailabilityViewModelListener)

    }


    /**
     * Buckets the server slots by their day field and pairs each bucket with the matching day of
     * the shown week. Matching is exact against upper-case names such as MONDAY, so an entry whose
     * day is null or cased differently lands in no bucket and is dropped. Needs weekData and
     * weekTime already filled, and throws on a null list.
     */
    private fun createProviderData(availabilityList: ArrayList<ProviderAvailabilityResponse>?) {
        providerWeekData = ArrayList<ProviderAvailabilityModel>()
        //MONDAY
        val mMondayList = ArrayList<ProviderAvailabilityResponse>()
        //TUESDAY
        val mTuesdayList = ArrayList<ProviderAvailabilityResponse>()
        //WEDNESDAY
        val mWednesdayList = ArrayList<ProviderAvailabilityResponse>()
        //THURSDAY
        val mThursdayList = ArrayList<ProviderAvailabilityResponse>()
        //FRIDAY
        val mFridayList = ArrayList<ProviderAvailabilityResponse>()
        //SATURDAY
        val mSaturdayList = ArrayList<ProviderAvailabilityResponse>()
        //SUNDAY
        val mSundayList = ArrayList<ProviderAvailabilityResponse>()

        // An empty list still produces seven day models, each with an empty slot list.
        if (!availabilityList!!.isEmpty()) {
            for (i in availabilityList.indices) {
                if (availabilityList[i]?.day.equals("Monday".uppercase(Locale.ROOT))) {
                    mMondayList.add(availabilityList[i]!!)
                } else if (availabilityList[i]?.day.equals("Tuesday".uppercase(Locale.ROOT))) {
                    mTuesdayList.add(availabilityList[i]!!)
                } else if (availabilityList[i]?.day.equals("Wednesday".uppercase(Locale.ROOT))) {
                    mWednesdayList.add(availabilityList[i]!!)
                } else if (availabilityList[i]?.day.equals("Thursday".uppercase(Locale.ROOT))) {
                    mThursdayList.add(availabilityList[i]!!)
                } else if (availabilityList[i]?.day.equals("Friday".uppercase(Locale.ROOT))) {
                    mFridayList.add(availabilityList[i]!!)
                } else if (availabilityList[i]?.day.equals("Saturday".uppercase(Locale.ROOT))) {
                    mSaturdayList.add(availabilityList[i]!!)
                } else if (availabilityList[i]?.day.equals("Sunday".uppercase(Locale.ROOT))) {
                    mSundayList.add(availabilityList[i]!!)
                }
            }
        }

        // Index 0 is Monday because initCalendar starts the week on Monday, so the fixed day names
        // line up with weekTime and weekData.
        providerWeekData.add(ProviderAvailabilityModel("Monday", weekTime[0], weekData[0]!!, mMondayList))
        providerWeekData.add(ProviderAvailabilityModel("Tuesday", weekTime[1], weekData[1]!!, mTuesdayList))
        providerWeekData.add(ProviderAvailabilityModel("Wednesday", weekTime[2], weekData[2]!!, mWednesdayList))
        providerWeekData.add(ProviderAvailabilityModel("Thursday", weekTime[3], weekData[3]!!, mThursdayList))
        providerWeekData.add(ProviderAvailabilityModel("Friday", weekTime[4], weekData[4]!!, mFridayList))
        providerWeekData.add(ProviderAvailabilityModel("Saturday", weekTime[5], weekData[5]!!, mSaturdayList))
        providerWeekData.add(ProviderAvailabilityModel("Sunday", weekTime[6], weekData[6]!!, mSundayList))

        // The adapter receives the new week before bound views are told of the change.
        availabilityAdapter?.updateSchedule(providerWeekData, "Done")
        notifyPropertyChanged(61)

    }

    fun getAdapter(): AvailabilityAdapter? {
        return availabilityAdapter
    }

    fun notifyClose() {
        listener.onRefresh()
    }


    fun getListener(): ScheduleListener {
        return listener
    }

    fun isFutureWeek(): Boolean {
        return futureWeek
    }

    fun getWeekRange(): String {
        return weekRange
    }

    fun getWeekOffset(): Int {
        return weekOffset
    }

    fun setFutureWeek(futureWeek: Boolean) {
        this.futureWeek = futureWeek
        notifyPropertyChanged(396)
    }

    fun setWeekRange(weekRange: String) {
        this.weekRange = weekRange
        notifyPropertyChanged(614)
    }

    /**
     * No calendar step is needed because the previous display already left the calendar on the
     * next Monday. Example: after showing offset 0, one call moves to offset 7 and formats the
     * following week.
     */
    public  fun nextWeek(){
        weekOffset += 7
        updateWeekDisplay()
    }
    public  fun previousWeek(){
        weekOffset -= 7
        // Going back one week means undoing the 7 days updateWeekDisplay advanced plus 7 more,
        // hence -14.
        calendar.add(Calendar.DAY_OF_MONTH, -14)
        updateWeekDisplay()
    }

   /**
    * The starting call: it rebuilds the calendar from today, so it also discards any position
    * reached by earlier navigation.
    */
   fun setWeekOffset(weekOffset: Int) {
         this.weekOffset = weekOffset
        initCalendar()
    }

    private fun getStoredToken(): String? {
        val mToken = PreferenceStore.AuthTokenHelper.getString(context, "4321", "4321")
        return mToken
    }

    /**
     * Moves to the Monday of today's Monday-first week at GMT midnight. Only a positive offset
     * shifts it further; an offset of 14 lands two Mondays ahead, while zero or a negative value
     * stays on this week's Monday.
     */
    private fun initCalendar() {
        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        if (weekOffset > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, weekOffset)
        }
        updateWeekDisplay()
    }

    /**
     * Each pass writes one day into both arrays and advances a day, so seven passes leave the
     * calendar exactly one week on. The range label, the future flag and a new fetch all follow
     * from the first and last entries.
     */
    private fun updateWeekDisplay() {
        val sdf = SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        weekData = arrayOfNulls(7)
        weekTime = arrayOfNulls(7)
        for (i in 0..6) {
            weekData[i] = sdf.format(calendar.time)
            weekTime[i] = calendar.timeInMillis.toString()
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        setWeekRange("${DateTimeUtils.formatMonthDayYearShort(DateTimeUtils.parseDateString(weekData[0]!!))} to ${DateTimeUtils.formatMonthDayYearShort(DateTimeUtils.parseDateString(weekData[6]!!))}")

        // weekData[0] is parsed back with the Date(String) constructor and compared with the
        // current time, so the week under way counts as not future once its Monday has begun.
        setFutureWeek(!Date(weekData[0]).before(Date()))
        refreshAvailability()
    }

    /**
     * Appends the seven weekTime values to mValues, comma-separated; starting from an empty string
     * gives m0,m1,...,m6 with no leading comma. A null entry would be written as the text null.
     */
    private fun joinTimeData(mValues: String): String {
        var mValues = mValues
        for (i in weekTime.indices) {
            val mTimeValue: String = weekTime[i].toString()
            mValues = if (mValues == "") {
                mTimeValue
            } else {
                "$mValues,$mTimeValue"
            }
        }
        return mValues
    }

    /**
     * Sends the week's midnights under the dates key together with the stored token and user id;
     * success rebuilds the week models, failure shows only the first error message as a toast.
     */
    private fun fetchAvailability() {
        val mToken = getStoredToken()
        val mUUID = PreferenceStore.AuthTokenHelper.getString(context, "userId", "")
        val mDays: String = joinTimeData("")
        val mDate: HashMap<String, String> = HashMap()
        mDate["dates"] = mDays
        AccountApiProxy.getInstance().getAvailabilityData(
            activity,
            object : DataCallbackHelper<ArrayList<ProviderAvailabilityResponse>>() {
                override fun onSuccess(model: ArrayList<ProviderAvailabilityResponse>) {
                    createProviderData(model)
                    listener.onShowProgress()
                }
                override fun onError(error: List<ErrorResponseModel>?) {
                    val mErrorMessage = error?.get(0)?.message
                    Toast.makeText(context,mErrorMessage, Toast.LENGTH_SHORT).show()
                }
            },
            mToken.orEmpty(),
            mUUID,
            mDate
        )
    }

    /**
     * Offline, no request is made and the listener gets onSuccess then onShowProgress; online, it
     * gets onHideProgress and onError(activity) before the fetch starts.
     */
    private fun refreshAvailability() {
        if (!NetworkUtils.isConnected(activity)) {
            listener.onSuccess()
            listener.onShowProgress()
        } else {
            listener.onHideProgress()
            listener.onError(activity)
            fetchAvailability()
        }
    }

    /**
     * Builds the slot list sent when one slot of a day is deleted; providerExceptionScheduleId is
     * compared with loop positions, so it acts as the slot's index in dayWiseList, which must not
     * be empty. A day whose first slot has no exception id and that holds one slot yields that
     * slot flagged deleted. With several such slots every slot but the chosen one is sent, none
     * flagged, so three slots with index 1 give slots 0 and 2. A day already saved as exceptions
     * sends all slots, only the chosen one flagged deleted.
     */
    private fun getDeleteSlotList(availabilityModel: ArrayList<ProviderAvailabilityModel>, listValue: Int, providerExceptionScheduleId: Int): ArrayList<AddAvailabilitySlotRequestModel> {
        // Slots without an exception schedule id have not been saved as exceptions yet
        val mIsNewSchedule = availabilityModel[listValue].dayWiseList[0].providerExceptionScheduleId == null
        val mDeleteSlotResult = ArrayList<AddAvailabilitySlotRequestModel>()
        if (mIsNewSchedule) {
            if (availabilityModel[listValue].dayWiseList.size == 1) {
                val mDatum = availabilityModel[listValue]
                // No exception schedule id is set here because this slot has none yet.
                val mRequestedSlot = AddAvailabilitySlotRequestModel()
                mRequestedSlot.setDate(mDatum.dayWiseList[0].date)
                mRequestedSlot.setStartTime(mDatum.dayWiseList[0].startTime)
                mRequestedSlot.setEndTime(mDatum.dayWiseList[0].endTime)
                mRequestedSlot.setDeleted(true)
                mDeleteSlotResult.add(mRequestedSlot)
            } else {
                val mEndTimeSize = availabilityModel[listValue].dayWiseList.size - 1
                for (mSlotIte in 0..mEndTimeSize) {
                    if (providerExceptionScheduleId != mSlotIte) {
                        val mDatum = availabilityModel[listValue]
                        val mRequestedSlot = AddAvailabilitySlotRequestModel()
                        mRequestedSlot.setDate(mDatum.dayWiseList[mSlotIte].date)
                        mRequestedSlot.setStartTime(mDatum.dayWiseList[mSlotIte].startTime)
                        mRequestedSlot.setEndTime(mDatum.dayWiseList[mSlotIte].endTime)
                        mRequestedSlot.setProviderExceptionScheduleId(mDatum.dayWiseList[mSlotIte].providerExceptionScheduleId)
                        if (providerExceptionScheduleId == mSlotIte) {
                            mRequestedSlot.setDeleted(true)
                        }
                        mDeleteSlotResult.add(mRequestedSlot)
                    }
                }
            }
        } else {
            val mEndTimeSize = availabilityModel[listValue].dayWiseList.size - 1
            for (mSlotIte in 0..mEndTimeSize) {
                val mDatum = availabilityModel[listValue]
                val mRequestedSlot = AddAvailabilitySlotRequestModel()
                mRequestedSlot.setDate(mDatum.dayWiseList[mSlotIte].date)
                mRequestedSlot.setStartTime(mDatum.dayWiseList[mSlotIte].startTime)
                mRequestedSlot.setEndTime(mDatum.dayWiseList[mSlotIte].endTime)
                mRequestedSlot.setProviderExceptionScheduleId(mDatum.dayWiseList[mSlotIte].providerExceptionScheduleId)
                if (providerExceptionScheduleId == mSlotIte) {
                    mRequestedSlot.setDeleted(true)
                }
                mDeleteSlotResult.add(mRequestedSlot)
            }
        }
        return mDeleteSlotResult
    }

    /**
     * Posts the rebuilt slot list as an exception update. On success the slot is removed by
     * position from providerWeekData, not from availabilityModel, so listValue and the index must
     * refer to the cached week. On error only the first entry is checked, and a popup appears just
     * when its code contains error.AppointmentBookedAlreadyInThisSlot; other errors only end the
     * progress state.
     */
    private fun openDeleteDialog(availabilityModel: ArrayList<ProviderAvailabilityModel>, listValue: Int, providerExceptionScheduleId: Int) {
        val mToken = getStoredToken()
        val mUUID = PreferenceStore.AuthTokenHelper.getString(context, "userId", "")
        val mAddSlotRequest = AddAvailabilitySlotRequest()
        mAddSlotRequest.setProviderWeeklySchedules(getDeleteSlotList(availabilityModel, listValue, providerExceptionScheduleId))
        AccountApiProxy.getInstance().addExceptionSlot(
            activity,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(model: SuccessResponseModel) {
                    listener.onShowProgress()
                    providerWeekData[listValue].dayWiseList.removeAt(providerExceptionScheduleId)
                    availabilityAdapter?.updateSchedule(providerWeekData, "Done")
                    notifyPropertyChanged(731)
                    // The success dialog is shown on the activity's fragment manager under the tag
                    // Dialog.
                    val successDialog = ReviewSuccessDialog("DELETE_SLOT")
                    successDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle)
                    val supportFragmentManager = activity.supportFragmentManager
                    successDialog.show(supportFragmentManager, "Dialog")
                }

                override fun onError(error: List<ErrorResponseModel>?) {
                    listener.onShowProgress()
                    if (error?.get(0)?.messageCode?.contains("error.AppointmentBookedAlreadyInThisSlot") == true) {
                        showErrorPopup(error[0].message!!)
                    }
                }
            },
            mToken.orEmpty(),
            mUUID,
            mAddSlotRequest
        )
    }

    /**
     * Asks for confirmation in a bottom sheet naming the day; the request only starts from the OK
     * button, behind the same connectivity handling as refreshAvailability.
     */
    private fun showDeleteConfirmation(availabilityModel: ArrayList<ProviderAvailabilityModel>, listValue: Int, providerExceptionScheduleId: Int) {

        val bottomSheetDialog = BottomSheetDialog(context)

        //inflate a custom layout
        val view = activity.layoutInflater.inflate(R.layout.custom_popup_dialog, null)
        val lblTitle = view.findViewById<TextView>(R.id.tvTitle)
        lblTitle.text = context.getString(R.string.delete_slot)
        val lblMessage = view.findViewById<TextView>(R.id.tvMessage)
        val mMessage = context.getString(R.string.slot_delete_ask) + " " + availabilityModel[listValue].day + " ?"
        lblMessage.text = mMessage
        // lblDelete and popupBtnOk look up the same btnOkay view: the first sets its label, the
        // second its click action.
        val lblDelete = view.findViewById<AppCompatButton>(R.id.btnOkay)
        lblDelete.text = context.getString(R.string.zm_lbl_delete)
        val close = view.findViewById<ImageView>(R.id.closeImage)
        close.setOnClickListener { v: View? -> bottomSheetDialog.dismiss() }

        val popupBtnOk = view.findViewById<AppCompatButton>(R.id.btnOkay)
        popupBtnOk.setOnClickListener { v: View? ->
            bottomSheetDialog.dismiss()
            if (!NetworkUtils.isConnected(activity)) {
                listener.onSuccess()
                listener.onShowProgress()
            } else {
                listener.onHideProgress()
                listener.onError(activity)
                openDeleteDialog(availabilityModel, listValue, providerExceptionScheduleId)
            }
        }

        //showing the view
        bottomSheetDialog.setContentView(view)
        // Not cancelable, so back presses and outside taps do nothing; only the close icon or the
        // button dismisses it.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
    }

    /**
     * Shows a server message in an alert sheet; both the button and the close icon only dismiss
     * it.
     */
    private fun showErrorPopup(mResponse: String) {

        val bottomSheetDialog = BottomSheetDialog(context,R.style.BottomSheetDialogTheme)

        //inflate a custom layout
        val view = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        val close = view.findViewById<ImageView>(R.id.closeImage)
        val imageWidth:Int = close.width
        val lblTitle = view.findViewById<TextView>(R.id.tvTitle)
        lblTitle.text = context.getString(R.string.alert)
        val lblMessage = view.findViewById<TextView>(R.id.tvMessage)
        lblMessage.text = mResponse
        val lblDelete = view.findViewById<AppCompatButton>(R.id.btnOkay)

        lblDelete.setOnClickListener { v: View? -> bottomSheetDialog.dismiss() }

        close.setOnClickListener { v: View? -> bottomSheetDialog.dismiss() }



        //showing the view
        bottomSheetDialog.setContentView(view)
        // Not cancelable, so the user must use one of the two controls to leave the alert.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
    }

    /**
     * Public entry for a delete request; nothing is sent until the user confirms in the sheet.
     */
    fun confirmDelete(availabilityModel: ArrayList<ProviderAvailabilityModel>, listValue: Int, providerExceptionScheduleId: Int) {
        showDeleteConfirmation(availabilityModel, listValue, providerExceptionScheduleId)
    }

    /**
     * Re-sends the cached week before returning the adapter; the !! holds because the adapter is
     * assigned in init and never cleared in this class.
     */
    fun refreshAndGetAdapter(): AvailabilityAdapter {
        availabilityAdapter?.updateSchedule(providerWeekData, "Done")
        return availabilityAdapter!!

    }

    fun getActivity(): EditAvailabilityActivity {
        return activity
    }

    fun getContext(): Context {
        return context
    }

    fun getWeekData(): ArrayList<ProviderAvailabilityModel> {
        return providerWeekData
    }

    /**
     * Changes the offset without rebuilding the calendar or fetching, so the shown week and
     * weekOffset can differ until setWeekOffset runs; nextWeek and previousWeek then count from
     * this value.
     */
    fun setOffsetWithoutReload(offset: Int) {
        weekOffset = offset
    }
}
