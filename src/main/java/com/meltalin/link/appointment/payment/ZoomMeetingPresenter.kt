/*
 * Drives the Zoom meeting for one appointment. setAppointmentIds stores the meeting, Zoom meeting,
 * user and code ids, some of them in PreferenceStore. resumeBufferMeeting fetches tokens when no
 * saved API user info exists, and startOrJoinMeeting then starts or returns to the meeting,
 * initializing the SDK first when needed. Once registered, the SDK calls this presenter back:
 * status changes go to the appointment API and the PaymentStatusListener, and user joins, leaves
 * and waiting-room arrivals update the bound display name or show admit prompts. An elapsed timer,
 * a reminder timer and a buffer timer run alongside, the last two sharing remainingSeconds.
 * Leaving ends in notifyMeetingEnded, which detaches from the SDK and passes the stored ids to the
 * listener once all four are set.
 */
package com.meltalin.link.appointment.payment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BaseObservable
import app.datetime.DateTimeUtils
import app.logging.Logger
import app.network.NetworkUtils
import app.ui.BaseActivity
import app.update.ToastHelper
import app.util.PreferenceStore
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.pelraro.network.initzoomsdk.InitAuthSDKCallback
import com.pelraro.network.initzoomsdk.InitAuthSDKHelper
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentSessionRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateMeetingStatusRequestModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.retrofit.zoomproxy.ZoomDataApiProxy
import com.pelraro.network.retrofit.zoomproxy.models.response.ZoomTokenResponseModel
import com.pelraro.network.startzoommeeting.APIUserInfo
import com.pelraro.network.startzoommeeting.APIUserInfoHelper
import com.pelraro.network.startzoommeeting.ApiUserStartMeetingHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import com.belrozo.videobox.confapp.ConfMgr
import java.util.Calendar
import java.util.concurrent.TimeUnit
import us.zoom.sdk.FreeMeetingNeedUpgradeType
import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.InMeetingChatMessage
import us.zoom.sdk.InMeetingEventHandler
import us.zoom.sdk.InMeetingServiceListener
import us.zoom.sdk.InMeetingWaitingRoomController
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomError
import us.zoom.sdk.ZoomSDK

/**
 * Implements every callback of the Zoom meeting, in-meeting, SDK-init and waiting-room listener
 * interfaces. Most are empty; the ones that do work are status change, user join and leave,
 * waiting-room join, chat, active speaker, leave complete and init result.
 */
class ZoomMeetingPresenter(
    private val context: Context, private val listener: PaymentStatusListener?
) : BaseObservable(), ActionListener, MeetingServiceListener, InMeetingServiceListener,
    InitAuthSDKCallback, InMeetingWaitingRoomController.InMeetingWaitingRoomListener {
    /**
     * The cast throws ClassCastException unless context is a BaseActivity, so the presenter can
     * only be built from such an activity.
     */
    private val activity: BaseActivity = context as BaseActivity
    private val zoomApi: ZoomDataApiProxy = ZoomDataApiProxy.getInstance()
    private var appointmentId: String = ""
    /**
     * Set from the getTokenAPI response and combined with the ZAK token into APIUserInfo; if it is
     * still null at that point, userInfo becomes null.
     */
    var token: String? = null
    /**
     * Starts as an empty string rather than null, so resumeBufferMeeting passes "" to the token
     * calls until setAppointmentIds has run.
     */
    private var userId: String? = ""
    var userInfo: APIUserInfo? = null
    private var pendingStart = false
    private var audioMuted = false
    /**
     * When true, onWatingRoomUserJoin shows no admit popups; it is set by showParticipantsUi and
     * setWaitingRoomSuppressed.
     */
    private var waitingRoomSuppressed = false
    var elapsedTimer: CountDownTimer? = null
        private set
    var reminderTimer: CountDownTimer? = null
        private set
    var bufferTimer: CountDownTimer? = null
        private set
    /**
     * Set to true by startStoredBufferTimer and by buffer ticks below 500 remaining seconds.
     */
    var bufferActive = false
    private var meetingId: String? = null

    private var zoomMeetingId: String? = null
    private var meetingCode: String? = null
    /**
     * String form of the latest status from onMeetingStatusChanged. onMeetingLeaveComplete
     * compares it with MEETING_STATUS_DISCONNECTING to decide whether to report the session before
     * finishing.
     */
    private var lastMeetingStatus: String = ""
    private var displayName = ""
    /**
     * Read once at construction. startStoredBufferTimer, restoreBufferTimer and
     * resumeBufferMeeting read it again so they use the value stored now, not the one from
     * construction.
     */
    private var bufferEndTime: String = PreferenceStore.instance.getString(context, "bufferEndTime", "")


    /**
     * Registers on both meeting services as soon as the presenter is built. The ?. calls skip a
     * service the SDK does not return, and onZoomSDKInitializeResult registers both again after a
     * successful init.
     */
    init {
        val sdk = ZoomSDK.getInstance()
        sdk.meetingService?.addListener(this)
        sdk.inMeetingService?.addListener(this)
        PreferenceStore.instance.getBoolean(context, "enableBufferTime", false)
        // Joins providerTitle and first_name with no separator and puts one space before
        // last_name, e.g. "Dr." + "Ann" + " " + "Lee" gives "Dr.Ann Lee".
        setDisplayName(
            PreferenceStore.instance.getString(context, "providerTitle", "")
                    + PreferenceStore.instance.getString(
                context,
                "first_name",
                ""
            ) + " " + PreferenceStore.instance.getString(context, "last_name", "")
        )
    }


    override fun onAction() {}


    /**
     * Calls listener.onCancel before setting the flag, then raises the same binding property id as
     * setAudioMuted so bound views read getEnableAudioMute again.
     */
    fun enableAudioMute() {
        listener?.onCancel()
        audioMuted = true
        notifyPropertyChanged(529)
    }

    fun disableAudioMute() {
        listener?.onCancel()
        audioMuted = false
        notifyPropertyChanged(529)
    }

    fun endConference() {
        ConfMgr.getInstance().endConference()
    }

    /**
     * Cancels all three timers, then unregisters from the meeting, in-meeting and waiting-room
     * services. All steps share one try, so an exception stops the remaining removals; it is
     * logged and not rethrown.
     */
    fun releaseResources() {
        try {
            reminderTimer?.cancel()
            elapsedTimer?.cancel()
            bufferTimer?.cancel()
            val sdk = ZoomSDK.getInstance()
            sdk.meetingService.removeListener(this)
            sdk.inMeetingService.removeListener(this)
            sdk.inMeetingService.inMeetingWaitingRoomController.removeListener(this)
        } catch (e: Exception) {
            e.message?.let { Logger.error(it) }
        }
    }

    /**
     * Saves the status under the stored meeting code and Zoom meeting id, then finishes the
     * meeting flow whether the request succeeds or fails.
     */
    fun reportMeetingStatus(status: String) {
        val id = PreferenceStore.instance.getString(context, "zoom_meeting_id", "")
        val code = PreferenceStore.instance.getString(context, "meetingCode", "")
        val sessionModel = AppointmentSessionRequestModel(code, id, status)
        AppointmentApiProxy.getInstance().saveAppointmentSession(context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(response: SuccessResponseModel?) {
                    notifyMeetingEnded()
                }

                override fun onError(errors: MutableList<ErrorResponseModel?>?) {
                    notifyMeetingEnded()
                }
            },
            PreferenceStore.instance.getString(this.context, "4321", "4321"),
            sessionModel
        )
    }

    /**
     * Shared counter for startReminderTimer and startBufferTimer. Each resets it when it starts,
     * and both decrement it once per tick.
     */
    var remainingSeconds = 60

    fun getEnableAudioMute(): Boolean {
        return audioMuted
    }


    fun setAudioMuted(muted: Boolean) {
        audioMuted = muted
        notifyPropertyChanged(529)
    }

    fun setWaitingRoomSuppressed(waitingRoomSuppressed: Boolean) {
        this.waitingRoomSuppressed = waitingRoomSuppressed

    }

    /**
     * Raises a binding property change so views bound to displayText pick up the new value.
     */
    fun setDisplayName(value: String) {
        displayName = value
        notifyPropertyChanged(499)
    }

    val displayText: String get() = displayName

    /**
     * Shows the active speaker's name only when that user's role prints as USERROLE_ATTENDEE.
     * Speakers with any other role, such as the host, leave the shown name unchanged.
     */
    override fun onActiveSpeakerVideoUserChanged(userId: Long) {
        val inMeetingService = ZoomSDK.getInstance().inMeetingService
        val attendeeInfo = inMeetingService.getUserInfoById(userId)
        val userRole = attendeeInfo.inMeetingUserRole
        val name = ZoomSDK.getInstance().inMeetingService.getUserInfoById(userId).userName

        if (userRole.toString() == "USERROLE_ATTENDEE") {
            setDisplayName(name)
        }
    }

    override fun onActiveVideoUserChanged(userId: Long) {}

    /**
     * Toasts the content of each message whose sender is not this user. A null message also passes
     * the check, and the template renders its content as the text "null".
     */
    override fun onChatMessageReceived(message: InMeetingChatMessage?) {
        // Messages sent by this user are not shown again
        if (message == null || message.senderUserId != ZoomSDK.getInstance().inMeetingService.myUserInfo.userId) {
            ToastHelper.Companion.showLongToast(context, "${message?.content}")


        }
    }

    override fun onClosedCaptionReceived(closedCaptionMessage: String?) {}

    override fun onFreeMeetingNeedToUpgrade(
        type: FreeMeetingNeedUpgradeType?,
        url: String?
    ) {
    }

    override fun onFreeMeetingReminder(isOrignalHost: Boolean, canUpgrade: Boolean, isFirstGift: Boolean) {}

    override fun onFreeMeetingUpgradeToGiftFreeTrialStart() {}

    override fun onFreeMeetingUpgradeToGiftFreeTrialStop() {}

    override fun onFreeMeetingUpgradeToProMeeting() {}

    override fun onHostAskStartVideo(userId: Long) {}

    override fun onHostAskUnMute(userId: Long) {}

    override fun onJoinWebinarNeedUserNameAndEmail(inMeetingEventHandler: InMeetingEventHandler?) {}
    override fun onLowOrRaiseHandStatusChanged(userId: Long, isRaiseHand: Boolean) {}

    override fun onMeetingActiveVideo(userId: Long) {}

    override fun onMeetingCoHostChanged(userId: Long) {}

    override fun onMeetingFail(errorCode: Int, internalErrorCode: Int) {}

    override fun onMeetingHostChanged(userId: Long) {}

    /**
     * A result of 2 goes through the connectivity check and the meeting status update;
     * startBufferTimer's onFinish uses the same path. Any other result finishes directly, first
     * reporting the session when the last status was DISCONNECTING, because onMeetingStatusChanged
     * does not save that status itself.
     */
    override fun onMeetingLeaveComplete(meetingResult: Long) {
        Logger.debug("onMeetingLeaveComplete")
        when (meetingResult) {
            2L -> {
                checkConnectionAndUpdateStatus()
                Logger.debug("onMeetingLeaveComplete1")
            }

            else -> {
                if (lastMeetingStatus.isNotEmpty()) {
                    if (lastMeetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING.toString()) {
                        reportMeetingStatus(lastMeetingStatus)
                    } else {
                        notifyMeetingEnded()
                    }
                } else {
                    notifyMeetingEnded()
                }
                Logger.debug("onMeetingLeaveComplete2")
            }
        }

    }

    override fun onMeetingNeedColseOtherMeeting(handler: InMeetingEventHandler?) {}

    override fun onMeetingNeedPasswordOrDisplayName(
        needPassword: Boolean,
        needDisplayName: Boolean,
        handler: InMeetingEventHandler?
    ) {
    }


    override fun onMeetingSecureKeyNotification(key: ByteArray?) {}

    /**
     * Every status except DISCONNECTING is saved to the appointment session at once. DISCONNECTING
     * is only kept in lastMeetingStatus and reported later by onMeetingLeaveComplete.
     */
    override fun onMeetingStatusChanged(status: MeetingStatus?, errorCode: Int, internalErrorCode: Int) {
        Logger.debug("Meeting status $status")
        if (status != MeetingStatus.MEETING_STATUS_DISCONNECTING) {
            saveAppointmentStatus(status.toString())
        }
        if (status == MeetingStatus.MEETING_STATUS_FAILED) {
        } else if (status == MeetingStatus.MEETING_STATUS_CONNECTING) {
        }

        // The flag is cleared before startOrJoinMeeting runs, so a later IDLE report does not
        // start another meeting.
        if (pendingStart && status == MeetingStatus.MEETING_STATUS_IDLE) {
            pendingStart = false
            Logger.debug("Meeting status ***  $status")
            startOrJoinMeeting()
        } else if (status == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
            listener?.onPaymentStart()
        } else if (status == MeetingStatus.MEETING_STATUS_IDLE) {
            listener?.onPaymentStart()
        } else if (status == MeetingStatus.MEETING_STATUS_WAITINGFORHOST) {
            listener?.onPaymentStart()
        }
        // Stored after the branches above, so onMeetingLeaveComplete sees the latest status. A
        // null status is stored as "null".
        lastMeetingStatus = status.toString()
        // Entering the meeting resets the timeout to 0 and sets videoActive to false, which
        // notifies binding. It then restarts the elapsed timer, and startElapsedTimer cancels any
        // earlier one.
        if (status == MeetingStatus.MEETING_STATUS_INMEETING) {
            listener?.onPaymentStart()
            listener?.onTimeoutChanged(0)
            videoActive = false
            startElapsedTimer()
        }
    }

    /**
     * Ignores userList and scans the full in-meeting user list. Each attendee found updates the
     * name and calls onTimeoutChanged with its id, so with several attendees the last one in list
     * order wins.
     */
    override fun onMeetingUserJoin(userList: MutableList<Long>?) {
        Logger.debug("onMeetingUserJoin $userList")
        for (i in ZoomSDK.getInstance().inMeetingService.inMeetingUserList.indices) {
            val userId = ZoomSDK.getInstance().inMeetingService.inMeetingUserList[i]
            val userInfo = ZoomSDK.getInstance().inMeetingService.getUserInfoById(userId)
            val userRole = userInfo.inMeetingUserRole
            val name = ZoomSDK.getInstance().inMeetingService.getUserInfoById(userId).userName
            if (userRole.toString() == "USERROLE_ATTENDEE") {
                setDisplayName(name)
                listener?.onTimeoutChanged(userId)
            }
        }

    }

    /**
     * Rescans the users who remain, the same way as onMeetingUserJoin. In addition, when exactly
     * one user is left and that user is the host, onTimeoutChanged(0) is called. For example, an
     * attendee leaves a two-person meeting: size is 1, the host is found and the timeout becomes
     * 0.
     */
    override fun onMeetingUserLeave(userList: MutableList<Long>?) {
        val size = ZoomSDK.getInstance().inMeetingService.inMeetingUserList.size
        for (i in 0 until size) {
            val userId = ZoomSDK.getInstance().inMeetingService.inMeetingUserList[i]
            val userInfo = ZoomSDK.getInstance().inMeetingService.getUserInfoById(userId)
            val userRole = userInfo.inMeetingUserRole
            val name = ZoomSDK.getInstance().inMeetingService.getUserInfoById(userId).userName
            if (userRole.toString() == "USERROLE_ATTENDEE") {
                listener?.onTimeoutChanged(userId)
                setDisplayName(name)
            }
            if (size == 1) {
                if (userRole.toString() == "USERROLE_HOST") {
                    listener?.onTimeoutChanged(0)
                }
            }
        }
        Logger.debug("onMeetingUserLeave $userList")
    }

    override fun onMeetingUserUpdated(userId: Long) {}


    override fun onMicrophoneStatusError(error: InMeetingAudioController.MobileRTCMicrophoneError?) {}

    override fun onMyAudioSourceTypeChanged(type: Int) {}

    override fun onSilentModeChanged(inSilentMode: Boolean) {}

    override fun onSinkAllowAttendeeChatNotification(privilege: Int) {}

    override fun onSinkAttendeeChatPriviledgeChanged(privilege: Int) {}

    override fun onSpotlightVideoChanged(isSpotlighted: Boolean) {}

    override fun onUserAudioStatusChanged(userId: Long) {}

    override fun onUserAudioStatusChanged(userId: Long, status: InMeetingServiceListener.AudioStatus?) {}

    override fun onUserAudioTypeChanged(userId: Long) {}

    override fun onUserNameChanged(userId: Long, name: String?) {}

    override fun onUserNetworkQualityChanged(userId: Long) {}

    override fun onUserVideoStatusChanged(userId: Long) {}

    override fun onUserVideoStatusChanged(userId: Long, status: InMeetingServiceListener.VideoStatus?) {}

    /**
     * Ignores userId and walks the whole waiting list, showing a popup for each waiting user
     * unless popups are suppressed, so each arrival prompts again for everyone still waiting.
     */
    override fun onWatingRoomUserJoin(userId: Long) {
        val waitingRoomController =
            ZoomSDK.getInstance().inMeetingService.inMeetingWaitingRoomController
        for (i in waitingRoomController.waitingRoomUserLst.indices) {
            val userToAdmit = ZoomSDK.getInstance().inMeetingService.inMeetingWaitingRoomController
                .getWaitingRoomUserInfoByID(waitingRoomController.waitingRoomUserLst[i])
                .userName
            if (!waitingRoomSuppressed) {
                showAdmitPopup(
                    waitingRoomController.waitingRoomUserLst[i],
                    userToAdmit
                )
            }
        }
    }

    override fun onWatingRoomUserLeft(userId: Long) {}

    override fun onWebinarNeedRegister() {}

    override fun onZoomAuthIdentityExpired() {}

    // === Zoom SDK initialization callbacks ===
    override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
        // Only a successful init applies the meeting settings, registers both listeners again and
        // calls startOrJoinMeeting again. startOrJoinMeeting requested the init, so this closes
        // that loop. A failed init only shows both codes in a toast.
        if (errorCode != ZoomError.ZOOM_ERROR_SUCCESS) {
            ToastHelper.Companion.showLongToast(
                activity,
                "Failed to initialize Zoom SDK. Error: $errorCode, internalErrorCode=$internalErrorCode"
            )
        } else {

            ZoomSDK.getInstance().meetingSettingsHelper.enable720p(true)
            ZoomSDK.getInstance().meetingSettingsHelper.enableShowMyMeetingElapseTime(true)
            ZoomSDK.getInstance().meetingSettingsHelper.setVideoOnWhenMyShare(true)
            // With chatHistoryEnabled false, which is also the default when the key is missing,
            // the in-meeting chat UI is disabled.
            if (!PreferenceStore.instance.getBoolean(
                    context, "chatHistoryEnabled", false
                )
            ) {
                ZoomSDK.getInstance().meetingSettingsHelper?.disableChatUI(true)
            } else {
                ZoomSDK.getInstance().meetingSettingsHelper?.disableChatUI(false)
            }
            ZoomSDK.getInstance().meetingSettingsHelper.setGalleryVideoViewDisabled(true)
            ZoomSDK.getInstance().meetingService.addListener(this)
            ZoomSDK.getInstance().inMeetingService.addListener(this)
            startOrJoinMeeting()
        }
    }


    // === Update appointment status ===
    private fun saveAppointmentStatus(status: String) {
        // Uses the ids stored by setAppointmentIds. Success is ignored, and only the first error
        // message is shown as a toast.
        val meetingId = PreferenceStore.instance.getString(context, "zoom_meeting_id", "")
        val token = PreferenceStore.instance.getString(context, "meetingCode", "")
        val model = AppointmentSessionRequestModel(token, meetingId, status)
        AppointmentApiProxy.getInstance().saveAppointmentSession(context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(response: SuccessResponseModel?) {}
                override fun onError(errors: MutableList<ErrorResponseModel?>?) {
                    errors?.get(0)?.message?.let {
                        showError(it)
                    }
                }
            },
            PreferenceStore.instance.getString(context, "4321", "4321"),
            model
        )
    }

    // === Fetch ZAK and join meeting ===
    private fun fetchZakToken(userId: String) {
        // Second step of the token chain: userId, the token from getTokenAPI and this response's
        // token form the APIUserInfo that is saved before startOrJoinMeeting is retried. A null
        // response does nothing, and a null token saves a null userInfo.
        zoomApi.getZAKTokenAPI(context, object : DataCallbackHelper<ZoomTokenResponseModel>() {
            override fun onSuccess(response: ZoomTokenResponseModel?) {
                response?.let {
                    userInfo = token?.let { token ->
                        APIUserInfo(
                            userId, token, it.token
                        )
                    }
                    APIUserInfoHelper.saveAPIUserInfo(userInfo)
                    startOrJoinMeeting()
                }
            }

            // Calls onPaymentStart before showing the first error message through the listener.
            override fun onError(errors: MutableList<ErrorResponseModel?>?) {
                listener?.onPaymentStart()
                errors?.get(0)?.message?.let {
                    listener?.showError(it)
                }
            }
        }, userId)
    }

    // === Ensure user token and join ===
    private fun ensureUserTokenAndJoin(userId: String) {
        // Skips both token requests when APIUserInfoHelper already holds saved info. Otherwise it
        // fetches the token and then the ZAK, and fetchZakToken joins. A null token response still
        // goes on to the ZAK fetch with token left unchanged.
        if (APIUserInfoHelper.getAPIUserInfo() != null) {
            startOrJoinMeeting()
        } else {
            zoomApi.getTokenAPI(context, object : DataCallbackHelper<ZoomTokenResponseModel>() {
                override fun onSuccess(response: ZoomTokenResponseModel?) {
                    if (response != null) {
                        token = response.token
                    }
                    fetchZakToken(userId)
                }

                override fun onError(errors: MutableList<ErrorResponseModel?>?) {
                    listener?.onPaymentStart()
                    errors?.get(0)?.message?.let { listener?.showError(it) }
                }
            }, userId)
        }
    }

    // === Finish meeting flow ===
    private fun notifyMeetingEnded() {
        // Detaches both listeners, leaves the current meeting and removes its notification, but
        // only when the SDK is initialized.
        val sdk = ZoomSDK.getInstance()
        if (sdk.isInitialized) {
            sdk.meetingService.removeListener(this)
            sdk.inMeetingService.removeListener(this)
            sdk.meetingService.leaveCurrentMeeting(true)
            sdk.meetingService.removeMeetingNotification(context)
            sdk.meetingService.removeListener(this)
        }
        listener?.let {
            // All four ids must be non-null, which holds only after setAppointmentIds has run. The
            // nested lets are needed because mutable properties cannot be smart-cast.
            if (meetingId != null && zoomMeetingId != null && userId != null && meetingCode != null) {
                meetingId?.let { m1 ->
                    zoomMeetingId?.let { zm ->
                        userId?.let { u ->
                            meetingCode?.let { c ->
                                it.onPaymentDetailsShown(
                                    m1, zm, u, c
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a transparent dialog that cannot be cancelled and asks whether to admit
     * participantName. Admit passes the waiting-room user id to onTimeoutChanged, and both buttons
     * dismiss the dialog. The handlers read the local dialog only when clicked, after it is
     * assigned below, which is why Cancel goes through DismissDialogListener with a lambda.
     */
    private fun showAdmitPopup(userId: Long, participantName: String) {
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                context, R.style.TransparentCompat
            )
        )
        val view = LayoutInflater.from(activity).inflate(R.layout.custom_admit_popup, null)
        val txtMessage = view.findViewById<TextView>(R.id.tv_message)
        val txtAdmit = view.findViewById<TextView>(R.id.tv_admit)
        val txtCancel = view.findViewById<TextView>(R.id.tv_cancel)

        // The resource text is followed directly by the name and "?", e.g. the name "Ann" ends the
        // message with "Ann?".
        txtMessage.text =
            context.getString(R.string.do_you_want_to_admit_participant) + participantName + "?"
        txtAdmit.setOnClickListener {
            listener?.onTimeoutChanged(userId)
            dialog?.dismiss()
        }
        txtCancel.setOnClickListener(DismissDialogListener { dialog })
        builder.setView(view)
        if (dialog == null) {
            dialog = builder.create()
            val window = dialog?.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)

            // If show fails, the stack trace is printed and no dialog appears.
            try {
                dialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // === Start or join Zoom meeting ===
    private fun startOrJoinMeeting() {
        // Uses the same name format as the constructor. If the SDK is not initialized, it calls
        // onPaymentFailed and starts init, and the init result calls back here. If a meeting is in
        // progress, it returns to it only when the numbers match. If the SDK is idle, it starts
        // the meeting as API user.
        val displayName =
            (PreferenceStore.instance.getString(this.context, "providerTitle", "") + PreferenceStore.instance.getString(
                context, "first_name", ""
            ) + " " + PreferenceStore.instance.getString(context, "last_name", ""))
        // Becomes "null" when setAppointmentIds has not run; in the non-idle branch that fails
        // toLong and the method logs and returns.
        val meetingNumber = zoomMeetingId.toString()
        val sdk = ZoomSDK.getInstance()
        if (!sdk.isInitialized) {
            listener?.onPaymentFailed(activity)
            InitAuthSDKHelper.getInstance()?.initSDK(context, this)
            return
        }
        val meetingService = sdk.meetingService
        ZoomSDK.getInstance().meetingService.addListener(this)
        if (meetingService.meetingStatus != MeetingStatus.MEETING_STATUS_IDLE) {
            val meetingNo: Long = try {
                meetingNumber.toLong()
            } catch (e: NumberFormatException) {
                Logger.debug("Invalid meeting number: $meetingNumber")
                return
            }
            // A different meeting in progress is left as it is, and nothing else happens.
            if (meetingService.currentRtcMeetingNumber == meetingNo) {
                meetingService.returnToMeeting(context)
            }
        } else {
            ApiUserStartMeetingHelper.getInstance()?.startMeetingWithNumber(context, meetingNumber, displayName)
            listener?.onDismiss()
            listener?.onPaymentFailed(activity)
            ZoomSDK.getInstance().inMeetingService.inMeetingWaitingRoomController.addListener(this)
            ZoomSDK.getInstance().meetingSettingsHelper.setGalleryVideoViewDisabled(true)
            // A result of zero schedules no reminder. Otherwise, e.g. 600000 ms, the reminder
            // starts one second later with 600 seconds and checkNotify true.
            val time = DateTimeUtils.helper.millisUntil(bufferEndTime)
            if (time != 0L) {
                val seconds = TimeUnit.MILLISECONDS.toSeconds(time)
                Handler().postDelayed({
                    startReminderTimer(time, seconds.toInt(), true)
                }, 1000)
            }
        }
    }


    /**
     * Counts up, not down. The timer length is the current epoch time in milliseconds, so it
     * effectively never finishes. Each one-second tick formats min, which is incremented once per
     * tick, and sends the text through onMessage.
     */
    private fun startElapsedTimer() {
        var min = 0
        var timeSpent = ""
        val calendar = Calendar.getInstance()
        val timeValue = calendar.timeInMillis
        elapsedTimer?.cancel()
        elapsedTimer = object : CountDownTimer(timeValue, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second = min.toString()
                // Traces: min 9 gives "00:09"; min 75 gives sec 1, milSec 15, "01:15"; min 3725
                // gives sec 62, hr 1, "1:02:05"; from min 86400 only the hour count, e.g. "24", is
                // sent.
                if (second.toInt() > 59) {
                    val sec = second.toInt() / 60
                    val milSec = second.toInt() - (sec * 60)
                    val total = if (milSec < 10) {
                        if (sec < 10) "0$sec:0$milSec" else "$sec:0$milSec"
                    } else {
                        if (sec < 10) "0$sec:$milSec" else "$sec:$milSec"
                    }
                    if (sec < 60) {
                        timeSpent = total
                    } else {
                        val hr = TimeUnit.SECONDS.toHours(min.toLong())
                        if (hr < 24) {
                            timeSpent = "$hr:${(sec % 60).toString().padStart(2, '0')}:${milSec.toString().padStart(2, '0')}"
                        } else {
                            val totalHr = hr.toString()
                            timeSpent = totalHr
                        }
                    }
                } else {
                    val totalTime = second.toInt()
                    timeSpent = if (totalTime < 10) "00:0$totalTime" else "00:$totalTime"
                }
                listener?.onMessage(timeSpent.toString())
                min += 1
            }

            override fun onFinish() {
                elapsedTimer?.cancel()
            }

        }.start()
    }

    /**
     * When offline, it only calls onPaymentLoaded and onPaymentStart. When online, it calls
     * onPaymentSaved and onPaymentFailed, then updates the meeting status on the server.
     */
    private fun checkConnectionAndUpdateStatus() {
        if (!NetworkUtils.isConnected(activity)) {
            listener?.onPaymentLoaded(activity)
            listener?.onPaymentStart()
        } else {
            listener?.onPaymentSaved(activity)
            listener?.onPaymentFailed(activity)
            updateMeetingStatus()
        }
    }

    /**
     * Does nothing while meetingId is null, so the meeting flow is not finished either. On
     * success, notifyMeetingEnded runs only for a non-null response; on error, it always runs.
     * onPaymentStart runs in both cases.
     */
    private fun updateMeetingStatus() {
        val payload = UpdateMeetingStatusRequestModel(100)
        meetingId?.let {
            AppointmentApiProxy.getInstance().updateMeetingStatus(
                context, object : DataCallbackHelper<SuccessResponseModel>() {
                    override fun onSuccess(responseModel: SuccessResponseModel?) {
                        responseModel?.let {
                            notifyMeetingEnded()
                        }
                        listener?.onPaymentStart()
                    }

                    override fun onError(errors: MutableList<ErrorResponseModel>?) {
                        listener?.onPaymentStart()
                        notifyMeetingEnded()
                    }
                }, PreferenceStore.instance.getString(context, "orgTenantId", "R"), it, payload
            )
        }
    }

    /**
     * Every assignment notifies binding, even when the value does not change.
     */
    var videoActive = true
        set(value) {
            field = value
            notifyPropertyChanged(612)
        }

    /**
     * With checkNotify, the first tick below 300 remaining seconds cancels the timer and calls
     * onComplete. For example, seconds 600 triggers about 300 ticks in. Cancelling inside onTick
     * stops onFinish from running, so endConference only runs when the timer reaches its end
     * uncancelled.
     */
    fun startReminderTimer(timeinterval: Long, seconds: Int, checkNotify: Boolean) {
        // remainingSeconds drops by one on each tick, independently of millisUntilFinished, so it
        // tracks the timer only when seconds equals timeinterval / 1000. With checkNotify false,
        // as from restoreBufferTimer, the timer runs to its end and ends the conference.
        remainingSeconds = seconds
        reminderTimer = object : CountDownTimer(timeinterval, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (remainingSeconds < 300) {
                    val mins = TimeUnit.SECONDS.toMinutes(remainingSeconds.toLong())
                    val second = (remainingSeconds - (mins * 60)).toInt()
                    val strSeconds = if (second.toString().length > 1) {
                        "$second"
                    } else {
                        "0$second"
                    }
                    if (checkNotify) {
                        reminderTimer?.cancel()
                        listener?.onComplete()
                    }
                }
                remainingSeconds--
            }

            override fun onFinish() {
                reminderTimer?.cancel()
                endConference()
            }

        }.start()
    }

    /**
     * Counts down to the buffer end. Below 500 remaining seconds it marks bufferActive and logs
     * the time left, e.g. 125 logs "2 mins 05 sec". When time runs out, onFinish feeds a leave
     * result of 2 into onMeetingLeaveComplete, which leads to checkConnectionAndUpdateStatus.
     */
    fun startBufferTimer(timeinterval: Long, seconds: Int) {
        remainingSeconds = seconds
        bufferTimer = object : CountDownTimer(timeinterval, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (remainingSeconds < 500) {
                    val mins = TimeUnit.SECONDS.toMinutes(remainingSeconds.toLong())
                    val second = (remainingSeconds - (mins * 60)).toInt()
                    val strSeconds = if (second.toString().length > 1) {
                        "$second"
                    } else {
                        "0$second"
                    }
                    if (!bufferActive) {
                        bufferActive = true
                    }
                    if (mins >= 60) {
                        Logger.debug("min GRATER")
                    } else {
                        Logger.debug("LOWER LOWER ($mins mins $strSeconds sec)")
                    }

                }
                remainingSeconds--
            }


            override fun onFinish() {
                bufferTimer?.cancel()
                onMeetingLeaveComplete(2L)
            }

        }.start()
    }

    /**
     * Sets bufferActive before the timer starts. Unlike restoreBufferTimer it does not check for
     * zero, so a zero result starts a zero-length timer that goes straight to onFinish and the
     * leave path.
     */
    fun startStoredBufferTimer() {
        bufferActive = true
        bufferEndTime = PreferenceStore.instance.getString(context, "bufferEndTime", "")
        val time = DateTimeUtils.helper.millisUntil(bufferEndTime)
        startBufferTimer(time, (TimeUnit.MILLISECONDS.toSeconds(time).toInt()))
    }

    fun showError(errorMessage: String) {
        ToastHelper.Companion.showLongToast(context, errorMessage)
    }

    /**
     * From here on, admit popups are suppressed unless setWaitingRoomSuppressed clears the flag.
     * It registers the in-meeting listener again and opens the SDK's participants screen.
     */
    fun showParticipantsUi() {
        waitingRoomSuppressed = true
        val sdk = ZoomSDK.getInstance()
        val inMeetingService = sdk.inMeetingService
        inMeetingService.addListener(this)
        inMeetingService.showZoomParticipantsUI(activity, 1001)
    }


    /**
     * Starts the reminder with checkNotify false, so reaching the buffer end calls endConference.
     * A zero result starts nothing.
     */
    fun restoreBufferTimer() {
        bufferEndTime = PreferenceStore.instance.getString(context, "bufferEndTime", "")
        val time = DateTimeUtils.helper.millisUntil(bufferEndTime)
        if (time != 0L) {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(time)
            startReminderTimer(time, seconds.toInt(), false)
        }
    }


    /**
     * Has the same connectivity branches as checkConnectionAndUpdateStatus, but when online it
     * joins instead of updating the status. A null userId skips the join; the initial "" does not.
     */
    fun resumeBufferMeeting() {
        bufferEndTime = PreferenceStore.instance.getString(context, "bufferEndTime", "")
        if (!NetworkUtils.isConnected(activity)) {
            listener?.onPaymentLoaded(activity)
            listener?.onPaymentStart()
        } else {
            listener?.onPaymentSaved(activity)
            listener?.onPaymentFailed(activity)
            userId?.let { ensureUserTokenAndJoin(it) }
        }
    }

    /**
     * Must run before the join and end flows: startOrJoinMeeting needs zoomMeetingId, the session
     * saves read the stored zoom_meeting_id and meetingCode, updateMeetingStatus needs meetingId,
     * and notifyMeetingEnded needs all four. The stored preferences outlive this instance.
     */
    fun setAppointmentIds(
        meetingId: String, zoomMeetingId: String, userId: String, meetingCode: String
    ) {
        this.meetingId = meetingId
        this.meetingCode = meetingCode
        appointmentId = meetingId
        PreferenceStore.instance.putString(context, "appointmentId", meetingId)
        PreferenceStore.instance.putString(context, "zoom_meeting_id", zoomMeetingId)
        PreferenceStore.instance.putString(context, "meetingCode", meetingCode)
        this.zoomMeetingId = zoomMeetingId
        this.userId = userId
    }
}
