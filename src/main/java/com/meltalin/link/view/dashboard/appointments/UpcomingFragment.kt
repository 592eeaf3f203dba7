/*
 * Shows the upcoming-appointments list through AppointmentListPresenter and turns its call
 * requests into a camera-then-microphone permission sequence before opening a call screen. A video
 * request stores the record with startCall true and a phone request stores it with false. Once
 * both permissions are held, true opens StartCallActivity and false opens ZoomCallActivity. A
 * denied permission leads to a rationale dialog whose grant button either asks again or opens the
 * app settings. A broadcast receiver, registered in onResume and unregistered in onPause, passes
 * search queries to the presenter after a one-second delay; many other view callbacks are empty.
 */
package com.meltalin.link.view.dashboard.appointments

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.meltalin.l1nk.R
import com.meltalin.link.appointment2.AppointmentDetailsActionView
import com.meltalin.link.appointment2.AppointmentListPresenter
import com.meltalin.link.appointment2.AppointmentView
import com.meltalin.link.binding.FragmentUpcomingBinding
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity
import com.meltalin.link.view.appointmentconsent.AppointmentConsentActivity
import com.meltalin.link.view.startmeeting.StartCallActivity
import com.meltalin.link.view.zoomcall.ZoomCallActivity
import com.pelraro.application.ApplicationController
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse
import app.dialog.DialogCallback
import app.dialog.PermissionUtils
import app.logging.Logger
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.update.ToastHelper
import app.util.PreferenceStore

class UpcomingFragment : Fragment(), AppointmentDetailsActionView, AppointmentView {
    /**
     * Set in onCreateView and read in onStart, so nothing may touch it before the view exists.
     */
    private lateinit var upcomingBinding: FragmentUpcomingBinding
    /**
     * Stays null if onCreateView ran with no attached activity; every use is a safe call, so
     * search, reload and adapter binding then do nothing.
     */
    private var presenter: AppointmentListPresenter? = null

    private var context: Context? = null
    private var searchReceiver: BroadcastReceiver? = null

    /**
     * Filled in onCreateView; the call handlers check permissions against these arrays, so they
     * depend on the view having been created first.
     */
    lateinit var permissionCamera: Array<String>
    lateinit var permissionMic: Array<String>

    /**
     * These two fields hold the pending call across the asynchronous permission results: the
     * record to join, and whether it goes to StartCallActivity (true, video) or ZoomCallActivity
     * (false, phone).
     */
    private var appointmentRecord: AppointmentRecordModel? = null
    private var startCall: Boolean = false

    override fun showAppointmentDetails(response: AppointmentRecordModel) {

    }


    override fun openAppointment(screenType: String) {

    }

    override fun showContactUs() {

    }

    override fun openReschedule(query: String) {
        Logger.log("searchData $query")
    }

    override fun showFilters() {

    }


    override fun showMessage(appointmentId: String) {
        val intent = Intent(activity, AppointmentConsentActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        activity?.startActivity(intent)
    }


    /**
     * Stores the record before any permission request, so the camera result handler, which runs
     * later, can still find it; if the camera is already granted, it goes straight to the
     * microphone check.
     */
    override fun onVideoCallRequested(response: AppointmentRecordModel) {
        startCall = true
        appointmentRecord = response

        if (activity?.let { PermissionUtils.hasPermissions(it, permissionCamera) } == true) {
            startCallWithMicPermission(startCall)
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Runs the same sequence as a video request, but startCall false sends the eventual launch to
     * ZoomCallActivity.
     */
    override fun onPhoneCallRequested(response: AppointmentRecordModel) {

        startCall = false
        appointmentRecord = response

        if (activity?.let { PermissionUtils.hasPermissions(it, permissionCamera) } == true) {
            startCallWithMicPermission(startCall)
        } else {
            requestCameraPermission()
        }
    }

    override fun onProfileImageChanged(profileImageFileId: String) {
    }

    override fun showNoAppointments() {

    }

    override fun openAppointmentDetail(appointmentId: String) {
        val intent = Intent(activity, AppointmentDetailActivity::class.java)
        activity?.let { PreferenceStore.putString(it, "0", "0") }
        intent.putExtra("appointmentId", appointmentId)
        activity?.startActivity(intent)

    }


    override fun showTriageForms(list: ArrayList<TriageFormResponse>) {
    }

    override fun showProfile() {
    }

    override fun hideEmptyState() {
    }

    override fun setListPosition(position: Int) {
    }

    override fun showAppointmentSummary(response: AppointmentRecordModel) {
    }

    override fun refreshList() {
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }

    /**
     * Shows the shared progress dialog with an empty message on the given activity; hideProgress
     * dismisses the same holder.
     */
    override fun handleResult(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun showAllPatients() {

    }

    override fun showInvitePatient() {

    }

    override fun showBookingFlow() {
    }


    override fun showLogo(logoUrl: String) {
    }

    override fun openProfile() {
    }

    override fun openChangePassword() {
    }

    override fun openContactUs() {
    }

    override fun openFaq() {
    }

    override fun openSettings() {
    }

    override fun openHelp() {
    }

    override fun onRetry() {
        // The host activity must be an BaseActivity, or this cast throws.
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun onDismiss() {
        NoInternetDialog.dismissDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        upcomingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming, container, false)
        context = activity

        permissionCamera = arrayOf(Manifest.permission.CAMERA)
        permissionMic = arrayOf(Manifest.permission.RECORD_AUDIO)

        // The presenter receives the activity and this fragment in both view roles, so its list
        // and action callbacks land on the overrides above.
        presenter = activity?.let { AppointmentListPresenter(it, this, this) }
        upcomingBinding.setViewModel(presenter)
        upcomingBinding.executePendingBindings()

        // Only created here; it receives nothing until onResume registers it.
        searchReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Logger.log("intent" + intent?.getStringExtra("QUERY"))

                val query = intent?.getStringExtra("QUERY")
                // The query reaches the presenter after 1000 ms on the looper of the thread
                // running onReceive; a missing QUERY extra posts a block that does nothing.
                Handler().postDelayed({ query?.let { presenter?.onSearchQuery(it) } }, 1000)
            }
        }
        return upcomingBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver is only active while the
        // fragment is resumed.
        context?.unregisterReceiver(searchReceiver)
    }

    override fun showError(message: String) {
        ToastHelper.showLongToast(activity, message)
    }

    private fun handleCameraPermissionResult(permissions: Array<out String>, grantResults: IntArray) {
        if (activity?.let { PermissionUtils.hasPermissions(it, permissionCamera) } == true) {
            // The camera is granted, so the flow moves to the microphone step, but only if a call
            // is still pending.
            if (appointmentRecord != null) startCallWithMicPermission(startCall)
            return
        }

        var permanentlyDenied = false
        var shouldShowDialog = false
        // A permission counts as permanently denied when it was refused and the system no longer
        // offers a rationale. For example, permissions [CAMERA] with grantResults
        // [PERMISSION_DENIED] after "don't ask again" makes shouldShowRequestPermissionRationale
        // return false, so permanentlyDenied becomes true.
        for ((i, per) in permissions.withIndex()) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                shouldShowDialog = true
                if (!shouldShowRequestPermissionRationale(per)) {
                    permanentlyDenied = true
                }
            }
        }

        if (shouldShowDialog) {
            showPermissionRationaleDialog(object : DialogCallback {
                override fun onPositiveClick() {}
                // Runs from the dialog's grant button through GrantClickListener; the cancel
                // button's onPositiveClick does nothing, so the call is not started.
                override fun onNegativeClick() {
                    if (!permanentlyDenied) {
                        requestCameraPermission()
                    } else {
                        activity?.let { PermissionUtils.openAppSettings(it) }
                    }
                }

            })
        }
    }

    private fun requestCameraPermission() {
        // Request code 543 sends the camera result to handleCameraPermissionResult.
        PermissionUtils.requestPermissionsFromFragment(this, permissionCamera, 543)
    }

    /**
     * isVideoCall carries startCall: true goes through joinStartCall and false through
     * joinZoomMeeting. Without the microphone it requests it under code 544, and the launch
     * continues in handleMicPermissionResult.
     */
    private fun startCallWithMicPermission(isVideoCall: Boolean) {
        if (activity?.let { PermissionUtils.hasPermissions(it, permissionMic) } == true) {
            if (isVideoCall) {
                appointmentRecord?.let { joinStartCall(it) }
            } else {
                appointmentRecord?.let { joinZoomMeeting(it) }
            }
        } else {
            PermissionUtils.requestPermissionsFromFragment(this, permissionMic, 544)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results with any other request code are ignored.
        when (requestCode) {
            543 -> handleCameraPermissionResult(permissions, grantResults)
            544 -> handleMicPermissionResult(permissions, grantResults)
        }
    }

    /**
     * Builds a non-cancelable custom dialog, so back presses and outside taps do not close it and
     * only its two buttons do. The cancel button maps to the callback's onPositiveClick and the
     * grant button to onNegativeClick.
     */
    fun showPermissionRationaleDialog(listener: DialogCallback) {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity?.layoutInflater
        val dialogView = inflater?.inflate(R.layout.custom_permission_layout, null)
        builder.setView(dialogView)
        builder.setCancelable(false)
        val dialog = builder.create()
        val btnCancel = dialogView?.findViewById<AppCompatButton>(R.id.btn_cancel)
        val btnGrant = dialogView?.findViewById<AppCompatButton>(R.id.btn_grant)
        btnCancel?.setOnClickListener(CancelClickListener(dialog, listener))
        btnGrant?.setOnClickListener(GrantClickListener(dialog, listener))
        dialog.show()
    }

    /**
     * Mirrors the camera handler. On a grant it launches the call directly, because every path
     * into the microphone request first passes the camera check.
     */
    private fun handleMicPermissionResult(permissions: Array<out String>, grantResults: IntArray) {
        if (activity?.let { PermissionUtils.hasPermissions(it, permissionMic) } == true) {
            if (startCall) {
                if (appointmentRecord != null) joinStartCall(appointmentRecord!!)
            } else {
                if (appointmentRecord != null) joinZoomMeeting(appointmentRecord!!)
            }
            return
        }

        var permanentlyDenied = false
        var shouldShowDialog = false
        for ((i, per) in permissions.withIndex()) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                shouldShowDialog = true
                if (!shouldShowRequestPermissionRationale(per)) {
                    permanentlyDenied = true
                }
            }
        }

        if (shouldShowDialog) {
            showPermissionRationaleDialog(object : DialogCallback {
                override fun onPositiveClick() {}
                override fun onNegativeClick() {
                    if (!permanentlyDenied) {
                        // Reads the pending call when the button is clicked.
                        // startCallWithMicPermission still finds the microphone missing, so it
                        // requests it again under 544.
                        if (getAppointmentRecord() != null) startCallWithMicPermission(getStartCall())
                    } else {
                        activity?.let { PermissionUtils.openAppSettings(it) }
                    }
                }

            })
        }
    }


    override fun onStart() {
        super.onStart()

        Logger.log("OnStart")

        // The adapter is attached and the list is reloaded on every start, not only the first.
        val recyclerView = upcomingBinding.recyclerView4

        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = presenter?.adapter
        presenter?.reload()
    }

    override fun onResume() {
        super.onResume()

        val packageName = activity?.applicationContext?.packageName

        // The filter's action is the package name, so only broadcasts with that action reach the
        // search receiver.
        val filter = IntentFilter(packageName)
        context?.registerReceiver(searchReceiver, filter)
    }

    /**
     * When the fragment is reported hidden, the statuses preference is reset to "0" through the
     * application instance rather than the activity.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.log("-- $isVisibleToUser")

        if (!isVisibleToUser) {
            ApplicationController.getInstance()?.let { PreferenceStore.putString(it, "statuses", "0") }
        }
    }

    /**
     * Missing appointment or meeting fields become empty strings, so the call screen always
     * receives all three extras.
     */
    private fun joinZoomMeeting(selectedAppointment: AppointmentRecordModel) {
        val meetingId = selectedAppointment.appointmentId ?: ""
        val zoomMeetingId = selectedAppointment.meetingInfo?.zoomMeetingId ?: ""
        val meetingCode = selectedAppointment.meetingInfo?.meetingCode ?: ""

        openZoomCallScreen(meetingId, zoomMeetingId, meetingCode)
    }


    /**
     * Works like joinZoomMeeting but also passes the zoom user id, which StartCallActivity
     * receives under the user_id key.
     */
    private fun joinStartCall(selectedAppointment: AppointmentRecordModel) {
        val meetingId = selectedAppointment.appointmentId ?: ""
        val zoomMeetingId = selectedAppointment.meetingInfo?.zoomMeetingId ?: ""
        val zoomUserId = selectedAppointment.meetingInfo?.zoomUserId ?: ""
        val meetingCode = selectedAppointment.meetingInfo?.meetingCode ?: ""

        openStartCallScreen(meetingId, zoomMeetingId, zoomUserId, meetingCode)
    }

    /**
     * Stores the appointment id in preferences before launching. The meeting_id extra carries the
     * appointment id, while zoom_meeting_id carries the meeting's own id.
     */
    fun openStartCallScreen(appointmentId: String, zoomMeetingId: String, providerUserId: String, meetingCode: String) {
        activity?.let { PreferenceStore.putString(it, "appointmentId", appointmentId) }
        val intent = Intent(activity, StartCallActivity::class.java)
        intent.putExtra("meeting_id", appointmentId)
        intent.putExtra("zoom_meeting_id", zoomMeetingId)
        intent.putExtra("user_id", providerUserId)
        intent.putExtra("meetingCode", meetingCode)
        activity?.startActivity(intent)
    }

    fun openZoomCallScreen(appointmentId: String, zoomMeetingId: String, meetingCode: String) {
        val intent = Intent(activity, ZoomCallActivity::class.java)
        intent.putExtra("meeting_id", appointmentId)
        intent.putExtra("zoom_meeting_id", zoomMeetingId)
        intent.putExtra("meetingCode", meetingCode)
        activity?.startActivity(intent)
    }

    /**
     * The microphone rationale callback calls these accessors to read the fragment's pending call
     * at click time.
     */
    fun getAppointmentRecord(): AppointmentRecordModel? {
        return appointmentRecord
    }

    fun getStartCall(): Boolean {
        return startCall
    }
}
