package com.meltalin.link.appointment.presenter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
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
        view?.showProgress(activity)
        AppointmentApiProxy.getInstance().getAppointmentDetails(context, object : DataCallbackHelper<AppointmentRecordModel>() {
            override fun onSuccess(data: AppointmentRecordModel?) {
                view?.hideProgress()
                data?.let { bindAppointmentRecord(it) }
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                view?.hideProgress()
                forwardErrors(errors)
            }
        }, getTenantCode(), appointmentId)
        loadPrescriptions()
    }

    /**
     * Fetches the record again and, when the meeting window is open, opens the call screen
     * through AppointmentRecordCallback.
     */
    fun onCallClicked() {
        if (appointmentId.isEmpty()) return
        view?.showProgress(activity)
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
        record.appointmentFiles?.filter { it?.deleted != true }?.forEach { file ->
            val item = AppointmentFile(
                "${file?.fileId}", "${file?.appointmentId}", "${file?.appointmentsFileId}",
                "${file?.addedBy}", file?.fileUsage ?: "", "${file?.documentTypeId}"
            )
            val usage = file?.fileUsage ?: ""
            when (file?.addedBy?.lowercase(Locale.ROOT)) {
                // Insurance card images are shown apart from the patient documents.
                "patient" -> if (usage != "insurance_file_front" && usage != "insurance_file_back") patientFiles.add(item)
                "provider" -> if (usage == "prescription_file") prescriptionFiles.add(item) else physicianFiles.add(item)
            }
        }
        // Only the physician edits the documents once the appointment record is loaded.
        // The patient's own grid starts with its upload cell (AppointmentDocAdapter's row 0).
        patientFilesAdapter.replaceDocuments(ArrayList(patientFiles).apply {
            if (!isProviderRole()) add(0, AppointmentFile("", appointmentId, "", "patient", "", ""))
        }, !isProviderRole())
        // The physician's own grid starts with its upload cell (PhysicianDocAdapter's row 0).
        physicianFilesAdapter.replaceDocuments(ArrayList(physicianFiles).apply {
            if (isProviderRole()) add(0, AppointmentFile("", appointmentId, "", "provider", "", ""))
        }, isProviderRole())
        // The physician's prescription grid starts with the upload cell (PrescriptionDocAdapter's row 0).
        if (isProviderRole()) prescriptionFiles.add(0, AppointmentFile("", appointmentId, "", "provider", "prescription_file", ""))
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
                            it.createdAt, DateTimeUtils.getTimeZone()
                        )
                    )
                }
                // the list's row 0 is its header (PrescriptionViewModel expands it); the prescriptions follow
                prescriptionAdapter.setData(ArrayList<AppointmentPrescription>().apply {
                    if (prescriptions.isNotEmpty()) add(AppointmentPrescription("", appointmentId, "", 0L, DateTimeUtils.getTimeZone()))
                    addAll(prescriptions)
                }, 0)
                prescriptionsLoaded = true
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

    fun getHouseFileAdapter(): PrescriptionDocAdapter = prescriptionFilesAdapter

    fun getPrescriptionFiles(): PhysicianDocAdapter = physicianFilesAdapter

    fun getDetailView(): AppointmentDocAdapter = patientFilesAdapter

    // Displayed values, all read from the loaded appointment record; bindAppointmentRecord and
    // loadPrescriptions call notifyChange, so every binding reads them again.

    /** The patient's answer stored under this key in the record's patient info, "" when missing. */
    private fun patientInfo(key: String): String =
        appointmentRecord?.patientInfo?.firstOrNull { it.infoKey == key && it.deleted != true }?.infoValue ?: ""

    private fun hasStatus(vararg codes: String): Boolean = appointmentRecord?.status in codes

    private fun liveFiles() = appointmentRecord?.appointmentFiles.orEmpty().filter { it?.deleted != true }

    private var prescriptionsLoaded = false
    private var deleteDialog: BottomSheetDialog? = null
    private var previewPath: String? = null

    /** Appointment status as a number ("10" requested, "20" accepted, "40" confirmed, "100" completed ...). */
    @get:Bindable
    val statusCode: Int
        get() = appointmentRecord?.status?.toIntOrNull() ?: 0

    /** 1 telemedicine, 2 in-house visit, 3 in-clinic visit. */
    @get:Bindable
    val appointmentTypeId: Int
        get() = appointmentRecord?.appointmentTypeId?.toIntOrNull() ?: 0

    @get:Bindable
    val sessionType: Int
        get() = appointmentTypeId

    /** A follow-up appointment refers to the earlier one. */
    fun getIsFirstVisit(): Boolean = appointmentRecord?.refAppointmentId.isNullOrEmpty()

    fun getIsSecondVisit(): Boolean = !getIsFirstVisit()

    @get:Bindable
    val visitCount: Int
        get() = if (getIsFirstVisit()) 1 else 2

    /** The payment is received once the transaction says so. */
    @get:Bindable
    val isPaid: Boolean
        get() = appointmentRecord?.transactionStatus == "Payment Received"

    fun getIsPaid(): Boolean = isPaid

    /** A transaction is under way but the payment is not received (nor refunded) yet. */
    @get:Bindable
    val isPaymentProcessing: Boolean
        get() {
            val transaction = appointmentRecord?.transactionStatus
            return !transaction.isNullOrEmpty() && transaction != "-" && !isPaid &&
                appointmentRecord?.transactionInfo?.refundRefNo == null
        }

    @get:Bindable
    val isPaymentRequired: Boolean
        get() = (appointmentRecord?.appointmentFee ?: 0.0) > 0.0 && !isPaid

    /** The patient pays an accepted appointment. */
    @get:Bindable
    val isReadyToPay: Boolean
        get() = hasStatus("20") && isPaymentRequired && !isProviderRole()

    fun getFee(): Boolean = (appointmentRecord?.appointmentFee ?: 0.0) > 0.0

    @get:Bindable
    val feeSchedule: String
        get() = String.format(Locale.getDefault(), "%.2f", appointmentRecord?.appointmentFee ?: 0.0)

    @get:Bindable
    val isConfirmed: Boolean
        get() = hasStatus("40")

    @get:Bindable
    val isFinalized: Boolean
        get() = hasStatus("100")

    fun isFinished(): Boolean = isFinalized

    /** The patient signed the appointment consent. */
    @get:Bindable
    val isSigned: Boolean
        get() = appointmentRecord?.patientConsented == true

    /** The signed-in side's consent is still due on an accepted or confirmed appointment (the consent entry, noteA). */
    @get:Bindable
    val isConsentDue: Boolean
        get() = hasStatus("20", "40") &&
            (if (isProviderRole()) appointmentRecord?.providerConsented else appointmentRecord?.patientConsented) != true

    /** The consent entry's label. */
    @get:Bindable
    val consentLabel: String
        get() = context.getString(R.string.appointment_detail_top_b_20)

    /** A video session was started for the appointment. */
    @get:Bindable
    val isCheckedIn: Boolean
        get() = (appointmentRecord?.videoSession?.sessionStartAt ?: 0L) > 0L

    @get:Bindable
    val isVideoEnabled: Boolean
        get() = appointmentRecord?.virtual == true

    fun getIsVirtual(): Boolean = isVideoEnabled

    @get:Bindable
    val isIconVisible: Boolean
        get() = isVideoEnabled

    /** The meeting window is over. */
    @get:Bindable
    val isLocked: Boolean
        get() = (appointmentRecord?.endTime ?: 0L) > 0L && DateTimeUtils.isPast(appointmentRecord?.endTime ?: 0L)

    /** A confirmed or started appointment is under way; the physician's complete action shows (notifyAppointmentUpdated). */
    @get:Bindable
    val isAppointmentActive: Boolean
        get() {
            val start = appointmentRecord?.startTime ?: 0L
            val end = appointmentRecord?.endTime ?: 0L
            return isProviderRole() && hasStatus("40", "70") && start > 0L && !DateTimeUtils.isFuture(start) && !DateTimeUtils.isPast(end)
        }

    /**
     * Requested, accepted or confirmed appointments that have not started can be cancelled; the
     * physician also answers a patient's cancellation request (60, see onRecordRescheduled).
     */
    @get:Bindable
    val isCancellable: Boolean
        get() = (hasStatus("10", "20", "40") || (isProviderRole() && hasStatus("60"))) &&
            DateTimeUtils.isFuture(appointmentRecord?.startTime ?: 0L)

    fun isCancelable(): Boolean = isCancellable

    /**
     * The rating entry (payment_insurance_layout, onJoinClicked): the patient rates an appointment
     * whose meeting window is over, or that is completed, until it is rated.
     */
    fun isRatingDue(): Boolean = !isProviderRole() && (isFinalized || isLocked) &&
        (appointmentRecord?.appointmentRating ?: 0) == 0

    /** The telemedicine icon opens the session details, or the cancellation details of one that did not run. */
    fun isCancelButtonVisible() {
        appointmentRecord?.let { view?.onRecordOpened(it) }
    }

    /** Only the patient edits a requested or accepted appointment. */
    fun isEditable(): Boolean = !isProviderRole() && hasStatus("10", "20")

    @get:Bindable
    val isReadOnly: Boolean
        get() = !isProviderRole()

    /** A requested or accepted appointment, which the physician accepts or reschedules (editAppointment). */
    @get:Bindable
    val isAwaitingAcceptance: Boolean
        get() = hasStatus("10", "20")

    @get:Bindable
    val providerName: String
        get() = appointmentRecord?.provider?.let { "${it.title ?: ""} ${it.firstName ?: ""} ${it.lastName ?: ""}".trim() } ?: ""

    @get:Bindable
    val doctorName: String
        get() = appointmentRecord?.provider?.let { "${it.firstName ?: ""} ${it.lastName ?: ""}".trim() } ?: ""

    fun getDName(): String = providerName

    /** The detail's one call button (fda_prescription_details_layout): a confirmed or started video appointment offers a call, as its list row does. */
    fun isCallOffered(): Boolean = isVideoEnabled && hasStatus("40", "70")

    @get:Bindable
    val departmentName: String
        get() = appointmentRecord?.provider?.specialization ?: ""

    fun getDSpeciality(): String = departmentName

    /** prescription_details_layout's first button (appointmentLink) is no second call button: the call is fda's (isCallOffered). */
    fun getSpecialty(): Boolean = false

    fun getProfileImage(): String = appointmentRecord?.provider?.profileImageFileId ?: ""

    /** The appointment address, its parts joined by commas. */
    @get:Bindable
    val address: String
        get() = appointmentRecord?.appointmentAddress?.let {
            listOf(it.addressLineOne, it.addressLineTwo, it.city, it.stateName, it.countryName)
                .filter { part -> !part.isNullOrBlank() }.joinToString(", ")
        } ?: ""

    fun getPatientAddress(): String = address

    fun addressText() = onOpenMapClicked()

    @get:Bindable
    val clinicName: String
        get() = appointmentRecord?.appointmentAddress?.addressAlias ?: ""

    fun getDClinic(): String = clinicName

    fun getHospitalName(): String = clinicName

    fun getLocationName(): String = clinicName.ifEmpty { appointmentRecord?.appointmentAddress?.city ?: "" }

    fun getPlaceOfService(): String = if (isVideoEnabled) context.getString(R.string.join_telemedicine_session) else address

    @get:Bindable
    val phone: String
        get() = "${patientInfo("country_code")} ${patientInfo("contact_number")}".trim()

    @get:Bindable
    val insuranceId: String
        get() = appointmentRecord?.insuranceMemberId ?: ""

    fun getInsuranceCarrierName(): String = appointmentRecord?.insuranceProvider ?: ""

    /** The physician's sections (patient details, insurance) and the create-prescription icon. */
    @get:Bindable
    val isPhysicianInsuranceVisible: Boolean
        get() = isProviderRole()

    @get:Bindable
    val roomName: String
        get() = appointmentRecord?.meetingInfo?.meetingCode ?: appointmentRecord?.meetingInfo?.zoomMeetingId ?: ""

    @get:Bindable
    val appointmentTime: String
        get() = appointmentRecord?.let {
            DateTimeUtils.formatTimeRange(it.startTimeInDeviceTz, it.endTimeInDeviceTz)
        } ?: ""

    fun getShowingIn(): String = appointmentTime

    @get:Bindable
    val subtitle: String
        get() = DateTimeUtils.formatMonthDayYear(appointmentRecord?.startTimeInDeviceTz) ?: ""

    @get:Bindable
    val createdAt: String
        get() = appointmentRecord?.let { DateTimeUtils.formatMonthDayYear(it.createdAt) } ?: ""

    fun getRecordId(): String = appointmentId

    fun getPatientNotes(): String = patientInfo("patient_notes")

    fun getChiefComplaint(): String = getPatientNotes()

    /** No field of the appointment record holds instructions for the patient, so none are shown. */
    fun getPatientInstruction(): String = ""

    fun getFollowUpInstruction(): String = patientInfo("provider_notes")

    fun getPatientGender(): String = patientInfo("patient_gender")

    fun getPatientBloodGroup(): String = patientInfo("blood_group")

    /** The patient's birth date, stored in milliseconds; null when unreadable. */
    private fun birthDate(): java.util.Date? = patientInfo("birth_date").toLongOrNull()?.let { java.util.Date(it) }

    /** Whole years since the patient's birth date; the stored value itself when unreadable. */
    fun getPatientAge(): String {
        val birth = patientInfo("birth_date")
        val date = birthDate() ?: return birth
        val born = java.util.Calendar.getInstance().apply { time = date }
        val now = java.util.Calendar.getInstance()
        var years = now.get(java.util.Calendar.YEAR) - born.get(java.util.Calendar.YEAR)
        if (now.get(java.util.Calendar.MONTH) < born.get(java.util.Calendar.MONTH) ||
            (now.get(java.util.Calendar.MONTH) == born.get(java.util.Calendar.MONTH) &&
                now.get(java.util.Calendar.DAY_OF_MONTH) < born.get(java.util.Calendar.DAY_OF_MONTH))) years--
        return years.toString()
    }

    /** The patient's notes and documents sections (patient_notes_layout, patient_documents_layout) show when they hold something. */
    @get:Bindable
    val isPatientNotesVisible: Boolean
        get() = getPatientNotes().isNotEmpty() || patientFiles.isNotEmpty()

    /** The cancellation or rejection note, whichever side wrote one. */
    fun getNoteText(): String = listOf(
        appointmentRecord?.patientCancellationNotes, appointmentRecord?.providerCancellationNotes,
        appointmentRecord?.providerRejectionNotes
    ).firstOrNull { !it.isNullOrEmpty() } ?: ""

    fun getFooterText(): String = appointmentRecord?.invoiceNum ?: ""

    fun getDocumentLabel(): String = appointmentRecord?.paymentMode ?: ""

    /** The map button's label (onOpenMapClicked). */
    fun getSubmitButtonText(): String = context.getString(R.string.appointment_detail_top_direction)

    /** The call button's label (onCallClicked); no call is offered on a completed appointment. */
    fun getCallButtonText(): String = if (isFinalized) "" else
        context.getString(if (isProviderRole()) R.string.start_call else R.string.join_call)

    /** The cancel button's label (dueDate): the physician rejects a request and answers a cancellation request. */
    fun getCancelButtonText(): String = context.getString(when {
        isProviderRole() && hasStatus("10") -> R.string.txt_reject_appointment
        isProviderRole() && hasStatus("60") -> R.string.txt_accept_cancellation
        else -> R.string.cancel_appointment_cancel_appointment
    })

    @get:Bindable
    val fileCount: Int
        get() = liveFiles().size

    @get:Bindable
    val isFileAttached: Boolean
        get() = fileCount > 0

    fun fileAttachedFlag() = onUploadRequested()

    /** The prescription code shows once a prescription is written. */
    fun documentsDeleted(): Boolean = prescriptions.isNotEmpty()

    fun documentTitleValue(): Boolean = patientFiles.isNotEmpty()

    fun hasAttachmentFlag(): Boolean = liveFiles().any { it?.fileUsage == "insurance_file_front" || it?.fileUsage == "insurance_file_back" }

    @get:Bindable
    val isFrontView: Boolean
        get() = liveFiles().any { it?.fileUsage == "insurance_file_front" }

    @get:Bindable
    val isMedicalCertificate: Boolean
        get() = liveFiles().any { it?.fileUsage == "medical_certificate" }

    @get:Bindable
    val isPhysicianDocumentVisible: Boolean
        get() = physicianFiles.isNotEmpty() || isProviderRole()

    @get:Bindable
    val filePath: String
        get() = previewPath ?: ""

    @get:Bindable
    val isDialogShowing: Boolean
        get() = deleteDialog?.isShowing == true

    @get:Bindable
    val isPrescriptionLoaded: Boolean
        get() = prescriptionsLoaded

    @get:Bindable
    val isPrescriptionSent: Boolean
        get() = prescriptions.isNotEmpty()

    @get:Bindable
    val isListEmpty: Boolean
        get() = prescriptions.isEmpty()

    /** The payment details entry: the appointment carries a fee or a transaction. */
    fun hasPrescriptionFlag(): Boolean = getFee() || isPaymentDetailVisible

    /** The organisation lets physicians write prescriptions (the create-prescription icon). */
    fun canShowArrow(): Boolean = PreferenceStore.getString(context, "create_prescription_enable", "") == "true"

    @get:Bindable
    val isPrescriptionDetailsVisible: Boolean
        get() = isPrescriptionSent

    fun getPrescriptionCode(): String = prescriptions.firstOrNull()?.prescriptionCode ?: ""

    @get:Bindable
    val isPaymentDetailVisible: Boolean
        get() = appointmentRecord?.transactionInfo != null

    @get:Bindable
    val isRefundVisible: Boolean
        get() = appointmentRecord?.transactionInfo?.refundRefNo != null

    /** An invoice was issued for the payment. */
    fun isPrinted(): Boolean = appointmentRecord?.transactionInfo?.invoiceFileId != null

    // Sections of the detail screen, each shown when the record has something for it.
    fun isLayoutSecondVisible(): Boolean = isPatientNotesVisible
    // The participant sections (add_participant_layout, add_physician_participant_layout) are not
    // hidden; their invite buttons show to the physician (getShowActBtn).
    fun isLayoutThirdVisible(): Boolean = appointmentRecord != null
    fun isLayoutFourthVisible(): Boolean = appointmentRecord != null
    fun isLayoutSixthVisible(): Boolean = patientFiles.isNotEmpty()
    fun isLayoutSeventhVisible(): Boolean = physicianFiles.isNotEmpty()
    fun isLayoutTenthVisible(): Boolean = isPaymentDetailVisible
    fun isLayoutEleventhVisible(): Boolean = appointmentRecord?.appointmentAddress != null

    /** The physician adds participants until the appointment is completed. */
    fun getShowActBtn(): Boolean = isProviderRole() && !isFinalized

    fun getShowingOut(): Boolean = isFinalized

    // Physician's patient details (physician_patient_details_layout).
    fun getPrescriptionNumber(): String = getPrescriptionCode()
    fun getPrescription(): String = prescriptions.mapNotNull { it.prescriptionCode }.joinToString(", ")
    fun getDocumentTitle(): String = getName()
    fun getSubtitleString(): String = patientInfo("email")
    fun getMessageString(): String = getPatientNotes()
    fun getActionString(): String = phone
    fun getFooterString(): String = birthDate()?.let { DateTimeUtils.formatSlashDate(it.time) } ?: patientInfo("birth_date")

    // Refund (physician_refund_layout).
    fun isFileUploaded(): Boolean = isRefundVisible
    fun getAddressText(): String = appointmentRecord?.transactionStatus ?: ""
    fun getDocumentName(): String = appointmentRecord?.transactionInfo?.refundAmount?.let {
        String.format(Locale.getDefault(), "%.2f", it)
    } ?: ""
    fun getPrescriptionId(): String = appointmentRecord?.transactionInfo?.refundReason ?: ""
    fun getFileUrl(): String = appointmentRecord?.transactionInfo?.refundRefNo ?: ""
    fun getDueDate(): String = DateTimeUtils.formatMonthDayYear(appointmentRecord?.transactionInfo?.refundDate) ?: ""

    // Payment details for the physician (physician_payment_detail_layout).
    fun getShowAmount(): Boolean = isPaymentDetailVisible
    fun getAmount(): String = appointmentRecord?.transactionInfo?.transactionAmount?.let {
        String.format(Locale.getDefault(), "%.2f", it)
    } ?: ""
    fun getStatus(): String = appointmentRecord?.transactionStatus ?: ""
    fun getStatusText(): String = appointmentRecord?.status ?: ""
    fun getInstructions(): String = appointmentRecord?.transactionInfo?.let {
        "${it.cardBrand ?: ""} ${it.cardLast4 ?: ""}".trim()
    } ?: ""
    fun getDate(): String = DateTimeUtils.formatMonthDayYear(appointmentRecord?.transactionInfo?.transactionDate) ?: ""
    fun getTime(): String = DateTimeUtils.formatTime(appointmentRecord?.transactionInfo?.transactionDate) ?: ""
    fun getFeedback(): String = appointmentRecord?.providerReview ?: ""
    fun getLocation(): String = address
    fun getName(): String = "${patientInfo("first_name")} ${patientInfo("last_name")}".trim()
    fun getShowName(): Boolean = getName().isNotEmpty()
    fun getNotes(): String = getPatientNotes()
    fun getReason(): String = appointmentRecord?.patientCancellationNotes ?: ""

    // Click handlers: each opens what the screen's AppointmentCallback offers.

    /** Opens the appointment consent. */
    fun noteA() {
        view?.onQueryChanged(appointmentId)
    }

    fun consentUploaded() = noteA()

    /** Opens the cancel / reject flow of the appointment. */
    fun dueDate() {
        appointmentRecord?.let { view?.onRecordRescheduled(it) }
    }

    /** Opens the reschedule screen. */
    fun editAppointment() {
        appointmentRecord?.let { view?.onRecordShared(it) }
    }

    /** The physician submits the prescription. */
    fun submitAppointment() {
        view?.onTitleChanged(appointmentId)
    }

    /** The physician writes a new prescription. */
    fun dosageInstruction() {
        view?.onEmpty()
    }

    /** Shows the appointment address in the maps app. */
    fun onOpenMapClicked() {
        if (address.isNotEmpty()) view?.onMessageShown(address)
    }

    /** Joins the appointment's meeting. */
    fun appointmentLink() = onCallClicked()

    fun onChatClicked() = onCallClicked()

    /** The patient rates the appointment, its physician and session (isRatingDue). */
    fun onJoinClicked() {
        appointmentRecord?.let {
            view?.onDetailsUpdated(it.appointmentId, it.providerUserId ?: "", it.patientUserId ?: "", it.appointmentTypeId ?: "")
        }
    }

    /** Opens the payment details with the invoice. */
    fun onDownloadClicked() {
        appointmentRecord?.let { view?.onRecordPrinted(it) }
    }

    fun processAppointmentFee() = onDownloadClicked()

    /** Shown while the appointment runs (isAppointmentActive): the physician completes it. */
    fun notifyAppointmentUpdated() {
        appointmentRecord?.let { view?.onRecordCancelled(it) }
    }

    /** Opens the insurance details of the appointment. */
    fun showRecord() {
        appointmentRecord?.let { view?.onInsuranceDetailsClicked(it) }
    }

    fun insuranceBackVisible() = showRecord()

    /** Invites a participant to the appointment. */
    fun onActionClick() {
        view?.onDateChanged(appointmentId)
    }

    /** Invites another physician to the appointment (add_physician_participant_layout's OK button). */
    fun onInvitePhysicianClicked() {
        view?.onStatusChanged(appointmentId)
    }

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
        view?.showProgress(activity)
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
                view?.hideProgress()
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
                view?.hideProgress()
                startMeeting(appointmentId)
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                view?.hideProgress()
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
        deleteDialog = dialog
        val sheet: View = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        sheet.findViewById<TextView>(R.id.tvTitle)?.text = context.getString(R.string.title_delete_patient_doc)
        sheet.findViewById<TextView>(R.id.tvMessage)?.text = context.getString(R.string.txt_delete_patient_doc)
        sheet.findViewById<AppCompatButton>(R.id.btnOkay)?.setOnClickListener {
            dialog.dismiss()
            deleteDocument(file)
        }
        sheet.findViewById<ImageView>(R.id.closeImage)?.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheet)
        dialog.show()
    }

    private fun deleteDocument(file: AppointmentFile) {
        view?.showProgress(activity)
        AppointmentApiProxy.getInstance().deleteDoc(context, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(data: SuccessResponseModel?) {
                view?.hideProgress()
                startMeeting(appointmentId)
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                view?.hideProgress()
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
        view?.showProgress(activity)
        val token = "Bearer " + PreferenceStore.getString(context, "token", "")
        DownloadFile().download(imageId, token, this, fileId, position, context)
    }

    override fun onDocumentItemClick(path: String, file: AppointmentFile?, position: Int) {
        previewPath = path
        activity.runOnUiThread(DocumentPreviewTask(this, file, path, position))
    }
}
