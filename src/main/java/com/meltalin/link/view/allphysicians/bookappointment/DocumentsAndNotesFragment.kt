/*
 * Runs the documents-and-notes step of booking an appointment: it shows uploaded files in a
 * two-column grid, lets the user add one by camera, gallery or document picker, and hands each
 * chosen file's path to DocumentsAndNotesPresenter for upload. Adding a file starts at
 * onCloseClicked, which checks camera permission and then storage permission (request codes 543
 * and 549) before showing the source sheet. On a denial a rationale dialog either asks again or
 * opens app settings. Each source starts an activity with its own request code (1 gallery, 2
 * camera, 3 document), and onActivityResult turns the result into a local file, compresses it
 * where it can and uploads it.
 */
package com.meltalin.link.view.allphysicians.bookappointment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.binding.CommentListBinding
import com.meltalin.link.booking.presenter.DocumentsAndNotesPresenter
import com.meltalin.link.booking.presenter.BookingActionsView
import com.meltalin.link.view.staticscreen.WebPageActivity
import app.dialog.DialogCallback
import app.dialog.PermissionUtils
import app.files.FileHelper
import app.ui.BaseActivity
import app.ui.ProgressDialogHolder
import app.util.PreferenceStore
import id.zelory.compressor.Compressor
import java.io.File

/**
 * Implements BookingActionsView: attach and detach show and hide the shared progress dialog,
 * onCloseClicked starts adding a file, onSaveClicked moves to the next booking step and
 * attachViewModel runs the activity's back navigation.
 */
class DocumentsAndNotesFragment : Fragment(), BookingActionsView {
    private lateinit var binding: CommentListBinding
    /**
     * Set to the host activity in onCreateView; Compressor, FileHelper and the grid layout manager
     * read this field, so they get null if used before onCreateView.
     */
    private var context: Context? = null
    private var presenter: DocumentsAndNotesPresenter? = null
    private var cache: HashMap<*, *>? = null
    /**
     * Target of the last camera capture; it must outlive the camera activity because the result
     * for request 2 carries no path, so it is also written to and read from the saved instance
     * state.
     */
    private var imageFile: File? = null
    /**
     * Filled by initPermissionArrays in onCreateView; any permission check before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionCamera: Array<String>
    lateinit var permissionWriteStorage: Array<String>

    /**
     * The camera app writes the full-size photo to the content URI of a freshly created file
     * rather than returning it in the result Intent, and onActivityResult later reads that same
     * file through imageFile.
     */
    private fun captureImage() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Create the File where the photo should go
        imageFile = FileHelper.createImageFile(activity?.baseContext)
        val photoURI: Uri? = activity
            ?.let {
            // FileProvider.getUriForFile throws IllegalArgumentException unless the authority and
            // the file's directory are declared for a provider in the manifest.
            imageFile?.let { file ->
                FileProvider.getUriForFile(it, "com.meltalin.link.fileproviders",
                        file
                )
            }
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        takePictureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        startActivityForResult(takePictureIntent, 2)
    }

    /**
     * Second gate of the add-file flow: with storage permission the source sheet opens at once,
     * otherwise the request goes out with code 549; a null activity also falls through to the
     * request.
     */
    private fun showImageSourceIfPermitted() {
        activity?.let {
            if (PermissionUtils.hasPermissions(it, permissionWriteStorage)) {
                showImageSourceDialog()
                return
            }
        }
        requestStoragePermission(549)
    }

    /**
     * The link spans use hard-coded offsets into the localized note, so changing or translating
     * the string means updating 64..76 and 81..95; a text shorter than 95 characters makes setSpan
     * throw IndexOutOfBoundsException.
     */
    private fun setUploadPolicyNote() {
        val sb = SpannableString(resources.getString(R.string.uploading_policy_note))
        val termsAndConditionClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openWebPage("term_n_condition")
            }
        }
        val privacyPolicyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openWebPage("privacy_policy")
            }
        }
        // Fixed character ranges of the terms and privacy policy links in the note
        sb.setSpan(termsAndConditionClickableSpan, 64, 76, 0)
        sb.setSpan(privacyPolicyClickableSpan, 81, 95, 0)
        sb.setSpan(activity?.let { ForegroundColorSpan(ContextCompat.getColor(it, R.color.colorPrimary)) }, 64, 76, 0)
        sb.setSpan(activity?.let { ForegroundColorSpan(ContextCompat.getColor(it, R.color.colorPrimary)) }, 81, 95, 0)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not open.
        binding.wordCount.movementMethod = LinkMovementMethod.getInstance()
        binding.wordCount.setText(sb, TextView.BufferType.SPANNABLE)
        binding.wordCount.isSelected = true
    }

    private fun initPermissionArrays() {
        permissionCamera = arrayOf(Manifest.permission.CAMERA)
        permissionWriteStorage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * The screnType value travels under the "ScreenType" extra, e.g. "privacy_policy" from the
     * note's second link.
     */
    private fun openWebPage(screnType: String) {
        val intent = Intent(activity, WebPageActivity::class.java)
        intent.putExtra("ScreenType", screnType)
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Handles the result of request 543: if camera is now granted the flow continues to the
     * storage check, otherwise the rationale dialog decides between asking again and opening
     * settings.
     */
    private fun handleCameraPermissionResult(permissions: Array<String>,
                                             grantResults: IntArray) {
        var dontAskAgainCamera = false
        var permissionDenied = false
        activity?.let {
            if (PermissionUtils.hasPermissions(it, permissionCamera)) {
                showImageSourceIfPermitted()
                return
            }
        }
        for (i in permissions.indices) {
            val permission = permissions[i]
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                permissionDenied = true
                // After a denial, a false rationale answer means the system will no longer show
                // the prompt, so asking again would return a denial at once; the grant button then
                // opens app settings instead.
                if (!shouldShowRequestPermissionRationale(permission)) {
                    dontAskAgainCamera = true
                }
            }
        }

        if (permissionDenied) {
            val dataPrivacyMessage = getString(R.string.kindly_provide_img_upload_permission)
            showPermissionRationale(dataPrivacyMessage, object : DialogCallback {
                // Wired to the rationale dialog's cancel button (see showPermissionRationale), so
                // cancelling only closes the dialog.
                override fun onPositiveClick() {

                }

                // Wired to the rationale dialog's grant button.
                override fun onNegativeClick() {
                    if (!dontAskAgainCamera) {
                        requestCameraPermission()
                    } else {
                        activity?.let { PermissionUtils.openAppSettings(it) }
                    }
                }
            })
        }
    }

    /**
     * Handles the result of request 549: a grant opens the source sheet directly, a denial goes to
     * retryPermissionRequest with the same code so a second attempt lands back here.
     */
    private fun handleStoragePermissionResult(permissions: Array<String>, grantResults: IntArray) {
        activity?.let {
            if (PermissionUtils.hasPermissions(it, permissionWriteStorage)) {
                showImageSourceDialog()
                return
            }
        }
        retryPermissionRequest(permissions, grantResults, 549)
    }

    private fun requestCameraPermission() {
        PermissionUtils.requestPermissionsFromFragment(this, permissionCamera, 543)
    }

    /**
     * Shared denial handling keyed by requestCode. Example: storage denied while the rationale can
     * still be shown gives dontAskAgain false, so grant re-requests with 549 and the answer comes
     * back to handleStoragePermissionResult; a permanent denial sends the user to settings.
     */
    private fun retryPermissionRequest(permissions: Array<String>, grantResults: IntArray, requestCode: Int) {
        var allPermissionsGranted = true
        var dontAskAgain = false
        for (i in permissions.indices) {
            val permission = permissions[i]
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                allPermissionsGranted = false
                if (!shouldShowRequestPermissionRationale(permission)) {
                    dontAskAgain = true
                }
            }
        }
        if (!allPermissionsGranted) {
            val dataPrivacyMessage = getString(R.string.kindly_provide_img_upload_permission)
            showPermissionRationale(dataPrivacyMessage, object : DialogCallback {
                override fun onPositiveClick() {

                }

                override fun onNegativeClick() {
                    if (!dontAskAgain) {
                        requestStoragePermission(requestCode)
                    } else {
                        activity?.let { PermissionUtils.openAppSettings(it) }
                    }
                }
            })
        }
    }

    private fun requestStoragePermission(requestCode: Int) {
        PermissionUtils.requestPermissionsFromFragment(this, permissionWriteStorage, requestCode)
    }

    /**
     * Accepts any MIME type; the result for request 3 is filtered by file extension in
     * onActivityResult.
     */
    private fun openFilePicker() {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "*/*"
        startActivityForResult(intent, 3)
    }

    /**
     * First gate of the add-file flow: camera permission is required before storage, even when the
     * user later picks gallery or document.
     */
    private fun onCameraOptionSelected() {
        activity?.let {
            if (PermissionUtils.hasPermissions(it, permissionCamera)) {
                showImageSourceIfPermitted()
                return
            }
        }
        requestCameraPermission()
    }

    /**
     * Only reached once both camera and storage permissions are held; with no activity the view is
     * null and nothing is shown.
     */
    private fun showImageSourceDialog() {
        val dialog = activity?.let { BottomSheetDialog(it) }
        val view = activity?.layoutInflater?.inflate(R.layout.custome_image_selction_dialog, null)
        view?.findViewById<TextView>(R.id.cancelOption)?.setOnClickListener { dialog?.dismiss() }
        view?.findViewById<TextView>(R.id.galleryOption)?.setOnClickListener {
            openGalleryPicker()
            dialog?.dismiss()
        }
        view?.findViewById<TextView>(R.id.cameraOption)?.setOnClickListener {
            captureImage()
            dialog?.dismiss()
        }
        view?.findViewById<TextView>(R.id.documentOption)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.documentOption)?.setOnClickListener {
            openFilePicker()
            dialog?.dismiss()
        }
        if (view != null) {
            dialog?.setContentView(view)
            // The sheet cannot be dismissed by tapping outside or back, so one of the four options
            // has to be chosen to close it.
            dialog?.setCancelable(false)
            dialog?.show()
        }
    }

    /**
     * Called from onDestroyView; a null cache is left as is.
     */
    fun clearCache() {
        cache?.clear()
    }

    override fun detach() {
        ProgressDialogHolder.dismiss()
    }

    override fun attach(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    /**
     * ACTION_PICK limited to images with request code 1; onActivityResult handles it in its else
     * branch, which covers every code other than 2 and 3.
     */
    fun openGalleryPicker() {
        val pickPhoto = Intent(Intent.ACTION_PICK)
        pickPhoto.type = "image/*"
        startActivityForResult(pickPhoto, 1)
    }

    override fun onCloseClicked() {
        onCameraOptionSelected()
    }

    /**
     * Shown for request code 1 when a permission is permanently denied; the OK button only closes
     * it.
     */
    fun showPermissionDeniedDialog() {
        val builder = AlertDialog.Builder(getContext())
        val inflater = activity?.layoutInflater
        val dialogView = inflater?.inflate(R.layout.custom_request_permission_layout, null)
        builder.setView(dialogView)
        builder.setCancelable(false)
        val dialog = builder.create()
        // Dismiss on button click
        dialogView?.findViewById<Button>(R.id.okButton)?.setOnClickListener {
            dialog.dismiss()
        }
        // Show the dialog
        dialog.show()
    }

    /**
     * The cancel button runs listener.onPositiveClick and the grant button runs
     * listener.onNegativeClick, and both callers here put the re-request logic in onNegativeClick.
     */
    fun showPermissionRationale(message: String,
                                listener: DialogCallback) {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity?.layoutInflater
        val dialogView = inflater?.inflate(R.layout.custom_permission_layout, null)
        builder.setView(dialogView)
        builder.setCancelable(false)

        val dialog = builder.create()

        val cancelButton = dialogView?.findViewById<AppCompatButton>(R.id.btn_cancel)
        val grantButton = dialogView?.findViewById<AppCompatButton>(R.id.btn_grant)
        val messageTextView = dialogView?.findViewById<TextView>(R.id.tv_message)
        messageTextView?.text = message

        cancelButton?.setOnClickListener {
            dialog.dismiss()
            listener.onPositiveClick()
        }

        grantButton?.setOnClickListener {
            dialog.dismiss()
            listener.onNegativeClick()
        }
        // Show the dialog
        dialog.show()
    }

    /**
     * Both flags default to false when absent, so the payment step is shown only when insurance
     * and payment are each stored as true.
     */
    override fun onSaveClicked() {
        val insurance = activity?.let { PreferenceStore.PrefsStore.getBoolean(it, "insuranceEnabled", false) }
        val payment = activity?.let { PreferenceStore.PrefsStore.getBoolean(it, "paymentEnabled", false) }
        if (insurance == true && payment == true){
            val fragment = HowToPayFragment()
            val fragmentManager = fragmentManager
            val fragmentTransaction = fragmentManager?.beginTransaction()
            fragmentTransaction?.replace(R.id.bookAppointment, fragment)
            // Adding to the back stack lets back navigation return to this fragment from
            // HowToPayFragment.
            fragmentTransaction?.addToBackStack(null)
            fragmentTransaction?.commit()
        }else{
            val intent = Intent(activity, AppointmentSummaryActivity::class.java)
            activity?.startActivity(intent)
        }

    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled camera, gallery or document pick
     * uploads nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, returnedIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, returnedIntent)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> {
                    // imageFile is the file handed to the camera in captureImage, restored in
                    // onCreateView if the fragment was recreated meanwhile.
                    val compressedImageFile: File = Compressor(context).compressToFile(imageFile)
                    presenter?.uploadPicture(compressedImageFile.absolutePath)
                }
                3 -> {
                    val uri = returnedIntent?.data
                    // The document is first saved to a local file so it has a path whose extension
                    // can be checked and that the presenter can upload.
                    val imagePath = FileHelper.savePdfFromUri(context, uri)
                    // The extension runs from the last dot of the file name, so "report.pdf" gives
                    // ".pdf"; a null path leaves fileExt null, which matches none of the accepted
                    // extensions.
                    val fileExt = imagePath?.let { "." + File(it).extension }
                    // The comparison is case-sensitive, so a file named "scan.PDF" gives ".PDF"
                    // and is not uploaded.
                    if (fileExt.equals(".pdf") or fileExt.equals(".jpg") or fileExt.equals(".png") or fileExt.equals(".jpeg")) {
                        var file: File
                        try {
                            file = Compressor(context).compressToFile(File(imagePath))
                        } catch (e: Exception) {
                            // Upload the original file when it cannot be compressed
                            file = File(imagePath)
                        }
                        presenter?.uploadPicture(file.absolutePath)
                    }
                }
                else -> {
                    // Gallery branch: resolves the picked image to a file path, compresses it and
                    // uploads it.
                    var selectedImage: Uri? = null
                    if (returnedIntent != null) {
                        selectedImage = returnedIntent.data
                    }
                    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                    var cursor: Cursor? = null
                    // With no path in the DATA column (no cursor, no column or a null value, as on
                    // current Android) the picked content is copied to a file, as the document pick
                    // does. Other failures, such as a null URI or an empty cursor, end in the
                    // catch, so nothing is uploaded.
                    try {
                        if (selectedImage != null) {
                            cursor = context?.contentResolver?.query(selectedImage,
                                    filePathColumn, null, null, null)
                        }
                        cursor?.moveToFirst()

                        // getColumnIndex returns -1 for a missing column; takeIf turns that into
                        // null so the path lookup is skipped.
                        val columnIndex = cursor?.getColumnIndex(filePathColumn[0])?.takeIf { it >= 0 }
                        var picturePath: String? = null
                        if (columnIndex != null) {

                            picturePath = cursor?.getString(columnIndex)
                        }

                        // The cursor is closed before the slow compression step; the finally block
                        // covers the paths where an exception skips this line.
                        cursor?.close()
                        // A path from the DATA column wins; otherwise FileHelper.getPath resolves
                        // the URI, as the comment above describes.
                        val compressedImageFile: File = Compressor(context).compressToFile(File(picturePath ?: FileHelper.getPath(context, selectedImage)))
                        presenter?.uploadPicture(compressedImageFile.absolutePath)
                    } catch (e: Exception) {

                    } finally {
                        cursor?.close()
                    }
                }
            }
        }
    }

    /**
     * The permission arrays and the presenter are created here, before any click can reach the
     * permission or upload methods that use them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_patient_documents_and_notes, container, false)
        context = activity
        // Restores the camera target saved in onSaveInstanceState so a capture that finishes after
        // recreation is still found.
        savedInstanceState?.getString("imageFilePath")?.let { imageFile = File(it) }
        initPermissionArrays()
        presenter = activity?.let { DocumentsAndNotesPresenter(it, this) }
        binding.setViewModel(presenter)
        binding.executePendingBindings()
        // The cast fails with ClassCastException if the host is not a BookAppointmentActivity; a
        // null activity only skips setupScreen.
        val activityCallback = activity as BookAppointmentActivity?
        activityCallback?.setupScreen("")
        presenter?.restoreBookingSummary()
        setUploadPolicyNote()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Only the path is saved; onCreateView rebuilds imageFile from it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imageFile?.let { outState.putString("imageFilePath", it.absolutePath) }
    }

    /**
     * Routes results by the codes used in this class: 543 for camera, 549 for storage; code 1
     * shows the denied dialog once per permanently denied permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                for (i in permissions.indices) {
                    val permission = permissions[i]
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permission)) {
                        showPermissionDeniedDialog()
                    }
                }
            }
            543 -> {
                handleCameraPermissionResult(permissions, grantResults)
            }
            549 -> {
                handleStoragePermissionResult(permissions, grantResults)
            }
        }
    }

    /**
     * Runs on every start, so the grid layout manager and the presenter's adapter are set again
     * each time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        val documentList = binding.commentList
        documentList.setHasFixedSize(true)
        documentList.setItemViewCacheSize(20)
        documentList.isDrawingCacheEnabled = true
        documentList.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        documentList.layoutManager = GridLayoutManager(context, 2)
        documentList.adapter = presenter?.getAdapter()
    }

    /**
     * The presenter's call to this method closes the step by running the activity's back
     * navigation.
     */
    override fun attachViewModel(activity: BaseActivity) {
        activity.onBackPressed()
    }

}
