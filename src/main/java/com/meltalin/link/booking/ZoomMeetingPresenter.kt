/*
 * Runs one booked video appointment through the Zoom SDK, from SDK start-up to leaving the
 * meeting. Construction starts SDK initialization, and a successful init callback applies meeting
 * UI settings and joins the meeting stored by setMeetingInfo. Status callbacks report each status
 * to the appointment backend, drive the progress shown in the view, and start an elapsed-time
 * counter once the meeting is in progress. When the SDK reports the meeting left, the presenter
 * either updates the meeting status on the server first or calls leaveMeeting directly, which
 * detaches the listeners and hands the appointment data and leave status back to the view.
 * setMeetingInfo must run before any join or leave path, because those paths force-unwrap the
 * stored ids.
 */
package com.meltalin.link.booking

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import androidx.databinding.BaseObservable
import com.meltalin.link.ui.base.ActionListener
import com.pelraro.application.ApplicationController
import app.logging.Logger
import app.network.NetworkUtils
import app.update.ToastHelper
import com.pelraro.network.initzoomsdk.InitAuthSDKCallback
import com.pelraro.network.initzoomsdk.InitAuthSDKHelper
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentSessionRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateMeetingStatusRequestModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import com.pelraro.network.zoomcalling.ZoomMeetingUISettingHelper
import app.util.PreferenceStore
import app.ui.BaseActivity
import com.belrozo.videobox.confapp.ConfMgr
import java.util.Calendar
import java.util.concurrent.TimeUnit
import us.zoom.sdk.FreeMeetingNeedUpgradeType
import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.InMeetingChatMessage
import us.zoom.sdk.InMeetingEventHandler
import us.zoom.sdk.InMeetingService
import us.zoom.sdk.InMeetingServiceListener
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.MeetingService
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK

/**
 * Acts as the SDK init callback, the meeting and in-meeting listener, and a data binding
 * observable, so a single instance must be registered and removed with the SDK as one listener
 * object.
 */
class ZoomMeetingPresenter(private val context: Context, private val view: AppointmentBookingView?) : ActionListener, InitAuthSDKCallback,
    MeetingServiceListener, InMeetingServiceListener, BaseObservable() {

    /**
     * The context must be an BaseActivity. Any other context fails with a ClassCastException
     * at construction.
     */
    private val activity = context as BaseActivity
    /**
     * Guards leaveMeeting so that teardown and bookAppointment run once per presenter, even though
     * status-update results and leave-complete codes 0, 1 and 6 can each reach it.
     */
    private var leftMeeting = false
    /**
     * The setter pushes binding id 529 so bound views re-read the flag; turnAudioOn and
     * turnAudioOff change only this flag and make no SDK audio call here.
     */
    var audioOn: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(529)
        }


    /**
     * Set only by setMeetingInfo; leaveMeeting and updateMeetingStatus force-unwrap appointmentId,
     * and leaveMeeting also force-unwraps zoomMeetingId and meetingCode, so they must be non-null
     * by the time the meeting is left.
     */
    private var appointmentId: String? = null
    private var zoomMeetingId: String? = null
    private var meetingCode: String? = null

    /**
     * Holds the latest elapsed-time counter; stopMeeting and the in-meeting status cancel the old
     * one before startTimer replaces it, so two counters never write to the view at once.
     */
    var timer: CountDownTimer? = null
        private set

    /**
     * Starts from the stored preference, or empty if none is stored, and is overwritten from the
     * active-video and active-speaker callbacks; each assignment pushes binding id 542.
     */
    var hostName: String = PreferenceStore.PrefsStore.getString(context, "hostName", "")
        set(value) {
            field = value
            notifyPropertyChanged(542)
        }

    /**
     * elapsedRealtime of the last status-update error that was acted on; it starts at 0, so the
     * first error is handled whenever the device has been running for more than a second.
     */
    private var lastRetryTime: Long = 0

    init {
        // The SDK reports the init result asynchronously in onZoomSDKInitializeResult, and that
        // callback performs the first join.
        InitAuthSDKHelper.getInstance()!!.initSDK(context, this)
    }

    private fun getPinCode(): String
    {
        // Reads a stored value and falls back to the same literal when nothing is stored; it is
        // passed only as the pin argument of saveAppointmentSession.
        return PreferenceStore.PrefsStore.getString(context, "4321","4321")
    }


    /**
     * Set to true on the in-meeting status and never set back to false in this class; each
     * assignment pushes binding id 607.
     */
    var meetingStarted = false
        set(value) {
            field = value
            notifyPropertyChanged(607)
        }

    /**
     * Ends the meeting on the client side and then hands the appointment id, meeting id, an empty
     * string and the given leave status to the view's bookAppointment.
     */
    private fun leaveMeeting(status: Int) {
        if(!leftMeeting)
        {
            leftMeeting = true
            view?.showFailure(activity)
            val zoomSDK: ZoomSDK =
                ZoomSDK.getInstance()
            // SDK services are touched only after the SDK is initialized; bookAppointment still
            // runs when it is not.
            if (zoomSDK.isInitialized()) {
                val meetingService: MeetingService = zoomSDK.meetingService
                meetingService.leaveCurrentMeeting(true)
                meetingService.removeMeetingNotification(context)
                meetingService.removeListener(this)
                zoomSDK.inMeetingService.removeListener(this)
            }


            view!!.bookAppointment(appointmentId!!,zoomMeetingId!!,"",meetingCode!!,status)
        }


    }

    private fun joinMeeting() {
        // The display name is first name, a space, then last name, so missing preferences give a
        // single space as the name.
        val name = PreferenceStore.PrefsStore.getString(context, "first_name", "") + " " + PreferenceStore.PrefsStore.getString(context, "last_name", "")
        var meetingNumber = zoomMeetingId
        val sdk = ApplicationController.getZoomSdk()
        // If the SDK is not ready yet, initialization is restarted and the join is retried from
        // onZoomSDKInitializeResult instead of being attempted here.
        if (!sdk!!.isInitialized) {
            view!!.showFailure(activity)
            InitAuthSDKHelper.getInstance()!!.initSDK(context, this);
            return
        }

        val zoomSDK: ZoomSDK = ZoomSDK.getInstance();
        val meetingService : MeetingService = zoomSDK.meetingService;
        // The customized meeting UI must be enabled before the join call so that the SDK uses it
        // for this meeting.
        ZoomSDK.getInstance().meetingSettingsHelper.setCustomizedMeetingUIEnabled(true)

        val params = JoinMeetingParams()
        val joinMeetingOptions = ZoomMeetingUISettingHelper.getJoinMeetingOptions();

        // These options remove invite, share, bottom toolbar, driving mode and the end-of-meeting
        // message from the SDK's meeting screens.
        joinMeetingOptions.no_invite = true
        joinMeetingOptions.no_share = true
        joinMeetingOptions.invite_options = 0
        joinMeetingOptions.no_bottom_toolbar = true
        joinMeetingOptions.no_driving_mode = true

        joinMeetingOptions.no_meeting_end_message = true;
        val isChatHistoryEnabled = PreferenceStore.PrefsStore.getBoolean(context, "chatHistoryEnabled", false)
        // fewer meeting view elements are hidden when chat history is enabled
        joinMeetingOptions.meeting_views_options = if (isChatHistoryEnabled) {
            16
        } else
        {
            28
        }

        params.displayName = name
        params.meetingNo = meetingNumber

        // Both listeners are added right after the join request so that status and in-meeting
        // callbacks for this meeting reach the presenter.
        meetingService.joinMeetingWithParams(activity, params, joinMeetingOptions);
        meetingService.addListener(this)
        val inMeetingService =  ZoomSDK.getInstance().inMeetingService;
        inMeetingService.addListener(this)
        view?.clearForm()

    }

    /**
     * String form of the most recent meeting status, written on every status change.
     */
    private var lastStatus = ""

    /**
     * Handles leave code 2: offline, it shows the no-internet dialog and leaves the meeting data
     * unsent; online, it sends the status update, and leaveMeeting runs from that call's callback.
     */
    private fun handleLeaveStatus(status: Int) {
            if (!NetworkUtils.isConnected(activity)) {
                view!!.showNoInternetDialog(activity)
                view!!.showProgress()
            } else {
                view!!.onSuccess(activity)
                view!!.showFailure(activity)
                updateMeetingStatus(status)
            }

    }

    /**
     * Sends the meeting status update for the stored appointment; the tenant id falls back to "R"
     * when no tenant id is stored.
     */
    private fun updateMeetingStatus(status: Int) {
        val appointmentApiProxy = AppointmentApiProxy.getInstance()

        val tenantId= PreferenceStore.PrefsStore.getString(context, "orgTenantId", "R")

        val updateMeetingStatusRequestModel = UpdateMeetingStatusRequestModel(100)

        appointmentApiProxy.updateMeetingStatus(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {

                override fun onSuccess(response: SuccessResponseModel?) {
                    // A success with a null body does nothing, so the view is never told the
                    // meeting ended in that case.
                    if (response != null) {
                        leaveMeeting(status)
                    }
                }

                override fun onError(responseData: List<ErrorResponseModel>?) {
                    // ignore repeated errors arriving within one second
                    if (SystemClock.elapsedRealtime() - lastRetryTime < 1000) {
                        return
                    }
                    // Throttles repeated errors to one leaveMeeting call per second; leftMeeting
                    // then stops any later call from doing work a second time.
                    lastRetryTime = SystemClock.elapsedRealtime()
                    leaveMeeting(status)
                }
            },
                tenantId,
                appointmentId!!,
            updateMeetingStatusRequestModel
        )
    }

    /**
     * Public entry point for joining: offline, it only shows the dialog; online, it resets the
     * view and calls joinMeeting, which itself falls back to re-initializing the SDK.
     */
    fun tryJoinMeeting() {
        if (!NetworkUtils.isConnected(activity)) {
            view!!.showNoInternetDialog(activity)
        } else {
            view!!.onSuccess(activity)
            view!!.showFailure(activity)
            joinMeeting()
        }

    }

    override fun onAction() {
    }

    fun turnAudioOn() {
        view?.onSubmitted()
        audioOn = true

    }

    fun turnAudioOff() {
        view?.onSubmitted()
        audioOn = false

    }

    /**
     * Leaves through ConfMgr rather than the SDK meeting service and removes no listeners, so
     * later SDK leave callbacks still reach this presenter.
     */
    fun endConference() {
        view?.onSubmitted()
        val confMgr = ConfMgr.getInstance()
        confMgr.leaveConference()

    }

    /**
     * Performs the same SDK teardown as leaveMeeting but neither sets leftMeeting nor calls
     * bookAppointment, and it also cancels the elapsed-time counter.
     */
    fun stopMeeting()
    {
        if(timer!=null)
            timer!!.cancel()
        val zoomSDK: ZoomSDK = ZoomSDK.getInstance()
        if (zoomSDK.isInitialized()) {
            val meetingService: MeetingService = zoomSDK.meetingService
            meetingService.leaveCurrentMeeting(true)
            meetingService.removeMeetingNotification(context)
            meetingService.removeListener(this)
            zoomSDK.inMeetingService.removeListener(this)
        }
        view?.showProgress()

    }

    /**
     * The fields take the given values even when they are null, but only non-null values are
     * written to preferences. reportSessionStatus reads those preferences, so after a null
     * argument it still uses the value stored earlier.
     */
    fun setMeetingInfo(appointmentId: String?, zoomMeetingId: String?, meetingCode: String?) {
        this.appointmentId = appointmentId
        this.zoomMeetingId = zoomMeetingId
        this.meetingCode = meetingCode
        if(appointmentId!=null)
            PreferenceStore.PrefsStore.putString(context, "appointmentId", appointmentId)
        if(zoomMeetingId!=null)
            PreferenceStore.PrefsStore.putString(context, "zoom_meeting_id", zoomMeetingId)
        if(meetingCode!=null)
            PreferenceStore.PrefsStore.putString(context, "meetingCode", meetingCode)

    }

    /**
     * Posts the status string with the stored meeting code and meeting id; for example, the
     * in-meeting status is sent as its enum name, MEETING_STATUS_INMEETING.
     */
    fun reportSessionStatus(status: String)
    {
        val meetingId=PreferenceStore.PrefsStore.getString(context, "zoom_meeting_id","")
        val meetingCode=PreferenceStore.PrefsStore.getString(context, "meetingCode","")
        val model=AppointmentSessionRequestModel(meetingCode,meetingId,status)
        val appointmentApiProxy = AppointmentApiProxy.getInstance()

        appointmentApiProxy.saveAppointmentSession(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {

                override fun onSuccess(response: SuccessResponseModel?) {
                }

                // Success is ignored; on error, only the first error's message is shown as a
                // toast, and only when it is present.
                override fun onError(responseData: List<ErrorResponseModel>?) {
                    if (responseData != null) {
                        if (responseData[0] != null) {
                            if (responseData[0]!!.message != null) {
                                showError(responseData[0]!!.message!!)
                            }
                        }
                    }
                }
            },
            getPinCode(),
            model
        )
    }

    fun onSdkReady() {

    }

    fun showError(errorMessage: String) {
        ToastHelper.Companion.showLongToast(context, errorMessage)
    }

    /**
     * Adds the in-meeting listener again before opening the SDK participants screen with request
     * code 1001.
     */
    fun showParticipants() {
        val zoomSDK: ZoomSDK = ZoomSDK.getInstance()
        val inMeetingService: InMeetingService = zoomSDK.inMeetingService
        inMeetingService.addListener(this)
        inMeetingService.showZoomParticipantsUI(activity, 1001)
    }




    // counts the elapsed meeting time up once per second and shows it in the view
    fun startTimer() {
        // Counts ticks from 0, captured by the timer object, so the first tick shows 00:00 and
        // each later tick adds one second.
        var seconds = 0
        val NOW = Calendar.getInstance()
        val millis = NOW.getTimeInMillis()
        // The countdown length is the current wall-clock time in milliseconds, so the timer keeps
        // ticking for the whole meeting; the display comes from the seconds counter, not
        // millisUntilFinished.
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var hoursStr=""
                val secondsStr = seconds.toString()
                val minutes: Long = TimeUnit.SECONDS.toMinutes(seconds.toLong())
                // Worked values: 9 s shows 00:09, 75 s gives 1 minute and 15 seconds and shows
                // 01:15, 605 s shows 10:05, and 3725 s gives 62 minutes and 1 hour and shows
                // 1:02:05.
                if (secondsStr.toInt() > 59) {
                    val minutes = secondsStr.toInt() / 60
                    val remainingSeconds = secondsStr.toInt() - (minutes * 60)
                    when {
                        minutes >= 60 -> {
                            val hours: Long = TimeUnit.SECONDS.toHours(seconds.toLong())
                            if (hours < 24) {
                                hoursStr = "%d:%02d:%02d".format(hours, minutes % 60, remainingSeconds)
                            } else {
                                hoursStr = "%d:%02d:%02d".format(hours, minutes % 60, remainingSeconds)
                            }
                        }
                        remainingSeconds < 10 -> {
                            hoursStr = if (minutes < 10) {
                                "0$minutes:0$remainingSeconds"
                            } else {
                                "$minutes:0$remainingSeconds"
                            }
                        }
                        else -> {
                            hoursStr = if (minutes < 10) {
                                "0$minutes:$remainingSeconds"
                            } else {
                                "$minutes:$remainingSeconds"
                            }
                        }
                    }
                }
                else {
                    hoursStr = if(secondsStr.toInt() <10) "00:0$secondsStr" else "00:$secondsStr"
                }
                    view!!.showMessage("${hoursStr}")
                seconds++
            }

            override fun onFinish() {
                timer!!.cancel()

            }
        }
        timer!!.start()
    }

    /**
     * An errorCode of 0 is treated as success; any other value shows progress and a toast with
     * both codes, and no join is attempted.
     */
    override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {

        if (errorCode != 0) {
            view!!.showProgress()
            ToastHelper.Companion.showLongToast(activity, "Failed to initialize Zoom SDK. Error: " + errorCode + ", internalErrorCode=" + internalErrorCode)
        } else {

            val zoomSDK: ZoomSDK = ZoomSDK.getInstance()
            // These settings are applied before the join at the end of this branch so that they
            // are in effect for the meeting.
            zoomSDK.meetingSettingsHelper.enable720p(true)
            zoomSDK.meetingSettingsHelper.enableShowMyMeetingElapseTime(true)
            zoomSDK.meetingSettingsHelper.setVideoOnWhenMyShare(true)


            // The chat UI is disabled unless the chatHistoryEnabled preference is set, matching
            // the view options chosen in joinMeeting.
            if(!PreferenceStore.PrefsStore.getBoolean(context, "chatHistoryEnabled", false))
            {
                zoomSDK.meetingSettingsHelper?.disableChatUI(true)
            }
            else
                zoomSDK.meetingSettingsHelper?.disableChatUI(false)
            zoomSDK.meetingSettingsHelper.setGalleryVideoViewDisabled(true)
            zoomSDK.meetingSettingsHelper?.hideAnnotationInScreenShareToolbar(true)


            zoomSDK.meetingSettingsHelper.setClaimHostWithHostKeyActionEnabled(false)
            zoomSDK.meetingSettingsHelper.setAlwaysShowMeetingToolbarEnabled(false)
            zoomSDK.meetingService.addListener(this)

            // Join runs only after the settings and the listener are in place.
            onSdkReady()
            joinMeeting()
        }
    }

    override fun onWebinarNeedRegister() {
    }

    override fun onMeetingHostChanged(userId: Long) {
    }

    override fun onMeetingCoHostChanged(userId: Long) {
    }

    override fun onMeetingStatusChanged(meetingStatus: MeetingStatus?, errorCode: Int, internalErrorCode: Int) {

        Logger.debug("Meeting status --> " + meetingStatus)
        // Every status, including connecting and failed, is reported to the backend before any UI
        // handling.
        reportSessionStatus(meetingStatus.toString())

        if (meetingStatus != MeetingStatus.MEETING_STATUS_FAILED) {
            if (meetingStatus != MeetingStatus.MEETING_STATUS_CONNECTING) {
                Logger.debug("Meeting status " + meetingStatus)
                // joined: the progress shown while joining (tryJoinMeeting) goes
                if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) view?.showProgress()
            }
            else if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
                if(meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
                    view!!.showProgress()
                    Logger.debug("Meeting status " + meetingStatus);
                }else if (meetingStatus == MeetingStatus.MEETING_STATUS_IDLE) {
                    Logger.debug("Meeting status_! " + meetingStatus);
                }
            }
        }

        // While the host has not started the meeting, the view shows progress.
        if(meetingStatus== MeetingStatus.MEETING_STATUS_WAITINGFORHOST)
        {
            if(view!=null) {
                view?.showProgress()
            }
        }
        lastStatus=meetingStatus.toString()
        // Each in-meeting status restarts the counter from 00:00 and cancels any earlier counter
        // first.
        if(meetingStatus==MeetingStatus.MEETING_STATUS_INMEETING)
        {
            meetingStarted=true
            if(timer!=null)
                timer!!.cancel()
            startTimer()
        }
    }

    override fun onMeetingFail(errorCode: Int, internalErrorCode: Int) {
    }

    override fun onMeetingSecureKeyNotification(key: ByteArray?) {
    }

    override fun onMeetingUserLeave(userList: MutableList<Long>?) {
        // Only the first user id in the list is logged.
        Logger.debug("Meeting " +  userList!![0])
    }

    override fun onMeetingUserJoin(userList: MutableList<Long>?) {
    }

    override fun onMeetingUserUpdated(userId: Long) {
    }

    /**
     * Code 2 goes through handleLeaveStatus and the server update. Code 0 calls leaveMeeting only
     * when the local user is not the host and the meeting is not reconnecting; codes 6 and 1
     * always call it, and all other codes do nothing.
     */
    override fun onMeetingLeaveComplete(status: Long) {
        Logger.debug("onMeetingLeaveComplete status " + status)
        val zoomSDK = ZoomSDK.getInstance()
        val meetingService = zoomSDK.meetingService
        if (status == 2L) {
            if (lastStatus.isNotEmpty()) {
                lastStatus.equals(MeetingStatus.MEETING_STATUS_DISCONNECTING.toString())
            }
            handleLeaveStatus(status.toInt())
        } else if ((status == 0L && !meetingService.isCurrentMeetingHost()
                    && meetingService.meetingStatus != MeetingStatus.MEETING_STATUS_RECONNECTING) || status == 6L) {
            Logger.debug("onMeetingLeaveComplete status " + status)
            leaveMeeting(status.toInt())
        }
        if (status == 1L) {
            leaveMeeting(status.toInt())
        }
    }

    override fun onMeetingNeedPasswordOrDisplayName(needPassword: Boolean, needDisplayName: Boolean, handler: InMeetingEventHandler?) {
    }

    override fun onMeetingNeedColseOtherMeeting(handler: InMeetingEventHandler?) {
    }

    override fun onSilentModeChanged(inSilentMode: Boolean) {
    }

    override fun onFreeMeetingNeedToUpgrade(type: FreeMeetingNeedUpgradeType?, info: String?) {
        TODO("not implemented")
    }

    override fun onFreeMeetingReminder(isOriginalHost: Boolean, canUpgrade: Boolean, isFirstGift: Boolean) {

    }

    /**
     * Passes the active-video user id to the view, then scans every participant; hostName ends up
     * as the name of the last user whose role string is USERROLE_HOST, and it stays unchanged if
     * no such user is found.
     */
    override fun onMeetingActiveVideo(userId: Long) {
        view!!.showProgress()
        view!!.onTimeSelected(userId)
        val inMeetingService = ZoomSDK.getInstance().inMeetingService
        for (i in 0 until inMeetingService.inMeetingUserList.size) {
            val participantId = inMeetingService.inMeetingUserList[i]
            val inMeetingUserInfo = ZoomSDK.getInstance().inMeetingService.getUserInfoById(participantId)
            val role = inMeetingUserInfo.inMeetingUserRole
            val userName = ZoomSDK.getInstance().inMeetingService.getUserInfoById(participantId).userName
            if(role.toString() == "USERROLE_HOST")
            {
                hostName = userName
            }
        }
    }

    override fun onHostAskStartVideo(userId: Long) {


    }

    override fun onHostAskUnMute(userId: Long) {

    }

    override fun onLowOrRaiseHandStatusChanged(userId: Long, isRaiseHand: Boolean) {

    }

    override fun onFreeMeetingUpgradeToGiftFreeTrialStart() {
        TODO("not implemented")
    }

    override fun onFreeMeetingUpgradeToGiftFreeTrialStop() {
        TODO("not implemented")
    }

    override fun onFreeMeetingUpgradeToProMeeting() {
        TODO("not implemented")
    }

    /**
     * Sets hostName to the active speaker's name whenever that speaker is not the local user,
     * whatever the speaker's role.
     */
    override fun onActiveSpeakerVideoUserChanged(userId: Long) {
        val inMeetingUserInfo = ZoomSDK.getInstance().inMeetingService.getUserInfoById(userId)
        val role = inMeetingUserInfo.inMeetingUserRole
        val userName = ZoomSDK.getInstance().inMeetingService.getUserInfoById(userId).userName
        if(userId!=ZoomSDK.getInstance().inMeetingService.myUserInfo.userId)
                hostName = userName
    }

    override fun onActiveVideoUserChanged(userId: Long) {
    }

    override fun onSpotlightVideoChanged(on: Boolean) {

    }

    override fun onUserVideoStatusChanged(userId: Long) {
    }

    override fun onUserVideoStatusChanged(userId: Long, videoStatus: InMeetingServiceListener.VideoStatus?) {

    }

    override fun onUserAudioStatusChanged(userId: Long) {

    }

    override fun onUserAudioStatusChanged(userId: Long, audioStatus: InMeetingServiceListener.AudioStatus?) {

    }

    override fun onMyAudioSourceTypeChanged(type: Int) {

    }

    override fun onUserNameChanged(userId: Long, name: String?) {

    }

    override fun onUserNetworkQualityChanged(userId: Long) {

    }

    override fun onUserAudioTypeChanged(userId: Long) {
    }

    /**
     * Messages sent by anyone other than the local user are shown as a long toast with their
     * content.
     */
    override fun onChatMessageReceived(message: InMeetingChatMessage?) {
        if (message != null) {
            val userId = message.senderUserId
            val inMeetingService = ZoomSDK.getInstance().inMeetingService
            // messages sent by the local user are not shown
            if (userId==inMeetingService.myUserInfo.userId) {
                return
            }
        }
        ToastHelper.Companion.showLongToast(context, message?.content.toString())


    }

    override fun onClosedCaptionReceived(message: String?) {
        TODO("not implemented")
    }

    override fun onJoinWebinarNeedUserNameAndEmail(handler: InMeetingEventHandler?) {

    }

    override fun onMicrophoneStatusError(error: InMeetingAudioController.MobileRTCMicrophoneError?) {

    }

    override fun onSinkAttendeeChatPriviledgeChanged(privilege: Int) {

    }

    override fun onSinkAllowAttendeeChatNotification(privilege: Int) {
    }

    override fun onZoomAuthIdentityExpired() {
    }
}
