/*
 * Checks an organization code typed by the user. On submit, it looks the code up through
 * AccountApiProxy and stores the returned tenant id, name, code, org id and logo id in
 * preferences. onOrgCodeChanged and the focus handler validate locally and show field messages.
 * submitOrgCode validates again and checks the network, then starts the tenant lookup and a
 * Firebase instance id request one after the other. Results reach the UI through the view's
 * callbacks and through notifyPropertyChanged on BR ids.
 */
package com.meltalin.link.orgcode

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.keyboard.KeyboardUtils
import app.logging.Logger
import app.network.NetworkUtils
import app.ui.BaseActivity
import app.update.ToastHelper
import app.util.PreferenceStore
import app.validation.ValidationMessages
import app.validation.ValidationRules
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.DetailsListener
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.OrgTenantIdResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

/**
 * context must be a BaseActivity because it is cast at construction; it is used for the keyboard,
 * the window and destroyed checks.
 */
class OrgCodeViewModel(val context: Context, private val view: OrgCodeView?) : BaseObservable(), ActionListener, DetailsListener {
    private val activity: BaseActivity = context as BaseActivity

    private val accountApi: AccountApiProxy = AccountApiProxy.getInstance()

    private var verified: Boolean = false

    @Bindable
    private var countryCode: String? = null

    private var orgCode: String? = null

    private var orgTenantId: String? = null


    /**
     * Clears errors, hides the keyboard and drops window focus before the call. orgCode!! holds
     * because submitOrgCode only reaches this point after validateOrgCode returned true, which
     * requires a non-empty code.
     */
    private fun requestOrgTenantId() {
        view?.clearErrors()
        view?.activity = activity
        KeyboardUtils.hide(activity)

        val window = activity.window
        window.decorView.clearFocus()
        accountApi.getOrgTenantIdAPI(context, object : DataCallbackHelper<OrgTenantIdResponseModel>() {
            override fun onSuccess(model: OrgTenantIdResponseModel?) {
                setLoading(false)
                hideLoading()
                // A null model only hides the loading; the view is not moved on.
                if (model != null) {
                    orgTenantId = model.orgTenantId.toString()
                    // The tenant id is stored under both keys, and the "4321" key is the one
                    // NotificationListViewModel reads. Each value is stored only when non-null.
                    model.orgTenantId?.let { PreferenceStore.storeInPrefs(context, "orgTenantId", it) }
                    model.orgTenantId?.let { PreferenceStore.storeInPrefs(context, "4321", it) }
                    model.orgName?.let { PreferenceStore.storeInPrefs(context, "orgName", it) }
                    model.orgCode?.let { PreferenceStore.storeInPrefs(context, "orgCode", it) }
                    model.orgId?.let { PreferenceStore.storeInPrefs(context, "orgId", it) }
                    // The logo id is stored only when it is non-null and non-empty.
                    if (model.orgLogoFileId != null && model.orgLogoFileId!!.isNotEmpty()) {
                        PreferenceStore.storeInPrefs(context, "orgLogoFileId", model.orgLogoFileId!!)
                    }
                    view?.showVerified()
                    setOrgCodeEnabled(true)
                    notifyPropertyChanged(BR.orgCodeEnabled)
                    // A defaultCountryCode of 44 gives "+ 44"; a missing one gives "+ 1".
                    setCountryCode(if (model.defaultCountryCode != null) "+ ${model.defaultCountryCode}" else "+ 1")
                    view?.showNext()
                    notifyPropertyChanged(BR.countryCode)
                }
            }

            // Shows the first error's message as a long toast, or a generic string when the list
            // is null or empty.
            override fun onError(list: List<ErrorResponseModel>?) {
                hideLoading()
                if (list != null && !list.isEmpty()) {
                    ToastHelper.showLongToast(context, list[0].message.toString())
                } else {
                    val message = context.getString(R.string.something_went_wrong)
                    ToastHelper.showLongToast(context, message)
                }
            }
        }, "4321", orgCode!!)
    }

    private fun setFieldValue(value: String, fieldId: Int) {
        view?.updateField(value, fieldId)
    }

    /**
     * Dismissing is skipped once the activity is destroyed.
     */
    private fun hideLoading() {
        if (!activity.isDestroyed)
            view?.dismissLoading(activity)
    }

    private fun showFieldMessage(message: String, fieldId: Int) {
        view?.showFieldMessage(message, fieldId)
    }

    /**
     * Returns true only for a non-empty code that ValidationRules accepts. For a null or empty
     * code it passes the key "required.orgCode" with its localized text to listener and returns
     * false. For a rejected code it does the same with "invalid.orgCode".
     */
    private fun validateOrgCode(listener: ValueListener): Boolean {
        val messages = ValidationMessages.strings
        val msgCode: String
        if (!TextUtils.isEmpty(orgCode) && orgCode!!.isNotEmpty()) {
            if (ValidationRules.isInvalid(orgCode!!)) {
                msgCode = "invalid.orgCode"
                listener.onValueChanged(msgCode, messages.localize(context, msgCode))
                return false
            } else {
                return true
            }
        } else {
            msgCode = "required.orgCode"
            listener.onValueChanged(msgCode, messages.localize(context, msgCode))
            return false
        }
    }

    fun isVerified() = verified

    fun getCountryCode() = countryCode

    fun getOrgCode() = orgCode

    /**
     * Each validation message marks the code unverified and shows the message on field id 1.
     */
    fun submitOrgCode() {
        val success = validateOrgCode(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                setVerified(false)
                showFieldMessage(messageCode, 1)
                notifyPropertyChanged(BR.orgCodeValid)
            }
        })
        if (!success) {
            setVerified(false)
            notifyPropertyChanged(BR.orgCodeValid)
            return
        }
        // Without a network, the no-network view is shown and no request is made.
        if (!NetworkUtils.isConnected(activity)) {
            view?.showNoNetwork(activity)
            if (!activity.isDestroyed)
                // context is the same BaseActivity as activity, cast at construction.
                view?.dismissLoading(context as BaseActivity)
            return
        }

        Logger.log("==>HERE")
        // Neither request waits for the other or uses its result.
        requestOrgTenantId()
        fetchFirebaseToken()
    }

    fun onHelpClicked(view: View) {
        KeyboardUtils.hide(activity)
        this.view?.showHelp(context)
    }

    /**
     * verified becomes true here from local validation alone, before any lookup, and the fields
     * with ids 1 and 2 are cleared. Each change also raises an orgCodeEnabled notification first.
     */
    fun onOrgCodeChanged(s: CharSequence) {
        setOrgCode(s.toString().trim())
        Logger.log("orgCode--- $orgCode")
        setOrgCodeEnabled(false)
        notifyPropertyChanged(BR.orgCodeEnabled)
        val success = validateOrgCode(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                setVerified(false)
                showFieldMessage(messageCode, 1)
                notifyPropertyChanged(BR.orgCodeValid)
            }
        })
        if (success) {
            setVerified(true)
            setFieldEnabled(true)
            notifyPropertyChanged(BR.orgCodeValid)
            notifyPropertyChanged(BR.fieldEnabled)
            setFieldValue("", 1)
            setFieldValue("", 2)
        }
    }

    /**
     * Losing focus runs validation only for its messages, and the returned result is ignored.
     * Gaining focus raises an orgCodeEnabled notification.
     */
    fun onOrgCodeFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            validateOrgCode(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    setVerified(false)
                    showFieldMessage(messageCode, 1)
                    notifyPropertyChanged(BR.orgCodeValid)
                }
            })
        }else{
            setOrgCodeEnabled(false)
            notifyPropertyChanged(BR.orgCodeEnabled)
        }
    }

    override fun onAction() {

    }

    fun setFieldEnabled(signInEnabled: Boolean) {
        notifyPropertyChanged(BR.fieldEnabled)
    }

    fun setOrgCodeEnabled(signInEnabled: Boolean) {
        notifyPropertyChanged(BR.orgCodeEnabled)
    }

    fun setOrgCode(value: String) {
        orgCode = value
        notifyPropertyChanged(BR.orgCode)
    }

    fun setVerified(value: Boolean) {
        verified = value
        notifyPropertyChanged(BR.verified)
    }

    fun setLoading(value: Boolean) {
        notifyPropertyChanged(BR.verified)
    }

    fun setCountryCode(value: String) {
        countryCode = value
        notifyPropertyChanged(BR.countryCode)
    }

    /**
     * Prefixes the code in the same way as the lookup does, so "91" becomes "+ 91".
     */
    override fun onDetailsChanged(countryCodeParam: String, countryName: String, countryId: String) {

        setCountryCode("+ $countryCodeParam")
        notifyPropertyChanged(BR.countryCode)
    }

    fun setToken(value: String?) {
    }

    /**
     * On a successful task, the token is logged and passed to setToken. A failed task only logs
     * its exception.
     */
    fun fetchFirebaseToken() {
        var token: String? = null
        val instance = FirebaseInstanceId.getInstance()
        token = instance
                .instanceId
                .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                    override fun onComplete(task: Task<InstanceIdResult>) {
                        if (!task.isSuccessful) {
                            Logger.log("getInstanceId failed" + task.exception)
                            return
                        }
                        // Get new Instance ID token
                        token = task.result?.token
                        setToken(task.result?.token)
                        Logger.log("TOKEN" + token)
                    }
                }).toString()

    }

}
