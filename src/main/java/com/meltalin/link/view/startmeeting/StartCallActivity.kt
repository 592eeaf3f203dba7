/*
 * Runs the in-meeting screen for an appointment call built on the Zoom SDK, with a presenter that
 * drives meeting state and reports back through the PaymentStatusListener methods this activity
 * implements. Startup goes from onCreate to a camera and microphone permission check, then to the
 * intent extras, which either resume a meeting by its ids or start a stored buffer timer. The
 * layout and all view fields are set only in the block onDismiss posts one second later, so they
 * stay null until then. onTimeoutChanged places video units in two video views, onComplete starts
 * an end-of-session countdown that offers an extension, and onPaymentDetailsShown hands off to
 * SessionEndActivity.
 */
package com.meltalin.link.view.startmeeting

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.meltalin.l1nk.R
import com.meltalin.link.binding.StartZoomCallBinding
import com.meltalin.link.binding.VideoGridItemBinding
import com.meltalin.link.appointment.payment.PaymentStatusListener
import com.meltalin.link.appointment.payment.ZoomMeetingPresenter
import com.meltalin.link.view.sessionend.SessionEndActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.ExtendMeetingResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

import app.util.PreferenceStore
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.ui.StringFormatter
import app.update.ToastHelper
import app.datetime.DateTimeUtils
import app.logging.Logger

import java.util.concurrent.TimeUnit

import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.InMeetingVideoController
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo
import us.zoom.sdk.MobileRTCVideoView
import us.zoom.sdk.MobileRTCVideoViewManager
import us.zoom.sdk.ZoomSDK

class StartCallActivity : BaseActivity(), PaymentStatusListener {
    private var participantsButton: Button? = null
    private var cameraButton: ImageView? = null
    private var videoCallButton: ImageView? = null
    private var videoCallTimerText: TextView? = null
    private var timeText: TextView? = null
    private var cancelImage: ImageView? = null
    private var yesButton: Button? = null
    private var noButton: Button? = null

    /**
     * Holds the end-of-session countdown from startCountdown; it is cancelled in onDestroy, by the
     * cancel and no buttons, after a successful extension and in its own onFinish.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Read once in onCreate; onComplete checks it to choose between showing the countdown prompt
     * and calling restoreBufferTimer directly.
     */
    private var bufferTimeEnabled:Boolean = false

    private var presenter: ZoomMeetingPresenter? = null
    /**
     * Built in onCreate, registered in onResume and unregistered in onPause, so it only listens
     * while the activity is in the foreground.
     */
    lateinit var meetingLeaveReceiver: BroadcastReceiver
    private var context: Context? = null



    private lateinit var startZoomCallBinding: StartZoomCallBinding
    private lateinit var startZoomCallV10Binding: VideoGridItemBinding

    /**
     * The main and sub video views are looked up in the onDismiss block; their managers are what
     * onTimeoutChanged fills with video units.
     */
    var mainVideoView: MobileRTCVideoView? = null
    var subVideoView: MobileRTCVideoView? = null
    var mainVideoViewManager: MobileRTCVideoViewManager? = null
    var subVideoViewManager: MobileRTCVideoViewManager? = null

    private var topLayout: RelativeLayout? = null
    private var moreLayout: RelativeLayout? = null
    private var callEndButton: ImageView? = null
    private var leaveButton: Button? = null

    /**
     * Stores the buffer end time string that onComplete reads from preferences and turns into a
     * countdown length.
     */
    var bufferEndTime: String = ""

    /**
     * Loaded from preferences in onCreate with a fallback of "1" and sent with the extend request
     * in extendMeetingSession.
     */
    var appointmentId: String = ""

    /**
     * Seconds left on the countdown; startCountdown resets it and each tick lowers it by one,
     * apart from the timer's own millisUntilFinished.
     */
    var remainingSeconds = 60

    /**
     * Extras are handled straight away only when camera and microphone are both granted; otherwise
     * the request is sent and onRequestPermissionsResult picks up the result under the same
     * request code 1.
     */
    private fun checkPermissions() {
        var cameraPermission =
            ContextCompat.checkSelfPermission(this@StartCallActivity, Manifest.permission.CAMERA)
        var micPermission = ContextCompat.checkSelfPermission(
            this@StartCallActivity,
            Manifest.permission.RECORD_AUDIO
        )

        if (cameraPermission == PackageManager.PERMISSION_GRANTED && micPermission == PackageManager.PERMISSION_GRANTED) {
            handleIntentExtras(intent.extras)
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                1
            )
        }

    }

    // Starts the stored buffer timer when extending, otherwise sets up the meeting from the extras or closes.
    private fun handleIntentExtras(extras: Bundle?) {
        if (extras?.getString("extendMeeting").isNullOrEmpty()) {
            if (extras?.getString("zoom_meeting_id")?.isNotEmpty() == true && extras?.getString("zoom_meeting_id")?.isNotEmpty() as Boolean) {
                // Passes the ids in the order meeting_id, zoom_meeting_id, user_id, meetingCode,
                // the same keys onPaymentDetailsShown puts on the SessionEndActivity intent.
                presenter?.setAppointmentIds(
                    extras.getString("meeting_id", ""),
                    extras.getString("zoom_meeting_id", "'"),
                    extras.getString("user_id", ""),
                    extras.getString("meetingCode", "")
                )
                presenter?.resumeBufferMeeting()
            } else {

                if (extras?.getString("extendMeeting")?.isNotEmpty() == true) {

                } else {
                    finish()
                }

            }
        } else {
            presenter?.startStoredBufferTimer()
        }
    }


    /**
     * Sends the whole task to the background instead of finishing, so the activity and its meeting
     * state stay alive when back is pressed.
     */
    override fun onBackPressed() {
        moveTaskToBack(true);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = this
        // The presenter has to exist before checkPermissions runs, because handleIntentExtras
        // calls it when permissions are already granted.
        presenter = ZoomMeetingPresenter(this, this)
        bufferTimeEnabled = PreferenceStore.getBoolean(context!!,"enableBufferTime",false)
        checkPermissions()

        // Keeps the display awake for as long as this window is shown during the call.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        appointmentId = PreferenceStore.getString(
            applicationContext,
            "appointmentId",
            "1"
        )

        // Any broadcast this receiver gets calls onMeetingLeaveComplete on the presenter with the
        // value 2.
        meetingLeaveReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                presenter?.onMeetingLeaveComplete(2L)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown before the presenter releases its resources, so onFinish cannot call
        // endConference after teardown.
        countDownTimer?.cancel()
        presenter?.releaseResources()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(meetingLeaveReceiver)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            1 -> {
                // Extras are handled once, and only when every requested permission is granted.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    handleIntentExtras(intent.extras)
                }
            }
        }
    }

    override fun onResume() {
        // Runs before super.onResume, so the presenter's waiting-room setting is reset each time
        // the activity comes back to the foreground.
        presenter?.setWaitingRoomSuppressed(false)
        super.onResume()

        // Registered as not exported, so only broadcasts from inside this app with this action
        // reach meetingLeaveReceiver.
        val changeUrlFilter = IntentFilter("com.toxy.LOAD_URL")
        ContextCompat.registerReceiver(
            this,
            meetingLeaveReceiver,
            changeUrlFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

    }

    override fun onTimeoutChanged(timeout: Long) {

        // One render setting covering the whole view from position 0,0 at size 100 by 100, reused
        // for every unit added below.
        val defaultVideoUnitInfo = MobileRTCVideoUnitRenderInfo(0, 0, 100, 100)
        defaultVideoUnitInfo.backgroud_color = context?.getColor(R.color.transparent)!!
        defaultVideoUnitInfo.aspect_mode = 3
        defaultVideoUnitInfo.is_border_visible = false

        topLayout?.visibility = View.VISIBLE
        // A timeout of 0 shows only the local user's video; any other value shows the second view
        // as well and admits that value through the waiting room controller.
        if (timeout.toString().equals("0")) {

            // Hides the second view, then clears both managers before adding units so units from
            // an earlier call of this method do not pile up.
            findViewById<MobileRTCVideoView>(R.id.mobileRtc1).visibility = View.GONE
            mainVideoViewManager?.removeAllVideoUnits()
            subVideoViewManager?.removeAllVideoUnits()

            val defaultDisplay =
                (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val rotation = defaultDisplay.rotation
            val inMeetingService = ZoomSDK.getInstance().inMeetingService
            inMeetingService.inMeetingVideoController.rotateMyVideo(rotation)
            // The local user's own video is placed in both managers; the camera is first rotated
            // to match the current display rotation.
            mainVideoViewManager?.addAttendeeVideoUnit(
                inMeetingService.myUserID,
                defaultVideoUnitInfo
            )

            subVideoViewManager?.addAttendeeVideoUnit(
                inMeetingService.myUserID,
                defaultVideoUnitInfo
            )
        } else {

            // Shows the second view again and clears both managers, mirroring the zero branch.
            findViewById<MobileRTCVideoView>(R.id.mobileRtc1).visibility = View.VISIBLE
            mainVideoViewManager?.removeAllVideoUnits()
            subVideoViewManager?.removeAllVideoUnits()


            val defaultDisplay =
                (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val rotation = defaultDisplay.rotation
            val inMeetingService = ZoomSDK.getInstance().inMeetingService
            inMeetingService.inMeetingVideoController.rotateMyVideo(rotation)

            // The local user goes in the sub view while the main view gets the active video unit,
            // so the speaking participant fills the main area.
            subVideoViewManager?.addAttendeeVideoUnit(
                inMeetingService.myUserID,
                defaultVideoUnitInfo
            )
            mainVideoViewManager?.addActiveVideoUnit(defaultVideoUnitInfo)

            var inMeetingWaitingRoomController =
                ZoomSDK.getInstance().inMeetingService.inMeetingWaitingRoomController
            // The timeout value is passed on as the argument to admitToMeeting.
            inMeetingWaitingRoomController.admitToMeeting(timeout)


        }


    }

    override fun onCancel() {

    }

    override fun onComplete() {

        // Reads the value that extendMeetingSession writes after a successful extension, so a
        // later call here counts down to the new end time.
        bufferEndTime = PreferenceStore.getString(
            this,
            "bufferEndTime",
            ""

        )

        // Example: a difference of 180000 ms gives a 180000 ms timer and 180 seconds, which is
        // below 300, so the remaining time shows from the first tick.
        val timerDifferenceInMilliSeconds = DateTimeUtils.helper.getTimeDifferenceInMillis(bufferEndTime)

        if(bufferTimeEnabled) {
            startCountdown(
                timerDifferenceInMilliSeconds, TimeUnit.MILLISECONDS.toSeconds(
                    timerDifferenceInMilliSeconds
                ).toInt()
            )

            findViewById<CardView>(R.id.card_view_timer).visibility = View.VISIBLE

            // The cancel image, no and yes buttons are assigned in the onDismiss block, so this
            // path needs that block to have run first or the non-null assertions throw.
            cancelImage!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {

                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                    }

                    findViewById<CardView>(R.id.card_view_timer).visibility = View.GONE
                    presenter!!.restoreBufferTimer()
                }
            })

            // Declining does the same as cancelling: stop the countdown, hide the prompt and let
            // the presenter restore its buffer timer.
            noButton!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {

                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                    }

                    findViewById<CardView>(R.id.card_view_timer).visibility = View.GONE
                    presenter!!.restoreBufferTimer()
                }
            })

            // Accepting hides the prompt but leaves the countdown running until
            // extendMeetingSession succeeds and cancels it.
            yesButton!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    findViewById<CardView>(R.id.card_view_timer).visibility = View.GONE
                    extendMeetingSession()
                }
            })
        }
        else{
            // With the buffer time setting off, no prompt or countdown is shown and control goes
            // straight back to the presenter.
            presenter!!.restoreBufferTimer()
        }

    }

    /**
     * Shows the timer string the presenter sends; nothing is shown until the onDismiss block has
     * assigned the text view.
     */
    override fun onMessage(timer: String) {
        videoCallTimerText?.text = timer
    }

    /**
     * These callbacks only show or hide the shared progress dialog and the NoInternetDialog, which
     * is given the presenter.
     */
    override fun onPaymentStart() {
        ProgressDialogHolder.companion.dismissProgress()

    }

    override fun onPaymentLoaded(activity: BaseActivity) {
        NoInternetDialog.companion.show(activity, presenter)
    }

    override fun onPaymentFailed(activity: BaseActivity) {
        ProgressDialogHolder.companion.showProgress(activity, "")
    }

    override fun onPaymentSaved(activity: BaseActivity) {
        NoInternetDialog.companion.dismissDialog()
    }

    override fun onPaymentDetailsShown(
        appointmentId: String,
        zoomMeetingId: String,
        userId: String,
        meetingCode: String
    ) {
        // Makes this activity the base activity's current one so the intent and startActivity
        // below use it.
        setActivity(context as BaseActivity)
        var intent =  Intent(activity, SessionEndActivity::class.java)

        intent?.putExtra("meeting_id", appointmentId)
        intent?.putExtra("zoom_meeting_id", zoomMeetingId)
        intent?.putExtra("user_id", userId)
        intent?.putExtra("meetingCode", meetingCode)
        // The end reason is fixed at 2, the same number meetingLeaveReceiver passes to
        // onMeetingLeaveComplete.
        intent?.putExtra("meetingEndReason", 2)
        activity?.startActivity(intent)

        finish()

    }


    /**
     * Any error reported by the presenter is logged, shown as a long toast and then closes the
     * screen.
     */
    override fun showError(message: String) {
        Logger.log(message)
        ToastHelper.Companion.showLongToast(
            activity,
            message
        )
        finish()
    }

    override fun onDismiss() {

        // The whole layout setup waits 1000 ms after the dismiss callback before it runs on this
        // thread's looper.
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                           WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // Android O and newer use the start_zoom_call_version_10 layout and binding; older
                // versions use start_zoom_call; both get the presenter as their view model.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startZoomCallV10Binding = DataBindingUtil.setContentView(
                        this@StartCallActivity,
                        R.layout.start_zoom_call_version_10
                    )
                    startZoomCallV10Binding.setViewModel(presenter)

                    startZoomCallV10Binding.executePendingBindings()
                } else {
                    startZoomCallBinding = DataBindingUtil.setContentView(
                        this@StartCallActivity,
                        R.layout.start_zoom_call
                    )
                    startZoomCallBinding.setViewModel(presenter)

                    startZoomCallBinding.executePendingBindings()
                }


                setTopLayout(findViewById(R.id.topLayout))
                setTimerLayout(findViewById(R.id.rl_timer))
                setMoreLayout(findViewById(R.id.rl_more))
                setCallEndButton(findViewById(R.id.btnCallEnd))

                moreLayout?.setOnClickListener(View.OnClickListener {
                    presenter?.showParticipantsUi()
                })

                findViewById<ImageView>(R.id.micButton).setOnClickListener(View.OnClickListener {
                    val zoomSDK: ZoomSDK = ZoomSDK.getInstance()
                    val myAudioController: InMeetingAudioController =
                        zoomSDK.getInMeetingService().getInMeetingAudioController()
                    // Toggles the microphone: when currently muted it shows the unmute icon and
                    // unmutes, otherwise it shows the mute icon and mutes.
                    var mute = true
                    if (myAudioController.isMyAudioMuted()) {
                        findViewById<ImageView>(R.id.micButton).setImageDrawable(
                            getDrawable(R.drawable.icon_unmute_mic)
                        )
                        mute = false
                    } else {
                        findViewById<ImageView>(R.id.micButton).setImageDrawable(
                            getDrawable(R.drawable.icon_mute)
                        )
                    }
                    myAudioController.muteMyAudio(mute)
                })


                findViewById<ImageView>(R.id.participantsIcon).setOnClickListener(View.OnClickListener {


                    presenter?.showParticipantsUi()
                })


                // Both views must be in the inflated layout; the non-null assertions throw if
                // either view manager is missing.
                mainVideoView = findViewById(R.id.mobileRtc);
                mainVideoViewManager = mainVideoView?.getVideoViewManager()!!
                subVideoView = findViewById(R.id.mobileRtc1);
                subVideoViewManager = subVideoView?.getVideoViewManager()!!

                setParticipantsButton(findViewById(R.id.btnParticipants))
                setCameraButton(findViewById(R.id.btnCamera))
                setVideoCallButton(findViewById(R.id.btnVideoCall))
                setVideoCallTimerText(findViewById(R.id.tv_video_call_timer))
                setTimerCard(findViewById(R.id.card_view_timer))
                setTimeText(findViewById(R.id.tv_time))
                setCancelImage(findViewById(R.id.cancelImage))
                setYesButton(findViewById(R.id.btnYes))
                setNoButton(findViewById(R.id.btnNo))
                setNameText(findViewById(R.id.tv_name))
                setLeaveButton(findViewById(R.id.btnLeave))

                // Starts with the video-on icon; the video button below keeps the icon in line
                // with the SDK's mute state on each toggle.
                getVideoCallButton()?.setImageDrawable(getDrawable(R.drawable.icon_video_on))

                // The leave and call end buttons both only call enableAudioMute on the presenter.
                getLeaveButton()?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        presenter?.enableAudioMute()
                    }
                })

                getCallEndButton()?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        presenter?.enableAudioMute()
                    }
                })

                // Reads the current video mute state, sets the icon for the opposite state, then
                // applies the opposite state, so each tap flips it.
                getVideoCallButton()?.setOnClickListener {

                    val myVideoController: InMeetingVideoController = ZoomSDK.getInstance().inMeetingService.inMeetingVideoController
                    val myVideoMuteState: Boolean = myVideoController.isMyVideoMuted
                    if (myVideoMuteState) {
                        getVideoCallButton()?.setImageDrawable(getDrawable(R.drawable.icon_video_on))
                    } else {

                        getVideoCallButton()?.setImageDrawable(getDrawable(R.drawable.icon_video_off))
                    }
                    myVideoController.muteMyVideo(!myVideoMuteState)
                }

                getParticipantsButton()?.setOnClickListener(View.OnClickListener {
                    presenter?.showParticipantsUi()
                })

                // Switches to the next camera and then applies the mute state read before the
                // switch, keeping the video button icon in line with it.
                getCameraButton()?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val zoomSDK: ZoomSDK = ZoomSDK.getInstance()

                        var myVideoMuted =
                            zoomSDK.inMeetingService.inMeetingVideoController.isMyVideoMuted

                        zoomSDK.inMeetingService.inMeetingVideoController.switchToNextCamera()
                        myVideoMuted = if (myVideoMuted) {
                            getVideoCallButton()?.setImageDrawable(getDrawable(R.drawable.icon_video_off))
                            true
                        } else {
                            getVideoCallButton()?.setImageDrawable(getDrawable(R.drawable.icon_video_on))
                            false
                        }
                        zoomSDK.inMeetingService.inMeetingVideoController.muteMyVideo(
                            myVideoMuted
                        )

                    }
                })

            }
        }, 1000)


    }

    fun setLeaveButton(button: Button?) {
        this.leaveButton = button
    }

    fun getLeaveButton(): Button? {
        return leaveButton
    }

    fun getCallEndButton(): ImageView? {
        return callEndButton
    }

    fun setCallEndButton(imageButton: ImageView?) {
        this.callEndButton = imageButton
    }

    fun setTopLayout(layout: RelativeLayout?) {
        this.topLayout = layout
    }

    fun setMoreLayout(layout: RelativeLayout?) {
        this.moreLayout = layout
    }

    fun getMoreLayout(): RelativeLayout? {
        return moreLayout
    }

    fun setTimerLayout(layout: RelativeLayout?) {

    }

    fun setParticipantsButton(button: Button?) {
        this.participantsButton = button
    }

    fun getParticipantsButton(): Button? {
        return participantsButton
    }

    fun setCameraButton(cameraButton: ImageView?) {
        this.cameraButton = cameraButton
    }

    fun getCameraButton(): ImageView? {
        return this.cameraButton;
    }

    fun getVideoCallButton(): ImageView? {
        return this.videoCallButton;
    }

    fun setVideoCallButton(videoCallButton: ImageView?) {
        this.videoCallButton = videoCallButton
    }

    fun setVideoCallTimerText(timerText: TextView?) {
        this.videoCallTimerText = timerText
    }

    fun setTimerCard(card: CardView?) {

    }

    fun setTimeText(timeText: TextView?) {
        this.timeText = timeText
    }

    fun getTimeText(): TextView? {
        return timeText
    }

    fun setCancelImage(cancelImage: ImageView?) {
        this.cancelImage = cancelImage
    }

    fun setYesButton(yesButton: Button?) {
        this.yesButton = yesButton
    }

    fun setNoButton(noButton: Button?) {
        this.noButton = noButton
    }

    fun setNameText(nameText: TextView?) {

    }

    /**
     * timeBetweenTwoTimes sets the timer length in milliseconds while totalSeconds seeds the value
     * shown; callers pass the same span in both units.
     */
    fun startCountdown(timeBetweenTwoTimes: Long, totalSeconds: Int) {

        remainingSeconds = totalSeconds

        // Ticks once a second; each tick formats the display from remainingSeconds rather than
        // from millisUntilFinished.
        countDownTimer = object : CountDownTimer(timeBetweenTwoTimes, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is only shown during the last five minutes.
                if (Integer.parseInt(remainingSeconds.toString()) < 300) {
                    // Example: 125 seconds gives 2 minutes and 5 seconds, padded to "05", so the
                    // text becomes "02:05 Minutes".
                    val minutes =
                        TimeUnit.SECONDS.toMinutes(remainingSeconds.toLong())

                    var seconds: String =
                        (remainingSeconds.toLong() - (minutes * 60)).toInt().toString()

                    // Single-digit seconds get a leading zero; minutes get a fixed leading zero,
                    // which gives two digits because this block only runs below 300 seconds.
                    if (seconds.length > 1) {
                        seconds = (remainingSeconds.toLong() - (minutes * 60)).toInt().toString()
                    } else {
                        seconds =
                            "0" + (remainingSeconds.toLong() - (minutes * 60)).toInt().toString()
                    }

                    if (minutes >= 60) {

                        timeText?.setText(
                            StringFormatter.instance.getFormattedString(
                                this@StartCallActivity,
                                R.string.remaining_time_value,
                               minutes.toString()
                            )
                        )

                    } else {
                        val remainingTime = "0" + minutes + ":" + seconds + " Minutes"
                        timeText?.setText(
                            StringFormatter.instance.getFormattedString(
                                this@StartCallActivity,
                                R.string.remaining_time_value,
                                (remainingTime)
                            )
                        )

                    }
                }
                // Decremented on every tick, including those above 300 seconds when nothing is
                // displayed.
                remainingSeconds -= 1
            }


            // When the time runs out the presenter ends the conference.
            override fun onFinish() {
                countDownTimer?.cancel()
                presenter?.endConference()
            }
        }
        countDownTimer?.start()

    }

    fun extendMeetingSession() {
        // Sends a stored string and appointmentId with the request; the callback decides whether
        // the countdown ends or the prompt comes back.
        AppointmentApiProxy.getInstance().extendMeeting(
            this,
            object : DataCallbackHelper<ExtendMeetingResponseModel>() {
                override fun onSuccess(extendMeetingResponseModel: ExtendMeetingResponseModel?) {
                    val extendedEndTime = extendMeetingResponseModel?.extendedEndTime
                        .toString()


                    // Saves the new end time under bufferEndTime, the key onComplete reads when it
                    // builds the next countdown.
                    PreferenceStore.putString(
                        this@StartCallActivity,
                        "bufferEndTime",
                        extendedEndTime
                    )

                    // The old countdown is stopped before restoreBufferTimer, so it cannot end the
                    // conference at the previous end time.
                    countDownTimer?.cancel()
                    presenter?.restoreBufferTimer()
                }

                // After a failed extension the prompt is shown again, so the user can retry or
                // decline while the countdown keeps running.
                override fun onError(errors: List<ErrorResponseModel>) {
                    findViewById<CardView>(R.id.card_view_timer).visibility = View.VISIBLE
                }
            },
            PreferenceStore.getString(this, "4321", "4321"),
            appointmentId
        )
    }




}
