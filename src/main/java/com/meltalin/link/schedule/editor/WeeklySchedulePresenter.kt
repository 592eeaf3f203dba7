/*
 * Loads a provider's weekly slot schedule, sorts it into seven day buckets, and lets the user
 * delete single slots after a confirmation sheet. A refresh runs refreshSchedule, then a network
 * check, then fetchWeeklySchedule, then groupByDay. groupByDay replaces providerWeeks and pushes
 * it to the shared adapter. A delete runs requestDeleteSlot, then the confirmation sheet, then
 * confirmSlotDelete, which resends the day's whole slot list with one slot flagged as deleted and
 * removes that slot from providerWeeks on success. The ScheduleViewModelListener gets the loader,
 * alert and cancel signals, and both network calls send a stored session key and user id.
 */
package com.meltalin.link.schedule.editor

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import app.network.NetworkUtils
import app.util.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.appointmentDetail.ReviewSuccessDialog
import com.meltalin.link.view.profile.schedule.EditScheduleActivity
import com.meltalin.link.view.profile.schedule.MyScheduleAdapter
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.AddSlotRequest
import com.pelraro.network.retrofit.accountproxy.models.request.AddSlotRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeeklyScheduleResponse
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import java.util.Locale

class WeeklySchedulePresenter(private val mContext: Context, val viewModelListener: ScheduleViewModelListener) : BaseObservable(), ActionListener {

    // Stores the weekly provider schedule grouped by day-of-week.
    // Initialized as an empty list; populated after fetchWeeklySchedule() succeeds.
    var providerWeeks = ArrayList<ProviderWeekModel>()
        /**
         * Only groupByDay assigns this, and it swaps in a new list each time, so a reference taken
         * earlier stops tracking later fetches.
         */
        private set

    /**
     * One adapter instance lives as long as the presenter; every schedule change goes through its
     * updateSchedule instead of building a new adapter.
     */
    val adapter: MyScheduleAdapter

    /**
     * The context must be an EditScheduleActivity, or constructing the presenter throws
     * ClassCastException; the activity is also used for network checks, layout inflation and the
     * fragment manager.
     */
    val activity: EditScheduleActivity = mContext as EditScheduleActivity

    init {
        adapter = MyScheduleAdapter(mContext, viewModelListener)
    }

    override fun onAction() {

    }

    /**
     * The passed list is not read; the schedule is always fetched again from the server.
     */
    fun onRefreshRequested(model: ArrayList<ProviderWeekModel>) {

        refreshSchedule()

    }

    fun cancel() {

        // Cancelling is handed entirely to the listener; the presenter keeps no state about it.
        viewModelListener.onCancel()

    }

    private fun refreshSchedule() {

        // When offline, the loader is hidden and no request is sent. When online, the loader shown
        // here stays up until one of the fetch callbacks hides it.
        if (!NetworkUtils.isNetworkAvailable(activity)) {

            viewModelListener.showAlert()
            viewModelListener.hideLoader()

        } else {

            viewModelListener.hideAlert()
            viewModelListener.showLoader(activity)
            fetchWeeklySchedule()

        }

    }

    private fun fetchWeeklySchedule() {

        // Fetches the weekly provider schedule from the API and groups the
        // slots into per-day lists.
        AccountApiProxy.getInstance().getWeeklySchedule(
            activity,
            object : DataCallbackHelper<ArrayList<ProviderWeeklyScheduleResponse>>() {
                // The loader is hidden only after groupByDay has pushed the new data to the
                // adapter.
                override fun onSuccess(model: ArrayList<ProviderWeeklyScheduleResponse>?) {

                    groupByDay(model)
                    viewModelListener.hideLoader()

                }

                // On failure only the loader is hidden, so providerWeeks and the adapter keep
                // whatever they showed before.
                override fun onError(error: List<ErrorResponseModel>?) {

                    viewModelListener.hideLoader()

                }
            },
            getSessionKey(),
            PreferenceStore.AuthTokenHelper.getString(mContext, "userId", "")
        )

    }

    fun requestDeleteSlot(providerWeekData: ArrayList<ProviderWeekModel>, weekIndex: Int, slotIndex: Int) {

        showDeleteConfirmation(providerWeekData, weekIndex, slotIndex)

    }

    /**
     * Nothing is sent until the delete button is tapped; weekIndex must be a valid index into
     * providerWeekData, because the message reads that day's name.
     */
    private fun showDeleteConfirmation(providerWeekData: ArrayList<ProviderWeekModel>, weekIndex: Int, slotIndex: Int) {

        // Shows a bottom-sheet confirmation dialog before committing a slot delete.
        // The user can cancel without changing any data.
        val bottomSheetDialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme)
        val view: View = activity.layoutInflater.inflate(R.layout.custom_popup_dialog, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = mContext.getString(R.string.delete_slot)

        val tvDescription = view.findViewById<TextView>(R.id.tvMessage)
        tvDescription.text = mContext.getString(R.string.slot_delete_ask) + " " + providerWeekData[weekIndex].day + "?"

        val btnDone = view.findViewById<AppCompatButton>(R.id.btnOkay)
        btnDone.text = mContext.getString(R.string.zm_lbl_delete)

        val ivClose = view.findViewById<ImageView>(R.id.closeImage)
        // The sheet is made non-cancelable below, so this icon and the delete button are the only
        // ways to close it.
        ivClose.setOnClickListener(DismissSheetListener(bottomSheetDialog))

        btnDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // The sheet closes before the network check, so when offline the user sees the
                // alert with no sheet left open.
                bottomSheetDialog.dismiss()

                if (!NetworkUtils.isNetworkAvailable(activity)) {

                    viewModelListener.showAlert()
                    viewModelListener.hideLoader()

                } else {

                    viewModelListener.hideAlert()
                    viewModelListener.showLoader(activity)
                    confirmSlotDelete(providerWeekData, weekIndex, slotIndex)

                }

            }
        })

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()

    }

    private fun confirmSlotDelete(providerWeekData: ArrayList<ProviderWeekModel>, weekIndex: Int, slotIndex: Int) {

        // Sends the updated slot list (with the target slot marked deleted)
        // to the server. On success, the slot is removed from local state and a success
        // dialog is shown. On a booked-slot error, the message is shown in showErrorPopup.
        val addSlotRequest = AddSlotRequest()
        val mList = ArrayList<AddSlotRequestModel>()


        // Every slot of the day is sent, not only the deleted one. For a day with three slots and
        // slotIndex 1, sequences are "1", "2", "3" and only the second gets deleted = true.
        for (i in 0 until providerWeekData[weekIndex].dayWiseList.size) {

            val slotRequest = AddSlotRequestModel()
            // Day names are sent in upper case with Locale.ROOT, the same form groupByDay expects
            // from the server, so the device locale cannot change the letters.
            slotRequest.day = providerWeekData[weekIndex].dayWiseList[i].day?.uppercase(Locale.ROOT)
            slotRequest.sequence = (i + 1).toString()
            slotRequest.workingStartTime = providerWeekData[weekIndex].dayWiseList[i].workingStartTime.toString()
            slotRequest.workingEndTime = providerWeekData[weekIndex].dayWiseList[i].workingEndTime.toString()
            slotRequest.providerWeeklyScheduleId = providerWeekData[weekIndex].dayWiseList[i].providerWeeklyScheduleId

            if (slotIndex == i) {

                slotRequest.deleted = true

            }

            mList.add(slotRequest)

        }

        addSlotRequest.providerWeeklySchedules = mList

        AccountApiProxy.getInstance().addProviderSlot(activity, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(model: SuccessResponseModel?) {
                viewModelListener.hideLoader()

                // The slot is removed by the same indices from providerWeeks, not from
                // providerWeekData, so both lists must address the same slot at weekIndex and
                // slotIndex.
                providerWeeks[weekIndex].dayWiseList.removeAt(slotIndex)
                adapter.updateSchedule(providerWeeks, "done")

                val reviewSuccessDialog = ReviewSuccessDialog("DELETE_SLOT")
                reviewSuccessDialog.isCancelable = false
                reviewSuccessDialog.setStyle(1, R.style.Dialog_NoTitle)
                reviewSuccessDialog.show(activity.getSupportFragmentManager(), "Dialog")

                // Notify bindings that the schedule changed
                notifyPropertyChanged(731)

            }

            // Only the first error is checked. A message code containing the booked-slot key opens
            // the error popup; any other error only hides the loader and leaves the schedule
            // unchanged.
            override fun onError(error: List<ErrorResponseModel>?) {

                viewModelListener.hideLoader()
                if (error != null) {

                    if (error[0] != null) {

                        if (error[0].messageCode != null && error[0].messageCode!!.contains("error.AppointmentBookedAlreadyInThisSlot")) {

                            showErrorPopup(error[0].message)

                        }

                    }

                }

            }
        }, getSessionKey(), PreferenceStore.AuthTokenHelper.getString(mContext, "userId", ""), addSlotRequest)

    }

    /**
     * Non-cancelable error sheet showing the server's message; the okay button and the close icon
     * each dismiss it through their own listener.
     */
    private fun showErrorPopup(message: String?) {

        val bottomSheetDialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme)
        val view: View = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        val imageIcon = view.findViewById<ImageView>(R.id.closeImage)
        imageIcon.getWidth()

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = mContext.getString(R.string.alert)

        val tvDescription = view.findViewById<TextView>(R.id.tvMessage)
        tvDescription.text = message

        val btnDone = view.findViewById<AppCompatButton>(R.id.btnOkay)
        btnDone.setOnClickListener(DismissErrorListener(bottomSheetDialog))

        val imageCross = view.findViewById<ImageView>(R.id.closeImage)
        imageCross.setOnClickListener(CloseErrorListener(bottomSheetDialog))

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()

    }

    /**
     * Every call replaces providerWeeks with exactly seven entries, Monday through Sunday, even
     * when the response is null or empty; that fixed order is why weekIndex 0 always means Monday.
     */
    private fun groupByDay(response: ArrayList<ProviderWeeklyScheduleResponse>?) {

        // Sorts the flat API response slots into per-day buckets.
        providerWeeks = ArrayList<ProviderWeekModel>()

        val mondayList = ArrayList<ProviderWeeklyScheduleResponse>()
        val tuesdayList = ArrayList<ProviderWeeklyScheduleResponse>()
        val wednesdayList = ArrayList<ProviderWeeklyScheduleResponse>()
        val thursdayList = ArrayList<ProviderWeeklyScheduleResponse>()
        val fridayList = ArrayList<ProviderWeeklyScheduleResponse>()
        val saturdayList = ArrayList<ProviderWeeklyScheduleResponse>()
        val sundayList = ArrayList<ProviderWeeklyScheduleResponse>()

        // With a null or empty response, all seven buckets stay empty but are still added and
        // pushed, so the adapter shows an empty week instead of stale slots.
        if (response != null && !response.isEmpty()) {

            for (i in response.indices) {

                val schedule = response[i]

                // String equals is case-sensitive, so only an exact upper-case name such as
                // "MONDAY" matches. Entries whose day matches none of the seven, or is null, are
                // dropped. Slots keep their response order within a day: TUESDAY 9–10, MONDAY 8–9,
                // TUESDAY 11–12 gives Monday [8–9] and Tuesday [9–10, 11–12].
                if (schedule?.day.equals("Monday".uppercase(Locale.ROOT))) {

                    schedule?.let { mondayList.add(it) }

                } else if (schedule?.day.equals("Tuesday".uppercase(Locale.ROOT))) {

                    schedule?.let { tuesdayList.add(it) }

                } else if (schedule?.day.equals("Wednesday".uppercase(Locale.ROOT))) {

                    schedule?.let { wednesdayList.add(it) }

                } else if (schedule?.day.equals("Thursday".uppercase(Locale.ROOT))) {

                    schedule?.let { thursdayList.add(it) }

                } else if (schedule?.day.equals("Friday".uppercase(Locale.ROOT))) {

                    schedule?.let { fridayList.add(it) }

                } else if (schedule?.day.equals("Saturday".uppercase(Locale.ROOT))) {

                    schedule?.let { saturdayList.add(it) }

                } else if (schedule?.day.equals("Sunday".uppercase(Locale.ROOT))) {

                    schedule?.let {sundayList.add(it) }

                }

            }

        }

        providerWeeks.add(ProviderWeekModel("Monday", mondayList))
        providerWeeks.add(ProviderWeekModel("Tuesday", tuesdayList))
        providerWeeks.add(ProviderWeekModel("Wednesday", wednesdayList))
        providerWeeks.add(ProviderWeekModel("Thursday", thursdayList))
        providerWeeks.add(ProviderWeekModel("Friday", fridayList))
        providerWeeks.add(ProviderWeekModel("Saturday", saturdayList))
        providerWeeks.add(ProviderWeekModel("Sunday", sundayList))

        adapter.updateSchedule(providerWeeks, "done")
        notifyPropertyChanged(731)

    }

    /**
     * Reads a stored preference whose key and default are the same string, so a missing entry
     * returns that string and not null.
     */
    private fun getSessionKey(): String {

        return PreferenceStore.AuthTokenHelper.getString(mContext, "4321", "4321")

    }

    /**
     * Pushes whatever providerWeeks holds right now, which is the empty initial list until a fetch
     * succeeds.
     */
    fun getRefreshedAdapter(): MyScheduleAdapter {

        // Pushes the current providerWeeks state to the adapter and returns it.
        adapter.updateSchedule(providerWeeks, "done")
        return adapter


    }

}
