/*
 * Runs the app's launch screen and decides where to send the user. On create it resets some
 * session preferences. If the device is online it asks the SplashViewModel for version
 * information, which comes back through showVersion; offline it shows the no-internet dialog
 * instead. After the version check, or after an optional update is skipped,
 * openAppointmentOrFetchLink opens an appointment or notification screen from launch extras, or
 * else resolves a Firebase dynamic link. Such a link may log a signed-in user out and is then
 * routed to the join-meeting, email-verification or login/dashboard paths. The request-code fields
 * tie each screen started for a result back to its next step in onActivityResult.
 */
package com.meltalin.link.view.splashscreen

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ImageViewModelBinding
import com.meltalin.link.splash.SplashViewModel
import com.meltalin.link.splash.UploadView
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity
import com.meltalin.link.view.common.CommonSuccessActivity
import com.meltalin.link.view.dashboard.DashboardActivity
import com.meltalin.link.view.joinmeeting.JoinMeetingActivity
import com.meltalin.link.view.login.LoginActivity
import com.meltalin.link.view.notification.NotificationActivity
import com.meltalin.link.view.profile.resetpassword.ResetPasswordActivity
import com.meltalin.link.view.profile.verification.VerificationNumberActivity
import com.pelraro.application.ApplicationController
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.LoginResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.LogoutResponseModel
import com.pelraro.network.retrofit.masterdataproxy.models.response.VersionResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.update.UpdateHelper
import app.network.NetworkUtils
import app.logging.Logger
import app.util.PreferenceStore
import kotlin.system.exitProcess

/**
 * Receives view callbacks from SplashViewModel through UploadView, and onAction resumes the launch
 * flow at openAppointmentOrFetchLink.
 */
class SplashScreenActivity : BaseActivity(),UploadView, ActionListener {
    private lateinit var binding: ImageViewModelBinding
    private var presenter: SplashViewModel? = null
    private var context: Context? = null
    private var versionResponse: VersionResponseModel?=null
    /**
     * The four request codes let onActivityResult tell which launched screen returned and pick the
     * next step.
     */
    private val RESET_PASSWORD_REQUESTCODE=2121
    private val VERIFY_FAILURE_REQUESTCODE=2122
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * delayed checks run on the main thread.
     */
    private val handler = Handler()
    /**
     * The delay, in milliseconds, before checkLoginAfterDelay chooses between login and the
     * signed-in path.
     */
    private val splashDelay: Long = 2000
    private val MANDATORY_VERSION_REQUESTCODE=3212
    private val OPTIONAL_VERSION_REQUESTCODE=3412

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_splash
        );
        context = this
        presenter = SplashViewModel(this, this)
        binding.setViewModel(presenter)
        binding.executePendingBindings()
        // These values are reset on every launch, so consent and status state from an earlier
        // session does not carry over.
        PreferenceStore.prefs.putString(this,"statuses", "0")
        PreferenceStore.prefs.putString(this,"0", "")
        PreferenceStore.prefs.putString(this,"0", "")
        PreferenceStore.prefs.putString(this,"appointmentHistoryStatus", "0")
        PreferenceStore.prefs.putString(this,"orgConsentId", "")
        PreferenceStore.prefs.putString(this,"patientConsentBy", "")
        PreferenceStore.prefs.putBoolean(this,"patientConsented", false)
        val userId = PreferenceStore.prefs.getString(this,"userId", "")
        // When online, the version check starts and its result arrives in showVersion; offline,
        // initPresenter shows the no-internet dialog.
        if (NetworkUtils.isConnected(getActivity())) {
            hideProgressDialog()
            presenter?.fetchVersion()
        } else {
           initPresenter()
        }
    }



    /**
     * attach and detach show and hide a shared progress dialog around presenter work.
     */
    override fun attach(abstractActivity: BaseActivity) {
        ProgressDialogHolder.show(abstractActivity, "")
    }

    override fun detach() {
        ProgressDialogHolder.dismiss()
    }

    fun hideProgressDialog() {
        NoInternetDialog.dismissDialog()
    }
    /**
     * Waits splashDelay, then rereads userId. A non-empty id goes to showUpdateDialog, which picks
     * dashboard or login from the saved login model. An empty id stores orgCode "app" and opens
     * login directly.
     */
    fun checkLoginAfterDelay() {
        handler.postDelayed({
            val userId = PreferenceStore.prefs.getString(this,"userId", "")
            if (userId.isNotEmpty()) {
                    showUpdateDialog()
            } else {
                PreferenceStore.prefs.putString(this,"orgCode", "app")
                openActivity(this@SplashScreenActivity, LoginActivity::class.java)
                finish()
            }
        },splashDelay)
    }

    fun initPresenter(){
        NoInternetDialog.show(this, this)
    }
    /**
     * bindPresenter closes the no-internet dialog, and bindLifecycle reopens it with the presenter
     * as its second argument.
     */
    override fun bindPresenter(abstractActivity: BaseActivity) {
        NoInternetDialog.dismissDialog()
    }


    override fun bindLifecycle(abstractActivity: BaseActivity) {
        NoInternetDialog.show(abstractActivity, presenter)
    }
    override fun onResume() {
        super.onResume()
        // The system service is cast to NotificationManager, and cancelAll then clears this app's
        // posted notifications each time the screen resumes.
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        PreferenceStore.prefs.getString(this,"token", "0")
        notificationManager.cancelAll()
    }

    /**
     * The three result codes are checked one after another. An empty or unrecognised resultCode
     * starts no navigation, so the screen stays open.
     */
    override fun showVersion(data: VersionResponseModel) {
        versionResponse= data
        if (data.resultCode.isNotEmpty()) {
             if (data.resultCode == "MANDATORY_RELEASE") {
                 val intent = Intent(this,VersionCheckActivity::class.java)
                 // The response is passed to VersionCheckActivity as an extra, and that screen
                 // reads it back with getSerializable.
                 intent.putExtra("VERSION_RESPONSE",versionResponse)
                 intent.putExtra("MANDATORY_RELEASE",true)
                 startActivityForResult(intent,MANDATORY_VERSION_REQUESTCODE)
            }
            if (data.resultCode == "OPTIONAL_RELEASE") {
                var version = data.latestVersion.versionNo
                    // This is a plain String comparison, character by character. "1.0.5" is
                    // greater than "1.0.4" and opens the optional update screen, while "1.0.4" or
                    // "1.0.3" continues straight to openAppointmentOrFetchLink.
                    if (version.compareTo("1.0.4") >0) {
                        val intent = Intent(this,VersionCheckActivity::class.java)
                        intent.putExtra("VERSION_RESPONSE",versionResponse)
                        intent.putExtra("MANDATORY_RELEASE",false)
                        startActivityForResult(intent,OPTIONAL_VERSION_REQUESTCODE)
                    } else {
                        openAppointmentOrFetchLink()
                    }
            }
            if (data.resultCode == "NO_NEW_RELEASE") {
                openAppointmentOrFetchLink()
             }
        }
    }
    /**
     * On RESULT_OK, the reset-password success screen leads to openResetPassword, the
     * verification-failure screen leads to showUpdateDialog, and either version screen leads to
     * proceedWithVersion. Any other result continues only for the optional update; a mandatory
     * update returning without OK starts nothing further.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESET_PASSWORD_REQUESTCODE) {
                openResetPassword()
            } else if (requestCode == VERIFY_FAILURE_REQUESTCODE) {
                showUpdateDialog()
            }  else if(requestCode == MANDATORY_VERSION_REQUESTCODE || requestCode==OPTIONAL_VERSION_REQUESTCODE) {
                proceedWithVersion()
            }

        } else {
            if (requestCode == OPTIONAL_VERSION_REQUESTCODE) {
                openAppointmentOrFetchLink()
            }
        }
    }

    override fun onAction() {
        openAppointmentOrFetchLink()
    }

    /**
     * Opens CommonSuccessActivity with the message as its header. Its RESULT_OK comes back under
     * RESET_PASSWORD_REQUESTCODE and leads to openResetPassword.
     */
    override fun showToast(message: String) {
        val intent = Intent(this, CommonSuccessActivity::class.java)
        intent.putExtra("Header", message)
        intent.putExtra("BUTTON_TEXT", getString(R.string.txt_continue))
        intent.putExtra("ScreenType", "verifyEmail")
        intent.putExtra("CALL_BACK_NEEDED", true)
        startActivityForResult(intent, RESET_PASSWORD_REQUESTCODE)
    }
    /**
     * The neutral button is the only one wired here: it dismisses the dialog, finishes the
     * activity and ends the process with exitProcess(0).
     */
    private val exitListener: DialogInterface.OnClickListener = object : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (which) {
                AlertDialog.BUTTON_NEUTRAL -> {
                    dialog?.dismiss()
                    finish()
                    exitProcess(0)
                }
            }
        }
    }
    /**
     * Shows a message dialog whose only button ends the app, and skips it when the activity is
     * already finishing. Cancel and outside-touch are turned off, so the button is the only way
     * out.
     */
    override fun launchStore(activity: Activity, message: String) {
        if (!activity.isFinishing) {
            val alertDialog =
                AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AlertDialogTheme))
                    .setMessage(message)
                    .setNeutralButton(
                        activity.getString(R.string.ok_alert),
                        exitListener
                    )
                    .show()
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Routes from the saved login model. It goes to the dashboard only when userId is non-null and
     * at least one of the mobile or email flags is true; otherwise it stores orgCode "app" and
     * opens login. For example, verifiedEmail true with verifiedMobileNumber null counts as
     * verified. The splash finishes in both cases.
     */
    override fun showUpdateDialog() {
        val loginModel =loadLoginModel()
        // Comparing with true treats a null flag the same as false.
        var isVerified=loginModel.verifiedMobileNumber==true || loginModel.verifiedEmail==true
            if (loginModel.userId != null && isVerified) {
                openActivity(this,DashboardActivity::class.java)
        }else {
                    PreferenceStore.prefs.putString(this,"orgCode","app")
                    openActivity(this, LoginActivity::class.java)
                }
            finish()
        }



    /**
     * Uses the stored versionResponse unless this activity's own launch intent carries a
     * VERSION_RESPONSE extra. It then finishes every activity on the application stack, opens the
     * update link and finishes itself.
     */
    private fun proceedWithVersion() {
        var v = versionResponse
        if (intent != null && intent.hasExtra("VERSION_RESPONSE")) {
            val bundle: Bundle? = intent.extras
            v = bundle?.getSerializable("VERSION_RESPONSE") as VersionResponseModel
        }
        ApplicationController.getActivityStack().forEach { it.finish() }
        (UpdateHelper.Companion).getInstance().openUpdateLink(this,v)
        finish()
    }

    /**
     * Returns an empty LoginResponseModel when nothing is saved under "userModel". Its null userId
     * then sends showUpdateDialog to login.
     */
    private fun loadLoginModel(): LoginResponseModel {
        var loginResponseModel= LoginResponseModel()
        val savedModel = PreferenceStore.prefs.getString(this,"userModel", "")
        if(savedModel.isNotEmpty()) {
             loginResponseModel = Gson().fromJson<LoginResponseModel>(savedModel,LoginResponseModel::class.java)
        }
        return loginResponseModel
    }

    /**
     * Resolves a pending dynamic link from the launch intent. With no link data, no link, or a
     * failed lookup, it falls back to checkLoginAfterDelay. With a link and no stored userId, the
     * link is parsed directly; with a signed-in user, logoutApi runs first and parses the link
     * only after logout succeeds.
     */
    private fun fetchDynamicLink() {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this, OnSuccessListener<PendingDynamicLinkData?> { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                if (pendingDynamicLinkData != null) {
                    var deepLink: Uri? = pendingDynamicLinkData.link
                    if (deepLink != null) {
                        val s=PreferenceStore.prefs.getString(this,"userId", "")
                        if(s.isEmpty() ) {
                            parseDeepLink(deepLink.toString())
                        }else{
                            logoutApi(this,deepLink.toString())
                        }
                    } else {
                        checkLoginAfterDelay()
                    }
                } else {
                    checkLoginAfterDelay()
                }
            })
            .addOnFailureListener(
                this
            ) { e ->
                e.message?.let { Logger.logError(it) }
                checkLoginAfterDelay()
            }
    }

    /**
     * A response with messageCode "success.logout" clears all stored preferences before the link
     * is parsed. Any other response, or an error, keeps the current session and goes to
     * showUpdateDialog.
     */
    private fun logoutApi(context: Context,linkUrl:String) {
        val deviceIdValue = PreferenceStore.prefs.getString(context,"4321", "4321")
        AccountApiProxy.getInstance().logoutAPI( context,
            object : DataCallbackHelper<LogoutResponseModel>() {
                override fun onSuccess(data: LogoutResponseModel?) {
                    if (data != null && data.messageCode=="success.logout") {
                        PreferenceStore.prefs.clear(this@SplashScreenActivity.context)
                        parseDeepLink(linkUrl)
                    } else {
                        showUpdateDialog()
                    }
                }

                override fun onError(error: MutableList<ErrorResponseModel>) {
                    showUpdateDialog()
                }
            }, deviceIdValue)
    }

    private fun parseDeepLink(deepLinkUri: String) {
        val arr= deepLinkUri.split("?")
        // Rebuild the link on the app's base address so its query can be parsed
        var url= if (arr.isNotEmpty()) arr[0].replace(arr[0],"https://app.portal.example/?") else ""
        if (arr.size>=2){
            val uri= Uri.parse(url+arr[1])
            val nameList= uri!!.queryParameterNames
            handleLinkParameters(nameList,uri)
        } else {
            showUpdateDialog()
        }
    }

    /**
     * Only parameters named "type" or "linkType" are examined, and their values are matched with
     * contains, not equality. "meeting_link" opens the join-meeting flow,
     * "verifyEmailAndResetPass" goes to the presenter's deep-link handling, and anything else goes
     * to showUpdateDialog.
     */
    private fun handleLinkParameters(nameList: Set<String>, uri: Uri) {
        val typeKeyValue = "type"
        val linkTypeKeyValue = "linkType"
        val meetingLinkKeyValue = "meeting_link"
        val verifyEmailKeyValue = "verifyEmailAndResetPass"
        for(name in nameList) {
            val value = uri.getQueryParameter(name)
            if (name != typeKeyValue && name != linkTypeKeyValue) {
                continue
            }
            // A login link ends the scan of the remaining parameters
            if (value.contains("login")) {
                showUpdateDialog()
                break
            }
            if (value.contains(meetingLinkKeyValue)) {
                openJoinMeeting(uri)
            } else if (value.contains(verifyEmailKeyValue)) {
                presenter?.handleDeepLink(uri)
            } else {
                showUpdateDialog()
            }
            // The first type or linkType parameter alone decides the route, even when both are
            // present.
            break
        }
    }


    /**
     * Copies the four recognised parameters into preferences, renaming firstName to first_name and
     * lastName to last_name. It ignores other keys and parameters with null values, then opens
     * JoinMeetingActivity and finishes.
     */
    private fun openJoinMeeting(uri: Uri) {
        for (key in uri.queryParameterNames) {
            val value = uri.getQueryParameter(key)
            val storeKey = when (key) {
                "meetingCode" -> "meetingCode"
                "orgCode" -> "orgCode"
                "firstName" -> "first_name"
                "lastName" -> "last_name"
                else -> null
            }
            if (storeKey != null && value != null) {
                PreferenceStore.prefs.putString(this,storeKey, value)
            }
        }
        val intent = Intent(getActivity(), JoinMeetingActivity::class.java)
        getActivity().startActivity(intent)
        finish()
    }

    /**
     * The stored meetingCode is cleared first. An appointmentId extra together with a stored
     * userId opens a screen directly; otherwise the dynamic-link path runs.
     */
    private fun openAppointmentOrFetchLink() {
        PreferenceStore.prefs.putString(this,"meetingCode", "")
        val userId = PreferenceStore.prefs.getString(this,"userId", "")
        val appointmentId = intent.getStringExtra("appointmentId")
        if (!appointmentId.isNullOrEmpty() && userId.isNotEmpty()) {
            val appointmentid = intent?.getStringExtra("appointmentId").toString()
            // A missing extra becomes the string "null" through toString, which does not equal
            // "VERIFY_EMAIL", so that case opens AppointmentDetailActivity.
            val verifyEmailValue= intent?.getStringExtra("verifyEmail").toString()
            var intent=if (verifyEmailValue=="VERIFY_EMAIL") Intent(getActivity(), NotificationActivity::class.java)
            else Intent(getActivity(), AppointmentDetailActivity::class.java)
            intent.putExtra("appointmentId", appointmentid)
            getActivity().startActivity(intent)
            finish()
        } else {
            fetchDynamicLink()
        }
    }


    /**
     * Opens the verification-number screen with the given account details. A null or empty email,
     * and the gender and date of birth, are sent as the literal string "null". The splash then
     * finishes with a slide transition.
     */
    override fun showBookingSummary(
        patientUserId: String,
        firstName: String,
        lastName: String,
        email: String,
        selectedCode: String,
        phone: String
    ) {

        val intent = Intent(getActivity(), VerificationNumberActivity::class.java)
        if (!email.isNullOrEmpty()) {
            intent.putExtra("EmailId", email)
        } else {
            intent.putExtra("EmailId", "null")
        }
        intent.putExtra("patientUserId", patientUserId)
        intent.putExtra("first_name", firstName)
        intent.putExtra("last_name", lastName)
        intent.putExtra("gender", "null")
        intent.putExtra("dateOfBirth", "null")
        intent.putExtra("code", selectedCode)
        intent.putExtra("phoneNo", phone)
        intent.putExtra("otpType", "Account Verification")
        getActivity().startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )

        this.finish()
    }

    /**
     * Shows the verification-failure screen. Its RESULT_OK returns under
     * VERIFY_FAILURE_REQUESTCODE and leads to showUpdateDialog.
     */
    override fun openUrl(message: String) {
        val intent = Intent(this, CommonSuccessActivity::class.java)
        intent.putExtra("Header", message)
        intent.putExtra("BUTTON_TEXT", getString(R.string.txt_alert_okay))
        intent.putExtra("ScreenType", "VERIFY_EMAIL_FAILIURE")
        intent.putExtra("CALL_BACK_NEEDED", true)
        startActivityForResult(intent, VERIFY_FAILURE_REQUESTCODE)
    }

    /**
     * The reset token is removed from preferences as soon as it is read, so it is handed to
     * ResetPasswordActivity only once.
     */
    override fun openResetPassword() {
        val resetToken=PreferenceStore.prefs.getString(this,"resetPassToken", "")
        PreferenceStore.prefs.remove(this,"resetPassToken")
        val intent = Intent(this, ResetPasswordActivity::class.java)
        intent.putExtra("token", resetToken)
        intent.putExtra("FORGOT_PASSWORD", "forgotPassword")
        intent.putExtra("SET_NEW_PASSWORD", true)
        this.startActivity(intent)
        finish()
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
