/*
 * Shows one appointment's details and acts as the view for AppointmentDetailPresenter. onCreate
 * builds the presenter, passes it the appointment id from the launching intent, and the presenter
 * then calls back through the AppointmentCallback methods. Most of those callbacks open another
 * screen with the record's fields packed as extras, and many of them finish this one. Two
 * permission chains run through onRequestPermissionsResult by request code: a call goes camera
 * (543), then microphone (544), then the call screen chosen by videoCall. An upload goes camera
 * (546), then storage (549), then a bottom sheet of sources whose pick returns in onActivityResult
 * and is handed to the presenter.
 */
package com.meltalin.link.view.appointmentDetail

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.appointment.presenter.AppointmentCallback
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter
import com.meltalin.link.binding.DetailScreenBinding
import com.meltalin.link.view.acceptandcreateappointment.AcceptAppointmentActivity
import com.meltalin.link.view.allpatients.patientdetails.PatientDetailsActivity
import com.meltalin.link.view.appointmentconsent.AppointmentConsentActivity
import com.meltalin.link.view.appointmentrejected.AppointmentRejectedActivity
import com.meltalin.link.view.cancelappointment.CancelAppointmentActivity
import com.meltalin.link.view.cancellationdetail.CancellationDetailActivity
import com.meltalin.link.view.insurancedetail.InsuranceDetailActivity
import com.meltalin.link.view.inviteparticipant.InviteParticipant
import com.meltalin.link.view.invitephysician.InvitePhysicianActivity
import com.meltalin.link.view.paymentdetail.PaymentDetailActivity
import com.meltalin.link.view.prescription.CreatePrescriptionActivity
import com.meltalin.link.view.refunddetails.RefundDetailActivity
import com.meltalin.link.view.startmeeting.StartCallActivity
import com.meltalin.link.view.staticscreen.WebPageActivity
import com.meltalin.link.view.submitprescription.SubmitPrescriptionActivity
import com.meltalin.link.view.telemedicinesessiondetails.TeleMedicineSessionDetailsActivity
import com.meltalin.link.view.triageForm.TriageFormDetailActivity
import com.meltalin.link.view.zoomcall.ZoomCallActivity
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import app.dialog.DialogCallback
import app.dialog.DialogSettings
import app.dialog.DismissListener
import app.dialog.PermissionUtils
import app.dialog.SettingsDialogListener
import app.ui.BaseActivity
import app.ui.ImageLoader
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.update.ToastHelper
import app.logging.Logger
import app.files.FileHelper
import app.util.PreferenceStore
import id.zelory.compressor.Compressor
import java.io.File
import java.io.Serializable
import java.util.HashMap
import okhttp3.OkHttpClient

/**
 * Also serves as the SettingsDialogListener for the dialog built in createPermissionDialog; both
 * of that listener's callbacks do nothing here.
 */
class AppointmentDetailActivity : BaseActivity(), AppointmentCallback, SettingsDialogListener {

    /**
     * Set in onDetailLoaded and read only when a request with code 550 comes back granted; being
     * lateinit, it throws if read before onDetailLoaded has run.
     */
    private lateinit var permissionGrantedCallback: DismissListener
    /**
     * Target file of the latest camera capture. The capture writes to this file through
     * EXTRA_OUTPUT, so onActivityResult takes the path for request 543 from here rather than from
     * the returned intent.
     */
    private var cameraImageFile: File? = null

    private lateinit var binding: DetailScreenBinding
    /**
     * Created in onCreate; every call goes through ?., so a call made while it is still null does
     * nothing.
     */
    private var presenter: AppointmentDetailPresenter? = null
    /**
     * Set to this in onCreate. The navigation callbacks cast it back to BaseActivity and pass it
     * to setActivity, so the inherited activity reference points at this screen before the next
     * one starts.
     */
    private var activityContext: Context? = null
    /**
     * Each of the three arrays is filled with one permission in onCreate. They must be set before
     * any permission check, since reading a lateinit array earlier throws.
     */
    lateinit var cameraPermissions: Array<String>
    lateinit var micPermissions: Array<String>
    lateinit var storagePermissions: Array<String>

    /**
     * Record that the pending call is for. onRecordSelected or onRecordDeleted sets it before the
     * permission requests go out, so the grant handlers can still launch the call after the user
     * answers.
     */
    private var appointmentRecord: AppointmentRecordModel? = null
    /**
     * True leads to StartCallActivity and false to ZoomCallActivity; the value depends on which
     * callback stored the record.
     */
    private var videoCall = false
    /**
     * Map from view id to view, created lazily by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Empty until readAppointmentIdFromExtras copies the launching extra; onEmpty,
     * onInsuranceDetailsClicked and onReloadDetails read it.
     */
    private var appointmentId = ""
    /**
     * The value "prescription_file" sends the picked file to uploadPicture; any other value, such
     * as the one onRefresh sets, sends it to uploadProfilePicture.
     */
    private var uploadType = ""
    /**
     * Accessor used by the microphone retry in onMicPermissionResult.
     */
    fun getAppointmentRecord(): AppointmentRecordModel? {
        return appointmentRecord
    }

    fun isVideoCall(): Boolean {
        return videoCall
    }

    /**
     * Shows the presenter's message as a long toast.
     */
    override fun showError(message: String) {
        ToastHelper.showLongToast(activity, message)
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }


    /**
     * The progress dialog is shown with an empty message and closed again by hideProgress.
     */
    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    /**
     * Loads the file at filePath into physician_image as a rounded image, passing
     * default_profile_photo for both drawable arguments; the client argument is not used here.
     */
    override fun onFileReady(client: OkHttpClient, filePath: String) {
        ImageLoader.loadRoundedImage(
            this,
            filePath,
            R.drawable.default_profile_photo,
            R.drawable.default_profile_photo,
            findCachedView(R.id.physician_image) as ImageView
        )
    }

    /**
     * Shows the no-internet dialog bound to the presenter; onRetry dismisses it again.
     */
    override fun onComplete() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    /**
     * Builds a geo URI whose q parameter is the given text, so the maps app searches for it.
     * setPackage limits the intent to that one app, and startActivity throws
     * ActivityNotFoundException when that app is not installed.
     */
    override fun onMessageShown(latitude: String?) {
        val gmmIntentUri = Uri.parse("geo:0,0?q=$latitude")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    }

    override fun onRetry() {
        NoInternetDialog.dismissDialog()
    }

    /**
     * Opens AppointmentConsentActivity for the given id and leaves this screen on the back stack.
     */
    override fun onQueryChanged(appointemntId: String) {
        setActivity(activityContext as BaseActivity)
        val intent = Intent(activity, AppointmentConsentActivity::class.java)
        intent.putExtra("appointmentId", appointemntId)
        activity.startActivity(intent)
    }

    /**
     * Passes both the id and the time zone to TriageFormDetailActivity; this screen stays open.
     */
    override fun onRangeChanged(appointmentId: String, timeZone: String) {
        setActivity(activityContext as BaseActivity)
        val intent = Intent(activity, TriageFormDetailActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        intent.putExtra("timeZone", timeZone)
        activity.startActivity(intent)
    }

    /**
     * Unlike the consent and triage callbacks, this one finishes the detail screen after opening
     * InviteParticipant, so pressing back does not return here.
     */
    override fun onDateChanged(appointmentId: String) {
        setActivity(activityContext as BaseActivity)
        val intent = Intent(activity, InviteParticipant::class.java)
        intent.putExtra("appointmentId", appointmentId)
        activity.startActivity(intent)
        finish()
    }

    /**
     * Starts PatientDetailsActivity with no extras.
     */
    override fun onDismiss() {
        setActivity(activityContext as BaseActivity)
        val intent = Intent(activity, PatientDetailsActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Opens SubmitPrescriptionActivity for the id without finishing this screen.
     */
    override fun onTitleChanged(appointmentId: String) {
        setActivity(activityContext as BaseActivity)
        val intent = Intent(activity, SubmitPrescriptionActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        activity.startActivity(intent)
    }

    /**
     * Bolds the text from character 51 to the end. providerName must be at least 51 characters
     * long, because setSpan throws IndexOutOfBoundsException when the start lies past the text.
     * For a 60-character name, characters 51 to 59 are bold.
     */
    override fun onProviderNameChanged(providerName: String) {
        val content = SpannableString(providerName)
        content.setSpan(StyleSpan(Typeface.BOLD), 51, providerName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAddParticipantPhysician.text = content
    }

    override fun onEmpty() {
        // the prescription flow reads the appointment from preferences
        PreferenceStore.put(this, "appointmentId", appointmentId)
        val intent = Intent(activity, CreatePrescriptionActivity::class.java)
        activity.startActivity(intent)
        finish()

    }

    /**
     * Opens InvitePhysicianActivity for the id and finishes this screen.
     */
    override fun onStatusChanged(appointmentId: String) {
        setActivity(activityContext as BaseActivity)
        val intent = Intent(activity, InvitePhysicianActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        activity.startActivity(intent)
        finish()
    }

    /**
     * Video path: sets videoCall and stores the record, then checks the camera first. The
     * microphone check follows in startCallWithMicCheck, either at once or after request 543 comes
     * back granted.
     */
    override fun onRecordSelected(patient: AppointmentRecordModel) {
        videoCall = true
        appointmentRecord = patient
        if (PermissionUtils.hasPermissions(this, cameraPermissions)) {
            startCallWithMicCheck(videoCall)
        } else {
            requestCapturePermission()
        }
    }

    override fun onSettingsClick() {}


    /**
     * Camera request for uploads (546). Its grant moves on to the storage request, unlike request
     * 543, which is used before calls.
     */
    private fun requestCameraPermission() {
        PermissionUtils.requestPermissions(this, cameraPermissions, 546)
    }

    /**
     * The result arrives in onActivityResult with code 545, where FileHelper.getPath turns the
     * content URI into a path.
     */
    private fun openFilePicker() {
        val intent = Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            type = "*/*"
        }
        startActivityForResult(intent, 545)
    }

    /**
     * Uses request code 1, which onActivityResult handles in its else branch by reading the DATA
     * column of the returned URI.
     */
    fun openImagePicker() {
        val intent = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
        startActivityForResult(intent, 1)
    }


    /**
     * The sheet is not cancelable, so it closes only through one of its four options; each source
     * option dismisses the sheet after launching its intent.
     */
    private fun showImageSourceDialog() {
        val dialogv = BottomSheetDialog(activity).apply {
            setCancelable(false)
        }
        // Inflated without a parent. Every lookup uses ?., so a missing option view is skipped
        // instead of failing.
        val sheetView = activity.layoutInflater.inflate(R.layout.custome_image_selction_dialog, null)
        sheetView?.findViewById<TextView>(R.id.cancelOption)
            ?.setOnClickListener { dialogv.dismiss() }

        sheetView?.findViewById<TextView>(R.id.galleryOption)?.setOnClickListener {
            openImagePicker()
            dialogv.dismiss()
        }

        // The result returns under request code 543.
        sheetView?.findViewById<TextView>(R.id.cameraOption)?.setOnClickListener {
            launchCameraIntent()
            dialogv.dismiss()
        }

        // The any-type file picker (545). Unsupported extensions are dropped in onActivityResult.
        sheetView?.findViewById<TextView>(R.id.documentOption)?.visibility = View.VISIBLE
        sheetView?.findViewById<TextView>(R.id.documentOption)?.setOnClickListener {
            openFilePicker()
            dialogv.dismiss()
        }

        // If inflation returned null, setContentView is skipped and the sheet is still shown.
        if (sheetView != null) {
            dialogv.setContentView(sheetView)
        }
        dialogv.show()
    }

    /**
     * Same flow as onRecordSelected, but it clears videoCall so the grants end in
     * ZoomCallActivity; the camera permission is still required first.
     */
    override fun onRecordDeleted(patient: AppointmentRecordModel) {
        videoCall = false
        appointmentRecord = patient
        if (PermissionUtils.hasPermissions(this, cameraPermissions)) {
            startCallWithMicCheck(videoCall)
        } else {
            requestCapturePermission()
        }
    }


    private fun setupBackButton() {
        binding.includedTabs.imgBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Requests storage with code 550 and keeps the listener; when that result comes back granted,
     * onStorageGrantResult calls its onDismiss.
     */
    override fun onDetailLoaded(dismissListener: DismissListener) {
        requestStoragePermission(550)
        this.permissionGrantedCallback = dismissListener
    }

    /**
     * Each missing or empty insurance field is sent as "-"; for example, a null insuranceMemberId
     * gives memberId "-".
     */
    override fun onInsuranceDetailsClicked(patient: AppointmentRecordModel) {
        val insuranceType = patient.insuranceType
        val insuranceMemberId = patient.insuranceMemberId
        val insuranceProvider = patient.insuranceProvider
        val intent = Intent(activity, InsuranceDetailActivity::class.java)
        intent.putExtra("insuranceType", if (insuranceType.isNullOrEmpty()) "-" else insuranceType)
        intent.putExtra("memberId", if (insuranceMemberId.isNullOrEmpty()) "-" else insuranceMemberId)
        intent.putExtra("insuranceProvider", if (insuranceProvider.isNullOrEmpty()) "-" else insuranceProvider)
        intent.putExtra("appointmentId", appointmentId)
        activity.startActivity(intent)
    }

    /**
     * Reloads by passing the stored appointmentId to presenter.startMeeting again, the same call
     * readAppointmentIdFromExtras makes during creation.
     */
    override fun onReloadDetails() {
        presenter?.startMeeting(appointmentId)
    }

    /**
     * Builds one SpannableString with two clickable, colored ranges and gives it to four text
     * views. uploading_policy_note must be at least 95 characters long, or setSpan throws.
     */
    private fun setupUploadPolicyNote() {
        val content = SpannableString(resources.getString(R.string.uploading_policy_note))

        val termsAndConditionClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openWebPage("term_n_condition")
            }
        }


        val privacyPolicyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openWebPage("privacy_policy")
            }
        }

        // Fixed character ranges of the two links inside uploading_policy_note
        content.setSpan(termsAndConditionClickableSpan, 64, 76, 0)
        content.setSpan(privacyPolicyClickableSpan, 81, 95, 0)

        // The color spans cover the same ranges as the click spans, so each link looks exactly as
        // wide as the area that responds to a tap.
        content.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(
                this, R.color.colorPrimary
            )
        ), 64, 76, 0)
        content.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary
            )
        ), 81, 95, 0)

        // LinkMovementMethod is what delivers taps to a ClickableSpan; without it the links are
        // drawn but do not respond.
        binding.physicianInsuranceLayout.subtitle.movementMethod =
            LinkMovementMethod.getInstance()
        binding.physicianInsuranceLayout.subtitle.setText(content, TextView.BufferType.SPANNABLE)
        binding.physicianInsuranceLayout.subtitle.isSelected = true

        binding.includedInsurance.subtitleText.movementMethod =
            LinkMovementMethod.getInstance()
        binding.includedInsurance.subtitleText.setText(content, TextView.BufferType.SPANNABLE)
        binding.includedInsurance.subtitleText.isSelected = true

        binding.includedItemOne.detailLabel.movementMethod =
            LinkMovementMethod.getInstance()
        binding.includedItemOne.detailLabel.setText(content, TextView.BufferType.SPANNABLE)
        binding.includedItemOne.detailLabel.isSelected = true

        binding.includedToolbar.detailLabel.movementMethod =
            LinkMovementMethod.getInstance()
        binding.includedToolbar.detailLabel.setText(content, TextView.BufferType.SPANNABLE)
        binding.includedToolbar.detailLabel.isSelected = true
    }

    /**
     * Opens WebPageActivity with the ScreenType extra and plays the slide transition;
     * onLabelChanged does the same for types chosen by the presenter.
     */
    private fun openWebPage(type: String) {
        val intent = Intent(activity, WebPageActivity::class.java)
        intent.putExtra("ScreenType", type)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Routes each permission result by request code: 543 is the camera before a call, 544 the
     * microphone, 546 the camera before an upload, 549 storage before the source sheet, and 550
     * storage for the presenter's listener. Code 1 is handled inline, and any other code matches
     * no branch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // If all are granted, the presenter refreshes. If the first result is denied and no
            // permission may still show a rationale, a settings dialog is shown. Otherwise the
            // same permissions are requested again with code 564.
            1 -> {
                if (PermissionUtils.hasPermissions(activity, permissions)) {
                    presenter?.refreshStatusIfReady()
                } else if (isPermissionDenied(grantResults) && isPermanentlyDenied(permissions)) {
                    PermissionUtils.showPermissionDialog(
                        activity,
                        createPermissionDialog(getString(R.string.kindly_provide_permissions), 564)
                    )
                } else {
                    PermissionUtils.requestPermissions(this, permissions, 564)

                }

                // This runs regardless of the branch above. Each denied permission that may no
                // longer show a rationale opens its own denied dialog, so two such permissions
                // stack two dialogs.
                for (i in permissions.indices) {
                    val permission = permissions[i]
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            showPermissionDeniedDialog()
                        }
                    }
                }
            }
            543 -> onCameraCaptureResult(permissions, grantResults)
            544 -> onMicPermissionResult(permissions, grantResults)
            546 -> onCameraPermissionResult(permissions, grantResults)
            549 -> onStoragePermissionResult(permissions, grantResults)
            550 -> onStorageGrantResult(permissions, grantResults)

        }
    }

    /**
     * Camera result for the call path. When the camera is granted, the microphone check runs only
     * if a record was stored; otherwise any denied entry opens the required-permission dialog.
     */
    private fun onCameraCaptureResult(
        permissions: Array<String>,
        grantResults: IntArray) {
        if (PermissionUtils.hasPermissions(this, cameraPermissions))
        {
            if (appointmentRecord != null) {
                startCallWithMicCheck(videoCall)
            }

        } else {
            // shouldShowRequestPermissionRationale returning false right after a denial is treated
            // as a permanent denial. That switches the dialog's negative action from asking again
            // to opening app settings.
            var permanentlyDenied = false
            var hasDenied = false

            for (i in permissions.indices) {
                val perm = permissions[i]
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasDenied = true
                    if (!shouldShowRequestPermissionRationale(perm)) {
                        permanentlyDenied = true
                    }
                }
            }

            if (hasDenied) {
                // The dialog's negative button carries the action and the positive one does
                // nothing; permanentlyDenied is captured when the dialog is built.
                showPermissionRequiredDialog(object : DialogCallback {
                    override fun onPositiveClick() { }
                    override fun onNegativeClick() {
                        if (!permanentlyDenied) {
                            requestCapturePermission()
                        } else {
                            PermissionUtils.openAppSettings(this@AppointmentDetailActivity)
                        }
                    }
                })
            }
        }
    }

    /**
     * Microphone result. A grant launches the call type stored in videoCall; a denial offers a
     * retry through startCallWithMicCheck, which requests 544 again if the permission is still
     * missing.
     */
    private fun onMicPermissionResult(
        permissions: Array<String>,
        grantResults: IntArray) {
        if (PermissionUtils.hasPermissions(this, micPermissions)) {

            if (videoCall) {
                appointmentRecord?.let { launchStartCall(it) }
            } else {
                appointmentRecord?.let { launchZoomCall(it) }
            }

        } else {
            var permanentlyDenied = false
            var hasDenied = false

            for (i in permissions.indices) {
                val perm = permissions[i]
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasDenied = true
                    if (!shouldShowRequestPermissionRationale(perm)) {
                        permanentlyDenied = true
                    }
                }
            }

            if (hasDenied) {
                showPermissionRequiredDialog(object : DialogCallback {
                    override fun onPositiveClick() { }
                    override fun onNegativeClick() {
                        if (!permanentlyDenied) {
                            // The retry runs only when a record is stored; without one, nothing is
                            // requested again.
                            getAppointmentRecord()?.let { startCallWithMicCheck(isVideoCall()) }
                        } else {
                            PermissionUtils.openAppSettings(this@AppointmentDetailActivity)
                        }
                    }
                })
            }
        }
    }


    /**
     * Camera result for the upload path. A grant continues to storage request 549, so the source
     * sheet appears only after both grants.
     */
    private fun onCameraPermissionResult(
        permissions: Array<String>,
        grantResults: IntArray) {
        if (PermissionUtils.hasPermissions(this, cameraPermissions)) {
            requestStoragePermission(549)
        } else {
            var permanentlyDenied = false
            var hasDenied = false

            for (i in permissions.indices) {
                val perm = permissions[i]
                if (grantResults[i] == PackageManager.PERMISSION_DENIED){
                    hasDenied = true
                    if (!shouldShowRequestPermissionRationale(perm)) {
                        permanentlyDenied = true
                    }
                }
            }

            if (hasDenied) {
                showPermissionMessageDialog(
                    getString(R.string.kindly_provide_img_upload_permission),
                    object : DialogCallback {
                        override fun onPositiveClick() { }
                        override fun onNegativeClick() {
                            if (!permanentlyDenied) {
                                requestCameraPermission()
                            } else {
                                PermissionUtils.openAppSettings(this@AppointmentDetailActivity)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Storage result for uploads. A grant shows the source sheet; a denial goes through
     * handlePermissionDenied with 549, so any retry comes back here.
     */
    private fun onStoragePermissionResult(
        permissions: Array<String>,
        grantResults: IntArray) {
        if (PermissionUtils.hasPermissions(this, storagePermissions)) {
            showImageSourceDialog()
        } else {
            handlePermissionDenied(
                permissions,
                grantResults,
                549
            )
        }
    }

    /**
     * Storage result for the request made in onDetailLoaded. A grant calls the saved listener; a
     * denial retries with 550.
     */
    private fun onStorageGrantResult(
        permissions: Array<String>,
        grantResults: IntArray) {
        if (PermissionUtils.hasPermissions(this, storagePermissions)) {
            permissionGrantedCallback.onDismiss()
        } else {
            handlePermissionDenied(
                permissions,
                grantResults,
                550
            )
        }
    }
    /**
     * Checks only the first result; an empty array counts as not denied.
     */
    private fun isPermissionDenied(grantResults: IntArray) =
        grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED

    private fun requestCapturePermission() {
        PermissionUtils.requestPermissions(this, cameraPermissions, 543)
    }

    /**
     * Shared by both storage flows; the request code, 549 or 550, decides which handler receives
     * the answer.
     */
    private fun requestStoragePermission(requestCode: Int) {
        PermissionUtils.requestPermissions(this, storagePermissions, requestCode)
    }


    /**
     * Last step before a call. If the microphone is granted, the record opens StartCallActivity or
     * ZoomCallActivity depending on isVideo; if not, the request goes out with 544 and
     * onMicPermissionResult takes over. A null appointmentRecord skips the launch.
     */
    private fun startCallWithMicCheck(isVideo: Boolean) {
        if (PermissionUtils.hasPermissions(this, micPermissions)) {
            if (isVideo) {
                appointmentRecord?.let { launchStartCall(it) }
            } else {
                appointmentRecord?.let { launchZoomCall(it) }
            }
        } else {
            PermissionUtils.requestPermissions(this, micPermissions, 544)
        }
    }

    /**
     * Missing ids are sent as empty strings; only this path passes zoomUserId.
     */
    private fun launchStartCall(appointment: AppointmentRecordModel) {
        openStartCallScreen(
            appointment.appointmentId ?: "",
            appointment.meetingInfo?.zoomMeetingId ?: "",
            appointment.meetingInfo?.meetingCode ?: "",
            appointment.meetingInfo?.zoomUserId ?: "")
    }

    private fun launchZoomCall(appointment: AppointmentRecordModel) {
        openZoomCallScreen(
            appointment.appointmentId ?: "",
            appointment.meetingInfo?.zoomMeetingId ?: "",
            appointment.meetingInfo?.meetingCode ?: "")
    }

    /**
     * The appointment id travels under the meeting_id key and the zoom meeting id under
     * zoom_meeting_id; the detail screen finishes once the call screen starts.
     */
    fun openStartCallScreen(
        appointmentId: String,
        zoomId: String,
        meetingCode: String,
        userId: String
    ) {
        val intent = Intent(activity, StartCallActivity::class.java)
        intent.putExtra("meeting_id", appointmentId)
        intent.putExtra("zoom_meeting_id", zoomId)
        intent.putExtra("user_id", userId)
        intent.putExtra("meetingCode", meetingCode)
        startActivity(intent)
        finish()
    }

    /**
     * Sends the same extras as openStartCallScreen except user_id, and starts and finishes through
     * the inherited activity reference rather than this.
     */
    fun openZoomCallScreen(
        appointmentId: String,
        zoomId: String,
        meetingCode: String,
    ) {
        val intent = Intent(activity, ZoomCallActivity::class.java)
        intent.putExtra("meeting_id", appointmentId)
        intent.putExtra("zoom_meeting_id", zoomId)
        intent.putExtra("meetingCode", meetingCode)
        activity.startActivity(intent)
        activity.finish()
    }


    /**
     * Shared denial handler for the storage requests. requestCode is reused for the retry, so the
     * answer returns to the handler that started it. Nothing is shown when no entry was denied,
     * for example when both arrays are empty.
     */
    private fun handlePermissionDenied(
        permissions: Array<String>,
        grantResults: IntArray,
        requestCode: Int) {
        var permanentlyDenied = false
        var hasDenied = false

        for (i in permissions.indices) {
            val perm = permissions[i]
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                hasDenied = true
                if (!shouldShowRequestPermissionRationale(perm)) {
                    permanentlyDenied = true
                }
            }
        }

        if (hasDenied) {
            showPermissionMessageDialog(
                getString(R.string.kindly_provide_img_upload_permission),
                object : DialogCallback {
                    override fun onPositiveClick() {
                    }

                    override fun onNegativeClick() {
                        if (!permanentlyDenied) {
                            requestStoragePermission(requestCode)
                        } else {
                            PermissionUtils.openAppSettings(this@AppointmentDetailActivity)
                        }
                    }
                })
        }
    }

    /**
     * Caches the transaction figures in preferences, passes display values as extras to
     * PaymentDetailActivity, then finishes. The trnsactionInfo extra is "1" when transaction info
     * exists and the status is not "20". It is "2" for status "20" whether or not transaction info
     * exists, and "0" otherwise.
     */
    override fun onRecordPrinted(patient: AppointmentRecordModel) {
        val intent = Intent(activity, PaymentDetailActivity::class.java)
        if (patient.transactionInfo != null) {
            val invoiceId = patient.transactionInfo?.invoiceFileId
            if (invoiceId != null) {
                // invoiceFileId is always written, as an empty string when the id is absent, while
                // invoiceNumber is written only when present.
                PreferenceStore.put(
                    this,
                    "invoiceFileId", invoiceId
                )
            } else {
                PreferenceStore.put(
                    this,
                    "invoiceFileId", ""
                )
            }
            // Concatenating with "" turns a null value into the text "null"; for example, a
            // missing tax stores taxAmount as "null".
            PreferenceStore.put(
                this, "professionalFee",
                "" + patient.transactionInfo?.professionalFee
            )
            PreferenceStore.put(
                this,
                "transactionalFee", "" + patient.transactionInfo?.transactionFee
            )
            PreferenceStore.put(
                this, "taxAmount",
                "" + patient.transactionInfo?.tax?.taxAmount
            )
            PreferenceStore.put(
                this,
                "PROMO_DISCOUNT",
                "" + patient.transactionInfo?.promotionalDiscount
            )
            patient.invoiceNum?.let {
                PreferenceStore.put(
                    this, "invoiceNumber",
                    it
                )
            }

            if (patient.status != null && patient.status == 20.toString()) {
                intent.putExtra("trnsactionInfo", "2")
                intent.putExtra("amountPaid", "null")
                intent.putExtra("totalCharges", "" + patient.appointmentFee)
                intent.putExtra("transactionId", "null")
                intent.putExtra("transactionStatus", "" + patient.transactionStatus)
                intent.putExtra("statuses", "" + patient.status)
                intent.putExtra("dateTime", "null")
                intent.putExtra("timeZone", "null")
                intent.putExtra("cardLastFour", "null")
                intent.putExtra("cardBrand", "null")
                intent.putExtra("cardFounding", "null")
                intent.putExtra("appointmentId", "" + patient.appointmentId)
            } else {
                // amountPaid stays a real null when transactionAmount is missing, unlike the
                // concatenated extras, which become the text "null".
                var transactionAmount: String? = null
                if (patient.transactionInfo?.transactionAmount != null) transactionAmount =
                    patient.transactionInfo?.transactionAmount.toString()
                intent.putExtra("amountPaid", transactionAmount)
                intent.putExtra("totalCharges", "" + patient.appointmentFee)
                intent.putExtra(
                    "transactionId",
                    patient.transactionInfo?.transactionRefNo?.toString()
                )
                intent.putExtra("transactionStatus", "" + patient.transactionStatus)
                intent.putExtra("trnsactionInfo", "1")
                intent.putExtra("statuses", "" + patient.status)
                intent.putExtra("dateTime", "" + patient.transactionInfo?.transactionDate)
                intent.putExtra("timeZone", "" + patient.timezone)
                intent.putExtra("cardLastFour", "" + patient.transactionInfo?.cardLast4)
                intent.putExtra("cardBrand", "" + patient.transactionInfo?.cardBrand)
                intent.putExtra(
                    "cardFounding",
                    "" + patient.transactionInfo?.cardFunding
                )
                intent.putExtra("appointmentId", "" + patient.appointmentId)
            }
        } else {
            if (patient.status != null && patient.status == 20.toString()) {
                intent.putExtra("trnsactionInfo", "2")
                intent.putExtra("amountPaid", "null")
                intent.putExtra("totalCharges", "" + patient.appointmentFee)
                intent.putExtra("transactionId", "null")
                intent.putExtra("transactionStatus", "" + patient.transactionStatus)
                intent.putExtra("statuses", "" + patient.status)
                intent.putExtra("dateTime", "null")
                intent.putExtra("timeZone", "null")
                intent.putExtra("cardLastFour", "null")
                intent.putExtra("cardBrand", "null")
                intent.putExtra("cardFounding", "null")
                intent.putExtra("appointmentId", "" + patient.appointmentId)
            } else {
                intent.putExtra("trnsactionInfo", "0")
                intent.putExtra("amountPaid", "null")
                intent.putExtra("totalCharges", "null")
                intent.putExtra("transactionId", "null")
                intent.putExtra("transactionStatus", "" + patient.transactionStatus)
                intent.putExtra("statuses", "" + patient.status)
                intent.putExtra("dateTime", "null")
                intent.putExtra("timeZone", "null")
                intent.putExtra("cardLastFour", "null")
                intent.putExtra("cardBrand", "null")
                intent.putExtra("cardFounding", "null")
                intent.putExtra("appointmentId", "" + patient.appointmentId)
            }
        }
        activity.startActivity(intent)
        finish()
    }

    /**
     * Missing values default to "-" for text, 0.0 for the amount and 0L for the date, so
     * refundAmount and refundDate always reach the receiving screen as a Double and a Long.
     */
    override fun onRefundDetailsClicked(patient: AppointmentRecordModel) {
        val refundRefNo = patient.transactionInfo?.refundRefNo ?: "-"
        val refundAmount = patient.transactionInfo?.refundAmount ?: 0.0
        val refundReason = patient.transactionInfo?.refundReason ?: "-"
        val transactionStatus = patient.transactionStatus ?: ""
        val refundDate = patient.transactionInfo?.refundDate ?: 0L
        val timeZone = patient.timezone ?: ""
        val intent = Intent(activity, RefundDetailActivity::class.java)
        intent.putExtra("refundRefNo", refundRefNo)
        intent.putExtra("refundAmount", refundAmount)
        intent.putExtra("refundReason", refundReason)
        intent.putExtra("REFUND_STATUS", transactionStatus)
        intent.putExtra("refundDate", refundDate)
        intent.putExtra("providerTimeZone", timeZone)
        activity.startActivity(intent)
    }

    /**
     * Dismisses the progress dialog first. Status "10" sends updatedAt as the time and "-" as the
     * charges; status "20" sends appointmentDateTime and the fee. Any other status starts
     * AcceptAppointmentActivity without extras.
     */
    override fun onRecordShared(patient: AppointmentRecordModel) {
        hideProgress()
        val intent = Intent(activity, AcceptAppointmentActivity::class.java)
        if (patient.status != null && patient.status == 10.toString()) {
            intent.putExtra("appointmentId", "" + patient.appointmentId)
            intent.putExtra("appointmentTime", "" + patient.updatedAt)
            intent.putExtra("appointmentTimeSlot", patient.appointmentSlot?.toString())
            intent.putExtra("timeZone", patient.timezone?.toString())
            intent.putExtra("statuses", patient.status?.toString())
            intent.putExtra("totalCharges", "-")
        } else if (patient.status != null && patient.status == 20.toString()) {
            intent.putExtra("appointmentId", "" + patient.appointmentId)
            intent.putExtra("appointmentTime", "" + patient.appointmentDateTime)
            intent.putExtra("appointmentTimeSlot", patient.appointmentSlot?.toString())
            intent.putExtra("timeZone", patient.timezone?.toString())
            intent.putExtra("statuses", patient.status?.toString())
            intent.putExtra("totalCharges", "" + patient.appointmentFee)
        }
        activity.startActivity(intent)
        finish()
    }

    /**
     * Reads roleId with an empty default, so a missing value never counts as the provider role.
     */
    private fun isProviderRole(): Boolean =
        PreferenceStore.get(this, "roleId", "") == "202"

    /**
     * The first matching branch wins. For the provider role, status "10" opens
     * AppointmentRejectedActivity, and status "60" adds the patient's cancellation notes. Every
     * other case, including every non-provider user, opens CancelAppointmentActivity with id,
     * status and fee.
     */
    override fun onRecordRescheduled(patient: AppointmentRecordModel) {
        val intent = when {
            isProviderRole() && patient.status == 10.toString() -> {
                Intent(activity, AppointmentRejectedActivity::class.java).apply {
                    putExtra("appointmentId", patient.appointmentId)
                    putExtra("appointmentStatus", patient.status)
                }
            }
            isProviderRole() && patient.status == 100.toString() -> {
                Intent(activity, CancelAppointmentActivity::class.java).apply {
                    putExtra("appointmentId", patient.appointmentId)
                    putExtra("appointmentStatus", patient.status)
                    putExtra("refundAmount", "${patient.appointmentFee}")
                }
            }
            isProviderRole() && patient.status == 60.toString() -> {
                Intent(activity, CancelAppointmentActivity::class.java).apply {
                    putExtra("appointmentId", patient.appointmentId)
                    putExtra("appointmentStatus", patient.status)
                    putExtra("refundAmount", "${patient.appointmentFee}")
                    putExtra("cancelReason", "${patient.patientCancellationNotes}")

                }
            }
            else -> {
                Intent(activity, CancelAppointmentActivity::class.java).apply {
                    putExtra("appointmentId", patient.appointmentId)
                    putExtra("appointmentStatus", patient.status)
                    putExtra("refundAmount", "${patient.appointmentFee}")
                }
            }
        }
        activity.startActivity(intent)
        finish()
    }


    /**
     * Passes the whole record as a Serializable extra; a null patient fails the cast to the
     * non-null Serializable type.
     */
    override fun onRecordCancelled(patient: AppointmentRecordModel?) {
        val intent = Intent(activity, CompleteAppointmentActivity::class.java)
        intent.putExtra("appointmentDetail", patient as Serializable)
        startActivity(intent)
        finish()
    }

    /**
     * The id is stored in preferences only when non-null but is always added as an extra, so a
     * null id reaches WriteReviewsActivity as a null extra.
     */
    override fun onDetailsUpdated(
        appointmentId: String?,
        providerId: String, patientId: String,
        appointmentTypeId: String
    ) {
        val intent = Intent(activity, WriteReviewsActivity::class.java)
        appointmentId?.let {
            PreferenceStore.put(this,
                "appointmentId", it)
        }
        intent.putExtra("appointmentId", appointmentId)
        intent.putExtra("providerUserId", providerId)
        intent.putExtra("patientUserId", patientId)
        intent.putExtra("appointmentTypeId", appointmentTypeId)
        activity.startActivity(intent)
        finish()
    }

    /**
     * Looks a view up once and returns the cached one afterwards. A null result is stored too, but
     * because the cache check tests for null, a missing view is searched for again on every call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Builds a non-cancelable dialog whose settings_button dismisses it.
     */
    fun showPermissionDeniedDialog() {
        val builder = android.app.AlertDialog.Builder(this)
        val inflater = activity.layoutInflater
        val dialogureButtondBinding =
            inflater?.inflate(R.layout.custom_request_permission_layout, null)
        builder.setView(dialogureButtondBinding)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialogureButtondBinding?.findViewById<Button>(R.id.settings_button)
            ?.setOnClickListener {
                dialog.dismiss()
            }
        dialog.show()
    }

    /**
     * For the provider role, status "100" opens TeleMedicineSessionDetailsActivity with session
     * times, names and meeting id. Other statuses open the same screen with "-" placeholders, and
     * both cases then add status, time zone, type and times. For other users, status "100" opens
     * the session screen and any other status opens CancellationDetailActivity.
     */
    override fun onRecordOpened(patient: AppointmentRecordModel) {
        val intent: Intent
        if (isProviderRole()) {
            if (patient.status != null && patient.status == 100.toString()) {
                intent = Intent(activity, TeleMedicineSessionDetailsActivity::class.java)
                if (patient.videoSession != null) {
                    // toString on a null value gives "null", so a session without a start time
                    // still sends text.
                    intent.putExtra("sessionStartAt", patient.videoSession?.sessionStartAt.toString())
                    intent.putExtra("sessionEndAt", patient.videoSession?.sessionEndAt.toString())
                } else {
                    intent.putExtra("sessionStartAt", "-")
                    intent.putExtra("sessionEndAt", "-")
                }
                intent.putExtra("appointmentId", patient.appointmentId.toString())
                intent.putExtra(
                    "providerName",
                    "${patient.provider?.title}${patient.provider?.firstName} ${patient.provider?.lastName}"
                )
                // When patientInfo is present it must hold at least two entries, since get throws
                // on a shorter list. The first two infoValue fields are joined with a space.
                intent.putExtra(
                    "patientName",
                    "${patient.patientInfo?.get(0)?.infoValue} ${patient.patientInfo?.get(1)?.infoValue}"
                )
                intent.putExtra("meeting_id", "${patient.meetingInfo?.zoomMeetingId}")
            } else {
                intent = Intent(activity, TeleMedicineSessionDetailsActivity::class.java)
                intent.putExtra("sessionStartAt", "-")
                intent.putExtra("sessionEndAt", "-")
                intent.putExtra("appointmentId", "${patient.appointmentId}")
                intent.putExtra("providerName", "-")
                intent.putExtra("patientName", "-")
                intent.putExtra("meeting_id", "-")
            }
            intent.putExtra("appointmentStatus", "${patient.status}")
            intent.putExtra("providerTimeZone", patient.timezone)
            intent.putExtra("appointmentTypeId", patient.appointmentTypeId)
            intent.putExtra("startTime",patient.startTime)
            intent.putExtra("endTime",patient.endTime)
        } else {
            if (patient.status != null && patient.status == 100.toString()) {
                intent = Intent(activity, TeleMedicineSessionDetailsActivity::class.java)
                if (patient.videoSession != null) {
                    intent.putExtra("sessionStartAt", "${patient.videoSession?.sessionStartAt}")
                    intent.putExtra("sessionEndAt", "${patient.videoSession?.sessionEndAt}")
                } else {
                    intent.putExtra("sessionStartAt", "-")
                    intent.putExtra("sessionEndAt", "-")
                }
                 // Here a null id falls back to "-", whereas the provider branch sends the text
                 // "null".
                 intent.putExtra("appointmentId", patient.appointmentId ?: "-")
                intent.putExtra(
                    "providerName",
                    "${patient.provider?.title}${patient.provider?.firstName} ${patient.provider?.lastName}"
                )
                intent.putExtra(
                    "patientName",
                    "${patient.patientInfo?.get(0)?.infoValue} ${patient.patientInfo?.get(1)?.infoValue}"
                )
                intent.putExtra("meeting_id", "${patient.meetingInfo?.zoomMeetingId ?:"-"}")
                intent.putExtra("appointmentStatus", "${patient.status ?:"-"}")
                intent.putExtra("appointmentTypeId", patient.appointmentTypeId)
                intent.putExtra("providerTimeZone",patient.timezone)
                intent.putExtra("startTime",patient.startTime)
                intent.putExtra("endTime",patient.endTime)


            } else {
                // With transaction info, the refund amount, reference and transaction amount are
                // sent as text, with a missing refundRefNo sent as "null". Without transaction
                // info, all three become "null".
                intent = Intent(activity, CancellationDetailActivity::class.java)
                if (patient.transactionInfo != null) {
                    intent.putExtra("refundAmount", "${patient.transactionInfo?.refundAmount}")
                    intent.putExtra("patientReason", "${patient.patientCancellationNotes}")
                    intent.putExtra("providerReason", "${patient.providerCancellationNotes}")
                    intent.putExtra("providerRejection", "${patient.providerRejectionNotes}")
                    intent.putExtra("appointmentStatus", "${patient.status}")
                    if (patient.transactionInfo?.refundRefNo != null) {
                        intent.putExtra("transactionId", "${patient.transactionInfo?.refundRefNo}")
                    } else {
                        intent.putExtra("transactionId", "null")
                    }
                    intent.putExtra("startTime",patient.startTime)
                    intent.putExtra("endTime",patient.endTime)
                    intent.putExtra("transactionAmount", "${patient.transactionInfo?.transactionAmount}")
                } else {
                    intent.putExtra("refundAmount", "null")
                    intent.putExtra("providerRejection", "${patient.providerRejectionNotes}")
                    intent.putExtra("patientReason", "${patient.patientCancellationNotes}")
                    intent.putExtra("providerReason", "${patient.providerCancellationNotes}")
                    intent.putExtra("providerRejection", "${patient.providerRejectionNotes}")
                    intent.putExtra("appointmentStatus", "${patient.status}")
                    intent.putExtra("transactionId", "null")
                    intent.putExtra("transactionAmount", "null")
                    intent.putExtra("startTime",patient.startTime)
                    intent.putExtra("endTime",patient.endTime)
                }
            }
        }
        activity.startActivity(intent)

    }

    /**
     * True only when none of the permissions may show a rationale; for an empty array, all returns
     * true.
     */
    private fun isPermanentlyDenied(permissions: Array<String>): Boolean {
        return permissions.all {
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    } override fun onRefresh() {
        // Clearing uploadType sends the next picked file to uploadProfilePicture; the camera and
        // storage checks then run just as for onPrescriptionUpload.
        uploadType = ""
        checkCameraPermissionForUpload()
    }

    /**
     * The type is kept until the picker returns; only "prescription_file" sends the file to
     * uploadPicture.
     */
    override fun onPrescriptionUpload(type: String) {
        uploadType = type
        checkCameraPermissionForUpload()
    }

    override fun onLabelChanged(type: String) {
        setActivity(activityContext as BaseActivity)
        val intent = Intent(activity, WebPageActivity::class.java)
        intent.putExtra("ScreenType", type)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * fileType "insurance_file_front" fills image_front, and any other value fills image_back.
     */
    override fun onFileDownloaded(client: OkHttpClient, filePath: String, fileType: String) {
        if (fileType == "insurance_file_front") {
            ImageLoader.loadRoundedImage(
                this,
                filePath,
                R.drawable.ic_artboard,
                R.drawable.ic_artboard,
                findCachedView(R.id.image_front) as ImageView
            )
        } else {
            ImageLoader.loadRoundedImage(
                this,
                filePath,
                R.drawable.ic_artboard,
                R.drawable.ic_artboard,
                findCachedView(R.id.image_back) as ImageView
            )
        }
    }

    /**
     * Requires a non-empty appointmentId extra, and the screen finishes without one. The presenter
     * must already exist, since the start call goes through ?. and would otherwise be skipped.
     */
    private fun readAppointmentIdFromExtras(extras: Bundle?) {
        if (extras != null && extras.getString("appointmentId")?.isNotEmpty() == true) {
            appointmentId = extras.getString("appointmentId", "")
            presenter?.startMeeting(extras.getString("appointmentId", ""))
        } else {
            finish()
        }
    }

    /**
     * The title comes from permissions_required, and the listener is this activity, whose
     * onSettingsClick and onNotNowClick do nothing. Exceptions thrown while setting the icon and
     * theme are logged, and the settings are still returned.
     */
    private fun createPermissionDialog(
        message: String,
        permission: Int
    ): DialogSettings {
        val dialogSettings = DialogSettings()
        dialogSettings.setTitle(getString(R.string.permissions_required))
        dialogSettings.setMessage(message)
        dialogSettings.setLayoutResId(permission)
        dialogSettings.setListener(this)
        try {
            dialogSettings.setIconResId(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            dialogSettings.setThemeResId(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
        } catch (e: Exception) {
            e.message?.let { Logger.error(it) }
        }
        return dialogSettings
    }

    /**
     * Entry point for uploads: the camera comes first (request 546 if missing), then storage (549
     * if missing), then the source sheet.
     */
    private fun checkCameraPermissionForUpload() {
        if (PermissionUtils.hasPermissions(this, cameraPermissions)) {
            showImageSourceOrRequest()
        } else {
            requestCameraPermission()
        }
    }

    private fun showImageSourceOrRequest() {
        if (PermissionUtils.hasPermissions(this, storagePermissions)) {
            showImageSourceDialog()
        } else {
            requestStoragePermission(549) }
    }

    /**
     * The photo is written to a new file from FileHelper and shared with the camera app through
     * the FileProvider authority. The file is kept in cameraImageFile because the result for 543
     * is read from that path. If createImageFile returns null, EXTRA_OUTPUT is null.
     */
    private fun launchCameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraImageFile = FileHelper.createImageFile(activity.baseContext)
        val imageUri = cameraImageFile?.let {
            FileProvider.getUriForFile(
                activity,
                "com.meltalin.link.fileproviders",
                it
            )
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        startActivityForResult(intent, 543)
    }
    /**
     * Non-OK results are ignored. The path comes from the file picker (545), the camera file (543)
     * or, for any other code, the DATA column of the returned URI. Only paths ending in .pdf,
     * .jpg, .png or .jpeg are uploaded, after compression.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            try {
                val pathImage = when (requestCode) {
                    545 -> {
                        "${FileHelper.getPath(this, data?.data)}"
                    }
                  543 -> {
                        "${cameraImageFile?.absolutePath}"
                    }
                    else -> {
                        // use closes the cursor. An empty cursor makes getString fail, and the
                        // outer catch logs the error.
                        val proj = arrayOf(MediaStore.Audio.Media.DATA)
                        val audioUri: Uri? = data?.data
                        val cursor = audioUri?.let { contentResolver.query(it, proj, null, null, null) }
                        val path = cursor?.use { c ->
                            c.moveToFirst()
                            val columnIndex = c.getColumnIndex(proj[0])
                            c.getString(columnIndex).toString()
                        }
                        "$path"
                    }
                }
                // Takes the text from the last dot, compared case-sensitively: "/docs/scan.PDF"
                // gives ".PDF", which matches none of the four and is dropped. A path with no dot,
                // such as "null" from a missing camera file, makes substring(-1) throw, and the
                // outer catch logs it.
                val pathExtension = pathImage.substring(pathImage.lastIndexOf("."))
                if (pathExtension == ".pdf" || pathExtension == ".jpg" || pathExtension == ".png" || pathExtension == ".jpeg") {
                    // If compression throws, the original file is uploaded unchanged.
                    val compressedImageFile: File = try {
                        Compressor(this).compressToFile(
                            File(pathImage)
                        )
                    } catch (e: Exception) {
                        File(pathImage)
                    }
                    if (uploadType == "prescription_file") {
                        compressedImageFile.absolutePath?.let { presenter?.uploadPicture(it) }
                    } else {
                        compressedImageFile.absolutePath?.let {
                            presenter?.uploadProfilePicture(it)
                        }
                    }
                }
            } catch (e: Exception) {
                e.message?.let { Logger.error(it) }
            }
        }
    }

    /**
     * The binding and presenter are created before the permission arrays are filled and the id is
     * read. readAppointmentIdFromExtras may finish the activity, but the rest of setup still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_detail)
        activityContext = this
        presenter = AppointmentDetailPresenter(this, this)
        binding.setModel(presenter)
        binding.executePendingBindings()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // One permission each; PermissionUtils.hasPermissions checks the arrays exactly as given.
        cameraPermissions = arrayOf(Manifest.permission.CAMERA)
        micPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        readAppointmentIdFromExtras(intent.extras)

        setupBackButton()
        setupUploadPolicyNote()

        // Each of these lists uses a two-column grid. includedSection and includedInsurance both
        // take their adapter from getRecyclerView, and includedToolbar and includedItemOne both
        // from getSessionFileAdapter.
        binding.physicianInsuranceLayout.recycler.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            layoutManager = GridLayoutManager(this@AppointmentDetailActivity, 2)
            adapter = presenter?.getDetailAdapterCallback()
        }

        binding.includedSection.listView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            layoutManager = GridLayoutManager(this@AppointmentDetailActivity, 2)
            adapter = presenter?.getRecyclerView()
        }

        binding.includedInsurance.listView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            layoutManager = GridLayoutManager(this@AppointmentDetailActivity, 2)
            adapter = presenter?.getRecyclerView()
        }

        // The history list gets a vertical divider drawn with shape_divider when that drawable
        // loads; its adapter may be null, and no layout manager is set here.
        binding.includedHeader.historyList.apply {
            setHasFixedSize(true)
            val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            val drawable = getDrawable(R.drawable.shape_divider)
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable)
            }
            addItemDecoration(dividerItemDecoration)
            adapter = presenter?.getPrescriptionAdapterOrNull()
        }

        binding.includedToolbar.recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            layoutManager = GridLayoutManager(this@AppointmentDetailActivity, 2)
            adapter = presenter?.getSessionFileAdapter()
        }

        binding.includedItemOne.recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            layoutManager = GridLayoutManager(this@AppointmentDetailActivity, 2)
            adapter = presenter?.getSessionFileAdapter()
        }
    }

    /**
     * Second SettingsDialogListener callback; it does nothing here.
     */
    override fun onNotNowClick() {

    }
}
