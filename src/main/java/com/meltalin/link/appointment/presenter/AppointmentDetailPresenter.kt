package com.meltalin.link.appointment.presenter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import app.datetime.DateTimeUtils
import app.network.NetworkUtils
import app.ui.BaseActivity
import app.util.PreferenceStore
import app.util.RandomHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.model.AppointmentFile
import com.meltalin.link.model.AppointmentPrescription
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity
import com.meltalin.link.view.appointmentDetail.AppointmentDocAdapter
import com.meltalin.link.view.appointmentDetail.DocumentItemListener
import com.meltalin.link.view.appointmentDetail.DocumentListener
import com.meltalin.link.view.appointmentDetail.PhysicianDocAdapter
import com.meltalin.link.view.appointmentDetail.PhysicianDocumentListener
import com.meltalin.link.view.appointmentDetail.PrescriptionDocAdapter
import com.meltalin.link.view.appointmentDetail.PrescriptionListAdapter
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.FileModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.FileUploadRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.FileUploadResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PrescriptionResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.utils.fileutils.DownloadFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.Locale

/**
 * Presenter of the appointment detail screen (AppointmentDetailActivity, which is also the view).
 * It loads the appointment record, splits its files into the patient, physician and prescription
 * grids, uploads and deletes documents, and checks the meeting window before a call is joined.
 * The context must be a BaseActivity.
 */
class AppointmentDetailPresenter(private val context: Context, private val view: AppointmentCallback?) :
    BaseObservable(), ActionListener, DocumentListener, PhysicianDocumentListener,
    com.meltalin.link.view.appointmentDetail.PrescriptionDocumentListener, DocumentItemListener {

    private val activity: BaseActivity = context as BaseActivity

    var appointmentId: String = ""
        private set

    var appointmentRecord: AppointmentRecordModel? = null
        private set

    private val patientFiles = ArrayList<AppointmentFile>()
    private val physicianFiles = ArrayList<AppointmentFile>()
    private val prescriptionFiles = ArrayList<AppointmentFile>()
    private val prescriptions = ArrayList<AppointmentPrescription>()

    private val patientFilesAdapter = AppointmentDocAdapter(context, context as AppointmentDetailActivity, this)
    private val physicianFilesAdapter = PhysicianDocAdapter(context, context as AppointmentDetailActivity, this)
    private val prescriptionFilesAdapter = PrescriptionDocAdapter(context, context as AppointmentDetailActivity, this)
    private val prescriptionAdapter = PrescriptionListAdapter(context)

    fun getView(): AppointmentCallback? = view

    fun getContext(): Context = context

    fun getActivity(): BaseActivity = activity

    private fun getTenantCode(): String = PreferenceStore.getString(context, "4321", "")

    private fun isProviderRole(): Boolean = PreferenceStore.getString(context, "roleId", "") == "202"

    /**
     * The physician hosts the meeting (start screen); the patient joins it.
     */
    val isMeetingActive: Boolean
        get() = isProviderRole()

    /**
     * Loads the appointment record and fills the screen. Without a network the no-internet dialog
     * is shown and onAction retries.
     */
    fun startMeeting(appointmentId: String) {
        this.appointmentId = appointmentId
        if (!NetworkUtils.isConnected(activity)) {
            view?.onComplete()
            return
        }
        view?.onFailure(activity)
        AppointmentApiProxy.getInstance().getAppointmentDetails(context, object : DataCallbackHelper<AppointmentRecordModel>() {
            override fun onSuccess(data: AppointmentRecordModel?) {
                view?.onStart2()
                data?.let { bindAppointmentRecord(it) }
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                view?.onStart2()
                forwardErrors(errors)
            }
        }, getTenantCode(), appointmentId)
        loadPrescriptions()
    }

    /**
     * Fetches the record again and, when the meeting window is open, opens the call screen
     * through AppointmentRecordCallback.
     */
    fun onJoinClicked() {
        if (appointmentId.isEmpty()) return
        view?.onFailure(activity)
        AppointmentApiProxy.getInstance().getAppointmentDetails(
            context, AppointmentRecordCallback(this), getTenantCode(), appointmentId
        )
    }

    /**
     * Reloads the record once a permission the screen waited for is granted.
     */
    fun refreshStatusIfReady() {
        if (appointmentId.isNotEmpty()) startMeeting(appointmentId)
    }

    override fun onAction() {
        view?.onRetry()
        refreshStatusIfReady()
    }

    private fun bindAppointmentRecord(record: AppointmentRecordModel) {
        appointmentRecord = record
        patientFiles.clear()
        physicianFiles.clear()
        prescriptionFiles.clear()
        record.appointmentFiles?.forEach { file ->
            val item = AppointmentFile(
                "${file?.fileId}", "${file?.appointmentId}", "${file?.appointmentsFileId}",
                "${file?.addedBy}", file?.fileUsage ?: "", "${file?.documentTypeId}"
            )
            val usage = file?.fileUsage ?: ""
            when (file?.addedBy?.lowercase(Locale.getDefault())) {
                // Insurance card images are shown apart from the patient documents.
                "patient" -> if (usage != "insurance_file_front" && usage != "insurance_file_back") patientFiles.add(item)
                "provider" -> if (usage == "prescription_file") prescriptionFiles.add(item) else physicianFiles.add(item)
            }
        }
        // Only the physician edits the documents once the appointment record is loaded.
        patientFilesAdapter.replaceDocuments(patientFiles, !isProviderRole())
        physicianFilesAdapter.replaceDocuments(physicianFiles, isProviderRole())
        prescriptionFilesAdapter.replaceDocuments(prescriptionFiles, isProviderRole())
        notifyChange()
    }

    private fun loadPrescriptions() {
        AppointmentApiProxy.getInstance().getPrescription(context, object : DataCallbackHelper<List<PrescriptionResponseModel>>() {
            override fun onSuccess(data: List<PrescriptionResponseModel>?) {
                prescriptions.clear()
                data?.forEach {
                    prescriptions.add(
                        AppointmentPrescription(
                            it.appointmentPrescriptionId, it.appointmentId, it.prescriptionCode,
                            System.currentTimeMillis(), DateTimeUtils.getTimeZone()
                        )
                    )
                }
                prescriptionAdapter.setData(prescriptions, 0)
                notifyChange()
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                forwardErrors(errors)
            }
        }, getTenantCode(), appointmentId)
    }

    fun getDetailAdapterCallback(): AppointmentDocAdapter = patientFilesAdapter

    fun getRecyclerView(): PhysicianDocAdapter = physicianFilesAdapter

    fun getSessionFileAdapter(): PrescriptionDocAdapter = prescriptionFilesAdapter

    fun getPrescriptionAdapterOrNull(): PrescriptionListAdapter? =
        if (prescriptions.isEmpty()) null else prescriptionAdapter

    /**
     * Only the first server error is shown; without one the generic message is.
     */
    fun forwardErrors(errors: List<ErrorResponseModel>?) {
        if (!errors.isNullOrEmpty()) view?.showError("${errors[0].message}")
        else view?.showError(context.getString(R.string.something_went_wrong))
    }

    /**
     * True when the meeting window is open; otherwise the listener gets the reason.
     */
    fun forwardMeetingCheck(start: Long, end: Long, listener: ValueListener): Boolean {
        if (DateTimeUtils.isFuture(start)) {
            listener.onValueChanged("", context.getString(R.string.err_not_started))
            return false
        } else if (DateTimeUtils.isPast(end)) {
            listener.onValueChanged("", context.getString(R.string.err_meeting_expired))
            return false
        }
        return true
    }

    // Uploads: the picked file goes up first, then is attached to the appointment.

    /** A prescription file picked by the physician. */
    fun uploadPicture(path: String) = uploadFile(path, "provider", "PROVIDER", "prescription_file")

    /** A document for the appointment, added by the signed-in user. */
    fun uploadProfilePicture(path: String) {
        if (isProviderRole()) uploadFile(path, "provider", "PROVIDER", null)
        else uploadFile(path, "patient", "PATIENT", null)
    }

    private fun uploadFile(path: String, type: String, addedBy: String, usage: String?) {
        view?.onFailure(activity)
        val file = File(path)
        val name = "${RandomHolder.Companion.randomString()}.${file.extension}"
        val part = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("files", name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
            .build().part(0)
        AppointmentApiProxy.getInstance().uploadFileV2(context, object : DataCallbackHelper<FileUploadResponseModel>() {
            override fun onSuccess(data: FileUploadResponseModel?) {
                attachFile(data?.fileId ?: "", documentTypeOf(path), addedBy, usage)
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                view?.onStart2()
                forwardErrors(errors)
            }
        }, getTenantCode(), type, part, name.toRequestBody("image/*".toMediaTypeOrNull()))
    }

    /** 4 for a PDF, 7 for a Word document, 1 for an image. */
    private fun documentTypeOf(path: String): String =
        when (path.substringAfterLast('.', "").lowercase(Locale.getDefault())) {
            "pdf" -> "4"
            "doc", "docx" -> "7"
            else -> "1"
        }

    private fun attachFile(fileId: String, docTypeId: String, addedBy: String, usage: String?) {
        val request = FileUploadRequestModel(appointmentId, listOf(FileModel(fileId, docTypeId, addedBy, usage)))
        AppointmentApiProxy.getInstance().updateFile(context, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(data: SuccessResponseModel?) {
                view?.onStart2()
                startMeeting(appointmentId)
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                view?.onStart2()
                forwardErrors(errors)
            }
        }, getTenantCode(), request)
    }

    /**
     * Asks before deleting a document; on yes the file is deleted on the server and the grids are
     * reloaded.
     */
    fun showDeleteDialog(file: AppointmentFile?, position: Int) {
        if (file == null) return
        val dialog = BottomSheetDialog(context)
        val sheet: View = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        sheet.findViewById<TextView>(R.id.tvTitle)?.text = context.getString(R.string.title_delete_patient_doc)
        sheet.findViewById<TextView>(R.id.tvMessage)?.text = context.getString(R.string.txt_delete_patient_doc)
        sheet.findViewById<AppCompatButton>(R.id.btnOkay)?.setOnClickListener {
            dialog.dismiss()
            deleteDocument(file)
        }
        sheet.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheet)
        dialog.show()
    }

    private fun deleteDocument(file: AppointmentFile) {
        view?.onFailure(activity)
        AppointmentApiProxy.getInstance().deleteDoc(context, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(data: SuccessResponseModel?) {
                view?.onStart2()
                startMeeting(appointmentId)
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                view?.onStart2()
                forwardErrors(errors)
            }
        }, getTenantCode(), appointmentId, file.appointmentsFileId)
    }

    // Document grid callbacks

    override fun onUploadRequested() {
        view?.onRefresh()
    }

    override fun onPrescriptionAddRequested() {
        view?.onPrescriptionUpload("prescription_file")
    }

    /**
     * Downloads the document with the stored token, then onDocumentItemClick previews the file.
     */
    override fun onDocumentAction(client: OkHttpClient, imageId: String, fileId: AppointmentFile, position: Int, fileType: String) {
        view?.onFailure(activity)
        val token = "Bearer " + PreferenceStore.getString(context, "token", "")
        DownloadFile().download(imageId, token, this, fileId, position, context)
    }

    override fun onDocumentItemClick(path: String, file: AppointmentFile?, position: Int) {
        activity.runOnUiThread(DocumentPreviewTask(this, file, path, position))
    }
}
