/*
 * Backs an insurance-detail screen through data binding by holding the insurance name, group and
 * policy text, plus whether front and back insurance images exist. setInsuranceInfo stores an
 * appointment ID and starts a chain of two requests: patient detail, then, on its success,
 * appointment details. handleAppointmentFiles scans the returned files for patient-added front and
 * back insurance files. Each match records the file ID, sets the matching has-image flag with a
 * binding notification, and hands a built download URL to the view callback. The show…IfAvailable
 * methods open a bottom-sheet dialog with the full image, but only after a file ID has been
 * recorded.
 */
package com.meltalin.link.insurance.image

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.insurancedetail.InsuranceDetailActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import app.ui.ImageLoader
import app.util.PreferenceStore
import java.util.Locale

/**
 * The context must be an InsuranceDetailActivity, since the cast at construction throws
 * ClassCastException otherwise. callback may be null, in which case URL dispatch and loading hides
 * are skipped.
 */
class InsuranceDetailViewModel(private val context: Context, private val callback: InsuranceDetailView?) :
    androidx.databinding.BaseObservable(), ActionListener {

    private val activity: InsuranceDetailActivity = context as InsuranceDetailActivity
    /**
     * Shown as "-" until setInsuranceInfo supplies a non-empty value for the field.
     */
    private var insuranceName = "-"
    private var insuranceGroup = "-"
    private var insurancePolicy = "-"
    private var hasFrontImage = false
    private var has_back_image = false
    /**
     * Empty until handleAppointmentFiles finds a matching file, and the show…IfAvailable methods
     * use that emptiness as their gate.
     */
    private var frontFileId = ""
    private var backFileId = ""
    /**
     * Sent as the last argument of the appointment-details request, and stays empty until
     * setInsuranceInfo receives a non-null id.
     */
    private var appointmentId: String = ""


    fun getInsuranceName(): String = insuranceName

    fun getInsuranceGroup(): String = insuranceGroup

    fun getInsurancePolicy(): String = insurancePolicy

    fun hasFrontImage(): Boolean = hasFrontImage

    fun hasBackImage(): Boolean = has_back_image

    /**
     * Stores the flag and raises a property-change notification so observing bindings can reread
     * it.
     */
    fun setHasFrontImage(hasImage: Boolean) {
        this.hasFrontImage = hasImage
        notifyPropertyChanged(539)
    }

    fun setHasBackImage(hasImage: Boolean) {
        this.has_back_image = hasImage
        notifyPropertyChanged(503)
    }

    // Function to set values; nothing happens without an appointment ID
    fun setInsuranceInfo(name: String?, group: String?, policy: String?, id: String?) {
        if (id != null) {
            appointmentId = id // Store the appointment ID
            // Each value is kept only if non-null and non-empty. For example, name "" leaves the
            // earlier name (or "-") in place, while group "G1" replaces it.
            name?.takeIf { it.isNotEmpty() }?.let { insuranceName = it }
            group?.takeIf { it.isNotEmpty() }?.let { insuranceGroup = it }
            policy?.takeIf { it.isNotEmpty() }?.let { insurancePolicy = it }
            // Starts the patient-then-appointment request chain, and the image flags and file IDs
            // are only set from within its callbacks.
            fetchPatientDetail()
            // Notify the bindings of the insurance fields
            notifyPropertyChanged(246).apply {
                notifyPropertyChanged(283)
                notifyPropertyChanged(415)
            }
        }
    }

    // Show the front insurance image in a bottom sheet
    private fun showFrontImageDialog() {
        val preferenceStore = PreferenceStore
        // Uses the build's API base URL when it is non-empty, otherwise fills the stored
        // preference value into the host template. String.format ignores the extra argument when
        // the format has no placeholder.
        var Base_URL = String.format(
            (if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.portal.example/" else com.pelraro.BuildConfig.API_BASE_URL),
            preferenceStore.getString(context, "4321", "4321")
        )

        // Combine base and image URLs
        var insuranceImageUrl = Base_URL + String.format(
            "api/v1/%s/file/%s?download=yes&thumb=no",
            preferenceStore.getString(context, "4321", "4321"), frontFileId
        )

        val dialog = BottomSheetDialog(context)
        // Inflated with no parent, and the view is attached to the dialog when setContentView runs
        // below.
        val view = activity.layoutInflater.inflate(
            R.layout.custom_insurance_image_popup_dialog,
            null
        )

        val imageView = view.findViewById<ImageView>(R.id.insuranceImages)
        if (imageView != null) {
            // Loading is delegated to ImageLoader with the same drawable as placeholder and error
            // image. The second lookup by the same id returns the ImageView already checked for
            // null.
            ImageLoader.loadRoundedImage(
                activity,
                insuranceImageUrl,
               com.meltalin.l1nk.R.drawable.ic_artboard,
                com.meltalin.l1nk.R.drawable.ic_artboard,
                view.findViewById(R.id.insuranceImages)
            )
        }

        // Hide the delete icon
        val deleteButton = view.findViewById<ImageView>(R.id.delete_image)
        // The layout is expected to contain delete_image and closeImage, because these two lookups
        // are used without a null check.
        deleteButton.setVisibility(View.GONE)
        // Close button listener
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(
            DismissDialogListener3(dialog)
        )

        // Delete button listener
        view.findViewById<ImageView>(R.id.delete_image).setOnClickListener(
            DismissDialogListener4(dialog)
        )

        // Set content view and display the dialog
        dialog.setContentView(view)
        // Not cancelable, so back press and outside taps do not close it, which leaves the close
        // icon's listener as the way out.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Matches the front dialog except that the image is loaded here directly with Glide, using the
     * back file ID.
     */
    private fun showBackImageDialog() {
        val preferenceStore = PreferenceStore
        var Base_URL = String.format(
            (if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.portal.example/" else com.pelraro.BuildConfig.API_BASE_URL),
            preferenceStore.getString(context, "4321", "4321")
        )

        // Combine base and image URLs
        var insuranceImageUrl = Base_URL + String.format(
            "api/v1/%s/file/%s?download=yes&thumb=no",
            preferenceStore.getString(context, "4321", "4321"), backFileId
        )

        val dialog = BottomSheetDialog(context)
        val view = activity.layoutInflater
            .inflate(R.layout.custom_insurance_image_popup_dialog, null)

        // Glide receives whatever ImageLoader.buildAuthorizedUrl returns for the raw file URL, not
        // the raw URL itself.
        var url = ImageLoader.buildAuthorizedUrl(context, insuranceImageUrl)
        // Read as whole pixels from a dimension resource, so the corner rounding scales with
        // screen density.
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        val imageView = view.findViewById<ImageView>(R.id.insuranceImages)
        if (imageView != null) {
            // Both the placeholder and the error image are ic_artboard, and RoundedCorners is
            // applied as the bitmap transform.
            Glide.with(context)
                .load(url)
                .placeholder(com.meltalin.l1nk.R.drawable.ic_artboard)
                .error(com.meltalin.l1nk.R.drawable.ic_artboard)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(cornerRadius)
                    )

                )
                    .into(view.findViewById<ImageView>(R.id.insuranceImages))
        }
        // Hide the delete icon
        val deleteButton = view.findViewById<ImageView>(R.id.delete_image)
        deleteButton.setVisibility(View.GONE)
        // Close button listener
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(
            DismissDialogListener(dialog)
        )

        // Delete button listener
        view.findViewById<ImageView>(R.id.delete_image).setOnClickListener(
            DismissDialogListener2(dialog)
        )

        // Set content view and display the dialog
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Gated on the file ID rather than on hasFrontImage. handleAppointmentFiles sets both
     * together, but setHasFrontImage can change the flag alone.
     */
    fun showFrontImageIfAvailable() {
        if (frontFileId.isNotEmpty()) {
            showFrontImageDialog()
        }
    }

    fun showBackImageIfAvailable() {
        if (backFileId.isNotEmpty()) {
            showBackImageDialog()
        }
    }

    /**
     * Required by ActionListener and does nothing here.
     */
    override fun onAction() {

    }

    /**
     * Requests the appointment stored by setInsuranceInfo. Only a non-null result with at least
     * one file reaches handleAppointmentFiles, so this path never hands it a null or empty list.
     */
    fun fetchAppointmentDetails(response: PatientResponseModel) {
        AppointmentApiProxy.getInstance()
            .getAppointmentDetails(
                context,
                object : DataCallbackHelper<AppointmentRecordModel>() {
                    override fun onSuccess(data: AppointmentRecordModel?) {
                        data?.let {
                            if (it.appointmentFiles != null && it.appointmentFiles!!.isNotEmpty()) {
                                handleAppointmentFiles(it)

                            }
                        }
                    }

                    // An error ends the chain without changing any flag or telling the view, and
                    // loading was already hidden by the patient request.
                    override fun onError(listError: List<ErrorResponseModel>?) {
                    }
                },
                PreferenceStore.getString(
                    this@InsuranceDetailViewModel.context,
                    "4321",
                    "4321"
                ),
                appointmentId
            )
    }

    /**
     * data and its file list must be non-null, or the !! throws. Later matches overwrite earlier
     * ones, so with two patient front files the last one's ID is kept. Each match triggers its own
     * notification and URL dispatch.
     */
    fun handleAppointmentFiles(data: AppointmentRecordModel?) {
        for (i in data?.appointmentFiles!!.indices) {
            // Lowercased with the root locale so "Patient" and "PATIENT" both match; a null
            // addedBy gives null, fails the check and skips the file.
            val addedBy = data?.appointmentFiles?.get(i)?.addedBy?.lowercase(Locale.ROOT)
            if (addedBy.equals("patient")) {
                // fileUsage is compared exactly, without the lowercasing applied to addedBy.
                if (data?.appointmentFiles?.get(i)?.fileUsage
                        .equals("insurance_file_front")
                ) {
                    // If fileId is null, toString gives the text "null", which is non-empty, so
                    // the image still counts as available for showFrontImageIfAvailable.
                    frontFileId = data?.appointmentFiles?.get(i)?.fileId.toString()
                    setHasFrontImage(true)
                    dispatchFrontImageUrl()
                } else if (data?.appointmentFiles?.get(i)?.fileUsage
                        .equals("insurance_file_back")
                ) {
                    backFileId = data?.appointmentFiles?.get(i)?.fileId.toString()
                    setHasBackImage(true)
                    dispatchBackImageUrl()
                }
            }
        }
    }

    /**
     * Builds the same URL as the front dialog's raw URL and passes it to the view callback without
     * buildAuthorizedUrl. Nothing is sent when callback is null.
     */
    private fun dispatchFrontImageUrl() {
        val preferenceStore = PreferenceStore
        var prepareurl: String = String.format(
            (if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.portal.example/" else com.pelraro.BuildConfig.API_BASE_URL),
            preferenceStore.getString(context, "4321", "4321")
        ) + String.format(
            "api/v1/%s/file/%s?download=yes&thumb=no",
            preferenceStore.getString(context, "4321", "4321"), frontFileId
        )

        callback?.showFrontImage(prepareurl)
    }

    private fun dispatchBackImageUrl() {
        val preferenceStore = PreferenceStore
        var prepareurl: String = String.format(
            (if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.portal.example/" else com.pelraro.BuildConfig.API_BASE_URL),
            preferenceStore.getString(context, "4321", "4321")
        ) + String.format(
            "api/v1/%s/file/%s?download=yes&thumb=no",
            preferenceStore.getString(context, "4321", "4321"), backFileId
        )

        callback?.showBackImage(prepareurl)
    }

    /**
     * The first request of the chain. Loading is hidden on both success and error, and a null
     * success payload stops the chain before the appointment request.
     */
    private fun fetchPatientDetail() {
        val patientId =
            PreferenceStore.getString(
                context,
                "4321",
                "4321"
            )
        // Falls back to an empty string when no user ID has been stored, and is sent with
        // patientId to the patient-detail request.
        val user_id = PreferenceStore.getString(
            context,
            "userId",
            ""
        )
        AccountApiProxy.getInstance()
            .getPatientDetail(
                context,
                object :
                    DataCallbackHelper<PatientResponseModel>() {
                    override fun onSuccess(data: PatientResponseModel?) {
                        callback?.hideLoading()
                        data?.let {
                            fetchAppointmentDetails(it)
                        }
                    }

                    override fun onError(listError: List<ErrorResponseModel>?) {
                        // Handle API error
                        callback?.hideLoading()
                    }
                },
                patientId, user_id
            )
    }


    // Nested class to dismiss the dialog
    private class DismissDialogListener(private val dialog: BottomSheetDialog) :
        View.OnClickListener {
        /**
         * Each of the four listener classes only dismisses the dialog it was given, so which class
         * a button receives makes no difference to behavior.
         */
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    // Nested class to dismiss the dialog
    private class DismissDialogListener2(private val dialog: BottomSheetDialog) :
        View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    // Nested class to dismiss the dialog
    private class DismissDialogListener3(private val dialog: BottomSheetDialog) :
        View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    // Nested class to dismiss the dialog
    private class DismissDialogListener4(private val dialog: BottomSheetDialog) :
        View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

}
