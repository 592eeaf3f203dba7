/*
 * Backs an account-deletion screen through data binding. Text-change and focus callbacks store the
 * password and confirmation text, run validation and drive a bindable loading flag. Validation
 * checks the password first, which needs at least 8 characters, and then checks that the trimmed
 * confirmation text equals "DELETE" ignoring case; the first failure ends the check. A delete
 * click either shows the offline dialog or shows progress and sends a delete request built from
 * the stored password, token and user id. The callback hides progress and either reports success
 * to the listener or shows the first server error in a bottom sheet.
 */
package com.meltalin.link.deleteaccount.viewmodel

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.profile.deleteaccount.DeleteAccountActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.DeleteAccountRequestModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

import app.network.NetworkUtils
import app.validation.ValidationMessages
import app.util.PreferenceStore

/**
 * The context must be a DeleteAccountActivity because init casts it. Every call on the
 * BaseListener goes through ?., so with a null listener no errors, dialogs or progress are shown.
 */
class DeleteAccountViewModel(
    private val context: Context,
    private val listener: BaseListener?
) : BaseObservable(), ActionListener {
    private val builderSpannableString: SpannableStringBuilder

    /**
     * Validation sets this to true when every field passes and to false when any field fails; the
     * binding layout reads it through isLoading.
     */
    private var loading = false

    /**
     * Stored already trimmed by onPasswordTextChanged; deleteAccount sends it as the request body.
     */
    private var password = ""
    /**
     * Stored as typed; isConfirmTextValid does the trimming.
     */
    private var confirmText = ""
    private val activity: DeleteAccountActivity

    private var fromHtml = "<b>id</b> "

    init {
        Html.fromHtml(fromHtml)
        // The cast throws ClassCastException for any other context. The activity is later used for
        // the network check, for the progress display and for its layout inflater.
        activity = context as DeleteAccountActivity
        val text = "11111"
        val wouldKlick = "sdsssdsd"

        builderSpannableString = SpannableStringBuilder()

        // The span covers only the first appended string; with SPAN_INCLUSIVE_EXCLUSIVE the text
        // appended after it stays plain.
        val bold = StyleSpan(Typeface.BOLD)
        val start = builderSpannableString.length
        builderSpannableString.append(text)
        builderSpannableString.setSpan(
            bold,
            start,
            builderSpannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builderSpannableString.append(wouldKlick)


    }

    @Bindable
    fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(value: Boolean) {
        loading = value
        notifyPropertyChanged(178)
    }

    fun setPassword(value: String) {
        password = value
        notifyPropertyChanged(657)
    }

    fun setConfirmText(value: String) {
        confirmText = value
        notifyPropertyChanged(148)
    }

    override fun onAction() {
    }

    /**
     * For example, "abc" has length 3, which is below 8, so the password callback sets loading to
     * false and no error is cleared. A password of 8 or more characters clears the error for view
     * id 1 by sending an empty message.
     */
    fun onPasswordTextChanged(text: CharSequence) {
        setPassword(text.trim().toString())
        validateField(1)
        if (isPasswordValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    setLoading(false)
                    notifyPropertyChanged(178)
                }
            })) {
            notifyValidationError("", 1)
        }
    }

    /**
     * Validation runs only when focus is lost, not when focus is gained.
     */
    fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            validateOnFocusLost(view, 1)
        }
    }

    /**
     * Setting loading to true here is only provisional, because validateField then overwrites it
     * with the result of validateAll. For example, " delete " makes loading true only if the
     * password also passes.
     */
    fun onConfirmTextChanged(text: CharSequence) {
        setConfirmText(text.toString())
        if (text.toString().trim().isNotEmpty()){
            setLoading(true)
        }
        validateField(0)
        // isConfirmTextValid never calls its listener, so this callback does not run. The error
        // for view id 0 is cleared only when the text matches.
        if (isConfirmTextValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    setLoading(false)
                    notifyPropertyChanged(178)
                }
            })) {
            notifyValidationError("", 0)
        }
    }

    fun onConfirmFocusChanged(view: View, hasFocus: Boolean) {
    }

    /**
     * validateField sets loading to the combined result. On failure the callback has already set
     * it to false, and it is then set to false again.
     */
    private fun validateField(type: Int) {

        val isValid = validateAll(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                setLoading(false)
                notifyPropertyChanged(178)
            }
        })

        setLoading(isValid)
        notifyPropertyChanged(178)
    }

    /**
     * On failure, only a password failure reaches onValidated with its key and message, because a
     * confirmation failure reports nothing. On success, the error for the given view id is
     * cleared.
     */
    private fun validateOnFocusLost(v: View, type: Int) {

        if (validateAll(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    setLoading(false)
                    notifyPropertyChanged(178)
                    onValidated(v, key, messageCode)
                }
            })) {
            setLoading(true)
            notifyValidationError("", type)
            notifyPropertyChanged(178)
        }


    }

    private fun onValidated(view: View, field: String, error: String?) {
    }

    private fun notifyValidationError(errorMessage: String, viewId: Int) {
        listener?.showError(errorMessage, viewId)
    }

    /**
     * For example, "1234567" has length 7 and fails. The listener then gets the key
     * "required.password" and the localized message that ValidationMessages finds for that key.
     */
    private fun isPasswordValid(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(password) || password.length < 8) {
            listener.onValueChanged(
                "required.password",
                ValidationMessages.getMessage(context, "required.password")
            )
            return false
        }
        return true
    }

    private fun isConfirmTextValid(listener: ValueListener): Boolean {
        val trimmedConfirmText = confirmText.trim()
        // Because of uppercase(), "Delete" and " delete " both pass, while "DELET" fails.
        if (TextUtils.isEmpty(trimmedConfirmText) ||
            trimmedConfirmText.uppercase() != "DELETE") {
            return false
        }
        return true
    }


    /**
     * The password is checked first and a failure returns at once, so the listener fires at most
     * once per call.
     */
    private fun validateAll(listener: ValueListener): Boolean {
        if (!isPasswordValid(listener)) {
            return false
        }
        if (!isConfirmTextValid(listener)) {
            return false
        }

        return true
    }

    /**
     * When offline, the request is not sent: the dialog is shown and any progress is hidden. When
     * online, the dialog is hidden before progress starts.
     */
    fun onDeleteClick(){
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener?.showDialog()
            listener?.hideProgress()
        } else {
            listener?.hideDialog()
            listener?.showProgress(activity)
            deleteAccount()
        }
    }
    private fun deleteAccount() {
        val token: String =
            PreferenceStore.getString(context, "4321", "4321")
        val userId = PreferenceStore.getString(context, "userId", "")
        // The password is trimmed again before it goes into the request body.
        val model = DeleteAccountRequestModel(password.trim())
        AccountApiProxy.getInstance().deleteAccountPatient(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(model: SuccessResponseModel?) {
                    listener?.hideProgress()
                    listener?.showDeleteConfirmation()
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    listener?.hideProgress()
                    // Only the first error's message is shown. If the list is null or the message
                    // is null, progress is hidden and no dialog appears.
                    val errorMessage: String? = errors?.get(0)?.message
                    errorMessage?.let { showErrorDialog(it) }

                }
            },
            model,
            token,
            userId
        )
    }
    /**
     * Because the dialog is not cancelable, back presses and outside touches do not close it; only
     * the close icon or OK dismisses it.
     */
    fun showErrorDialog(errorMessage: String) {
        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val dialogView = activity.layoutInflater.inflate(R.layout.custom_profile_update_popup_dialog, null)

        // Get the views from the layout
        val dialogTitleText = dialogView.findViewById<TextView>(R.id.tvTitle)
        dialogTitleText.text = context.getString(R.string.alert)

        val dialogContentText = dialogView.findViewById<TextView>(R.id.tvMessage)
        dialogContentText.text = errorMessage

        // Handle the close button click
        val closeButton = dialogView.findViewById<ImageView>(R.id.closeImage)
        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // Handle the "OK" button click
        val okButton = dialogView.findViewById<AppCompatButton>(R.id.btnOkay)
        okButton.setOnClickListener {
            dialog.dismiss()
        }

        // Set the custom layout for the BottomSheetDialog
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
    }
}
