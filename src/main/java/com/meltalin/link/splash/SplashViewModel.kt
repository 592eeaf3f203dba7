/*
 * Runs the splash screen's startup and deep-link logic, with every UI reaction going through the
 * UploadView listener. The version path reports the app version, then either shows the version
 * model directly or first checks the user's mobile verification. The deep-link path resolves the
 * organisation tenant, stores it in PreferenceStore, then verifies the email token against that
 * stored tenant id. pendingDeepLink links handleDeepLink and onAction across an offline gap.
 * Network calls are bracketed by listener.attach and listener.detach.
 */
package com.meltalin.link.splash

import android.content.Context
import android.net.Uri
import androidx.databinding.BaseObservable
import app.network.NetworkUtils
import app.update.ToastHelper
import app.ui.BaseActivity
import app.util.PreferenceStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.EmailVerifyRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.OrgTenantIdResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.masterdataproxy.MasterDataApiProxy
import com.pelraro.network.retrofit.masterdataproxy.models.response.VersionResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

/**
 * ViewModel for splash/welcome screen logic
 */
class SplashViewModel(
    val context: Context,
    private val splashViewModelListener: UploadView
) : BaseObservable(),
    ActionListener {

    /**
     * Cast at construction, so building this with a Context that is not a BaseActivity throws
     * ClassCastException; every listener call receives this activity.
     */
    val activity = context as BaseActivity

    private var currentVersion = ""

    /**
     * Set only by handleDeepLink while offline and cleared by onAction, which replays it; null
     * means the next onAction takes the login-state route.
     */
    private var pendingDeepLink: Uri? = null

    val listener: UploadView
        get() = splashViewModelListener

    init {
        PreferenceStore.AuthTokenHelper.getValue(context, "token", "")
        currentVersion = "1.0.4"
        val versionName = "1.0.4".split("-")[0]
    }

    /**
     * Requests the Firebase instance ID asynchronously; only a successful task forwards its token
     * to onTokenReceived, and a failed task ends the flow without any callback.
     */
    fun fetchFirebaseToken() {
        var fToken: String? = null
        fToken = FirebaseInstanceId.getInstance()
            .getInstanceId()
            .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    if (task.isSuccessful()) {
                        val result = task.getResult()
                        fToken = result?.token
                        this@SplashViewModel.onTokenReceived(task.getResult()?.token)
                    }
                }
            }).toString()
    }

    /**
     * Reports the installed version to the master-data service, tagged as the Android mobile app;
     * success hands the model to handleVersionModel, while any error sends the user toward the
     * store with the first server message or a generic one.
     */
    fun fetchVersion() {
        val viewModel = MasterDataApiProxy.getInstance()
        // Stripping every character but digits and dots turns a name such as "1.0.4-beta" into
        // "1.0.4", so the server receives a bare numeric version.
        val regex = "[^\\d.]".toRegex() // keep only digits and dots
        this.currentVersion = "1.0.4".replace(regex, "").trim()
        viewModel.getVersionApi(
            this.context,
            object : DataCallbackHelper<VersionResponseModel>() {
                override fun onSuccess(versionResponseModel: VersionResponseModel?) {
                    handleVersionModel(versionResponseModel)
                }

                override fun onError(list: MutableList<ErrorResponseModel?>?) {
                    if (!list.isNullOrEmpty()) {
                        listener.launchStore(activity, list[0]?.message.toString())
                    } else {
                        listener.launchStore(
                            activity,
                            context.getString(R.string.something_went_wrong)
                        )
                    }
                }
            },
            "mobileapp",
            "android",
            currentVersion
        )
    }

    override fun onAction() {
        // A deep link that arrived offline is handled again in place of the login-state route.
        val pending = this.pendingDeepLink
        if (pending == null) {
            routeByLoginState()
        } else {
            // Cleared before handling, because handleDeepLink stores the link again if the device
            // is still offline, so a link is kept until one online attempt consumes it.
            this.pendingDeepLink = null
            handleDeepLink(pending)
        }
    }

    fun onTokenReceived(token: String?) {
    }

    /**
     * Pulls emailToken and resetPassToken from the link's query; an absent parameter or one
     * without a value leaves an empty string, and the online path passes both on to
     * fetchOrgTenantId.
     */
    fun handleDeepLink(url: Uri) {
        var emailToken = ""
        var resetPassToken = ""

        for (key in url.getQueryParameterNames()) {
            val value = url.getQueryParameter(key)

            when (key) {
                "emailToken" -> emailToken = value ?: ""
                "resetPassToken" -> resetPassToken = value ?: ""
            }
        }

        if (!NetworkUtils.isConnected(activity)) {
            listener.bindLifecycle(activity)
            // Kept so that a later onAction handles the link instead of starting the login-state
            // route.
            pendingDeepLink = url
        } else {
            listener.bindPresenter(activity)
            this@SplashViewModel.fetchOrgTenantId(emailToken, resetPassToken)
        }
    }

    /**
     * Resolves the organisation tenant for the stored org code, defaulting to "app" when none was
     * saved. A non-null reply is saved and then used for email verification, a null reply stops
     * the flow, and an error shows a toast followed by the update dialog.
     */
    private fun fetchOrgTenantId(
        emailToken: String,
        resetPassToken: String
    ) {
        val orgCode = PreferenceStore.AuthTokenHelper.getValue(
            context,
            "orgCode",
            "app"
        )

        listener.attach(activity)
        AccountApiProxy.getInstance().getOrgTenantIdAPI(
            context,
            object : DataCallbackHelper<OrgTenantIdResponseModel>() {
                override fun onSuccess(
                    orgTenantIdResponseModel: OrgTenantIdResponseModel?
                ) {
                    listener.detach()
                    if (orgTenantIdResponseModel != null) {
                        // Must run before verifyEmailAddress, which reads the tenant id this step
                        // writes under the "4321" key.
                        saveOrgTenantData(orgTenantIdResponseModel)
                        verifyEmailAddress(emailToken, resetPassToken)
                    }
                }
                override fun onError(errorResponseModel: MutableList<ErrorResponseModel>?) {
                    listener.detach()
                    if (!errorResponseModel.isNullOrEmpty()) {
                        ToastHelper.showLongToast(
                            context, errorResponseModel[0].message.toString()
                        )
                    } else {
                        ToastHelper.showLongToast(
                            context, context.getString(R.string.something_went_wrong)
                        )
                    }
                    listener.showUpdateDialog()
                }
            },
            "4321",
            orgCode
        )
    }

    /**
     * Sends only the email token in the request body; the reset-password token is persisted only
     * after the server confirms, so a failed verification leaves the stored value untouched.
     * Success toasts the server message or a local fallback, and failure passes the message to
     * openUrl.
     */
    private fun verifyEmailAddress(
        emailToken: String,
        resetPassToken: String
    ) {
        val orgTenantId = PreferenceStore.AuthTokenHelper.getValue(
            context,
            "4321",
            "4321"
        )

        val accountApiProxy =
            AccountApiProxy.getInstance()
        val emailVerifyRequestModel = EmailVerifyRequestModel(emailToken)

        listener.attach(activity)
        accountApiProxy.verifyEmailAddress(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(
                    successResponseModel: SuccessResponseModel?
                ) {
                    listener.detach()

                    val successMessage = successResponseModel?.message
                        ?: context.getString(R.string.email_address_verified)

                    PreferenceStore.AuthTokenHelper.setValue(
                        context,
                        "resetPassToken",
                        resetPassToken
                    )
                    listener.showToast(successMessage)
                }

                override fun onError(list: MutableList<ErrorResponseModel?>?) {
                    listener.detach()

                    val errorMessage = if (!list.isNullOrEmpty()) {
                        list[0]?.message ?: context.getString(R.string.email_address_verification_failed)
                    } else {
                        context.getString(R.string.email_address_verification_failed)
                    }

                    listener.openUrl(errorMessage)
                }
            },
            orgTenantId,
            emailVerifyRequestModel
        )
    }

    /**
     * Picks the listener binding by connectivity, then starts the token fetch in both cases.
     */
    private fun routeByLoginState() {
        if (!NetworkUtils.isConnected(activity)) {
            listener.bindLifecycle(activity)
        } else {
            listener.bindPresenter(activity)
        }

        fetchFirebaseToken()
    }

    /**
     * Looks up the logged-in user with the stored tenant and user ids, then decides between the
     * booking summary and the version display.
     */
    private fun fetchPatientDetail(versionModel: VersionResponseModel?) {
        val orgTenantId = PreferenceStore.AuthTokenHelper.getValue(
            context,
            "4321",
            "4321"
        )
        val accountApiProxy = AccountApiProxy.getInstance()
        val userId = PreferenceStore.AuthTokenHelper.getValue(
            context,
            "userId",
            ""
        )
        accountApiProxy.getPatientDetail(
            context,
            object : DataCallbackHelper<PatientResponseModel>() {
                override fun onSuccess(
                    patientResultModel: PatientResponseModel?
                ) {
                    // Only an explicit false opens the booking summary, and only when all five
                    // user fields are non-null; if any is missing nothing is shown. A true or null
                    // flag, or a null model, falls through to the version display.
                    if (patientResultModel?.user?.verifiedMobileNumber == false) {
                        patientResultModel.user?.firstName?.let { firstName ->
                            patientResultModel.user?.lastName?.let { lastName ->
                                patientResultModel.user?.email?.let { email ->
                                    patientResultModel.user?.mobileCountryCode?.let { mobileCountryCode ->
                                        patientResultModel.user?.mobileNo?.let { mobileNo ->
                                            listener.showBookingSummary(
                                                userId,
                                                firstName,
                                                lastName, email,
                                                mobileCountryCode, mobileNo
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (versionModel != null) {
                            listener.showVersion(versionModel)
                        }
                    }
                }

                // An error skips the summary and falls back to showing the version model.
                override fun onError(errorResponseModel: MutableList<ErrorResponseModel?>?) {
                    if (versionModel != null) {
                        listener.showVersion(versionModel)
                    }
                }
            },
            orgTenantId,
            userId
        )
    }


    /**
     * A missing roleId reads as an empty string, so it counts as not matching the patient role.
     */
    private fun isPatientRole(): Boolean {
        val roleId =
            PreferenceStore.AuthTokenHelper.getValue(context, "roleId", "")
        return roleId == "202"
    }

    /**
     * Non-patient users with a stored userId get the patient check, whose callbacks decide what to
     * show; everyone else sees the version directly. A null model shows nothing on these direct
     * paths.
     */
    private fun handleVersionModel(versionModel: VersionResponseModel?) {
        val model = versionModel

        if (!this.isPatientRole()) {
            if (PreferenceStore.AuthTokenHelper.getValue(
                    context,
                    "userId",
                    ""
                ).isNotEmpty()
            ) {
                fetchPatientDetail(model)
            } else {
                if (!(model == null)) {
                    listener.showVersion(model)
                }
            }
        } else {
            if (!(model == null)) {
                listener.showVersion(model)
            }
        }
    }

    /**
     * Each field is written only when non-null, so a missing field keeps whatever value was stored
     * before. orgTenantId goes under two keys, and the "4321" copy is the one verifyEmailAddress
     * and fetchPatientDetail read.
     */
    private fun saveOrgTenantData(it: OrgTenantIdResponseModel) {
        it.orgTenantId?.let { value ->
            PreferenceStore.AuthTokenHelper.setValue(context, "orgTenantId", value)
        }

        it.orgTenantId?.let { value ->
            PreferenceStore.AuthTokenHelper.setValue(context, "4321", value)
        }

        it.orgName?.let { value ->
            PreferenceStore.AuthTokenHelper.setValue(context, "orgName", value)
        }

        it.orgCode?.let { value ->
            PreferenceStore.AuthTokenHelper.setValue(context, "orgCode", value)
        }

        it.orgId?.let { value ->
            PreferenceStore.AuthTokenHelper.setValue(context, "orgId", value)
        }

        it.orgLogoFileId?.let { value ->
            PreferenceStore.AuthTokenHelper.setValue(context, "orgLogoFileId", value)
        }
    }

}
