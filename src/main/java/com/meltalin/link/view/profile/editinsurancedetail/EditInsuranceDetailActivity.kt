/*
 * Acts as the screen side of EditInsuranceDetailPresenter. onCreate binds the presenter into the
 * layout and asks it to load, and the presenter then calls back to show field errors, dialogs and
 * card images. Picking an image takes four steps: a permission check, then a gallery-or-camera
 * bottom sheet, then onActivityResult, which turns the result into a File. That file is compressed
 * and its path is passed to uploadPicture with the stored side. imageType and cameraImageFile
 * carry state across these steps, so both are set before the picker or camera starts.
 */
package com.meltalin.link.view.profile.editinsurancedetail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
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
import com.meltalin.link.binding.ProfileFormBinding
import com.meltalin.link.insurancedetail.presenter.EditInsuranceDetailView
import com.meltalin.link.insurancedetail.presenter.EditInsuranceDetailPresenter
import com.meltalin.link.view.profile.editphysicianprofile.DismissBottomSheetListener
import app.files.FileHelper
import app.ui.BaseActivity
import app.ui.ImageLoader
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import id.zelory.compressor.Compressor
import java.io.File
import okhttp3.OkHttpClient

/**
 * Insurance edit screen of the patient profile: provider, member id, type and the front and back
 * card images. EditInsuranceDetailPresenter drives the form through the EditInsuranceDetailView
 * callbacks; a picked image is compressed and handed back to it for upload.
 */
class EditInsuranceDetailActivity : BaseActivity(), EditInsuranceDetailView {
    private lateinit var binding: ProfileFormBinding
    /**
     * Assigned in onCreate; the ?. calls do nothing while it is still null.
     */
    private var presenter: EditInsuranceDetailPresenter? = null
    /**
     * Keeps the camera's target file between starting the capture and onActivityResult, because
     * the capture result itself carries no file.
     */
    private var cameraImageFile: File? = null

    // "1" front, "2" back: the side the next picked image is uploaded for.
    private var imageType = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_insurance_detail)
        // The presenter is also the layout's view model, so the layout's bindings read from it.
        presenter = EditInsuranceDetailPresenter(this, this).also { binding.setViewModel(it) }
        binding.executePendingBindings()
        binding.includedBlock.titleLabel.text = getString(R.string.insurance_details)
        binding.includedBlock.toolbar.setNavigationIcon(R.drawable.icon_back_arrow)
        binding.includedBlock.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Asks the presenter to load only after the binding and toolbar are set up, since its
        // callbacks touch the bound views.
        presenter?.onRefreshClicked()
    }

    override fun showFieldError(message: String, position: Int) {
        // Positions other than 1 and 2 map to no layout, so the error is dropped.
        fieldLayout(position)?.apply {
            error = message
            isErrorEnabled = true
        }
    }

    override fun clearFieldError(message: String, position: Int) {
        fieldLayout(position)?.apply {
            error = null
            isErrorEnabled = true
        }
    }

    // Field 1 is the insurance provider, 2 the member id.
    private fun fieldLayout(position: Int) = when (position) {
        1 -> binding.layoutFirst
        2 -> binding.layoutSecond
        else -> null
    }

    override fun showLoadingDialog() {
        NoInternetDialog.show(this, presenter)
    }

    override fun hideLoadingDialog() {
        NoInternetDialog.dismissDialog()
    }

    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun onImageTypeSelected(imageType: String) {
        // Stored before the permission check, so the side is known whether the dialog opens now or
        // after the permission prompt.
        this.imageType = imageType
        // Both camera and storage-read must be granted. If either is missing, both are requested
        // under code 1, which onRequestPermissionsResult checks.
        val granted = listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        if (granted) {
            showImageSourceDialog()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial, or an empty result from a cancelled prompt, opens nothing. The user has to
        // pick a side again.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            showImageSourceDialog()
        }
    }

    private fun showImageSourceDialog() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.custome_image_selction_dialog, null)
        view.findViewById<TextView>(R.id.cancelOption)?.setOnClickListener(DismissBottomSheetListener(dialog))
        view.findViewById<TextView>(R.id.galleryOption)?.setOnClickListener {
            dialog.dismiss()
            // The gallery uses request code 1, and onActivityResult sends it to the gallery
            // branch.
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 1)
        }
        view.findViewById<TextView>(R.id.cameraOption)?.setOnClickListener {
            dialog.dismiss()
            // If no file can be created, the sheet is already closed and the camera simply does
            // not start.
            val file = FileHelper.Companion.createImageFile(this) ?: return@setOnClickListener
            cameraImageFile = file
            val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The camera writes into this file through a content URI. The FileProvider authority
            // has to match a provider the app declares, or getUriForFile throws.
            capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.meltalin.link.fileproviders", file))
            startActivityForResult(capture, 2)
        }
        dialog.setContentView(view)
        dialog.show()
    }

    // Request 2 is the camera capture into cameraImageFile, 1 a gallery pick.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and the shown image stays as it was.
        if (resultCode != RESULT_OK) return
        val picked: File = if (requestCode == 2) {
            // If the file is somehow missing, nothing is uploaded. Any request code other than 2
            // takes the gallery branch below.
            cameraImageFile ?: return
        } else {
            val uri = data?.data ?: return
            val column = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(uri, column, null, null, null) ?: return
            // Reads the file path from the first row's DATA column. A missing row or column ends
            // the upload without a message, and the cursor is closed either way.
            val path = cursor.use { if (it.moveToFirst()) it.getColumnIndex(column[0]).takeIf { i -> i >= 0 }?.let { i -> it.getString(i) } else null } ?: return
            File(path)
        }
        // Compressor writes a smaller copy. Only that copy's path is uploaded, together with
        // imageType, for example "2" after picking the back side.
        val compressed = Compressor(this).compressToFile(picked)
        presenter?.uploadPicture(compressed.absolutePath, imageType)
    }

    override fun showFrontImage(file: File) {
        showImageFile(file, R.id.frontImage)
    }

    override fun showBackImage(file: File) {
        showImageFile(file, R.id.backImage)
    }

    private fun showImageFile(file: File, viewId: Int) {
        val imageView = findViewById<ImageView>(viewId) ?: return
        // Both local previews round their corners by the dp_10 dimension, converted to pixels for
        // this screen, and use the same placeholder and error image.
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_10)
        Glide.with(this).load(file).placeholder(R.drawable.ic_artboard).error(R.drawable.ic_artboard)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadius))).into(imageView)
    }

    // The image URLs need the bearer token, which ImageLoader adds itself.
    override fun showFrontImageFromUrl(client: OkHttpClient, imageUrl: String) {
        findViewById<ImageView>(R.id.frontImage)?.let {
            ImageLoader.instance.loadRoundedImage(this, imageUrl, R.drawable.ic_artboard, R.drawable.ic_artboard, it)
        }
    }

    override fun showBackImageFromUrl(client: OkHttpClient, imageUrl: String) {
        findViewById<ImageView>(R.id.backImage)?.let {
            ImageLoader.instance.loadRoundedImage(this, imageUrl, R.drawable.ic_artboard, R.drawable.ic_artboard, it)
        }
    }

    override fun showProviderNameCursor() {
        binding.inputThird.requestFocus()
        // Focuses the third input and puts the cursor after its text; a null or empty text puts it
        // at 0.
        binding.inputThird.setSelection(binding.inputThird.text?.length ?: 0)
    }

    override fun handleBack() {
        // Leaves the screen the same way as the toolbar's back arrow.
        onBackPressed()
    }
}
