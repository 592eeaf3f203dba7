/*
 * Screen for editing a physician profile: it binds its layout to an EditPhysicianProfilePresenter
 * and implements the FilterListener callbacks, which show field errors, loaders and the profile
 * image and navigate onward. Changing the photo follows a fixed chain: requestCameraPermissions
 * checks three permissions, a bottom sheet offers camera or gallery, the launched activity returns
 * to onActivityResult, and the chosen file is compressed and handed to presenter.uploadImage.
 * cameraImageFile is the state shared between openCamera and the camera branch of that result.
 * Request code 1 marks both the permission request and the gallery pick; code 2 marks camera
 * capture.
 */
package com.meltalin.link.view.profile.editphysicianprofile

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivityEditPhysicianProfileBinding
import com.meltalin.link.editphysician.presenter.EditPhysicianProfilePresenter
import com.meltalin.link.editphysician.presenter.FilterListener
import com.meltalin.link.view.profile.verification.VerificationNumberActivity
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel

import app.files.FileHelper
import app.ui.BaseActivity
import app.ui.ImageLoader
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

import id.zelory.compressor.Compressor

import java.io.File

import okhttp3.OkHttpClient

class EditPhysicianProfileActivity : BaseActivity(), FilterListener {
    /**
     * Assigned in onCreate, so any access before setContentView runs throws.
     */
    private lateinit var binding : ActivityEditPhysicianProfileBinding
    /**
     * Created in onCreate; every call goes through ?. and is skipped while this is null.
     */
    private var presenter: EditPhysicianProfilePresenter? = null
    /**
     * Written by openCamera before the capture starts and read back when result code 2 arrives;
     * the camera app writes its photo into this file.
     */
    private var cameraImageFile : File? = null
    /**
     * Map from view id to found view, created on the first findViewCached call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_physician_profile)
        // The presenter becomes the layout's view model, so bound expressions read from it.
        presenter = EditPhysicianProfilePresenter(this, this).also { binding.setViewModel(it) }
        // Applies the bindings now, so the layout reflects the presenter before loadProfile
        // starts.
        binding.executePendingBindings()
        // Keeps the keyboard closed when the screen opens, even though it holds text fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        presenter?.loadProfile()
        setupBackButton()
    }

    private fun setupBackButton() {
        binding.includedToolbar.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            var imgPath : String
            // request code 2 is the camera capture, anything else a gallery pick
            if (requestCode == 2) {
                // Camera branch: compresses the file the camera wrote; a null result stops without
                // uploading.
                val compressedImage = Compressor(this)
                    .compressToFile(cameraImageFile) ?: return
                imgPath = compressedImage.absolutePath ?: return
                presenter?.uploadImage(imgPath)
            } else {
                // Gallery branch: the picked content URI is resolved to a file path through the
                // MediaStore DATA column.
                val mSelectedImage = data?.data
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = mSelectedImage?.let { contentResolver.query(it, filePathColumn, null, null, null) }
                // True only when the query returned a cursor that has at least one row.
                val hasRow = cursor?.moveToFirst() == true
                val columnIndex = cursor?.getColumnIndex(filePathColumn[0])?.takeIf { hasRow && it >= 0 }
                var picturePath: String? = null
                // columnIndex is null when there is no cursor, no row or no DATA column.
                if (columnIndex != null) {
                    picturePath = cursor?.getString(columnIndex)
                }
                // The cursor is closed whether or not a path was found.
                cursor?.close()
                val compressedImage = Compressor(this)
                    .compressToFile(File(picturePath ?: return))
                imgPath = compressedImage.absolutePath
                presenter?.uploadImage(imgPath)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // permissions and grantResults are parallel arrays, so one index pairs each
                // permission with its result.
                for (count in permissions.indices) {
                    val permission = permissions[count]
                    val result = grantResults[count]
                    if (result == PackageManager.PERMISSION_DENIED) {
                        // Example: if CAMERA is denied with "don't ask again", no rationale is
                        // shown, so the settings dialog appears; it appears once for each such
                        // permission.
                        val showRationale = shouldShowRequestPermissionRationale(permission)
                        if (!showRationale) {
                            showPermissionDeniedDialog()
                        }
                    }
                }
                // The picker opens only when every result is a grant; an empty result array opens
                // nothing.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    showImageSourceDialog()
                }
            }
        }
    }

    private fun checkCameraPermissions() {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // All three must be granted; if any is missing, all three are requested again. A later
        // grant opens the picker from the result callback.
        if (cameraPermission == PackageManager.PERMISSION_GRANTED && readStoragePermission == PackageManager.PERMISSION_GRANTED && writeStoragePermission == PackageManager.PERMISSION_GRANTED) {
            showImageSourceDialog()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }
    }

    /**
     * Builds the camera/gallery sheet: the document option is hidden, and each remaining option
     * launches its picker and then dismisses the sheet.
     */
    private fun showImageSourceDialog() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = activity.layoutInflater.inflate(R.layout.custome_image_selction_dialog, null)
        view?.findViewById<TextView>(R.id.documentOption)?.visibility = View.GONE
        val galleryOption = view?.findViewById<TextView>(R.id.galleryOption)
        galleryOption?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.cancelOption)?.setOnClickListener(DismissBottomSheetListener(bottomSheetDialog))
        galleryOption?.setOnClickListener {
            openGallery()
            bottomSheetDialog.dismiss()
        }
        val cameraOption = view?.findViewById<TextView>(R.id.cameraOption)
        cameraOption?.setOnClickListener {
            openCamera()
            bottomSheetDialog.dismiss()
        }
        if (view != null) {
            bottomSheetDialog.setContentView(view)
        }
        // Back presses and outside taps don't close the sheet; only an option does.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
    }

    /**
     * Looks up a view once and reuses it; a lookup that found nothing stores null, which is
     * treated as a miss, so it is looked up again next time.
     */
    fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache?.get(viewId)
        if (view == null) {
            view = findViewById(viewId)
            viewCache?.put(viewId, view)
        }
        return view
    }

    override fun requestCameraPermissions() {
        checkCameraPermissions()
    }

    override fun showPhotoOptions() {
        // Shows NoInternetDialog over this activity with the presenter; hidePhotoOptions dismisses
        // it.
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun hidePhotoOptions() {
        NoInternetDialog.dismissDialog()
    }

    /**
     * Loads the URL into the profile ImageView with rounded corners, using ic_artboard as both
     * placeholder and error image.
     */
    override fun loadProfileImage(client: OkHttpClient, imageUrl: String) {
        ImageLoader.loadRoundedImage(
            applicationContext,
            imageUrl,
            R.drawable.ic_artboard,
            R.drawable.ic_artboard,
            findViewCached(R.id.physician_profile_image) as ImageView
        )
    }

    /**
     * Result code 1 is handled by the gallery branch of onActivityResult, which takes every code
     * other than 2.
     */
    fun openGallery() {
        val imageChoice = Intent(Intent.ACTION_PICK)
        imageChoice.type = "image/*"
        startActivityForResult(imageChoice, 1)
    }

    private fun openCamera() {
        val imageChoice = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The file is created before launch so its path is known when the result comes back.
        cameraImageFile = FileHelper.createImageFile(activity.baseContext)
        imageChoice.putExtra(
            MediaStore.EXTRA_OUTPUT,
            cameraImageFile?.let {
                // FileProvider turns the file into a content URI the camera app may write to; the
                // authority must match a provider declared in the manifest.
                FileProvider.getUriForFile(
                    activity,
                    "com.meltalin.link.fileproviders",
                    it)
            }
        )
        imageChoice.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        // Code 2 selects the camera branch in onActivityResult.
        startActivityForResult(imageChoice, 2)
    }

    /**
     * fieldID maps 1 to phone, 2 to email, 3 to license number, 4 to first name and 5 to last
     * name; any other value does nothing. Each case clears the error text while leaving error
     * display enabled.
     */
    override fun showFieldHint(messageCode: String, fieldID: Int) {
        when (fieldID) {
            1 -> {
                binding.titlePhoneLayout.error = null
                binding.titlePhoneLayout.isErrorEnabled = true
            }
            2 -> {
                binding.tilEmailLayout.error = null
                binding.tilEmailLayout.isErrorEnabled = true
            }
            3 -> {
                binding.tilLicenseNumberLayout.error = null
                binding.tilLicenseNumberLayout.isErrorEnabled = true
            }
            4 -> {
                binding.tilFirstNameLayout.error = null
                binding.tilFirstNameLayout.isErrorEnabled = true
            }
            5 -> {
                binding.tilLastNameLayout.error = null
                binding.tilLastNameLayout.isErrorEnabled = true
            }
        }
    }

    /**
     * Same field id mapping as showFieldHint.
     */
    override fun showFieldError(message: String, fieldID: Int) {
        // The message becomes the field's visible error; a later showFieldHint for the same id
        // clears the text.
        when (fieldID) {
            1 -> {
                binding.titlePhoneLayout.error = message
                binding.titlePhoneLayout.isErrorEnabled = true
            }
            2 -> {
                binding.tilEmailLayout.error = message
                binding.tilEmailLayout.isErrorEnabled = true
            }
            3 -> {
                binding.tilLicenseNumberLayout.error = message
                binding.tilLicenseNumberLayout.isErrorEnabled = true
            }
            4 -> {
                binding.tilFirstNameLayout.error = message
                binding.tilFirstNameLayout.isErrorEnabled = true
            }
            5 -> {
                binding.tilLastNameLayout.error = message
                binding.tilLastNameLayout.isErrorEnabled = true
            }
        }
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * Passes the profile data to the verification screen. An empty email is sent as the literal
     * string "null", and gender and dateOfBirth are always "null".
     */
    override fun navigateToVerification(patientUserId: String, firstName: String, lastName: String, email: String, selectedCode: String, phone: String, updateProviderRequestModel: UpdateProviderRequestModel) {
        val intent = Intent(activity, VerificationNumberActivity::class.java)
        if (email.isEmpty())
            intent.putExtra("EmailId", "null")
        else
            intent.putExtra("EmailId", email)
        intent.putExtra("patientUserId", patientUserId)
        intent.putExtra("first_name", firstName)
        intent.putExtra("last_name", lastName)
        intent.putExtra("gender", "null")
        intent.putExtra("dateOfBirth", "null")
        intent.putExtra("code", selectedCode)
        intent.putExtra("phoneNo", phone)
        intent.putExtra("otpType", "Change Mobile")
        intent.putExtra("PROVIDER_REQUEST_MODEL", updateProviderRequestModel)
        activity.startActivity(intent)
        // The slide animation runs, then this screen finishes, so going back from verification
        // skips it.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    override fun showLoader(activity: BaseActivity) {
        // Skips the dialog when the given activity is finishing, since a dialog can't attach to a
        // window that is closing.
        if (!activity.isFinishing) {
            ProgressDialogHolder.show(activity, "")
        }
    }

    override fun hideLoader() {
        ProgressDialogHolder.dismiss()
    }

    override fun showUploadedImage(newUploadedImagePath: File) {
        // The dp_10 dimension converted to pixels, used as the corner radius.
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_10)
        val iv_pictures = findViewCached(R.id.physician_profile_image) as ImageView?
        if (iv_pictures != null) {
            // Shows the uploaded local file at once with rounded corners, using the same
            // placeholder and error drawable as loadProfileImage.
            Glide.with(this).load(newUploadedImagePath).placeholder(R.drawable.ic_artboard).error(R.drawable.ic_artboard).apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadius))).into(findViewCached(R.id.physician_profile_image) as ImageView)
        }
    }

    /**
     * Shown when a permission was denied and no rationale applies. It can't be cancelled by back
     * or an outside tap; the later button dismisses it.
     */
    fun showPermissionDeniedDialog() {
        val builder = AlertDialog.Builder(this)
        val view = activity.layoutInflater.inflate(R.layout.custom_request_permission_layout, null)
        builder.setView(view)
        builder.setCancelable(false)
        val alertDialog = builder.create()

        val btnLater = view?.findViewById<Button>(R.id.laterButton)
        btnLater?.setOnClickListener(DismissAlertDialogListener(alertDialog))
        alertDialog.show()
    }
}
