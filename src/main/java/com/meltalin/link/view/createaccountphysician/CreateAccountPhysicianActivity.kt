/*
 * Runs the physician sign-up screen: it binds the layout to a PhysicianSignUpViewModel and
 * implements PhysicianSignUpView, so the view model can call back for progress, field errors,
 * no-internet state, photo upload and completion. A photo request goes from openImagePicker
 * through the permission check and the bottom-sheet source dialog to either the camera or the
 * gallery. onActivityResult then compresses the image and passes its path to uploadPicture, and
 * onFileUploaded shows the uploaded file. Request code 1 is used both for the permission request
 * and the gallery pick, and 2 marks the camera capture. On successful sign-up the entered details
 * go to VerificationNumberActivity and this screen closes.
 */
package com.meltalin.link.view.createaccountphysician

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
import android.view.View
import android.view.WindowManager
import android.widget.Button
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
import com.meltalin.link.binding.ActivityCreateAccountPhysicianBinding
import com.meltalin.link.physiciansignup.PhysicianSignUpView
import com.meltalin.link.physiciansignup.PhysicianSignUpViewModel
import com.meltalin.link.view.profile.verification.VerificationNumberActivity
import com.meltalin.link.view.staticscreen.WebPageActivity

import app.files.FileHelper
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

import id.zelory.compressor.Compressor

import java.io.File

class CreateAccountPhysicianActivity : BaseActivity(),PhysicianSignUpView{

    private lateinit var createNewAccountBinding: ActivityCreateAccountPhysicianBinding
    private var presenter: PhysicianSignUpViewModel? = null
    private var context: Context? = null
    private var activity: CreateAccountPhysicianActivity? = null
    /**
     * Set by openCamera before the capture starts and read again in onActivityResult, because the
     * camera writes the picture into this file instead of returning it in the result intent.
     */
    private  var photoFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createNewAccountBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_account_physician)
        activity = this
        context = this
        // The view model gets this screen both as its context and as the PhysicianSignUpView that
        // receives its callbacks.
        presenter = PhysicianSignUpViewModel(this, this)

        createNewAccountBinding.setViewModel(presenter)
        // Applies the binding at once, so the view model is already attached to the layout when
        // loadInitialData runs.
        createNewAccountBinding.executePendingBindings()
        presenter?.loadInitialData()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        setupTermsLink()
        setupCloseButton()
    }

    private fun setupTermsLink() {
        val word = resources.getString(R.string.txt_terms_policy_link)
        val spannable = SpannableString(word)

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

        // The spans use fixed character offsets into the resource string: characters 0 to 11 open
        // the terms page and 17 to 30 the privacy page. Any wording or translation of that string
        // must keep those positions, and setSpan throws if an end offset passes the string length.
        spannable.setSpan(
            termsAndConditionClickableSpan,
            0,
            12,
            0
        )
        spannable.setSpan(
            privacyPolicyClickableSpan,
            17,
            31,
            0
        )

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
            0,
            12,
            0
        )

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
            17,
            31,
            0
        )

        // Without LinkMovementMethod the ClickableSpans get no taps and the two ranges are only
        // coloured.
        createNewAccountBinding.txtTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
        createNewAccountBinding.txtTermsAndConditions.setText(spannable, TextView.BufferType.SPANNABLE)
        createNewAccountBinding.txtTermsAndConditions.setSelected(true);

    }
    /**
     * Opens WebPageActivity with a ScreenType extra that names the page to show, and slides the
     * new screen in from the right.
     */
    private fun openWebPage(type: String) {
        val intent = Intent(getActivity(), WebPageActivity::class.java)
        intent.putExtra("ScreenType", type)
        getActivity().startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }
    private fun setupCloseButton() {
        createNewAccountBinding.includedStatus.imgBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Starts the photo flow. If all three permissions are already held it goes straight to the
     * source dialog; otherwise the user's answer arrives in onRequestPermissionsResult under
     * request code 1.
     */
    private fun checkCameraPermissions() {
        val camera = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        val readExternalStorage = ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        val writeExternalStorage = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        // All three permissions are requested together, even when only one is missing. The image
        // source dialog opens once all three are granted.
        if (!camera || !readExternalStorage || !writeExternalStorage) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                1
            )
        } else {
            showImageSourceDialog()
        }
    }
    private fun showImageSourceDialog() {
        val dialog = BottomSheetDialog(getActivity())
        val dialogView: View? =
            getActivity().getLayoutInflater().inflate(R.layout.custome_image_selction_dialog, null)

        // This screen hides the document option and always offers the gallery.
        dialogView?.findViewById<TextView>(R.id.documentOption)?.apply {
            this.visibility = View.GONE
        }
        dialogView?.findViewById<TextView>(R.id.galleryOption)?.apply {
            this.visibility = View.VISIBLE
        }

        dialogView?.findViewById<TextView>(R.id.cancelOption)?.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        dialogView?.findViewById<TextView>(R.id.galleryOption)?.setOnClickListener(View.OnClickListener {
            pickImageFromGallery()
            dialog.dismiss()
        })

        dialogView?.findViewById<TextView>(R.id.cameraOption)?.setOnClickListener(View.OnClickListener {
            openCamera()
            dialog.dismiss()
        })

        if (dialogView != null) {
            dialog.setContentView(dialogView)
        }
        // The sheet can't be dismissed from outside or with Back, so the user has to choose
        // camera, gallery or cancel.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun openCamera() {
        val takePictrueIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The target file is created first and shared through a FileProvider URI so the camera app
        // can write into it. If no file is created, the output extra is null.
        photoFile = FileHelper.createImageFile(this.baseContext)

        takePictrueIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            photoFile?.let {
                FileProvider.getUriForFile(
                    this,
                    "com.meltalin.link.fileproviders",
                    it
                )
            }
        )

        takePictrueIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        // Request code 2 is how onActivityResult tells a camera result apart from a gallery
        // result.
        startActivityForResult(takePictrueIntent, 2)
    }

    fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // Request code 1 sends the result to the gallery branch of onActivityResult.
        startActivityForResult(intent, 1)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so no upload starts.
        if (resultCode == Activity.RESULT_OK) {
            val newFile: File
            val path: String
            if (requestCode == 2) {
                // The camera returns no data here, so the image is read from photoFile; a null
                // compression result ends the method without uploading.
                newFile = Compressor(this).compressToFile(photoFile) ?: return
                path = newFile.absolutePath ?: return
            } else {
                val returnUri = data?.data
                // The gallery returns a content URI, which is turned into a file path by querying
                // the MediaStore DATA column.
                val filePath = arrayOf(MediaStore.Images.Media.DATA)
                val c =
                    if (returnUri != null) contentResolver.query(returnUri, filePath, null, null, null) else null
                val hasRow = c?.moveToFirst() == true
                val columnIndex = c?.getColumnIndex(filePath[0])
                // The path is read only when the cursor has a row and the column exists, since
                // getColumnIndex gives -1 for a missing column. Any missing piece leaves
                // picturePath null, and the next line returns without uploading.
                val picturePath = if (hasRow && columnIndex != null && columnIndex >= 0) c?.getString(columnIndex) else null
                c?.close()
                val pickedFile = File(picturePath ?: return)
                if (!pickedFile.canRead()) return
                newFile = Compressor(this).compressToFile(pickedFile) ?: return
                path = newFile.absolutePath
            }
            // Both branches end here with the path of the compressed copy, not the original image.
            presenter?.uploadPicture(path)
        }
    }

    /**
     * Part of PhysicianSignUpView; a photo request from the view model enters the permission check
     * here.
     */
    override fun openImagePicker() {
        checkCameraPermissions()
    }

    override fun hideProgressBar() {
        ProgressDialogHolder.dismiss()
    }

    override fun showProgressBar(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun showNoInternetError() {
        NoInternetDialog.show(getActivity() as BaseActivity, presenter)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // Each denied permission for which the system would no longer show a rationale opens
            // its own denied dialog, so two such permissions open two dialogs.
            for (i in permissions.indices) {
                val permission = permissions[i]
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    val showRationale = shouldShowRequestPermissionRationale(permission)
                    if (!showRationale) {
                        showPermissionDeniedDialog()
                    }
                }
            }
            // The source dialog opens only when every requested permission is granted. An empty
            // result, as when the request is interrupted, opens nothing.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                showImageSourceDialog()
            }
        }
    }

    /**
     * A non-cancelable notice whose Continue button only closes it; it does not ask for the
     * permissions again.
     */
    private fun showPermissionDeniedDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogView: View? = getActivity().getLayoutInflater()
            .inflate(R.layout.custom_request_permission_layout, null)
        builder.setView(dialogView)
        builder.setCancelable(false)

        val customDialog = builder.create()

        val btnContinue = dialogView?.findViewById<Button>(R.id.btnContinue)
        btnContinue?.setOnClickListener {
            customDialog?.dismiss()
        }
        customDialog.show()
    }


    override fun hideNoInternetError() {
        NoInternetDialog.dismissDialog()
    }

    /**
     * Picks a field by fieldId (1 first name, 2 last name, 3 phone, 4 email, 5 password, 6 licence
     * number), clears its message text and leaves its error state enabled. Any other id changes
     * nothing.
     */
    override fun showFieldError(messageCode: String, fieldId: Int) {
        when (fieldId) {
            1 -> {
                createNewAccountBinding.tilFirstNameLayout.error = null
                createNewAccountBinding.tilFirstNameLayout.isErrorEnabled = true
            }
            2 -> {
                createNewAccountBinding.tilLastNameLayout.error = null
                createNewAccountBinding.tilLastNameLayout.isErrorEnabled = true
            }
            3 -> {
                createNewAccountBinding.titlePhoneLayout.error = null
                createNewAccountBinding.titlePhoneLayout.isErrorEnabled = true
            }
            4 -> {
                createNewAccountBinding.tilEmailLayout.error = null
                createNewAccountBinding.tilEmailLayout.isErrorEnabled = true
            }
            5 -> {
                createNewAccountBinding.tilPassword.error = null
                createNewAccountBinding.tilPassword.isErrorEnabled = true
            }
            6 -> {
                createNewAccountBinding.tilLicenseNumberLayout.error = null
                createNewAccountBinding.tilLicenseNumberLayout.isErrorEnabled = true
            }
        }
    }

    /**
     * Uses the same fieldId mapping as showFieldError but shows message under the chosen field.
     */
    override fun setFieldMessage(message: String, fieldId: Int) {
        when (fieldId) {
            1 -> {
                createNewAccountBinding.tilFirstNameLayout.error = message
                createNewAccountBinding.tilFirstNameLayout.isErrorEnabled = true
            }
            2 -> {
                createNewAccountBinding.tilLastNameLayout.error = message
                createNewAccountBinding.tilLastNameLayout.isErrorEnabled = true
            }
            3 -> {
                createNewAccountBinding.titlePhoneLayout.error = message
                createNewAccountBinding.titlePhoneLayout.isErrorEnabled = true
            }
            4 -> {
                createNewAccountBinding.tilEmailLayout.error = message
                createNewAccountBinding.tilEmailLayout.isErrorEnabled = true
            }
            5 -> {
                createNewAccountBinding.tilPassword.error = message
                createNewAccountBinding.tilPassword.isErrorEnabled = true
            }
            6 -> {
                createNewAccountBinding.tilLicenseNumberLayout.error = message
                createNewAccountBinding.tilLicenseNumberLayout.isErrorEnabled = true
            }
        }
    }

    override fun onBackClicked() {
       onBackPressed()
    }

    override fun onFileUploaded(newUploadedImagePath: File) {
        // Loads the uploaded file into helpIcon with corners rounded by the dp_10 dimension, and
        // shows ic_artboard while loading and on failure.
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_10)
        Glide.with(this)
            .load(newUploadedImagePath)
            .error(R.drawable.ic_artboard)
            .placeholder(R.drawable.ic_artboard)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadius)))
            .into(createNewAccountBinding.helpIcon)
    }

    override fun onSignUpCompleted(
        patientUserId: String,
        firstName: String,
        lastName: String,
        email: String,
        selectedCode: String,
        phone: String
    ) {
        val verfyOtp = Intent(getActivity(), VerificationNumberActivity::class.java)

        // An empty email is sent as the literal text "null", like gender and dateOfBirth below, so
        // the extra always holds a string instead of being absent.
        if (email.isNotEmpty()) {
            verfyOtp.putExtra("EmailId", email)
        } else {
            verfyOtp.putExtra("EmailId", "null")
        }


        verfyOtp.putExtra("patientUserId", patientUserId)
        verfyOtp.putExtra("first_name", firstName)
        verfyOtp.putExtra("last_name", lastName)
        verfyOtp.putExtra("gender", "null")
        verfyOtp.putExtra("dateOfBirth", "null")
        verfyOtp.putExtra("code", selectedCode)
        verfyOtp.putExtra("phoneNo", phone)
        verfyOtp.putExtra("otpType", "Account Verification")
        verfyOtp.putExtra("ACCOUNT_CREATION", true)
        getActivity().startActivity(verfyOtp)
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        // Finishing takes this form off the back stack, so Back from verification does not return
        // to it.
        finish()
    }


}
