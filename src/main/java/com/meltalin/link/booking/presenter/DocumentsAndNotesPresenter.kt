/*
 * Holds the documents-and-notes step of appointment booking: it keeps the booking fields, the
 * attached documents and the patient notes, and it reports changes to data binding.
 * restoreBookingSummary reads the booking JSON saved under "bookingSummary" in PreferenceStore,
 * and onSaveClicked writes it back, so restore must run before save for the entered values to
 * carry forward. Documents live in two parallel lists: files holds local-path entries shown by the
 * adapter, and uploadedFiles holds entries built from upload responses, which are serialized on
 * save. Uploads go through uploadFile and then classifyUploadedFile, which sorts by extension and
 * refreshes the adapter. Bottom-sheet dialogs preview a document and confirm its deletion, which
 * ends in onDocumentRemoved.
 */
package com.meltalin.link.booking.presenter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.PreferenceStore
import app.util.RandomHolder
import com.bumptech.glide.Glide
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.meltalin.l1nk.R
import com.meltalin.link.model.AppointmentFile
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.allphysicians.DocumentListAdapter
import com.meltalin.link.view.allphysicians.DocumentListViewModelListener
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity
import com.meltalin.link.view.appointmentDetail.DocumentItemListener
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.FileUploadResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the bindable model and as listener for the document list and its items; view is
 * nullable, so every callback into it is skipped when it is absent.
 */
class DocumentsAndNotesPresenter(
    private val context: Context,
    private val view: BookingActionsView?
) : BaseObservable(), ActionListener, DocumentListViewModelListener,
    DocumentItemListener {
    /**
     * The cast throws ClassCastException unless the context passed in is a
     * BookAppointmentActivity, so the presenter can only be built from that screen.
     */
    private val activity = context as BookAppointmentActivity

    private var appointmentFor = ""

    private var firstName = ""

    private var lastName = ""

    private var gender = ""

    private var dateOfBirth = ""

    private var code = ""

    private var phoneNo = ""

    private var email = ""

    private var dateTime = ""

    private var appointmentTimeSlot = ""

    /**
     * Holds the JSON array text read from the saved summary's "imageUrl" key, which
     * addExistingFiles turns back into document entries.
     */
    private var imageUrl = ""

    private var patientNotes: String = ""

    private var providerTimeZone = ""

    /**
     * Both flags stay false until restoreBookingSummary reads them, so a save before a restore
     * always adds paymentMode "self".
     */
    private var isInsuranceEnabled = false
    private var isPaymentEnable = false

    /**
     * Entries for the adapter: their first constructor argument is the local path (or the stored
     * file id for restored entries), which the preview dialogs open as a File.
     */
    private var files = ArrayList<AppointmentFile>()
    /**
     * Entries carrying the server fileId from upload responses; this list, not files, is
     * serialized into the saved summary.
     */
    private val uploadedFiles = ArrayList<AppointmentFile>()
    /**
     * Built once here and never reassigned in the code shown, which refreshAdapter relies on when
     * it applies !!.
     */
    private var adapter: DocumentListAdapter? = DocumentListAdapter(context, this)

    // slot
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Millisecond timestamp that replaces the text dateTime in the saved summary when slots
     * booking is on.
     */
    private var dateTimeMillis = 0L
    private var appointmentTypeId = ""

    /**
     * Set in init from the "slots_booking_enabled" preference; it decides which fields are saved
     * and restored and whether provider details are loaded.
     */
    private var slotsBookingEnabled = false

    /**
     * setSlotsBookingEnabled must run before the check below because it is the only place the flag
     * is assigned.
     */
    init {
        setAppointmentType(
            PreferenceStore.getString(context, "appointmentTypeId", ""))
        setSlotsBookingEnabled(
            PreferenceStore.getBoolean(context, "slots_booking_enabled", false))
        if (slotsBookingEnabled) {
            loadProviderDetails()
        }
    }

    /**
     * Builds a single-element "booking" array from the current fields and stores it as a string
     * under "bookingSummary"; restoreBookingSummary reads exactly these keys back, so keep the key
     * names in sync.
     */
    fun onSaveClicked() {
        val json = GsonBuilder().create()
        // Gson turns uploadedFiles into a JSON array string, and that string is stored as the
        // "imageUrl" value.
        val files = json.toJson(uploadedFiles)
        val imageObj = JSONObject()
        imageObj.put("appoint_id", files)
        val bookingMap = JSONObject()
        bookingMap.put("appointmentFor", appointmentFor)
        bookingMap.put("first_name", firstName)
        bookingMap.put("last_name", lastName)
        bookingMap.put("gender", gender)
        bookingMap.put("dateOfBirth", dateOfBirth)
        bookingMap.put("code", code)
        bookingMap.put("phoneNo", phoneNo)
        bookingMap.put("EmailId", email)
        bookingMap.put("providerTimeZone", providerTimeZone)
        bookingMap.put("dateTime", dateTime)
        bookingMap.put("appointmentTimeSlot", appointmentTimeSlot)
        // Notes are trimmed only here; the stored field keeps whatever the text watcher delivered.
        bookingMap.put("patient_notes", patientNotes.trim())
        bookingMap.put("imageUrl", files)
        if (slotsBookingEnabled) {
            bookingMap.put("startTime", startTime)
            bookingMap.put("endTime", endTime)
            // Overwrites the "dateTime" put above, so with slots on the key holds a number, e.g.
            // 5000, rather than the text value.
            bookingMap.put("dateTime", dateTimeMillis)
            bookingMap.put("appointmentTypeId", appointmentTypeId)
        }
        // paymentMode is added when either flag is false; it is omitted only when insurance and
        // payment are both enabled.
        if (!isInsuranceEnabled || !isPaymentEnable) {
            bookingMap.put("paymentMode", "self")
        }

        val bookingArray = JSONArray()
        bookingArray.put(bookingMap)

        val rootObject = JSONObject()
        rootObject.put("booking", bookingArray)

        PreferenceStore.putString(
            context, "bookingSummary",
            rootObject.toString()
        )

        val imageList = GsonBuilder().create()
            .fromJson<Array<AppointmentFile>>(files, object : TypeToken<Array<AppointmentFile>>() {}.type)

        imageList.forEach {
            it.fileId
        }

        val appointId = JSONObject(imageObj.toString())
        val myappoint: JSONArray = JSONArray(files)

        // Notifies the view after the summary is stored, so the next screen can read it.
        view?.onSaveClicked()
    }

    /**
     * Fetches the provider for the "physicianUserId" preference; both outcomes detach the view
     * first, and only success applies the data.
     */
    private fun loadProviderDetails() {
        val token = getToken()
        AccountApiProxy.getInstance().getProviderTitle(context, object :
            DataCallbackHelper<ProviderResponseModel>() {
            override fun onSuccess(response: ProviderResponseModel?) {
                view?.detach()
                applyProviderInfo(response)
            }

            override fun onError(error: List<ErrorResponseModel?>?) {
                view?.detach()
            }

        }, token, PreferenceStore.getString(
            context, "physicianUserId", ""
        ))
    }

    /**
     * The patient name is built from firstName and lastName, which stay empty until
     * restoreBookingSummary fills them.
     */
    fun applyProviderInfo(response: ProviderResponseModel?) {
        setPatientFullName("$firstName $lastName")
        val title = response?.title
        val name = "${response?.user?.firstName} ${response?.user?.lastName}"
        setProviderName("$title $name")
        if (response?.providerUserId != null) {
            // the first linked hospital, if there is one
            response.hospitals?.getOrNull(0)?.hospitalId
        }
    }

    override fun onUploadRequested() {
        view?.onCloseClicked()
    }

    /**
     * file must be non-null; the !! below throws otherwise.
     */
    override fun onDocumentAction(
        viewDataBinding: OkHttpClient?,
        imgPath: String?,
        file: AppointmentFile?,
        position: Int, addedBy: String
    ) {
        showFileOptionsDialog(viewDataBinding, imgPath = imgPath, appointmentFile = file!!, position = position, addedBy = addedBy)
    }

    /**
     * Removes at most the first uploadedFiles entry whose appointmentsFileId matches and stops the
     * scan at once, so indices never shift during the loop; with no match the list is left
     * unchanged.
     */
    override fun onDocumentRemoved(index: Int, appointmentsFileId: String) {

        run loop@{
            uploadedFiles.indices.forEach { i ->
                val item = uploadedFiles[i]
                if (item.appointmentsFileId == appointmentsFileId) {
                    uploadedFiles.removeAt(i)
                    return@loop
                }
            }
        }
        // The adapter row is removed by position whether or not a matching uploaded entry was
        // found.
        adapter?.removeDocument(index)
    }

    override fun onAction() {

    }

    @Bindable
    fun getPatientNotes(): String {
        return patientNotes
    }

    @Bindable
    fun getAdapter(): DocumentListAdapter? {
        return adapter
    }

    /**
     * Returns true only when the stored "roleId" string is exactly "202"; an absent value gives ""
     * and false.
     */
    fun isProviderUser(): Boolean {
        var roleName =
            PreferenceStore.getString(context, "roleId", "")
        if (roleName.equals("202")) {
            return true
        }
        return false
    }

    private fun getToken(): String {
var key: String = "4321"
var defaultValue: String = "4321"
        return PreferenceStore.getString(context, key, defaultValue)

    }

    /**
     * Requests the patient record for the "userId" preference and copies insurance provider,
     * member id and type to the bound setters, each only when the response value is non-empty.
     */
    private fun loadPatientDetails() {
        val token = getToken()

        AccountApiProxy.getInstance().getPatientDetail(context, object : DataCallbackHelper<PatientResponseModel>() {
            override fun onSuccess(response: PatientResponseModel?) {
                view?.detach()
                if (response?.insuranceProvider != null && !response.insuranceProvider.isNullOrEmpty()) {
                    setInsuranceProvider(response.insuranceProvider ?: "")
                }
                if (response?.insuranceMemberId != null && !response.insuranceMemberId.isNullOrEmpty()) {
                    setInsuranceMemberId(response.insuranceMemberId ?: "")
                }

                if (response?.insuranceType != null && !response.insuranceType.isNullOrEmpty()) {
                    setInsuranceType(response.insuranceType ?: "")
                }

            }

            override fun onError(error: List<ErrorResponseModel?>?) {
                view?.detach()
            }

        }, token, PreferenceStore.getString(
            context,
            "userId", ""
        ))

    }

    @Bindable
    fun getActivity(): BookAppointmentActivity {
        return activity
    }

    /**
     * Hands the activity back to the view through attachViewModel.
     */
    fun navigateBack() {
        view?.attachViewModel(activity)
    }

    /**
     * Requires a summary saved by onSaveClicked: JSONObject("") throws when none is stored, and a
     * missing "booking" array makes the length call fail. Each element overwrites the fields, so
     * the last element wins.
     */
    fun restoreBookingSummary() {
        adapter?.setDocuments(files)

        // how to read JSONObject
        // convert to json object
        val json = PreferenceStore.getString(
            context,
            "bookingSummary", ""
        )
        // parent
        val summary = JSONObject(json)
        val jsonArray = summary.optJSONArray("booking")
        // loop though objects and read values
        jsonArray.let {
            val len = jsonArray.length()
            for (i in 0 until len) {
                val item = jsonArray.getJSONObject(i)
                appointmentFor = item.optString("appointmentFor")
                this.firstName = item.optString("first_name")
                this.lastName = item.optString("last_name")
                this.gender = item.optString("gender")
                this.dateOfBirth = item.optString("dateOfBirth")
                this.email = item.optString("EmailId")
                this.code = item.optString("code")
                this.phoneNo = item.optString("phoneNo")
                // With slots on, a numeric dateTime comes back as its text, e.g. 5000 becomes
                // "5000", and is read again as a long below.
                this.dateTime = item.optString("dateTime")
                this.appointmentTimeSlot = item.optString("appointmentTimeSlot")
                this.imageUrl = item.optString("imageUrl")
                providerTimeZone = item.optString("providerTimeZone")
                // The slot fields are read only under the same flag onSaveClicked used to write
                // them.
                if (slotsBookingEnabled) {
                    startTime = item.optLong("startTime")
                    endTime = item.optLong("endTime")
                    dateTimeMillis = item.optLong("dateTime")
                    appointmentTypeId = item.optString("appointmentTypeId")
                    item.optString("phoneNo")
                    item.optString("paymentMode")
                }
                // Notes are set only when the key exists, so a summary without it keeps the
                // current notes.
                if (item.has("patient_notes")) {
                    val notes = item.optString("patient_notes")
                    setPatientNotes(notes)
                }
                if (i == len - 1) {
                    break
                }
            }
        }
        // An empty imageUrl skips parsing; otherwise the stored array is rebuilt into both
        // document lists.
        if (imageUrl.isNotEmpty()) {
            val json = GsonBuilder().create()
            val data = json.fromJson<Array<AppointmentFile>>(imageUrl, object : TypeToken<Array<AppointmentFile>>(){}.type)
            if (data.isNotEmpty()) {
                addExistingFiles(data)
            }
        }

        isInsuranceEnabled = PreferenceStore.getBoolean(
            context,
            "insuranceEnabled",
            false
        )
        isPaymentEnable = PreferenceStore.getBoolean(
            context, "paymentEnabled",
            false
        )
        // Both flags on selects "3/4" and the payment step; any other mix selects "3/3", hides
        // payment and loads the patient's insurance details.
        if (isInsuranceEnabled && isPaymentEnable) {
            setProgressText("3/4")
            showPaymentStep(true)
        } else {
            hidePaymentStep(false)
            setProgressText("3/3")
            loadPatientDetails()
        }
    }

    /**
     * Called on each notes edit, so patientNotes always holds the latest text, untrimmed.
     */
    fun onPatientNotesChanged(s: CharSequence) {
        setPatientNotes(s.toString())
    }

    /**
     * Appends to both lists: the original entry goes to uploadedFiles unchanged, and files gets a
     * rebuilt entry whose first three arguments are the stored appointmentsFileId.
     */
    fun addExistingFiles(data: Array<AppointmentFile>) {
        val len = data.size
        for (i in 0 until len) {
            val file = data[i]
            file.fileId
            file.appointmentId
            file.addedBy
            // Author is fixed to "PATIENT", which keeps the delete button available for restored
            // files in showFileOptionsDialog.
            val listEntry = AppointmentFile(
                file.appointmentsFileId,
                file.appointmentsFileId,
                file.appointmentsFileId,
                "PATIENT",
                "",
                file.docTypeId
            )
            files.add(listEntry)
            uploadedFiles.add(file)
        }
    }

    fun setProviderName(name : String) {
        notifyPropertyChanged(369)
    }

    fun setPatientFullName(name : String) {
        notifyPropertyChanged(334)
    }

    fun setProgressText(number : String) {
        notifyPropertyChanged(407)
    }

    fun hidePaymentStep(hide : Boolean) {
        notifyPropertyChanged(501)
    }

    fun showPaymentStep(show : Boolean) {
        notifyPropertyChanged(619)
    }

    fun setAppointmentType(type : String?) {
        notifyPropertyChanged(55)
    }

    /**
     * Stores the notes and notifies binding; onSaveClicked and the restore loop both depend on
     * this field.
     */
    fun setPatientNotes(type : String) {
        patientNotes = type
        notifyPropertyChanged(294)
    }

    /**
     * Must be called before any save or restore, since both branch on this flag.
     */
    fun setSlotsBookingEnabled(type : Boolean) {

        slotsBookingEnabled = type
        notifyPropertyChanged(293)
    }

    fun setInsuranceProvider(provider : String) {
        notifyPropertyChanged(245)
    }

    fun setInsuranceMemberId(provider : String) {
        notifyPropertyChanged(283)
    }

    fun setInsuranceType(provider : String) {
        notifyPropertyChanged(246)
    }

    fun uploadPicture(picturePath: String) {
        uploadFile(picturePath)
    }

    /**
     * The uploaded entry starts with the server fileId, or "" when the response is null; the local
     * entry starts with the path, so the preview can open it. Both carry docTypeId "1".
     */
    private fun addUploadedFile(response: FileUploadResponseModel?, path: String) {
       var item = AppointmentFile(response?.fileId
           ?: "", "1", path,
           "PATIENT", "", "1"
       )
        this.uploadedFiles.add(item)
        var localFile = AppointmentFile(path, "1", path,
            "PATIENT", "", "1"
        )
        this.files.add(localFile)
    }

    /**
     * Attaches the view as progress before the request; the error callback and
     * classifyUploadedFile each detach it.
     */
    private fun uploadFile(path: String) {
        view?.attach(activity)
        val file = File(path)
        // Keeps only the extension of the picked file, e.g. "/a/b.png" becomes a random name
        // ending in ".png"; a file with no extension gives a name ending in ".".
        val name = "${RandomHolder.Companion.randomString()}" + "." + file.extension
        val reqFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart(
            "files", name, reqFile
        )
        // Only the single form part named "files" is sent; the multipart body itself is discarded.
        val parts = builder.build().part(0)
        val type = "image/*".toMediaTypeOrNull()
        val requestType = name.toRequestBody(type)
        AppointmentApiProxy.getInstance().uploadFileV2(context, object :
            DataCallbackHelper<FileUploadResponseModel>() {
            override fun onSuccess(response: FileUploadResponseModel?) {
                classifyUploadedFile(path, response)
            }

            override fun onError(error: List<ErrorResponseModel?>?) {
                view?.detach()
            }

        }, getToken(), "patient", parts, requestType)
    }

    /**
     * The type comes from the text after the last dot, compared case-insensitively. Example:
     * "/x/scan.PDF" gives ".pdf" and docTypeId "4". ".docx" gives "7", and every other extension
     * is stored as an image with "1". A path with no dot is also stored as an image.
     */
    private fun classifyUploadedFile(path: String, response: FileUploadResponseModel?) {
        // Detaches first because this is the success path of uploadFile.
        view?.detach()
        val index = path.lastIndexOf(".")
        val type = if (index >= 0) path.substring(index) else ""
        // Both lists always get one entry per upload whichever branch runs, and the adapter is
        // then updated with the new path.
        when {
            type.lowercase() == ".pdf" -> {
                val item = AppointmentFile(response?.fileId ?: "", "4", path,
                    "PATIENT", "", "4"
                )
                this.uploadedFiles.add(item)
                var localFile = AppointmentFile(path, "1", path,
                    "PATIENT", "", "4"
                )
                this.files.add(localFile)

            }
            // .jpeg and .jpg take the same image path as the else branch.
            type.lowercase() == ".jpeg" -> {
                addUploadedFile(response, path)
            }
            type.lowercase() == ".jpg" -> {
                addUploadedFile(response, path)
            }
            type.lowercase() == ".docx" -> {
                val item = AppointmentFile(response?.fileId ?: "", "7", path,
                    "PATIENT", "", "7"
                )
                this.uploadedFiles.add(item)
                var localFile = AppointmentFile(path, "1", path,
                    "PATIENT", "", "7"
                )
                this.files.add(localFile)
            }
            else -> {

                addUploadedFile(response, path)
            }
        }


        onFileAdded(path)
    }

    /**
     * Inserts the new path into the adapter along with the full files list, then notifies binding.
     */
    fun onFileAdded(filePath: String) {
        adapter?.insertDocuments(filePath, files)
        notifyPropertyChanged(233)
    }

    /**
     * Replaces the adapter contents with files and returns the adapter; the !! holds because the
     * field is never set to null here.
     */
    fun refreshAdapter(): DocumentListAdapter {
        adapter?.setDocuments(this.files)
        notifyPropertyChanged(233)
        return adapter!!
    }

    /**
     * Posts the preview to the UI thread so it can be called from any thread.
     */
    override fun onDocumentItemClick(path: String, file: AppointmentFile?, position: Int) {
        activity.runOnUiThread(ShowFilePopupRunnable(this, path, file, position))

    }

    /**
     * Opens every file, whatever its type, in the PDF viewer and hides the image view; pdf load
     * errors and page errors show toasts.
     */
    inner class ShowFilePopupRunnable(
        private val presenter: DocumentsAndNotesPresenter,
        private val path: String,
        private val appointmentFile: AppointmentFile?,
        private val position : Int
    ) : Runnable {

        override fun run() {
            val dialog = BottomSheetDialog(presenter.context)
            val alertLayout: View = presenter.activity.layoutInflater.inflate(R.layout.custom_image_popup_dialog, null)
            var pdfViewer = alertLayout.findViewById<PDFView>(R.id.pdfView)
            // A missing or non-PDF file reaches PdfErrorListener rather than throwing here.
            pdfViewer.fromFile(File(path)).password(null) // if password protected then write password
                .defaultPage(0)       // pdfView.fromUri(uri) here for url
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .onError(PdfErrorListener()).onPageError(PdfPageErrorListener()).load()

            val img = alertLayout.findViewById<ImageView>(R.id.docImage)
            img.visibility = View.GONE
            val close = alertLayout.findViewById<ImageView>(R.id.closeImage)
            val delete = alertLayout.findViewById<ImageView>(R.id.delete_image)
            close.setOnClickListener(PopupCloseClickListener(dialog))
            delete.setOnClickListener(PopupDeleteClickListener(dialog))
            dialog.setContentView(alertLayout);
            dialog.setCancelable(false)
            dialog.show();
        }

        /**
         * Opens the delete confirmation only when the file and its appointmentsFileId are
         * non-null; the preview closes in every case.
         */
        inner class PopupDeleteClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
            override fun onClick(v: View?) {
                appointmentFile?.appointmentsFileId?.let { presenter.showDeleteDialog(it, position) }
                dialog.dismiss()
            }

        }

        inner class PopupCloseClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }

        }

        inner class PdfErrorListener : OnErrorListener {
            override fun onError(t: Throwable?) {
                Toast.makeText(presenter.context, "Something went wrong", Toast.LENGTH_LONG).show()
            }

        }

        inner class PdfPageErrorListener : OnPageErrorListener {
            override fun onPageError(page: Int, t: Throwable?) {
                Toast.makeText(presenter.context, "Error at page: $page", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The sheet cannot be cancelled, so only the delete or close buttons dismiss it; confirming
     * removes the document through onDocumentRemoved.
     */
    private fun showDeleteDialog(appointmentsFileId: String, position: Int) {

        val dialog = BottomSheetDialog(context)
        val alertLayout: View = activity.layoutInflater.inflate(R.layout.custom_popup_dialog, null)
        val title = alertLayout.findViewById<TextView>(R.id.tvTitle)
        val txt = activity.getString(R.string.title_delete_patient_doc)
        title.text = txt

        val txtMessage = alertLayout.findViewById<TextView>(R.id.tvMessage)
        val msg = activity.getString(R.string.txt_delete_patient_doc)
        txtMessage.text = msg

        val deleteColor = activity.getColor(R.color.color_delete_btn)
        alertLayout.findViewById<AppCompatButton>(R.id.btnOkay).setBackgroundColor(deleteColor)
        val txtDelete = alertLayout.findViewById<AppCompatButton>(R.id.btnOkay)
        val ok = activity.getString(R.string.zm_lbl_delete)
        txtDelete.text = ok
        // Dismisses before removing, so the sheet is closed even if removal changes the list.
        alertLayout.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                onDocumentRemoved(position, appointmentsFileId)
            }
        })
        alertLayout.findViewById<ImageView>(R.id.closeImage).setOnClickListener(DismissClickListener(dialog))
        dialog.setContentView(alertLayout)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * appointmentsFileId is used as the local file path here. docTypeId "4" is the value
     * classifyUploadedFile gives .pdf uploads; they open in the PDF viewer, and everything else,
     * a .docx ("7") too, loads through Glide with a placeholder.
     */
    fun showFileOptionsDialog(
        viewDataBinding: OkHttpClient?,
        imgPath: String?,
        appointmentFile: AppointmentFile,
        position: Int,
        addedBy: String
    ) {
        // Builds a new non-cancellable sheet on each call, so nothing carries over between
        // previews.
        val dialog = BottomSheetDialog(context)
        val alertLayout: View = activity.layoutInflater.inflate(R.layout.custom_image_popup_dialog, null)
        val img = alertLayout.findViewById<ImageView>(R.id.docImage)
        val file = File(appointmentFile.appointmentsFileId)
        // Only docTypeId "4" hides the image view and loads the PDF viewer; any other value hides
        // the PDF viewer.
        if (appointmentFile.docTypeId == "4") {
            img.visibility = View.GONE
            alertLayout.findViewById<PDFView>(R.id.pdfView).fromFile(file).password(null) // if password protected then write password
                .defaultPage(0)       // pdfView.fromUri(uri) here for url
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .onError(object : OnErrorListener {
                    // After the toast, the same file is loaded again in a fresh load call that
                    // sets no listeners.
                    override fun onError(t: Throwable?) {
                        Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                        alertLayout.findViewById<PDFView>(R.id.pdfView).fromFile(file).load()
                    }
                }).onPageError(object : OnPageErrorListener {
                    override fun onPageError(page: Int, t: Throwable) {
                        Toast.makeText(context, "Error at page: $page", Toast.LENGTH_LONG).show()
                    }

                }).load()
        } else {
            alertLayout.findViewById<PDFView>(R.id.pdfView).visibility = View.GONE
            Glide.with(context).load(file).placeholder(R.drawable.ic_artboard).error(R.drawable.ic_artboard).into(img)
        }
        val close = alertLayout.findViewById<ImageView>(R.id.closeImage)
        val delete = alertLayout.findViewById<ImageView>(R.id.delete_image)
        // Delete shows only when the user is not a provider and addedBy equals "PATIENT" ignoring
        // case: a provider never sees it, and a non-provider sees it for "patient" but not for
        // "PROVIDER".
        if (isProviderUser() && addedBy.equals("PROVIDER", true)) {
            delete.visibility = View.GONE
        } else if (isProviderUser()) {
            delete.visibility = View.GONE
        } else if (!addedBy.equals("PATIENT", true)) {
            delete.visibility = View.GONE
        } else {
            delete.visibility = View.VISIBLE
        }
        close.setOnClickListener(CloseSheetClickListener(dialog))
        // The confirmation opens before this sheet closes, so it replaces the preview on screen.
        delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDeleteDialog(appointmentFile.appointmentsFileId, position)
                dialog.dismiss()
            }

        })
        dialog.setContentView(alertLayout);
        dialog.setCancelable(false)
        dialog.show();

    }

    /**
     * Nested, not inner, so it holds only the dialog it closes and no reference to the presenter.
     */
    class CloseSheetClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }

    }

    /**
     * Closes the delete confirmation sheet; it matches CloseSheetClickListener but is used only by
     * showDeleteDialog.
     */
    class DismissClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

}
