/*
 * Runs a Zoom video call screen. On creation it checks camera and microphone permissions, then
 * creates a ZoomMeetingPresenter and passes it the meeting identifiers from the launching intent
 * before trying to join. The activity gives itself to the presenter as context and
 * AppointmentBookingView, and those overrides drive the rest of the screen. clearForm builds the
 * in-call layout a second later and wires its buttons to the Zoom SDK's audio and video
 * controllers or to the presenter. onTimeSelected arranges the video views, and bookAppointment
 * hands off to SessionEndActivity. All view fields stay null until clearForm's delayed block runs,
 * so earlier calls that touch them through ?. change nothing on screen.
 */
package com.meltalin.link.view.zoomcall

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.meltalin.l1nk.R
import com.meltalin.link.binding.VideoCallBinding
import com.meltalin.link.binding.VideoCallScreenBinding
import com.meltalin.link.booking.AppointmentBookingView
import com.meltalin.link.booking.ZoomMeetingPresenter
import com.meltalin.link.view.sessionend.SessionEndActivity

import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.util.PreferenceStore

import us.zoom.sdk.MobileRTCVideoUnitRenderInfo
import us.zoom.sdk.MobileRTCVideoView
import us.zoom.sdk.MobileRTCVideoViewManager
import us.zoom.sdk.ZoomSDK

@Suppress("DEPRECATION")
class ZoomCallActivity : BaseActivity(), AppointmentBookingView {


    /**
     * Assigned only in clearForm's delayed block, and only below API 26.
     */
    private lateinit var joinZoomCallBinding: VideoCallBinding
    private lateinit var joinZoomCallV10Binding: VideoCallScreenBinding
    /**
     * Null until both permissions are granted. Every use goes through ?., so calls made before
     * then, such as stopMeeting in onDestroy, do nothing.
     */
    private var presenter: ZoomMeetingPresenter? = null
    /**
     * Set to this activity in onCreate. onTimeSelected reads it to reach the WindowManager
     * service.
     */
    private var context: Context? = null
    /**
     * These view fields are looked up only inside clearForm's delayed block and are reassigned
     * each time that block runs.
     */
    var controlButtonsLayout: RelativeLayout? = null
    var waitingLayout: RelativeLayout? = null
    var moreLayout: RelativeLayout? = null
    var timerLayout: RelativeLayout? = null
    var timerText: TextView? = null
    var mainVideoView: MobileRTCVideoView? = null
    var secondaryVideoView: MobileRTCVideoView? = null
    /**
     * Taken from the two MobileRTCVideoView instances. onTimeSelected places video units through
     * them.
     */
    var mainViewManager: MobileRTCVideoViewManager? = null
    var secondaryViewManager: MobileRTCVideoViewManager? = null
    var participantButton: ImageView? = null
    var cameraButton: ImageView? = null
    var videoCallButton: ImageView? = null
    var muteButton: ImageView? = null
    var callEndButton: ImageView? = null
    var waitingText: TextView? = null

    /**
     * CAMERA and RECORD_AUDIO must both be granted before the presenter is created. Otherwise a
     * request with code 1 is sent, and onRequestPermissionsResult resumes this same join path when
     * the user answers.
     */
    private fun checkPermissionsAndJoin() {
        val cameraPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val audioPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)

        if (cameraPermission == PackageManager.PERMISSION_GRANTED &&
            audioPermission == PackageManager.PERMISSION_GRANTED
        ) {
            presenter = ZoomMeetingPresenter(this, this)
            joinMeetingFromExtras(intent.extras)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                1
            )
        }
    }

    /**
     * Compares the stored roleId preference with the literal "202". A missing preference falls
     * back to the default and does not match. clearForm uses a false result to show the waiting
     * banner.
     */
    private fun isHostRole(): Boolean {
        return PreferenceStore.getString(this, "roleId", "") == "202"
    }

    /**
     * Requires a non-empty zoom_meeting_id extra. With no extras, or with that extra missing or
     * empty, the activity finishes without joining. meeting_id and meetingCode are passed on as
     * read and may be null.
     */
    private fun joinMeetingFromExtras(extras: Bundle?) {
        if (extras != null && !extras.getString("zoom_meeting_id").isNullOrEmpty()) {
            presenter?.setMeetingInfo(
                extras.getString("meeting_id"),
                extras.getString("zoom_meeting_id"),
                extras.getString("meetingCode")
            )
            // Runs after setMeetingInfo, so the presenter already holds the identifiers when the
            // join is attempted.
            presenter?.tryJoinMeeting()
        } else {
            finish()
        }
    }


    /**
     * Forwards the identifiers and end reason to SessionEndActivity under the keys that screen is
     * given. It then finishes this activity so the call screen does not stay behind it.
     */
    override fun bookAppointment(
        appointmentId: String,
        zoomMeetingId: String,
        userId: String,
        meetingCode: String,
        meetingEndReason: Int
    ) {
        var intent = Intent(activity, SessionEndActivity::class.java)
        intent.putExtra("meeting_id", appointmentId)
        intent.putExtra("zoom_meeting_id", zoomMeetingId)
        intent.putExtra("user_id", userId)
        intent.putExtra("meetingCode", meetingCode)
        intent.putExtra("meetingEndReason", meetingEndReason)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Passes the presenter to the dialog. The presenter is null if permissions were never granted.
     */
    override fun showNoInternetDialog(abstractActivity: BaseActivity) {
        NoInternetDialog.companion.show(
            abstractActivity,
            presenter
        )
    }

    /**
     * Dismisses any progress dialog. showFailure is where one is shown.
     */
    override fun showProgress() {
        ProgressDialogHolder.companion.dismissProgress()
    }

    /**
     * Closes the dialog opened by showNoInternetDialog.
     */
    override fun onSuccess(abstractActivity: BaseActivity) {
        NoInternetDialog.companion.dismissDialog()
    }

    /**
     * Shows the progress dialog with an empty message. showProgress dismisses it.
     */
    override fun showFailure(abstractActivity: BaseActivity) {
        ProgressDialogHolder.companion.showProgress(abstractActivity, "")
    }

    /**
     * Back moves the whole task to the background instead of finishing, so the activity and its
     * meeting stay alive, and onDestroy's stopMeeting is not reached this way.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    /**
     * checkPermissionsAndJoin may call finish(), but onCreate still runs to the end, so the
     * keep-screen-on flag is added in every case.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        checkPermissionsAndJoin()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Stops the meeting before the base class tears down. Nothing happens if no presenter was ever
     * created.
     */
    override fun onDestroy() {
        presenter?.stopMeeting()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only code 1 is handled, which is the code checkPermissionsAndJoin sends. An empty
        // result, as from a cancelled request, or any denial leaves the activity open with no
        // presenter and no join, and permission is not asked for again.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                presenter = ZoomMeetingPresenter(this, this)
                joinMeetingFromExtras(intent.extras)
            }
        }
    }

    /**
     * Before clearForm's layout exists, timerText is null and the string is dropped.
     */
    override fun showMessage(timer: String) {
        timerText?.text = timer
    }

    override fun onSubmitted() {}

    /**
     * Posts the UI build one second later through a Handler tied to the calling thread's Looper.
     * Each call posts another build, which replaces the content view and wires all listeners
     * again.
     */
    override fun clearForm() {
        Handler().postDelayed({
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // API 26 and above uses the version_10 layout bound via VideoCallScreenBinding. Only the
            // binding for the chosen layout is assigned; the other lateinit stays unset and throws
            // if read.
            val layoutResId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                R.layout.join_zoom_call_version_10
            } else {
                R.layout.join_zoom_call
            }

            if (layoutResId == R.layout.join_zoom_call_version_10) {
                joinZoomCallV10Binding = DataBindingUtil.setContentView(this, layoutResId)
                // The two generated bindings name the presenter variable differently (model and
                // viewModel). executePendingBindings applies it at once instead of on the next
                // frame.
                joinZoomCallV10Binding.setModel(presenter)
                joinZoomCallV10Binding.executePendingBindings()
            } else {
                joinZoomCallBinding = DataBindingUtil.setContentView(this, layoutResId)
                joinZoomCallBinding.setViewModel(presenter)
                joinZoomCallBinding.executePendingBindings()
            }

            mainVideoView = findViewById(R.id.mobileRtc)
            // The !! throws NullPointerException if the layout has no mobileRtc view, so both
            // layouts must contain mobileRtc and mobileRtc1.
            mainViewManager = mainVideoView?.videoViewManager!!
            secondaryVideoView = findViewById(R.id.mobileRtc1)
            secondaryViewManager = secondaryVideoView?.videoViewManager!!

            controlButtonsLayout = findViewById(R.id.rl_control_buttons)
            timerLayout = findViewById(R.id.rl_timer)
            moreLayout = findViewById(R.id.rl_more)
            timerText = findViewById(R.id.tv_video_call_timer)

            participantButton = findViewById(R.id.btnParticipant)
            cameraButton = findViewById(R.id.btnCamera)
            videoCallButton = findViewById(R.id.btnVideoCall)
            muteButton = findViewById(R.id.btnMute)
            callEndButton = findViewById(R.id.btnCallEnd)

            waitingText = findViewById(R.id.tv_waiting_participant)
            waitingLayout = findViewById(R.id.rl_waiting)

            // Non-host users get the waiting banner naming the stored hostName. For hosts,
            // rl_waiting keeps whatever visibility the layout gives it.
            if (!isHostRole()) {
                waitingText?.text = "Waiting for " + PreferenceStore.getString(
                    this@ZoomCallActivity,
                    "hostName",
                    ""
                ) + " to join"
                waitingLayout?.visibility = View.VISIBLE
            }

            // Reads the SDK's mute state on each click instead of caching it, then sets the icon
            // for the new state and flips the mute. For example, if video is muted the icon
            // becomes icon_video_on and muteMyVideo(false) is called.
            videoCallButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val zoomSDK = ZoomSDK.getInstance()
                    val inMeetingService = zoomSDK.inMeetingService
                    val inMeetingVideoController = inMeetingService.inMeetingVideoController
                    val isVideoMuted = inMeetingVideoController.isMyVideoMuted
                    if (isVideoMuted) {
                        videoCallButton?.setImageDrawable(getDrawable(R.drawable.icon_video_on))
                        inMeetingVideoController.muteMyVideo(false)
                    } else {
                        videoCallButton?.setImageDrawable(getDrawable(R.drawable.icon_video_off))
                        inMeetingVideoController.muteMyVideo(true)
                    }
                }
            })

            // Sets the starting icon from the mute state at build time, using the same icon the
            // click handler would leave for that state.
            val inMeetingService = ZoomSDK.getInstance().inMeetingService
            val inMeetingVideoController = inMeetingService.inMeetingVideoController
            val isVideoMuted = inMeetingVideoController.isMyVideoMuted
            if (isVideoMuted) {
                videoCallButton?.setImageDrawable(getDrawable(R.drawable.icon_video_off))
            } else {
                videoCallButton?.setImageDrawable(getDrawable(R.drawable.icon_video_on))
            }

            cameraButton?.setOnClickListener(CameraSwitchListener)

            // The rl_more area and the participant button both open the participant list.
            moreLayout?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.showParticipants()
                }
            })

            // Same pattern as the video toggle. For example, if audio is muted the icon becomes
            // icon_unmute_mic and muteMyAudio(false) is called.
            muteButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val zoomSDK = ZoomSDK.getInstance()
                    val inMeetingService = zoomSDK.inMeetingService
                    val inMeetingAudioController = inMeetingService.inMeetingAudioController
                    val isAudioMuted = inMeetingAudioController.isMyAudioMuted
                    if (isAudioMuted) {
                        muteButton?.setImageDrawable(getDrawable(R.drawable.icon_unmute_mic))
                        inMeetingAudioController.muteMyAudio(false)
                    } else {
                        muteButton?.setImageDrawable(getDrawable(R.drawable.icon_mute))
                        inMeetingAudioController.muteMyAudio(true)
                    }
                }
            })

            // The end-call button only calls presenter.turnAudioOn. Nothing here leaves the
            // meeting or finishes the activity.
            callEndButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.turnAudioOn()
                }
            })

            participantButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.showParticipants()
                }
            })
        }, 1000)
    }

    /**
     * If id is 0, the user's own video goes into the main view with a default render box. For any
     * other id, that user is admitted from the waiting room and self moves to the secondary view.
     * Controls and timer become visible in both cases, but only if the layout has been built.
     */
    override fun onTimeSelected(id: Long) {
        // This render info is built for both branches but used only in the nonzero branch. The 0
        // branch passes a fresh default box.
        val info = MobileRTCVideoUnitRenderInfo(0, 0,
            100, 100)
        info.backgroud_color = ContextCompat.getColor(this, R.color.transparent)
        info.aspect_mode = 3
        info.is_border_visible = false
        controlButtonsLayout?.visibility = View.VISIBLE
        timerLayout?.visibility = View.VISIBLE

        // This string comparison is the same as id == 0L. For example, 12345L gives "12345" and
        // takes the else branch.
        if (id.toString() == "0") {
            mainViewManager?.addAttendeeVideoUnit(
                ZoomSDK.getInstance().inMeetingService.myUserID,
                MobileRTCVideoUnitRenderInfo(0, 0,
                    100, 100)
            )
        } else {
            // Rotates the outgoing video to match the current display rotation before the views
            // are rearranged. context was set to this activity in onCreate.
            val rotation = (context?.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
            val zoomSDK = ZoomSDK.getInstance()
            val inMeetingService = zoomSDK.inMeetingService
            inMeetingService.inMeetingVideoController.rotateMyVideo(rotation)

            // Steps run in this order: remove self from the main view, add the active-video unit
            // there, admit the user from the waiting room, then attach self to the secondary view.
            // The secondary view is then shown and the waiting banner hidden. The admit call runs
            // even if the view managers are still null.
            mainViewManager?.removeAttendeeVideoUnit(ZoomSDK.getInstance().inMeetingService.myUserID)
            mainViewManager?.addActiveVideoUnit(info)
            ZoomSDK.getInstance().inMeetingService.inMeetingWaitingRoomController.admitToMeeting(id)
            secondaryViewManager?.addAttendeeVideoUnit(
                ZoomSDK.getInstance().inMeetingService.myUserID,
                info
            )
            secondaryVideoView?.visibility = View.VISIBLE
            waitingLayout?.visibility = View.GONE
        }
    }


}
