/*
 * Drives a data-bound appointment detail screen by chaining three requests: the appointment
 * record, then its pre-appointment triage answers, then its medication list. The results are
 * exposed as observable properties and three list adapters. requestAppointment starts the chain
 * and stores the id that the later calls reuse. Each callback fills bindable fields, and their
 * setters raise data binding change notifications. The MessageView is attached before requests and
 * detached in their callbacks. Record documents are split into patient and provider lists; tapping
 * one either downloads it for display as a PDF or opens it as an image in a bottom sheet.
 */
package com.meltalin.link.appointment.history

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.BaseObservable
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.model.AppointmentFile
import com.meltalin.link.model.Medication
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.allpatients.patientdetails.viewpager.PatientAppointmentDetailActivity
import com.meltalin.link.view.allphysicians.DocumentListAdapter
import com.meltalin.link.view.allphysicians.DocumentListViewModelListener
import com.meltalin.link.view.appointmentDetail.DocumentItemListener
import com.meltalin.link.view.appointmentDetail.PhysicianDocumentListener
import com.meltalin.link.view.preappointmenttriage.MedicationListAdapter
import com.meltalin.link.view.preappointmenttriage.MedicationViewAdapterListener
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.AddMedicationResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PreAppointmentTriageResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.utils.fileutils.DownloadFile
import app.datetime.DateTimeUtils
import app.logging.Logger
import app.network.NetworkUtils
import app.ui.ImageLoader
import app.util.PreferenceStore
import okhttp3.OkHttpClient
import java.io.File
import java.util.Locale

// The numbers passed to notifyPropertyChanged are the generated data binding property ids.
class AppointmentDetailPresenter(private val context: Context, private val view: MessageView?) :
    BaseObservable(), ActionListener, DocumentListViewModelListener, PhysicianDocumentListener,
    MedicationViewAdapterListener, DocumentItemListener {
    /**
     * Set by requestAppointment and read by the triage and medication requests, so those calls
     * need requestAppointment to run first; until then it is empty.
     */
    private var appointmentId: String = ""

    /**
     * Numeric appointment type from the record. Like every bound property here, the setter stores
     * the value and then notifies data binding so that bound views refresh.
     */
    var appointmentType: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(57)
        }

    /**
     * Rating flags start false, and bindAppointmentRecord only ever sets them to true, and only
     * while the ratingAndReviewsEnable preference is on.
     */
    var hasRatings = false
        set(value) {
            field = value
            notifyPropertyChanged(586)
        }

    var hasAppointmentRating = false
        set(value) {
            field = value
            notifyPropertyChanged(498)
        }

    var hasProviderRating = false
        set(value) {
            field = value
            notifyPropertyChanged(576)
        }

    var hasReview = false
        set(value) {
            field = value
            notifyPropertyChanged(417)
        }

    var hasImageFiles = false
        set(value) {
            field = value
            notifyPropertyChanged(326)
        }

    var hasVideoSession = false
        set(value) {
            field = value
            notifyPropertyChanged(610)
        }

    /**
     * Vital signs show "-" until the triage response carries the matching key; a key absent from
     * the response leaves the dash.
     */
    var height: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(128)
        }

    var weight: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(131)
        }

    var bmi: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(67)
        }

    var bloodPressure: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(66)
        }

    var temperature: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(678)
        }

    var pulse: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(423)
        }

    var bloodGlucose: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(65)
        }

    var oxygenSaturation: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(424)
        }

    /**
     * Comma-joined medicine names built by loadMedications; it is empty when the response has no
     * medications.
     */
    var medicationNames: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(276)
        }

    var symptomDuration: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(667)
        }

    var noticeSymptom: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(668)
        }

    /**
     * Date and time text; the source field and the format depend on appointmentDateTime and the
     * slots_booking_enabled preference, as worked out in bindAppointmentRecord.
     */
    var appointmentDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(133)
        }

    var appointmentTypeName: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(54)
        }

    var appointmentTime: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(142)
        }

    /**
     * Ratings are nullable because they are copied straight from the response; a response value of
     * 0 counts as no rating and is not copied.
     */
    var providerRating: Int? = 0
        set(value) {
            field = value
            notifyPropertyChanged(375)
        }

    var videoSessionRating: Int? = 0
        set(value) {
            field = value
            notifyPropertyChanged(721)
        }

    var appointmentRating: Int? = 0
        set(value) {
            field = value
            notifyPropertyChanged(49)
        }

    var providerReview: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(416)
        }

    var providerName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(422)
        }

    var providerQualification: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(425)
        }

    var experience: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(190)
        }

    /**
     * Patient details are filled from the record's key/value patientInfo entries.
     */
    var patientName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(334)
        }

    var patientGender: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(209)
        }

    var formattedPhone: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(354)
        }

    /**
     * Email and both notes fields keep "-" unless the matching patientInfo value is non-empty.
     */
    var email: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(169)
        }

    var birthDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(136)
        }

    var patientNotes: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(335)
        }

    var providerNotes: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(370)
        }

    var visitReason: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(441)
        }

    var drugAllergy: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(157)
        }

    var medicalCondition: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(274)
        }

    var surgeryDetails: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(664)
        }

    /**
     * The context passed in must be a PatientAppointmentDetailActivity, or this cast fails when
     * the presenter is built. It is used for UI-thread posting, layout inflation and the network
     * check.
     */
    val activity: PatientAppointmentDetailActivity =
        context as PatientAppointmentDetailActivity

    /**
     * These hold the documents of the last parsed record; loadAppointment clears both before a new
     * fetch so that a reload does not append to old entries.
     */
    private val patientFiles: ArrayList<AppointmentFile> = ArrayList()
    private val providerFiles: ArrayList<AppointmentFile> = ArrayList()

    // The tenant code is stored under a fixed key that also serves as its default value.
    private val tenantCode: String
        get() {
            // Read from preferences on every access, so each request uses the value stored at that
            // moment.
            return PreferenceStore.getString(context, "4321", "4321")
        }

    /**
     * Both document adapters report taps back to this presenter, so onDocumentAction handles
     * either list.
     */
    val patientFilesAdapter: DocumentListAdapter = DocumentListAdapter(context, this)
    val providerFilesAdapter: DocumentListAdapter = DocumentListAdapter(context, this)
    val triageAdapter: MedicationListAdapter =
        MedicationListAdapter(context, this, "")

    /**
     * Shared with triageAdapter; loadMedications clears and refills it, and refreshTriageAdapter
     * pushes it again.
     */
    val medications: ArrayList<Medication> = ArrayList()

    /**
     * Collected separately from patientInfo and joined into formattedPhone after the loop; they
     * keep values from an earlier record if a later one lacks these keys.
     */
    private var countryCode: String = ""
    private var phoneNumber: String = ""
    /**
     * Read once at construction, so a preference change only affects a presenter built afterwards.
     */
    private val slotsBookingEnabled: Boolean =
        PreferenceStore.getBoolean(context, "slots_booking_enabled", false)

    init {
        PreferenceStore.getString(context, "patientUserId", "1")
    }

    /**
     * Shows only the first error's message; a null or empty list falls back to the generic
     * something_went_wrong string.
     */
    private fun showErrorResponse(errorResponse: List<ErrorResponseModel>?) {
        if ((errorResponse != null) && (errorResponse.isNotEmpty())) {
            view?.showError(
                "${errorResponse[0].message}"
            )
        } else {
            val error = context.getString(R.string.something_went_wrong)
            view?.showError(error)
        }
    }

    /**
     * Starts the chain: clear old documents, fetch the record, and on success bind it, which in
     * turn triggers the triage and medication requests.
     */
    private fun loadAppointment(appointmentId: String?) {
        patientFiles.clear()
        providerFiles.clear()
        patientFilesAdapter.setDocuments(patientFiles)
        patientFilesAdapter.notifyDataSetChanged()
        // The view is detached in both callbacks; on error nothing is bound and the triage request
        // is never made.
        val dataCallbackHelper: DataCallbackHelper<AppointmentRecordModel> =
            object : DataCallbackHelper<AppointmentRecordModel>() {
                override fun onSuccess(response: AppointmentRecordModel?) {
                    Logger.debug("response-- $response")
                    // A null body still detaches the view but binds nothing.
                    if (response != null) {
                        bindAppointmentRecord(response)
                    }
                    view?.detach()
                }

                override fun onError(errorResponse: List<ErrorResponseModel>?) {
                    view?.detach()
                    showErrorResponse(errorResponse)
                }
            }
        val multiTenantCode = tenantCode
        // A null id is sent as an empty string.
        AppointmentApiProxy.getInstance().getAppointmentDetails(
            context,
            dataCallbackHelper,
            multiTenantCode,
            appointmentId.orEmpty()
        )
    }

    /**
     * Splits files by addedBy, compared after lowercase with Locale.ROOT so that the match does
     * not depend on the device language; files added by anyone else are dropped.
     */
    private fun parseAppointmentFiles(response: AppointmentRecordModel) {
        val appointmentFiles = response.appointmentFiles
        if (appointmentFiles != null) {
            for (i in appointmentFiles.indices) {
                val addedBy = appointmentFiles[i]?.addedBy?.lowercase(Locale.ROOT)
                if (addedBy.equals("patient")) {
                    // Insurance card images are not listed with the patient documents
                    if (!appointmentFiles[i]?.fileUsage.equals("insurance_file_front")
                        && !appointmentFiles[i]?.fileUsage.equals("insurance_file_back")
                    ) {
                        // Each field goes through a string template, so a null source field
                        // becomes the text null; the fifth argument is always empty.
                        patientFiles.add(
                            AppointmentFile(
                                "${appointmentFiles[i]?.fileId}",
                                "${appointmentFiles[i]?.appointmentId}",
                                "${appointmentFiles[i]?.appointmentsFileId}",
                                "${appointmentFiles[i]?.addedBy}",
                                "",
                                "${appointmentFiles[i]?.documentTypeId}"
                            )
                        )
                    }
                } else if (addedBy.equals("provider")) {
                    Logger.debug("addedBy-- ${appointmentFiles[i]?.addedBy}")
                    // Provider files are listed only when they carry no fileUsage; a file with any
                    // usage value is skipped.
                    if (appointmentFiles[i]?.fileUsage == null
                        || appointmentFiles[i]?.fileUsage.equals("")
                    ) {
                        providerFiles.add(
                            AppointmentFile(
                                "${appointmentFiles[i]?.fileId}",
                                "${appointmentFiles[i]?.appointmentId}",
                                "${appointmentFiles[i]?.appointmentsFileId}",
                                "${appointmentFiles[i]?.addedBy}",
                                "",
                                "${appointmentFiles[i]?.documentTypeId}"
                            )
                        )
                    }
                }
            }
        }
        Logger.debug("imageModel---  ${patientFiles.size}")
        // hasImageFiles reflects only patient documents; provider documents do not affect it.
        hasImageFiles = patientFiles.isNotEmpty()
        patientFilesAdapter.setDocuments(patientFiles)
        providerFilesAdapter.setDocuments(providerFiles)
    }

    /**
     * Fetches triage answers for the stored appointmentId. Both callbacks go on to
     * loadMedications, so medications load even when triage fails.
     */
    private fun loadPreAppointmentTriage() {
        val dataCallbackHelper: DataCallbackHelper<PreAppointmentTriageResponseModel> =
            object : DataCallbackHelper<PreAppointmentTriageResponseModel>() {
                override fun onError(errorResponse: List<ErrorResponseModel>?) {
                    view?.detach()
                    loadMedications()
                    Logger.debug("ONFAIL")
                }

                override fun onSuccess(response: PreAppointmentTriageResponseModel?) {
                    view?.detach()
                    Logger.debug("OnSuccessOnSuccess $response")
                    loadMedications()
                    // Walks every entry and assigns by infoKey; unknown keys are ignored and a key
                    // seen twice keeps its last value.
                    if (response?.preAppointmentTriages != null) {
                        for (i in response.preAppointmentTriages!!.indices) {
                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("visit_reason")) {
                                // Visit reasons arrive joined by "~"; the replace turns, for
                                // example, "Fever~Cough" into "Fever,Cough".
                                visitReason =
                                    "${response.preAppointmentTriages?.get(i)?.infoValue}".replace(
                                        "~",
                                        ","
                                    )
                            }
                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("drug_allergy_details")) {
                                drugAllergy = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }
                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("medical_condition_details")) {
                                medicalCondition = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }

                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("surgery_procedure_details")) {
                                surgeryDetails = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }

                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("current_height")) {
                                height = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }
                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("current_weight")) {
                                weight = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }
                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("bmi")) {
                                bmi = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }

                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("blood_pressure")) {
                                bloodPressure = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }
                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("temperature")) {
                                temperature = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }

                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("pulse")) {
                                pulse = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }
                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("blood_glucose")) {
                                bloodGlucose = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }
                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("pulse_oximetry")) {
                                oxygenSaturation = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }

                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("observing_symptom_duration")) {
                                symptomDuration = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }
                            if (response.preAppointmentTriages?.get(i)?.infoKey.equals("notice_symptom")) {
                                noticeSymptom = "${response.preAppointmentTriages?.get(i)?.infoValue}"
                            }
                        }
                    }
                }
            }
        val multiTenantCode = tenantCode
        AppointmentApiProxy.getInstance().getPreAppointmentTriage(
            context,
            dataCallbackHelper,
            multiTenantCode,
            appointmentId
        )
    }


    /**
     * Chooses by docTypeId: type "4" is downloaded first and shown later, and every other type is
     * loaded directly into an image bottom sheet from appointmentsFileId.
     */
    fun showDocument(
        binding: OkHttpClient?,
        appointmentsFileId: String?,
        file: AppointmentFile,
        position: Int,
        addedBy: String
    ) {
        Logger.debug("appointmentsFileId $appointmentsFileId")
        if ("4" == file.docTypeId) { // a PDF is shown after download; a Word file ("7") loads like an image
            // The attach is posted through runOnUiThread so that it touches the view on the main
            // thread; onDocumentItemClick detaches it again when it shows the file.
            activity.runOnUiThread {
                view?.attach(activity)
            }
            // The download is authorised with the stored token as a Bearer header value.
            val token = "Bearer " + PreferenceStore.getString(context, "token", "")
            val downloadFile = DownloadFile()
            // This presenter is passed as the callback target, together with the file and its list
            // position.
            downloadFile.download(
                appointmentsFileId,
                token,
                this,
                file,
                position,
                context
            )
        } else {
            // The shared popup layout holds both a PDF view and an image; here the PDF view and
            // the delete button are hidden, so only the image shows.
            val dialog = BottomSheetDialog(context)
            val dialogView: View = activity.layoutInflater.inflate(
                R.layout.custom_image_popup_dialog, null
            )
            val pdfView = dialogView.findViewById<PDFView>(R.id.pdfView)
            pdfView.visibility = View.GONE
            // A null id skips image loading entirely.
            if (appointmentsFileId != null) {
                ImageLoader.loadRoundedImage(
                    activity, appointmentsFileId,
                    R.drawable.ic_artboard, R.drawable.ic_artboard,
                    (dialogView.findViewById<ImageView>(R.id.docImage))
                )
            }

            val img = dialogView.findViewById<ImageView>(R.id.delete_image)
            img.visibility = View.GONE

            val iv = dialogView.findViewById<ImageView>(R.id.closeImage)
            iv.setOnClickListener(SheetDismissListener(dialog))

            dialog.setContentView(dialogView)
            // Not cancelable, so back presses and outside taps do not close it; only the close
            // icon dismisses it, through SheetDismissListener.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Copies a record into the bound properties, then loads the provider photo, splits documents
     * and starts the triage request; loadAppointment's success callback calls it.
     */
    fun bindAppointmentRecord(response: AppointmentRecordModel) {
        // Prefers appointmentDateTime and falls back to appointmentDateMilli; both are numeric
        // strings parsed with toLong.
        if (response.appointmentDateTime != null) {
            appointmentDate = DateTimeUtils.formatWeekdayDate(
                response.appointmentDateTime?.toLong()
            ) as String
            // With slot booking on, the time is the start and end strings already in device time,
            // joined with " - "; otherwise it is formatted with the provider's timezone
            // abbreviation.
            appointmentTime = if (slotsBookingEnabled) {
                "${response.startTimeStrInDeviceTz} - ${response.endTimeStrInDeviceTz}"
            } else {
                response.appointmentDateTime?.toLong()?.let {
                    DateTimeUtils.formatTimeWithZone(
                        it,
                        response.provider?.timezone?.abbr
                    )
                } as String
            }
        } else {
            appointmentDate = response.appointmentDateMilli?.toLong()?.let {
                DateTimeUtils.formatWeekdayDate(it)
            } as String
            appointmentTime = if (slotsBookingEnabled) {
                "${response.startTimeStrInDeviceTz} - ${response.endTimeStrInDeviceTz}"
            } else {
                DateTimeUtils.formatTimeWithZone(
                    response.appointmentDateMilli?.toLong(),
                    response.provider?.timezone?.abbr
                ) as String
            }
        }

        val typeId = response.appointmentTypeId
        // A missing or empty type id counts as TYPE_RAM. For example, "2" maps to TYPE_HL and any
        // other number, such as "3", gets the clinic visit label.
        appointmentType = if (typeId.isNullOrEmpty()) TYPE_RAM else typeId.toInt()
        when (appointmentType) {
            TYPE_RAM -> appointmentTypeName = context.getString(R.string.tele_consult)
            TYPE_HL -> appointmentTypeName = context.getString(R.string.haws_call)
            else -> appointmentTypeName = context.getString(R.string.clinic_visit)
        }

        val provider = response.provider
        providerName = "${provider?.title}" + "" + "${provider?.firstName}" + " " + "${provider?.lastName}"
        providerQualification = "${provider?.qualification}" + ", " + "${provider?.specialization}"

        experience = "Exp: ${provider?.experienceYears} Years"

        // Rating and review fields are touched only when this preference is on; otherwise the
        // has-flags keep their current values.
        if (PreferenceStore.getBoolean(context, "ratingAndReviewsEnable", false)) {
            // The record counts as unrated only when all three ratings equal 0 and the review is
            // empty; a null rating is not equal to 0, so it counts as present.
            if (response.videoSessionRating == 0
                && response.appointmentRating == 0
                && response.providerRating == 0
                && response.providerReview.isNullOrEmpty()
            ) {
                hasRatings = false
            } else {
                hasRatings = true

                if (response.providerRating != 0) {
                    hasProviderRating = true
                    providerRating = response.providerRating
                }

                // The video-session rating is shown only for type id "1" or a null type id.
                if (response.appointmentTypeId.equals("1") || response.appointmentTypeId == null) {
                    if (response.videoSessionRating != 0) {
                        hasVideoSession = true
                        videoSessionRating = response.videoSessionRating
                    }
                }

                if (response.appointmentRating != 0) {
                    hasAppointmentRating = true
                    appointmentRating = response.appointmentRating
                }

                providerReview = response.providerReview ?: ""
                if (providerReview.isNotEmpty()) {
                    hasReview = true
                }
            }
        }

        //Personal Details..
        if (response.patientInfo?.size != null) {
            // Walks every patientInfo entry and assigns by infoKey; unrecognised keys are ignored.
            for (i in response.patientInfo!!.indices) {
                if (response.patientInfo?.get(i)?.infoKey.equals("full_name")) {
                    patientName = "${response.patientInfo?.get(i)?.infoValue}"
                }
                if (response.patientInfo?.get(i)?.infoKey.equals("patient_gender")) {
                    // Only the codes M, F and O are mapped; any other code leaves patientGender
                    // unchanged.
                    when ("${response.patientInfo?.get(i)?.infoValue}") {
                        "M" -> patientGender = context.getString(R.string.male)
                        "F" -> patientGender = context.getString(R.string.female)
                        "O" -> patientGender = context.getString(R.string.other)
                    }
                }
                if (response.patientInfo?.get(i)?.infoKey.equals("birth_date")) {
                    // birth_date is a numeric string, parsed with toLong and formatted as day,
                    // month and year.
                    birthDate = response.patientInfo?.get(i)?.infoValue?.let {
                        DateTimeUtils.formatDayMonthYear(it.toLong())
                    } as String
                }
                if (response.patientInfo?.get(i)?.infoKey.equals("email")) {
                    if (response.patientInfo?.get(i)?.infoValue?.isNotEmpty() == true) {
                        email = "${response.patientInfo?.get(i)?.infoValue}"
                    }
                }

                if (response.patientInfo?.get(i)?.infoKey.equals("contact_number")) {
                    phoneNumber = "${response.patientInfo?.get(i)?.infoValue}"
                }

                if (response.patientInfo?.get(i)?.infoKey.equals("country_code")) {
                    countryCode = "${response.patientInfo?.get(i)?.infoValue}"
                }

                if (response.patientInfo?.get(i)?.infoKey.equals("provider_notes")) {
                    if (response.patientInfo?.get(i)?.infoValue?.isNotEmpty() == true) {
                        providerNotes = "${response.patientInfo?.get(i)?.infoValue}"
                    }
                }

                if (response.patientInfo?.get(i)?.infoKey.equals("patient_notes")) {
                    if (response.patientInfo?.get(i)?.infoValue?.isNotEmpty() == true) {
                        patientNotes = "${response.patientInfo?.get(i)?.infoValue}"
                    }
                }
            }
        }
        // For example, country code "1" and number "555" give "+1 555".
        formattedPhone = "+$countryCode $phoneNumber"

        // The provider photo is requested only when the record has a profile image file id.
        response.provider?.profileImageFileId?.let {
            loadProfileImage(it)
        }
        // Files are parsed only when the list is non-empty, so with no files hasImageFiles is not
        // updated.
        if (response.appointmentFiles?.isNotEmpty() == true) {
            parseAppointmentFiles(response)
        }

        //---------Call triage API.---------
        loadPreAppointmentTriage()
    }

    /**
     * Builds the file URL and hands it to the view. The host is API_BASE_URL when that is set,
     * otherwise a default template with the tenant code as subdomain, and String.format fills a %s
     * with the tenant code. For example, tenant "abc" and file "42" give the path
     * api/v1/abc/file/42?download=yes&thumb=no, appended directly to the host, so the host must
     * end with "/".
     */
    fun loadProfileImage(fileId: String) {
        val hostUrl = String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.telehealth.example/" else com.pelraro.BuildConfig.API_BASE_URL), tenantCode)
        val filePath =
            String.format("api/v1/%s/file/%s?download=yes&thumb=no", tenantCode, fileId)

        val imgUrl = "$hostUrl$filePath"

        view?.showProviderImage(imgUrl)
    }

    /**
     * Shows a downloaded file from the given local path as a PDF in a bottom sheet. It runs on the
     * UI thread, detaches the view attached by showDocument, and hides the image and delete
     * controls.
     */
    override fun onDocumentItemClick(path: String, file: AppointmentFile?, position: Int) {
        activity.runOnUiThread {
            view?.detach()
            val dialog = BottomSheetDialog(context)

            val dialogView: View = activity.layoutInflater.inflate(R.layout.custom_image_popup_dialog, null)
            val img = dialogView.findViewById<ImageView>(R.id.delete_image)
            img.setVisibility(View.GONE)

            val photoView = dialogView.findViewById<ImageView>(R.id.docImage)

            photoView.setVisibility(View.GONE)

            val pdfView = dialogView.findViewById<PDFView>(R.id.pdfView)
            // Opens at the first page with vertical swipe and double-tap enabled; load failures
            // and per-page failures show a toast instead of closing the sheet.
            pdfView.fromFile(File(path))
                .password(null)
                .defaultPage(0)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .onError(object : OnErrorListener {
                    override fun onError(t: Throwable?) {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                    }
                })
                .onPageError(object : OnPageErrorListener {
                    override fun onPageError(page: Int, t: Throwable?) {
                        Toast.makeText(context, "Error at page: $page", Toast.LENGTH_LONG).show()
                    }
                })
                .load()
            val iv = dialogView.findViewById<ImageView>(R.id.closeImage)
            iv.setOnClickListener(PopupDismissListener(dialog))
            dialog.setContentView(dialogView)
            // Not cancelable; only the close icon dismisses it, through PopupDismissListener.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun onDocumentRemoved(position: Int, appointmentsFileId: String) {
    }

    override fun onMedicationSelected(medecationId: String) {
    }

    /**
     * Fetches medications for the stored appointmentId; both triage callbacks call it.
     */
    fun loadMedications() {
        view?.attach(activity)
        val dataCallbackHelper: DataCallbackHelper<List<AddMedicationResponseModel>> =
            object : DataCallbackHelper<List<AddMedicationResponseModel>>() {
                // Shows the first error's message when one is present; a null list or a null
                // message shows nothing.
                override fun onError(errorData: List<ErrorResponseModel>?) {
                    view?.detach()
                    if (errorData != null) {
                        val error = errorData[0]
                        if (error != null) {
                            val errorMsg = error.message
                            if (errorMsg != null) {
                                view?.showError(errorMsg)
                            }
                        }
                    }
                    Logger.debug("ONFAIL")
                }

                override fun onSuccess(response: List<AddMedicationResponseModel>?) {
                    Logger.debug("OnSuccess $response")
                    view?.detach()
                    // Names are joined with commas, adding the separator only once the text is
                    // non-empty: names A then B give "A" and then "A,B".
                    var CONCATED_VALUE = ""
                    medications.clear()
                    if (response != null) {
                        for (i in 0..response.size - 1) {
                            CONCATED_VALUE =
                                CONCATED_VALUE + if (CONCATED_VALUE == "") "" else ","
                            CONCATED_VALUE += response[i].medicineName
                            // Entries are appended to the medications list, which is cleared at
                            // the start of this callback.
                            medications.add(
                                Medication(
                                    response[i].medicineName,
                                    response[i].condition,
                                    response[i].frequency,
                                    response[i].dosage,
                                    response[i].medicationId
                                )
                            )
                        }
                    }
                    medicationNames = CONCATED_VALUE
                    Logger.debug("CONCATED_VALUE-- $CONCATED_VALUE")
                    // Pushes the filled list to triageAdapter, then raises one more binding
                    // notification in addition to the one from medicationNames.
                    triageAdapter.setMedications(medications, 2)
                    notifyPropertyChanged(60)
                }
            }
        val multiTenantCode = tenantCode
        AppointmentApiProxy.getInstance().getAddedMedication(
            context,
            dataCallbackHelper,
            multiTenantCode,
            appointmentId
        )
    }

    /**
     * Pushes the current medications to triageAdapter again and returns the adapter so that a
     * caller can attach it.
     */
    fun refreshTriageAdapter(): MedicationListAdapter {
        triageAdapter.setMedications(medications, 0)
        return triageAdapter
    }

    /**
     * Pushes the current patient documents to their adapter again and returns it for the caller to
     * attach.
     */
    fun refreshPatientFiles(): DocumentListAdapter {
        patientFilesAdapter.setDocuments(patientFiles)
        return patientFilesAdapter
    }

    fun refreshProviderFiles(): DocumentListAdapter {
        providerFilesAdapter.setDocuments(providerFiles)
        return providerFilesAdapter
    }

    /**
     * Stores the id, then loads only when the network is up. Offline, the view is paused and
     * detached and nothing is requested. Online, it is resumed and attached and the load runs 1000
     * ms later. Handler() binds to the calling thread's Looper, so this must be called from a
     * thread that has one, such as the main thread.
     */
    fun requestAppointment(id: String) {
        appointmentId = id
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view?.pause()
            view?.detach()
        } else {
            view?.resume()
            view?.attach(activity)
            Handler().postDelayed( { loadAppointment(id) }, 1000)
        }
    }

    override fun onUploadRequested() {
    }

    override fun onDocumentAction(
        binding: OkHttpClient?,
        appointmentsFileId: String?,
        file: AppointmentFile?,
        position: Int,
        addedBy: String
    ) {
        // A null file is ignored.
        file?.let { showDocument(binding, appointmentsFileId, file, position, addedBy)  }
    }

    override fun onAction() {
    }

    /**
     * TYPE_RAM is also the fallback for a missing or empty type id.
     */
    companion object {

        private const val TYPE_RAM = 1
        private const val TYPE_HL = 2
    }
}
