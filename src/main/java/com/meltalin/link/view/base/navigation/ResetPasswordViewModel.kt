/*
 * Holds the new password, its confirmation and a token for a reset screen, checks them as the user
 * types or leaves a field, and sends them to the account API. Text-change handlers store the
 * trimmed value first, then run the checks, and report results through the listener and
 * data-binding notifications. onSubmit checks connectivity and picks a request by whether a user
 * id is stored. With an id it resets that user's password and shows a bottom-sheet confirmation;
 * without one it sends the token with the password and asks the listener to navigate to success.
 */
package com.meltalin.link.view.base.navigation

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import app.util.PreferenceStore
import app.validation.ValidationMessages
import app.network.NetworkUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.profile.resetpassword.ResetPasswordActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.ForgotPasswordResetRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.ResetPasswordRequestModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

/**
 * The init block casts the given context to ResetPasswordActivity, so passing any other Context
 * throws ClassCastException on construction.
 */
class ResetPasswordViewModel(context: Context, resetPasswordViewModelListener: ResetPasswordView) : BaseObservable(), ActionListener {
    private val context: Context
    private val listener: ResetPasswordView
    private var token: String = ""
    private var password: String = ""
    private var confirmPassword: String = ""
    private var isLoadingState: Boolean = false
    val activity: ResetPasswordActivity
    /**
     * Read from the preference store on every access, not cached, so each request uses whatever
     * value is stored at that moment.
     */
    private val clientKey: String
        get() = PreferenceStore.getString(context, "4321", "4321")

    /**
     * Runs validateAll; if a check fails, the callback clears the loading flag, and if both pass
     * the flag is set; either way a property change is signalled.
     */
    private fun validateField(field: Int) {
        if (validateAll(object : ValueListener {
                    override fun onValueChanged(key: String, messageCode: String) {
                        setLoadingState(false)
                        notifyPropertyChanged(178)
                    }
                })) {
            setLoadingState(true)
            notifyPropertyChanged(178)
        }
    }

    /**
     * Same as validateField, but a failure also forwards the key and message to onViewAction, and
     * a pass sends an empty message for the given field to showMessage.
     */
    private fun validateFieldOnFocus(view: View?, field: Int) {
        if (validateAll(object : ValueListener {
                    override fun onValueChanged(key: String, messageCode: String) {
                        setLoadingState(false)
                        notifyPropertyChanged(178)
                        onViewAction(view, key, messageCode)
                    }
                })) {
            setLoadingState(true)
            showMessage("", field)
            notifyPropertyChanged(178)
        }
    }

    private fun onViewAction(view: View?, fieldName: String, messageCode: String) {
    }

    /**
     * Fails on empty or shorter than 8 characters: "abc1234" (7) reports "required.password",
     * "abcd1234" passes.
     */
    private fun validatePasswordLength(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(password) || password.length < 8) {
            valueListener.onValueChanged("required.password", ValidationMessages.getMessage(context, "required.password"))
            return false
        }
        return true
    }

    /**
     * Length is checked before equality and uses the password's key, so a short confirmation
     * reports "required.password" even if it matches; e.g. password "abcd1234" with confirmation
     * "abcd1235" reports "password.not.match".
     */
    private fun validatePasswordMatch(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(confirmPassword) || confirmPassword.length < 8) {
            valueListener.onValueChanged("required.password", ValidationMessages.getMessage(context, "required.password"))
            return false
        } else if (!passwordMatch(confirmPassword)) {
            valueListener.onValueChanged("password.not.match", ValidationMessages.getMessage(context, "password.not.match"))
            return false
        }
        return true
    }

    /**
     * Short-circuits, so when the length check fails the match check never runs and the listener
     * gets one message per call.
     */
    private fun validateAll(valueListener: ValueListener): Boolean {
        if (!validatePasswordLength(valueListener)) {
            return false
        }
        return if (!validatePasswordMatch(valueListener)) {
            false
        } else true
    }

    /**
     * check password and confirm password is same or not
     */
    private fun passwordMatch(confirmPassword: String?): Boolean {
        // Case-sensitive String equality; a null argument yields false.
        return password.equals(confirmPassword)
    }

    override fun onAction() {}
    /**
     * The value is stored before validation so the checks see the new text, and trimming means
     * surrounding spaces don't count toward the 8-character minimum.
     */
    fun onPasswordChanged(s: CharSequence) {
        setPassword(s.toString().trim())
        validateField(1)
        // Runs the length check again on its own so the password field's message is cleared once
        // the password is long enough, even while the confirmation still fails the combined check.
        validatePasswordLength(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                setLoadingState(false)
                notifyPropertyChanged(178)
            }
        }).let { if (it) showMessage("", 1) }
    }

    /**
     * Validation runs only when the field loses focus; gaining focus does nothing.
     */
    fun onPasswordFocusChanged(view: View, focused: Boolean) {
        if (!focused) {
            validateFieldOnFocus(view, 1)
        }
    }

    fun onConfirmPasswordChanged(s: CharSequence) {
        setConfirmPassword(s.toString().trim())
        validateField(2)
        // The confirmation field's message is cleared only when it passes both its length and
        // match checks.
        validatePasswordMatch(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                setLoadingState(false)
                notifyPropertyChanged(178)
            }
        }).let { if (it) showMessage("", 2) }
    }

    fun onConfirmFocusChanged(view: View, focused: Boolean) {
        if (!focused) {
            validateFieldOnFocus(view, 2)
        }
    }

    /**
     * call rest for reset or forgot password
     */
    fun onSubmit() {
        // Offline: shows the alert, hides the loader and sends no request.
        if (!NetworkUtils.isConnected(activity)) {
            listener.showAlert()
            listener.hideLoader()
        } else {
            listener.hideAlert()
            listener.showLoader(activity)
            val userId = PreferenceStore.getString(context, "userId", "")
            // A non-empty stored user id selects the per-user reset; otherwise the token-based
            // request is sent.
            if (userId.length != 0) {
                submitResetPassword()
            } else {
                requestPasswordReset()
            }
        }
    }

    /**
     * call rest api for reset password
     */
    private fun submitResetPassword() {
        val clientKey: String = this.clientKey
        val userId: String = PreferenceStore.getString(context, "userId", "")
        val model = ResetPasswordRequestModel(password)
        // Arguments after the callback are client key, user id, then the request model. Both
        // outcomes hide the loader; errors are not shown to the user here.
        AccountApiProxy.getInstance().resetPassword(context,
                object : DataCallbackHelper<SuccessResponseModel>() {
                    override fun onSuccess(response: SuccessResponseModel) {
                        listener.hideLoader()
                        showSuccessDialog()
                    }

                    override fun onError(errors: List<ErrorResponseModel>) {
                        listener.hideLoader()
                    }
                }, clientKey, userId, model)
    }

    /***
     * show success dialog on successful update of password
     */
    fun showSuccessDialog() {
        // A new dialog is built on each call; since it is not cancelable, it closes only through
        // the close image or the Okay button.
        val dialog = BottomSheetDialog(context)
        val view = activity.layoutInflater.inflate(R.layout.custom_popup_dialog, null)
        (view.findViewById<View>(R.id.tvTitle) as TextView).text = context.getString(R.string.reset_password_success)
        (view.findViewById<View>(R.id.tvMessage) as TextView).text = context.getString(R.string.reset_success_msg)
        (view.findViewById<View>(R.id.btnOkay) as AppCompatButton).text = context.getString(R.string.txt_alert_okay)
        (view.findViewById<View>(R.id.closeImage) as ImageView).setOnClickListener(DismissClickListener(dialog))
        // Okay dismisses the dialog first, then re-checks connectivity; only when online does it
        // show the loader and ask the listener to go back.
        val okayButton = view.findViewById<View>(R.id.btnOkay) as AppCompatButton
        okayButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                if (!NetworkUtils.isConnected(activity)) {
                    listener.showAlert()
                    listener.hideLoader()
                } else {
                    listener.hideAlert()
                    listener.showLoader(activity)
                    listener.goBack()
                }
            }
        })
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Holds only the dialog it closes; being a non-inner class, it keeps no reference to the view
     * model.
     */
    private class DismissClickListener constructor(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }

    /**
     * call rest api for forgot password
     */
    private fun requestPasswordReset() {
        // Uses the token set through setToken in place of a user id; on success the listener
        // navigates instead of showing the dialog.
        AccountApiProxy.getInstance().forgotPasswordReset(context,
                object : DataCallbackHelper<SuccessResponseModel>() {
                    override fun onSuccess(successResponseModel: SuccessResponseModel) {
                        listener.hideLoader()
                        listener.navigateToSuccess()
                    }

                    override fun onError(errors: List<ErrorResponseModel>) {
                        listener.hideLoader()
                    }
                }, clientKey, ForgotPasswordResetRequestModel(token, password))
    }

    /**
     * method to show message
     */
    private fun showMessage(messageCode: String, fieldType: Int) {
        // Callers pass an empty code after a check passes for that field.
        listener.showFieldError(messageCode, fieldType)
    }

    val isLoading: Boolean
        get() = isLoadingState

    /**
     * Updates the flag, then notifies binding so observers re-read isLoading.
     */
    fun setLoadingState(loading: Boolean) {
        isLoadingState = loading
        notifyPropertyChanged(256)
    }

    fun setToken(token: String) {
        this.token = token
    }

    /**
     * Both password setters signal the same property id.
     */
    fun setPassword(value: String) {
        password = value
        notifyPropertyChanged(657)
    }

    fun setConfirmPassword(value: String) {
        confirmPassword = value
        notifyPropertyChanged(657)
    }

    init {
        this.context = context
        listener = resetPasswordViewModelListener
        activity = context as ResetPasswordActivity
    }
}
