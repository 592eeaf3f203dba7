/*
 * Acts as the FileDetailsView of a BookAppointmentPresenter that onCreateView creates and binds as
 * the layout model. showFileSize stores a preference type and checks camera and storage
 * permissions, then either requests them or offers a camera-or-gallery bottom sheet. Camera and
 * gallery results come back through onActivityResult as a file path, which goes with that
 * preference type to presenter.onPictureSelected. The presenter's callbacks then draw images into
 * front_image or back_image. The payment-detail and summary screens share request code 3355, and
 * an OK result with that code finishes the host activity.
 */
package com.meltalin.link.view.allphysicians.bookappointment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.binding.CheckoutBinding
import com.meltalin.link.booking.presenter.BookAppointmentPresenter
import com.meltalin.link.booking.presenter.FileDetailsView
import com.meltalin.link.view.paymentdetail.PaymentDetailActivityNew
import com.meltalin.link.view.staticscreen.WebPageActivity
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentResponseNewModel
import app.files.FileHelper
import app.ui.BaseActivity
import app.ui.ImageLoader
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import java.io.File

/**
 * Checkout step of booking: shows the appointment fee, lets the user attach front and back images
 * from the camera or gallery, and routes to payment detail or summary. The presenter calls back
 * through the FileDetailsView methods below.
 */
class HowToPayFragment : Fragment(), FileDetailsView {


    /**
     * Assigned in onCreateView; any access before that, such as from a presenter callback, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var howToPayBinding: CheckoutBinding
    /**
     * Read from the fragment arguments in onViewCreated and null when the argument is absent. In
     * that case the payment extras fall back to defaults or to the string "null".
     */
    private var appointment: AppointmentResponseNewModel? = null
    /**
     * Created in onCreateView only when an activity is attached. Every use goes through ?., so
     * with no activity the presenter calls are skipped.
     */
    private var presenter: BookAppointmentPresenter? = null
    /**
     * Set in onCreateView. When it is null, openFile and openBackFile load nothing.
     */
    private var hostContext: Context? = null
    /**
     * Target file of the pending camera capture. It is set before the camera is launched and read
     * back in onActivityResult for request code 2, so it must still hold the file when the result
     * arrives.
     */
    private var imageFile: File? = null
    /**
     * Last value the presenter passed to showFileSize, sent back unchanged to onPictureSelected
     * with the next picked image path; empty until showFileSize runs.
     */
    private var preferenceType: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be loaded before the fee is applied. The presenter already exists here
        // because onCreateView runs before onViewCreated.
        loadAppointmentArgs()
        setupUploadNote()
    }

    private fun startCameraCapture() {
        val captureImage = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The output file is created up front so its path is known when the result returns; the
        // camera receives only a content URI for it.
        imageFile = FileHelper.createImageFile(activity?.baseContext)
        // Null when no file was created or no activity is attached.
        val contentUri = imageFile?.let { file ->
            activity?.let { host ->
                FileProvider.getUriForFile(
                    host,
                    "com.meltalin.link.fileproviders",
                    file
                )
            }
        }
        captureImage.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
        captureImage.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)//0 low quality
        // Request code 2 routes the result to the camera branch of onActivityResult.
        startActivityForResult(captureImage, 2)
    }

    private fun loadAppointmentArgs() {
        appointment = arguments?.getParcelable("APPOINTMENT_RESPONSE")
        presenter?.applyAppointmentFee(appointment)
    }

    private fun setupUploadNote() {
        // The span offsets below are character positions in this string resource, so the resource
        // text and those numbers must change together. An offset beyond the string's length makes
        // setSpan throw.
        val sb = SpannableString(resources.getString(R.string.uploading_policy_note))
        val termsAndConditionClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage("term_n_condition")
            }
        }
        val privacyPolicyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage("privacy_policy")
            }
        }

        // Characters 64 up to but not including 76 open the terms page; characters 81 up to 95
        // open the privacy page.
        sb.setSpan(termsAndConditionClickableSpan, 64, 76, 0)
        sb.setSpan(privacyPolicyClickableSpan, 81, 95, 0)
        // The same two ranges are tinted with the primary color so the tappable parts stand out.
        sb.setSpan(
            activity?.let { ForegroundColorSpan(ContextCompat.getColor(it, R.color.colorPrimary)) },
            64, 76, 0
        )
        sb.setSpan(
            activity?.let { ForegroundColorSpan(ContextCompat.getColor(it, R.color.colorPrimary)) },
            81, 95, 0
        )
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        howToPayBinding.textView10.movementMethod = LinkMovementMethod.getInstance()
        howToPayBinding.textView10.setText(sb, TextView.BufferType.SPANNABLE)
        howToPayBinding.textView10.isSelected = true
    }

    /**
     * Opens WebPageActivity with the given ScreenType key and a slide-in transition; used by the
     * two spans above.
     */
    private fun openWebPage(type: String) {
        val intent = Intent(activity, WebPageActivity::class.java)
        intent.putExtra("ScreenType", type)
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Presenter callback that shows the shared progress dialog with an empty message; detach hides
     * it again.
     */
    override fun attach(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun detach() {
        ProgressDialogHolder.dismiss()
    }

    override fun showNoInternet() {
        // The cast throws ClassCastException if the host is not a BaseActivity. The presenter is
        // passed to the dialog.
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    /**
     * Clears any dialog opened by showNoInternet.
     */
    override fun resume() {
        NoInternetDialog.dismissDialog()
    }

    /**
     * Launches PaymentDetailActivityNew with the appointment's fee, status, time zone, date and
     * id. The transaction and card fields are the literal string "null". Its result arrives with
     * code 3355, which finishes the host.
     */
    override fun showLoading() {
        startActivityForResult(Intent(activity, PaymentDetailActivityNew::class.java).apply {
            putExtra("amountPaid", "null")
            putExtra("totalCharges", appointment?.appointmentFee)
            putExtra("transactionId", "null")
            // toString on a null value yields the string "null", so with a missing appointment
            // this extra, dateTime and appointmentId are still strings.
            putExtra("transactionStatus", appointment?.transactionStatus.toString())
            putExtra("trnsactionInfo", "2")
            // Defaults to 0L so the extra always has a Long value.
            putExtra("statuses", appointment?.status ?: 0L)
            putExtra("timeZone", appointment?.timezone ?: "")
            putExtra(
                "dateTime",
                appointment?.appointmentDateMilli.toString()
            )
            putExtra("timeZone", appointment?.timezone)
            putExtra("cardLastFour", "null")
            putExtra("cardBrand", "null")
            putExtra("cardFounding", "null")
            putExtra("appointmentId", appointment?.appointmentId.toString())
        }, 3355)
    }

    /**
     * Shown from onRequestPermissionsResult. setCancelable(false) blocks back presses and outside
     * taps, so btn_cancel is the way to close it.
     */
    fun showPermissionDeniedDialog() {
        val builder = AlertDialog.Builder(context)
        val alertLayout = activity?.layoutInflater?.inflate(R.layout.custom_request_permission_layout, null)
        builder.setView(alertLayout)
        builder.setCancelable(false)
        val alert = builder.create()
        val btn_cancel: Button? = alertLayout?.findViewById(R.id.btn_cancel)
        btn_cancel?.setOnClickListener(AlertDismissListener(alert))
        alert.show()
    }

    /**
     * Picks the summary screen by the paid flag, where true gives AppointmentSummaryActivityNew
     * and false gives AppointmentSummaryActivity. It then finishes the host activity right after
     * the launch.
     */
    override fun setPreviewEnabled(paid: Boolean) {
        if (paid) startActivityForResult(
            Intent(activity, AppointmentSummaryActivityNew::class.java),
            3355
        )
        else startActivityForResult(
            Intent(activity, AppointmentSummaryActivity::class.java),
            3355
        )
        activity?.finish()
    }

    /**
     * Loads the URL into back_image with rounded corners, using ic_artboard as both placeholder
     * and error image. The call is skipped when no activity is attached, and requireView throws if
     * the fragment has no view.
     */
    override fun showFileType(imageUrl: String) {
        activity?.let {
            val backImg = requireView().findViewById<ImageView>(R.id.back_image)
            ImageLoader.loadRoundedImage(
                it, imageUrl, R.drawable.ic_artboard, R.drawable.ic_artboard,
                backImg
            )
        }
    }

    /**
     * Starts the image pick flow: the type is stored for onActivityResult, then the permission
     * check decides whether the source sheet opens.
     */
    override fun showFileSize(preferenceType: String) {
        this.preferenceType = preferenceType
        ensurePermissions()
    }

    /**
     * Draws a local file into front_image with corners rounded by the dp_10 dimension. Nothing
     * loads if the view, the context or hostContext is missing.
     */
    override fun openFile(newImageFile: File) {
        val resources = context?.resources
        // getDimensionPixelSize rounds the dimension to whole pixels.
        val cornerRadius = resources?.getDimensionPixelSize(R.dimen.dp_10)
        val rfrontImage = view?.findViewById<ImageView>(R.id.front_image)

        if (rfrontImage != null) {
            // Load the picked file with rounded corners
            hostContext?.let { glideContext ->
                cornerRadius?.let { radius ->
                    val options = RequestOptions.bitmapTransform(RoundedCorners(radius))
                    Glide.with(glideContext)
                        .load(newImageFile)
                        .placeholder(R.drawable.ic_artboard)
                        .error(R.drawable.ic_artboard)
                        .apply(options)
                        .into(rfrontImage)
                }
            }
        }
    }

    /**
     * Does the same as showFileType, but targets front_image.
     */
    override fun showFileDate(imageUrl: String) {
        activity?.let {
            val frontImg = requireView().findViewById<ImageView>(R.id.front_image)
            ImageLoader.loadRoundedImage(
                it, imageUrl, R.drawable.ic_artboard, R.drawable.ic_artboard,
                frontImg
            )
        }
    }

    /**
     * Same navigation as openWebPage; this one is reached through the presenter.
     */
    override fun showPolicy(screenType: String) {
        val intent = Intent(activity, WebPageActivity::class.java)
        intent.putExtra("ScreenType", screenType)
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Same as openFile, but the target is back_image.
     */
    override fun openBackFile(newImageFile: File) {

        val resources = context?.resources
        val cornerRadius = resources?.getDimensionPixelSize(R.dimen.dp_10)
        val rbackImage = view?.findViewById<ImageView>(R.id.back_image)


        if (rbackImage != null) {
            // Load the picked file with rounded corners
            hostContext?.let { glideContext ->
                cornerRadius?.let { radius ->
                    val options = RequestOptions.bitmapTransform(RoundedCorners(radius))
                    Glide.with(glideContext)
                        .load(newImageFile)
                        .placeholder(R.drawable.ic_artboard)
                        .error(R.drawable.ic_artboard)
                        .apply(options)
                        .into(rbackImage)
                }
            }
        }
    }

    /**
     * Flag 1 targets the member id field and flag 2 the promo code field; any other flag is
     * ignored. Here the error text is cleared and messageCode is not used.
     */
    override fun onItemAdded(messageCode: String, flag: Int) {
        when (flag) {
            1 -> {
                howToPayBinding.memberIdLayout.error = null
                howToPayBinding.memberIdLayout.isErrorEnabled = true
            }
            2 -> {
                howToPayBinding.promoCodeLayout.error = null
                howToPayBinding.promoCodeLayout.isErrorEnabled = true
            }
        }
    }

    /**
     * Uses the same flag mapping as onItemAdded, but shows the message as that field's error.
     */
    override fun onItemRemoved(message: String, flag: Int) {
        when (flag) {
            1 -> {
                howToPayBinding.memberIdLayout.error = message
                howToPayBinding.memberIdLayout.isErrorEnabled = true
            }
            2 -> {
                howToPayBinding.promoCodeLayout.error = message
                howToPayBinding.promoCodeLayout.isErrorEnabled = true
            }
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled camera or picker, are ignored. Code 2 is
     * the camera and 3355 the payment or summary screen. Code 1 from openGallery falls into the
     * else branch, as would any other code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            var imagePath: String? = null

            when (requestCode) {
                2 -> {
                    // The camera writes into imageFile rather than returning data, so that file's
                    // path is used. If imageFile is null, the result is dropped.
                    val capturedPath = imageFile?.absolutePath ?: return
                    presenter?.onPictureSelected(capturedPath, preferenceType)
                }
                3355 -> {
                    // Coming back from the payment or summary screen closes the host activity
                    // without further handling.
                    activity?.finish()
                    return
                }
                else -> {
                    // Resolve the file path of the picked gallery image
                    run {
                        val uri = data?.data
                        // Asks the media provider for the DATA column, the file path behind the
                        // picked content URI.
                        val projection = arrayOf(MediaStore.Images.Media.DATA)
                        val cursor = uri?.let {
                            activity?.contentResolver?.query(
                                it, projection,
                                null, null, null
                            )
                        }
                        // An empty cursor or a missing column leaves imagePath null, so nothing
                        // reaches the presenter. For example, a provider without a DATA column
                        // gives getColumnIndex -1, which takeIf rejects.
                        val hasRow = cursor?.moveToFirst() == true
                        val columnIndex =
                            cursor?.getColumnIndex(projection[0])?.takeIf { hasRow && it >= 0 }
                        imagePath =
                            columnIndex?.let { cursor?.getString(it) }
                        // The cursor is closed whether or not a row was read; a null cursor is
                        // skipped.
                        cursor?.close()
                    }
                    imagePath?.let {
                        presenter?.onPictureSelected(
                            it,
                            preferenceType
                        )
                    }

                }
            }

        }
    }

    /**
     * Camera, read storage and write storage must all be granted before the source sheet opens. If
     * any one is missing, all three are requested with code 1 and no sheet is shown, because a
     * later grant does not reopen it. With no activity, each check yields null, which counts as
     * not granted, and no request is made.
     */
    private fun ensurePermissions() {
        val permissionCamera = activity?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA)
        }
        val permissionWriteStorage = activity?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        val permissionStorage = activity?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (permissionCamera != PackageManager.PERMISSION_GRANTED
            || permissionWriteStorage != PackageManager.PERMISSION_GRANTED
            || permissionStorage != PackageManager.PERMISSION_GRANTED
        ) {
            if (activity != null) {
                activity?.let {
                    ActivityCompat.requestPermissions(
                        it, arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 1
                    )
                }
            }
        } else {
            showImageSourceDialog()
        }
    }

    /**
     * The gallery label is shown. The sheet is not cancelable, so only Cancel, Gallery or Camera
     * closes it.
     */
    private fun showImageSourceDialog() {
        val bottomSheetDialog: BottomSheetDialog? = activity?.let { BottomSheetDialog(it) }
        var customeImageDialog: View? = activity?.layoutInflater?.inflate(
            R.layout.custome_image_selction_dialog,
            null
        )
        customeImageDialog?.let {
            val textGallery: TextView? = it.findViewById(R.id.galleryOption)
            textGallery?.setVisibility(View.VISIBLE)
        }
        customeImageDialog?.let {
            val cancelTextView: TextView? = it.findViewById(R.id.cancelOption)
            cancelTextView?.setOnClickListener(DismissDialogListener(bottomSheetDialog))
        }
        customeImageDialog?.let {
            val galleryTextView: TextView? = it.findViewById(R.id.galleryOption)
            // Each option starts its intent first and then dismisses the sheet.
            galleryTextView?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    openGallery()
                    bottomSheetDialog?.dismiss()
                }
            })
        }

        customeImageDialog?.let {
            val takePhotoTextView: TextView? = it.findViewById(R.id.cameraOption)
            takePhotoTextView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    startCameraCapture()
                    bottomSheetDialog?.dismiss()
                }
            })
        }

        // The content view is set only when both the sheet and the inflated layout exist.
        if (customeImageDialog != null && bottomSheetDialog != null) {
            bottomSheetDialog.setContentView(customeImageDialog)
        }
        bottomSheetDialog?.setCancelable(false)
        bottomSheetDialog?.show()
    }

    fun openGallery() {
        val pickPhoto = Intent(Intent.ACTION_PICK)
        pickPhoto.type = "image/*"
        // Request code 1 lands in the else branch of onActivityResult, which turns the returned
        // URI into a file path.
        startActivityForResult(pickPhoto, 1)
    }

    /**
     * Only code 1 from ensurePermissions is handled. For each denied permission, the denial dialog
     * appears only when shouldShowRequestPermissionRationale returns false, as it does once the
     * user has chosen not to be asked again. Several such denials open several dialogs, and
     * granting does not reopen the picker.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            for (i in permissions.indices) {
                val permission: String = permissions[i]
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
// user rejected the permission
                    val showRationale = shouldShowRequestPermissionRationale(permission)
                    if (!showRationale) {
                        showPermissionDeniedDialog()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the presenter is set as its model below.
        howToPayBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_how_to_pay, container, false)
        // Kept for the Glide loads in openFile and openBackFile.
        hostContext = activity
        // Created with this fragment as its view, so presenter callbacks land in the overrides
        // above.
        presenter = activity?.let { BookAppointmentPresenter(it, this) }
        howToPayBinding.setModel(presenter)
        // Applies the model binding immediately rather than waiting for the next frame.
        howToPayBinding.executePendingBindings()
        (activity as BookAppointmentActivity?)?.setupScreen("")
        // Called last, once the binding already has its model.
        presenter?.restoreBookingSummary()
        return howToPayBinding.root
    }
    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
