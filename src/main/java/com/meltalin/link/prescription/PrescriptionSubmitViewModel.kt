/*
 * Submits a prescription in two network steps: it uploads a signature image, then creates the
 * prescription from the stored draft with the returned file id attached. submitSignature checks
 * connectivity, then either stops through the PrescriptionActions listener or starts
 * uploadSignature. A successful upload reads the "prescription_body" JSON that
 * PrescriptionFormViewModel wrote and passes it to createPrescription. A successful create clears
 * that stored draft and shows a success dialog. Failures in either call are shown in a
 * bottom-sheet error dialog. The bindable submitting flag is set and cleared only through the
 * start, cancel and close methods.
 */
package com.meltalin.link.prescription

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.DialogFragment
import app.logging.Logger
import app.network.NetworkUtils
import app.util.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.meltalin.l1nk.R
import com.meltalin.link.view.appointmentDetail.ReviewSuccessDialog
import com.meltalin.link.view.prescription.CreatePrescriptionActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddPrescriptionRequest
import com.pelraro.network.retrofit.appointmentProxy.models.response.AddPrescriptionResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.FileUploadResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import us.zoom.sdk.NetworkConnectionListener
import us.zoom.sdk.ProxySettingHandler
import us.zoom.sdk.SSLCertVerificationHandler

class PrescriptionSubmitViewModel(private val context: Context, private val loadingListener: PrescriptionActions?): BaseObservable(),
    NetworkConnectionListener {

    /**
     * The context must be a CreatePrescriptionActivity, whose inflater, fragment manager and
     * connectivity check are used below; any other Context throws ClassCastException.
     */
    private val activity = context as CreatePrescriptionActivity

    /**
     * Every assignment notifies bound views, even when the value does not change.
     */
    @Bindable
    var submitting = false
        set(value) {
            field = value
            notifyPropertyChanged(177)
        }

    fun startSubmitting() {
        submitting = true
    }

    fun cancelSubmitting() {
        submitting = false
    }

    /**
     * Clears the flag before the listener's onFinish, so bound views see the reset first.
     */
    fun closeSubmitDialog() {
        submitting = false
        loadingListener?.onFinish()
    }

    fun onNavigateBack() {
        loadingListener?.onCancel()
    }


    private class DismissButtonListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }

    private class CloseButtonListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()        }
    }

    /**
     * The message is shown as given; the title always comes from R.string.alert.
     */
    fun showErrorDialog(errorMessage: String) {
        // Create a BottomSheetDialog
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val layoutInflater = activity.layoutInflater

        // Inflate the custom layout for the dialog
        val dialogView = layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        val layoutParams = dialogView.findViewById<ImageView>(R.id.closeImage).width
        dialogView.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.alert)
        dialogView.findViewById<TextView>(R.id.tvMessage).text = errorMessage


        // Set OnClickListener for positive button
        val dismissBtn = dialogView.findViewById<AppCompatButton>(R.id.btnOkay)
        dismissBtn.setOnClickListener(DismissButtonListener(dialog))

        // Set a click listener for the close icon
        dialogView.findViewById<ImageView>(R.id.closeImage).setOnClickListener(CloseButtonListener(dialog))

        // Set the custom layout as the dialog's content view
        dialog.setContentView(dialogView)
        // Not cancelable, so only the okay button or the close icon dismisses the sheet.
        dialog.setCancelable(false)

        // Show the bottom sheet dialog
        dialog.show()

    }

    private fun showSubmitSuccessDialog() {
        // Non-cancelable, so the sheet closes only through its own controls; it is shown on the
        // activity's supportFragmentManager under the tag "Dialog".
        val dialog = ReviewSuccessDialog("PRESCRIPTION_SUBMIT")
        dialog.isCancelable = false
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        dialog.show(activity.supportFragmentManager, "Dialog")
    }

    /**
     * The result of delete is ignored, so a file that cannot be removed stays silently.
     */
    private fun deleteFile(file: File) {
        if(file.exists()) {
            file.delete()
        }
    }

    /**
     * When offline, no request is made and the listener gets onNoInternet then onSave. When
     * online, onNavigateBackOrCancel and onSelectionChanged run before the upload.
     */
    fun submitSignature(file: File) {
        if(!NetworkUtils.isConnected(activity)) {
            loadingListener?.onNoInternet()
            loadingListener?.onSave()
        } else {
            loadingListener?.onNavigateBackOrCancel()
            loadingListener?.onSelectionChanged(activity)
            uploadSignature(file)
        }
    }

    private fun uploadSignature(file: File) {
        // The file is always labelled image/jpeg, whatever its extension, and goes in a form part
        // named "files"; part(0) extracts that single part from the built body.
        val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("files", file.name, requestBody).build().part(0)

        val name = file.name.toRequestBody("image/*".toMediaTypeOrNull())

        val apiProxy = AppointmentApiProxy.getInstance()
        val storedToken = getStoredToken()
        // This runs again after submitSignature's call, so the online path signals the listener
        // twice before the request starts.
        loadingListener?.onSelectionChanged(activity)
        apiProxy.uploadFileV2(context,
            object : DataCallbackHelper<FileUploadResponseModel>() {
            override fun onSuccess(response: FileUploadResponseModel?) {
                loadingListener?.onSave()
                // Parse failures are only logged by message, with no dialog, and onSave has
                // already run. If parsing yields null, nothing is sent and the signature file
                // stays on disk.
                try {
                    val data = Gson().fromJson(
                        PreferenceStore.prefs[context, "prescription_body", ""],
                        AddPrescriptionRequest::class.java
                    )
                    data?.let {
                        deleteFile(file)
                        // A null response leaves signatureImageId null, and the draft is still
                        // sent.
                        data.signatureImageId = response?.fileId
                        createPrescription(data)
                    }
                } catch (e: Exception) {
                    e.message?.let { Logger.logError(it) }
                }
            }

            override fun onError(error: List<ErrorResponseModel?>?) {
                loadingListener?.onSave()
                // Only the first error entry is used. A null or empty list, a null first entry, or
                // an empty message all fall back to the generic string; for example, [null, X]
                // shows the generic text.
                if (error.isNullOrEmpty() || error[0]?.message.isNullOrEmpty()) {
                    showErrorDialog(context.getString(R.string.something_went_wrong))
                } else {
                    showErrorDialog(error[0]?.message.toString())
                }
            }

        }, storedToken, "provider", body, name)

    }

    private fun createPrescription(data: AddPrescriptionRequest?) {
        loadingListener?.onSelectionChanged(activity)
        val apiProxy = AppointmentApiProxy.getInstance()
        val storedToken = getStoredToken()
        // A null draft sends nothing, even though the listener was already notified.
        if (data != null) {
            apiProxy.createPrescription(context,
                object : DataCallbackHelper<AddPrescriptionResponse>() {
                    override fun onSuccess(response: AddPrescriptionResponse?) {
                        loadingListener?.onSave()
                        // Writing "" marks that there is no draft, so the form's restore skips it
                        // next time.
                        PreferenceStore.prefs.put(context, "prescription_body", "")
                        showSubmitSuccessDialog()
                    }

                    override fun onError(error: List<ErrorResponseModel?>?) {
                        loadingListener?.onSave()
                        if (error.isNullOrEmpty() || error[0]?.message.isNullOrEmpty()) {
                            showErrorDialog(context.getString(R.string.something_went_wrong))
                        } else {
                            showErrorDialog(error[0]?.message.toString())
                        }
                    }

                }, storedToken, data)
        }
    }


    /**
     * Both connection notifications are received and ignored.
     */
    override fun onSSLCertVerifyNotification(handler: SSLCertVerificationHandler) {

    }

    override fun onProxySettingNotification(handler: ProxySettingHandler) {

    }

    /**
     * The token is read fresh on each call, so the upload and the create requests may each use a
     * different stored value.
     */
    private fun getStoredToken(): String {
        return PreferenceStore.prefs[context, "4321", "4321"]
    }
}
