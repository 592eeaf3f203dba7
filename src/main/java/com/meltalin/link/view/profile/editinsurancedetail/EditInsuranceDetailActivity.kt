package com.meltalin.link.view.profile.editinsurancedetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import app.files.FileHelper
import app.ui.BaseActivity
import app.ui.ImageLoader
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.meltalin.l1nk.R
import com.meltalin.link.binding.InsuranceUploadBinding
import com.meltalin.link.insurancedetail.presenter.CountryCodeListener
import com.meltalin.link.insurancedetail.presenter.EditInsuranceDetailPresenter
import id.zelory.compressor.Compressor
import okhttp3.OkHttpClient
import java.io.File

/**
 * Edits the patient's insurance: provider, member ID, type and the front and back card images.
 * Opened from the patient profile; the presenter loads the patient and saves the changes.
 */
class EditInsuranceDetailActivity : BaseActivity(), CountryCodeListener {
    private lateinit var editInsuranceBinding: InsuranceUploadBinding
    private var presenter: EditInsuranceDetailPresenter? = null
    private var photoFile: File? = null

    /** "1" front, "2" back: the side the next picked image is uploaded as. */
    private var imageType = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editInsuranceBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_insurance_detail)
        presenter = EditInsuranceDetailPresenter(this, this)
        editInsuranceBinding.viewModel = presenter
        editInsuranceBinding.executePendingBindings()
        findViewById<View>(R.id.backButton)?.setOnClickListener { onBackPressed() }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        presenter?.onRefreshClicked()
    }

    // position 1 insurance provider, 2 member ID
    private fun fieldLayout(position: Int): TextInputLayout? =
        findViewById(if (position == 1) R.id.til_insurance_provider_layout else R.id.til_member_id_layout)

    override fun showFieldError(message: String, position: Int) {
        fieldLayout(position)?.apply {
            error = message
            isErrorEnabled = true
        }
    }

    override fun clearFieldError(message: String, position: Int) {
        fieldLayout(position)?.error = null
    }

    override fun showLoadingDialog() {
        NoInternetDialog.show(this, presenter)
    }

    override fun hideLoadingDialog() {
        NoInternetDialog.dismissDialog()
    }

    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.showProgress(activity, "")
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismissProgress()
    }

    override fun showFrontImage(file: File) {
        Glide.with(this).load(file).placeholder(R.drawable.ic_artboard).into(findViewById<ImageView>(R.id.front_image))
    }

    override fun showBackImage(file: File) {
        Glide.with(this).load(file).placeholder(R.drawable.ic_artboard).into(findViewById<ImageView>(R.id.back_image))
    }

    override fun showFrontImageFromUrl(client: OkHttpClient, imageUrl: String) {
        ImageLoader.loadRoundedImage(this, imageUrl, R.drawable.ic_artboard, R.drawable.ic_artboard, findViewById(R.id.front_image))
    }

    override fun showBackImageFromUrl(client: OkHttpClient, imageUrl: String) {
        ImageLoader.loadRoundedImage(this, imageUrl, R.drawable.ic_artboard, R.drawable.ic_artboard, findViewById(R.id.back_image))
    }

    override fun showProviderNameCursor() {
        fieldLayout(1)?.editText?.requestFocus()
    }

    override fun handleBack() {
        onBackPressed()
    }

    /** The picked or captured image is uploaded as the given side. */
    override fun onImageTypeSelected(type: String) {
        imageType = type
        val dialog = BottomSheetDialog(this)
        val dialogView = layoutInflater.inflate(R.layout.custome_image_selction_dialog, null)
        dialogView.findViewById<TextView>(R.id.txtExtraOption)?.visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.txtCancel)?.setOnClickListener { dialog.dismiss() }
        dialogView.findViewById<TextView>(R.id.txtGallery)?.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, 1)
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.txtCamera)?.setOnClickListener {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            photoFile = FileHelper.createImageFile(baseContext)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFile?.let {
                FileProvider.getUriForFile(this, "com.meltalin.link.fileproviders", it)
            })
            startActivityForResult(intent, 2)
            dialog.dismiss()
        }
        dialog.setContentView(dialogView)
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // 2 is a camera capture into photoFile; anything else is a gallery pick read through
        // MediaStore's DATA column.
        val source = if (requestCode == 2) {
            photoFile ?: return
        } else {
            val uri = data?.data ?: return
            val column = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(uri, column, null, null, null) ?: return
            val path = if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndex(column[0])) else null
            cursor.close()
            File(path ?: return)
        }
        val compressed = Compressor(this).compressToFile(source) ?: return
        presenter?.uploadPicture(compressed.absolutePath, imageType)
    }
}
