/*
 * Backs an insurance-editing screen through data binding: it holds the typed provider and member
 * ID, the type picked from a bottom-sheet list, and the server file IDs of a front card image
 * (preference "1") and a back card image (preference "2"). fetchPatientDetail loads the patient,
 * and populateFromResponse copies its insurance fields and file IDs into this state, asks the view
 * to load each stored image with a bearer-token client, and rebuilds the type list. Every edit,
 * upload or removal recomputes loading from validateInsuranceForm, so it is true only when both
 * text fields pass their rules and at least one image ID is set. onSaveClicked then sends the
 * bound fields, the image IDs and three kept patient-info entries in one profile update, and a
 * success dialog returns the user to the previous screen.
 */
package com.meltalin.link.insurancedetail.presenter

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.model.TypeItem
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.profile.editinsurancedetail.EditInsuranceDetailActivity
import com.meltalin.link.view.profile.editinsurancedetail.InsuranceTypeAdapter
import com.meltalin.link.view.profile.editinsurancedetail.TypeSelectionListener
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.PatientInsuranceRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdatePatientRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientProfileInfoResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.FileUploadResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import app.ui.ImageLoader
import app.util.PreferenceStore
import app.keyboard.KeyboardUtils
import app.network.NetworkUtils
import app.validation.ValidationMessages
import app.validation.ValidationRules
import java.io.File
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class EditInsuranceDetailPresenter(
    private val context: Context,
    private val view: EditInsuranceDetailView?,
) : BaseObservable(), ActionListener, TypeSelectionListener {

    /**
     * The context must be an EditInsuranceDetailActivity, or this cast throws when the presenter
     * is built; the window, inflater and keyboard calls all go through it.
     */
    private val activity: EditInsuranceDetailActivity = (context as EditInsuranceDetailActivity)

    /**
     * Replaced by a new sheet on each showInsuranceTypePicker call, so onTypeSelected and the
     * close icon dismiss only the latest one.
     */
    var insuranceTypeDialog: BottomSheetDialog? = null
        private set

    /**
     * The type the adapter highlights and the picker scrolls to; it is set from the fetched
     * patient or a list tap, and while empty no row matches.
     */
    private var selectedInsuranceType = ""

    /**
     * Each setter here stores the value and then raises its own binding id, so bound views refresh
     * on every assignment, including one that sets the same value.
     */
    var isBackUploaded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(500)
        }

    var isFrontUploaded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(537)
        }

    /**
     * Holds the result of validateInsuranceForm after each edit, upload or removal; the failure
     * listeners also force it to false.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(256)
        }

    var insuranceProvider: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(240)
        }

    var insuranceType: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(246)
        }

    var memberId: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(284)
        }

    /**
     * The last fetched patient; submitPatientUpdate copies its user ID, names, email and some info
     * entries into the update, so before a fetch those parts are null.
     */
    var patientResponse: PatientResponseModel? = null
    /**
     * An empty ID means no image on that side; uploads and fetched files set it, the clear methods
     * empty it, and only non-empty IDs go into the update.
     */
    var frontFileId: String = ""
    var backFileId: String = ""
    /**
     * Filled only by loadInsuranceTypes, which appends without clearing; populateFromResponse
     * clears it first so repeated fetches do not duplicate rows.
     */
    private val insuranceTypes = ArrayList<TypeItem>()
    private var typeAdapter: InsuranceTypeAdapter? = InsuranceTypeAdapter(context, this)

    // Stored preference value used as the API subdomain and path segment
    private val apiKey: String
        get() = PreferenceStore.getString(
            context,
            "4321",
            "4321"
        )

    /**
     * Pushes the current list and selection into the adapter before returning it; typeAdapter is
     * built at construction and never reassigned here, so the !! holds.
     */
    fun getTypeAdapter(): InsuranceTypeAdapter {
            typeAdapter?.updateInsuranceTypes(insuranceTypes, selectedInsuranceType)
        
        return typeAdapter!!

    }
    /**
     * Hides the soft keyboard whenever the bound view gains focus; losing focus does nothing.
     */
    fun onFocusHideKeyboard(targetView: View, hasFocus: Boolean)
    {
        if (hasFocus) {
            KeyboardUtils.hideKeyboard(activity)
        }
    }

    override fun onAction() { }

    /**
     * Raises id 256, the same id the loading setter raises, whatever hasFocus is.
     */
    fun refreshState(hasFocus: Boolean) {
        notifyPropertyChanged(256)
    }

    /**
     * Called by the adapter on a row tap; the type goes into selectedInsuranceType for the next
     * highlight and into the bound insuranceType that the update sends.
     */
    override fun onTypeSelected(type: String, position: Int) {
        this.selectedInsuranceType = type
            this.insuranceType =type
        insuranceTypeDialog?.dismiss()

    }

    private fun showFieldError(message: String, position: Int)
    {
        view?.showFieldError(
            message,
            position
        )
    }

    /**
     * Calls the view's clearFieldError; callers pass an empty message once a field is valid or has
     * lost focus.
     */
    private fun showErrorAt(message: String, position: Int)
    {
        view?.clearFieldError(
            message,
            position
        )
    }

    private fun onFieldError(view: View, message: String, errorCode: String)
    {
    }

    /**
     * Forces the soft input hidden, refreshes the adapter, then opens the picker at the selected
     * row.
     */
    fun openInsuranceTypePicker()
    {
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        KeyboardUtils.hideKeyboard(activity)
        typeAdapter?.updateInsuranceTypes(
            insuranceTypes,
            selectedInsuranceType
        )
        // Position of the selected type, 0 when none matches, null when the list is empty
        var selectedPosition: Int? = null
        // With seven loaded types and "PPO" selected, the loop stops at 1; with no match every
        // pass writes 0, so the list opens at the top.
        for (i in insuranceTypes.indices)
        {
            if (insuranceTypes[i].type == selectedInsuranceType) {
                selectedPosition = i
                break
            } else {
                selectedPosition = 0
            }
        }
        // An empty type list leaves the position null, and then no picker is shown.
        selectedPosition?.let {
            showInsuranceTypePicker(
                it
            )
        }
    }

    /**
     * Builds a fresh non-cancelable sheet each call, so back and outside taps do not close it;
     * only a row tap or the close icon does.
     */
    fun showInsuranceTypePicker(selectedPosition: Int)
    {
        insuranceTypeDialog = BottomSheetDialog(this.context, R.style.BottomSheetDialogTheme)
        val view = activity.layoutInflater.inflate(R.layout.custom_insurance_type_popup, null)
        val title = view.findViewById<TextView>(R.id.tvTitle)
        title.text = "Select Insurance Type"
        (view.findViewById<View>(R.id.insurance_type_rv) as RecyclerView).setHasFixedSize(true)
        (view.findViewById<View>(R.id.insurance_type_rv) as RecyclerView).setHasFixedSize(true)
        val dividerItemDecoration = DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL
        )
        val drawable = context.getDrawable(R.drawable.shape_divider)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(
                drawable
            )
        }
        (view.findViewById<View>(R.id.insurance_type_rv) as RecyclerView).addItemDecoration(
            dividerItemDecoration
        )
        // The RecyclerView must already have a LinearLayoutManager from its layout; a missing or
        // different manager makes this cast throw.
        val mLayoutManager =
            (view.findViewById<View>(R.id.insurance_type_rv) as RecyclerView).layoutManager as LinearLayoutManager
        // The offset argument is in pixels, so with seven types the selected row is placed 7 px
        // below the top.
        mLayoutManager.scrollToPositionWithOffset(selectedPosition, insuranceTypes.size)
        (view.findViewById<View>(R.id.insurance_type_rv) as RecyclerView).setAdapter(
            typeAdapter
        )
        (view.findViewById<View>(R.id.closeImage) as ImageView).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                insuranceTypeDialog?.dismiss()
            }
        })
        insuranceTypeDialog?.setContentView(view)
        insuranceTypeDialog?.setCancelable(false)
        insuranceTypeDialog?.show()
    }


    /**
     * Without network it shows the view's loading dialog and stops progress; otherwise it hides
     * that dialog, shows progress and refetches, and the fetch callbacks hide progress.
     */
    fun onRefreshClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view?.showLoadingDialog()
            view?.hideProgress()
        } else {
            view?.hideLoadingDialog()
            view?.showProgress(activity)
            fetchPatientDetail()
        }
    }

    /**
     * On focus loss it recomputes loading and clears the error at position 1 first, then
     * revalidates, so a field that is still invalid ends with its message shown.
     */
    fun onProviderFocusChanged(
        view: View,
        focused: Boolean
    ) {
        refreshState(focused)
        notifyPropertyChanged(256)

        if (!focused) {
            validateAndShowErrors(view,1)
            validateInsuranceProvider(object : ValueListener {
                override fun onValueChanged(field: String, message: String) {
                    loading = false
                    showFieldError(message,1)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    /**
     * Same flow as onProviderFocusChanged, for the member ID at error position 2.
     */
    fun onMemberIdFocusChanged(
        view: View,
        focused: Boolean
    ) {
        refreshState(focused)
        notifyPropertyChanged(256)

        if (!focused) {
            validateAndShowErrors(view,2)
            validateMemberId(object : ValueListener {
                override fun onValueChanged(field: String, message: String) {
                    loading = false
                    showFieldError(message,2)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    /**
     * Shows the image at the URL in a new non-cancelable sheet with a placeholder drawable; the
     * delete icon is hidden, so closing is the only action.
     */
    private fun showImagePopup(imageURL: String) {
        val dialogImage = BottomSheetDialog(this.context)
        val view = activity.layoutInflater.inflate(R.layout.custom_image_popup_dialog, null)

        val viewImage = view.findViewById<ImageView>(R.id.docImage)
        if (viewImage != null)
        {
            ImageLoader
                .loadRoundedImage(activity, imageURL, R.drawable.ic_artboard, R.drawable.ic_artboard,
                    view.findViewById<ImageView>(R.id.docImage)
                )
        }
        val imgDelete = view.findViewById<ImageView>(R.id.delete_image)
        imgDelete.setVisibility(View.GONE)
        val img = view.findViewById<ImageView>(R.id.closeImage)
        img.setOnClickListener(ImagePopupCloseClickListener(dialogImage))

        view.findViewById<ImageView>(R.id.delete_image).setOnClickListener(ImagePopupDeleteClickListener(dialogImage))

        dialogImage.setContentView(view)
        dialogImage.setCancelable(false)
        dialogImage.show()
    }

    /**
     * Called on each text change: it stores the text and recomputes loading, then either clears
     * the error at 2 or lets the listener show the rule's message.
     */
    fun onMemberIdChanged(text: CharSequence) {
        // The field keeps what is typed; the ID is sent in lower case (submitPatientUpdate).
        this.memberId = text.toString()
        validateAndSave(2)
        if (validateMemberId(object : ValueListener {
                override fun onValueChanged(field: String, message: String) {
                    loading = false
                    showFieldError(message,2)
                    notifyPropertyChanged(178)
                }
            })
        ) {
            showErrorAt("",2)
        }
    }

    /**
     * Same network check as onRefreshClicked, but a connected tap sends the profile update instead
     * of a fetch.
     */
    fun onSaveClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view?.showLoadingDialog()
            view?.hideProgress()
        } else {
            view?.hideLoadingDialog()
            view?.showProgress(activity)
            submitPatientUpdate()
        }
    }

    /**
     * Mirrors onMemberIdChanged for the provider field at error position 1.
     */
    fun onInsuranceProviderChanged(text: CharSequence) {
        this.insuranceProvider = text.toString()
        validateAndSave(1)
        if (validateInsuranceProvider(object : ValueListener {
                override fun onValueChanged(field: String, message: String) {
                    loading = false
                    showFieldError(message, 1)
                    notifyPropertyChanged(178)
                }
            })
        ) {
            showErrorAt("", 1)
        }
    }

    /**
     * apiKey fills the %s in the fallback base and the first %s in the path; "front" picks
     * frontFileId and any other value picks backFileId.
     */
    private fun previewImage(imageType: String) {
        val baseUrl = String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.clinic.example/" else com.pelraro.BuildConfig.API_BASE_URL), apiKey)
        val path = if (imageType == "front") {
            String.format("api/v1/%s/file/%s?download=yes&thumb=no", apiKey, frontFileId)
        } else {
            String.format("api/v1/%s/file/%s?download=yes&thumb=no", apiKey, backFileId)
        }
        showImagePopup(baseUrl + path)
    }

    /**
     * Sends the file as a multipart part named "files", with its name as a second body; imageType
     * "1" counts as front and any other value as back.
     */
    private fun uploadImage(imagePath: String, imageType: String) {
        view?.showProgress(activity)
        val file = File(imagePath)
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("files", file.name, requestFile)
        val imageName = file.name.toRequestBody("image/*".toMediaTypeOrNull())

        val callback = object : DataCallbackHelper<FileUploadResponseModel>() {

            override fun onSuccess(responseModel: FileUploadResponseModel?) {
                view?.hideProgress()

                val isFront = imageType == "1"
                if (isFront) {
                    view?.showFrontImage(file)
                    // toString turns a null model or a null fileId into the text "null", which
                    // counts as a non-empty ID.
                    frontFileId = responseModel?.fileId.toString()
                    isFrontUploaded = true
                } else {
                    view?.showBackImage(file)
                    backFileId = responseModel?.fileId.toString()
                    isBackUploaded = true
                }
                // Recomputes loading now that an image ID exists, so the form can become complete.
                validateAndSave(0)
            }

            // On failure only progress stops; the IDs and uploaded flags keep their earlier
            // values.
            override fun onError(errors: List<ErrorResponseModel>?) {
                view?.hideProgress()
            }
        }

        AppointmentApiProxy
            .Companion
            .getInstance()
            .uploadFileV2(
                context,
                callback,
                apiKey,
                "patient",
                body,
                imageName
            )
    }

    /**
     * The user ID comes from preferences with an empty default; each non-empty file ID becomes one
     * insurance-file entry, tagged "1" for front and "2" for back.
     */
    private fun submitPatientUpdate() {
        val apiKey = this.apiKey
        val proxy = AccountApiProxy.Companion.getInstance()
        val id = PreferenceStore.getString(
            context,
            "userId",
            ""
        )

        val patientInfo = ArrayList<PatientProfileInfoResponseModel>()
        val patientInsuranceFiles = ArrayList<PatientInsuranceRequestModel>()

        if (frontFileId.isNotEmpty())
        {
            patientInsuranceFiles.add(
                PatientInsuranceRequestModel(
                    id,
                    frontFileId,
                    "1"
                )
            )
        }
        if (backFileId.isNotEmpty())
        {
            patientInsuranceFiles.add(
                PatientInsuranceRequestModel(
                    id,
                    backFileId,
                    "2"
                )
            )
        }

        // Only the gender, birth date and medical history entries are copied; every other info
        // entry is left out of the update.
        patientResponse?.patientInfo?.let { infoList ->
            for (i in infoList.indices)
            {
                val infoItem = infoList[i]
                val key = infoItem?.infoKey

                if (key == "patient_gender"
                    || key == "birth_date"
                    || key == "medical_history")
                {
                    patientInfo.add(
                        PatientProfileInfoResponseModel(
                            key,
                            infoItem?.infoKeyDataType,
                            infoItem?.infoValue
                        )
                    )
                }
            }
        }

        // The insurance fields come from the bound values, not the response; lower-casing with
        // Locale.ROOT gives the same ID on every device locale.
        val payload = UpdatePatientRequestModel(
            patientResponse?.patientUserId,
            patientResponse?.user?.firstName,
            patientResponse?.user?.lastName,
            patientResponse?.user?.email,
            insuranceProvider,
            memberId?.lowercase(Locale.ROOT),
            insuranceType,
            patientInfo,
            patientInsuranceFiles
        )

        val callback = object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(successResponseModel: SuccessResponseModel?) {
                view?.hideProgress()
                          showSuccessDialog()
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                view?.hideProgress()
                // Only the first error is shown, and only when it has a message.
                errors?.get(0)?.let { error ->
                    error.message?.let { message ->
                        showErrorDialog(message)
                    }
                }
            }
        }

        proxy.updatePatientProfile(
            context,
            callback,
            apiKey,
            id,
            payload
        )
    }

    /**
     * Appends seven fixed types without clearing, so callers must clear the list first to avoid
     * duplicates.
     */
    fun loadInsuranceTypes() {
        insuranceTypes.add(TypeItem("HMO"))
        insuranceTypes.add(TypeItem("PPO"))
        insuranceTypes.add(TypeItem("Medicare"))
        insuranceTypes.add(TypeItem("Medicaid"))
        insuranceTypes.add(TypeItem("Tricare"))
        insuranceTypes.add(TypeItem("Other"))
        insuranceTypes.add(TypeItem("Don't Know"))
        typeAdapter?.updateInsuranceTypes(
            insuranceTypes,
            selectedInsuranceType
        )
        notifyPropertyChanged(102)
    }

    /**
     * Empty fields in the response leave the current values; a file with preference "2" and ID 9
     * sets backFileId to "9", marks the back uploaded and loads it, leaving the front unchanged.
     */
    fun populateFromResponse(response: PatientResponseModel) {
        if (!TextUtils.isEmpty(response.insuranceProvider)) {
            insuranceProvider = response.insuranceProvider
        }
        if (!TextUtils.isEmpty(response.insuranceMemberId)) {
            memberId = response.insuranceMemberId
        }
        if (!TextUtils.isEmpty(response.insuranceType)) {
            insuranceType = response.insuranceType
            selectedInsuranceType = response.insuranceType.toString()
        }
        response.patientInsuranceFiles?.let { files ->
            for (i in files.indices)
            {
                val fileItem = files[i]
                if (fileItem?.preference == "1")
                {
                    frontFileId = fileItem?.insuranceFileId.toString()
                    isFrontUploaded = true
                    loadFrontImageWithAuth()
                }
                if (fileItem?.preference == "2")
                {
                    backFileId = fileItem?.insuranceFileId.toString()
                    isBackUploaded = true
                    loadBackImageWithAuth()
                }
            }
        }
        insuranceTypes.clear()
        loadInsuranceTypes()
    }

    /**
     * Sets loading to the form's validity; the listener only forces false again, and no field
     * error is shown here.
     */
    private fun validateAndSave(errorFlag: Int) {
        loading = validateInsuranceForm(object : ValueListener {
            override fun onValueChanged(field: String, message: String) {
                loading = false
                notifyPropertyChanged(178)
            }
        })
        notifyPropertyChanged(178)
    }

    /**
     * Recomputes loading like validateAndSave, then clears the error at the given position; the
     * caller shows any remaining message afterwards.
     */
    private fun validateAndShowErrors(view: View, errorFlag: Int) {
        loading = validateInsuranceForm(object : ValueListener {
            override fun onValueChanged(field: String, message: String) {
                loading = false
                notifyPropertyChanged(178)
                onFieldError(view, field, message)
            }
        })
        showErrorAt("", errorFlag)
        notifyPropertyChanged(178)
    }

    /**
     * Stops at the first failure, so the listener runs at most once; with both fields valid but no
     * image ID it returns false without calling the listener.
     */
    private fun validateInsuranceForm(listener: ValueListener): Boolean {
        if (!validateInsuranceProvider(listener)) {
            return false
        }
        if (!validateMemberId(listener)) {
            return false
        }
        return frontFileId.isNotEmpty() || backFileId.isNotEmpty()
    }

    /**
     * A null or empty provider reports the "required" key and any other failing value the
     * "invalid" key, each with its message from ValidationMessages.
     */
    private fun validateInsuranceProvider(listener: ValueListener): Boolean {
        return if (TextUtils.isEmpty(insuranceProvider)) {
            listener.onValueChanged(
                "required.insuranceProvider",
                ValidationMessages.getMessage(
                    context,
                    "required.insuranceProvider"
                )
            )
            false
        } else if (!ValidationRules.isValidProvider(insuranceProvider!!)) {
            listener.onValueChanged(
                "invalid.insuranceProvider",
                ValidationMessages.getMessage(
                    context,
                    "invalid.insuranceProvider"
                )
            )
            false
        } else {
            true
        }
    }

    /**
     * Same two checks as validateInsuranceProvider, using the member ID rule and keys.
     */
    private fun validateMemberId(listener: ValueListener): Boolean {
        return if (TextUtils.isEmpty(memberId)) {
            listener.onValueChanged(
                "required.memberid",
                ValidationMessages.getMessage(
                    context,
                    "required.memberid"
                )
            )
            false
        } else if (!ValidationRules.isValidMemberId(memberId!!)) {
            listener.onValueChanged(
                "invalid.memberid",
                ValidationMessages.getMessage(
                    context,
                    "invalid.memberid"
                )
            )
            false
        } else {
            true
        }
    }


    /**
     * Non-cancelable, so the user must tap close or okay; both listeners only dismiss.
     */
    fun showErrorDialog(message: String) {
        val dialog = BottomSheetDialog(this.context,R.style.CustomBottomSheetDialog)
        val view = activity.layoutInflater.inflate(R.layout.custom_profile_update_popup_dialog, null)

        val title = view.findViewById<TextView>(R.id.tvTitle)
        title.text = context.getString(R.string.alert)

        val description = view.findViewById<TextView>(R.id.tvMessage)
        description.text = message

        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(ErrorCloseClickListener(dialog))

        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(ErrorOkClickListener(dialog))

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    fun showSuccessDialog() {
        val dialog = BottomSheetDialog(this.context,
            R.style.CustomBottomSheetDialog
        )
        val view = activity.layoutInflater.inflate(R.layout.custom_profile_update_popup_dialog,null)
        val title = view.findViewById<TextView>(R.id.tvTitle)
        title.text = context.getString(R.string.title_success)
        val description = view.findViewById<TextView>(R.id.tvMessage)
        description.text = context.getString(R.string.txt_insurance_update)
        // The click parameter named view shadows the presenter's view, hence the qualified this to
        // reach handleBack.
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                this@EditInsuranceDetailPresenter.view?.handleBack()
            }
        })
        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(i: View) {
                dialog.dismiss()
                this@EditInsuranceDetailPresenter.view?.handleBack()
            }
        })
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The response is stored even when null, but fields are copied only from a non-null one;
     * progress is hidden on both paths.
     */
    fun fetchPatientDetail() {
        val callback = object : DataCallbackHelper<PatientResponseModel>() {
            override fun onSuccess(response: PatientResponseModel?) {
                patientResponse = response
                response?.let { model ->
                    populateFromResponse(model)
                }
                view?.hideProgress()
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                view?.hideProgress()
            }
        }

        AccountApiProxy.Companion.getInstance().getPatientDetail(
            context,
            callback,
            apiKey,
            PreferenceStore.getString(
                context,
                "userId",
                ""
            )
        )
    }

    fun pickFrontImage() {
        // Asks the view to start picking with "1", the code uploadImage treats as front.
        view?.onImageTypeSelected("1")
    }

    fun uploadPicture(imagePath: String, imageType: String) {
        uploadImage(imagePath, imageType)
    }

    fun previewFrontImage() {
        previewImage("front")
    }

    /**
     * The ID is emptied at once, so a save during the one-second delay leaves out the front file;
     * Handler() binds to the calling thread's looper, so this needs a looper thread.
     */
    fun clearFrontImage() {
        view?.showProgress(activity)
        frontFileId = ""
        // After the delay the flag and loading are reset and then recomputed from the form, with
        // no front ID counted.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                isFrontUploaded = false
                loading = false
                validateAndSave(0)
                view?.hideProgress()
            }
        }, 1000)
    }

    fun pickBackImage() {
        view?.onImageTypeSelected("2")
    }

    fun previewBackImage() {
        previewImage("back")
    }

    /**
     * Same as clearFrontImage for the back image; loading is recomputed both before and after the
     * flag is reset.
     */
    fun clearBackImage() {
        view?.showProgress(activity)
        backFileId = ""
        Handler().postDelayed(object : Runnable {
            override fun run() {
                validateAndSave(0)
                isBackUploaded = false
                loading = false
                validateAndSave(0)
                view?.hideProgress()
            }
        }, 1000)
    }

    /**
     * Builds a new client each call; the interceptor reads the token when each request runs, so a
     * token stored after this call is still sent.
     */
    fun loadBackImageWithAuth() {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request().newBuilder()
                request.addHeader(
                    "Authorization",
                    "Bearer " + PreferenceStore.getString(context, "token", "")
                )
                return chain.proceed(request.build())
            }
        })
        val okHttpClient = builder.build()
        val baseUrl = String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.clinic.example/" else com.pelraro.BuildConfig.API_BASE_URL), this.apiKey)
        val fileUrl = String.format("api/v1/%s/file/%s?download=yes&thumb=no", this.apiKey, this.backFileId)
        val imageUrl = baseUrl + fileUrl
        view?.showBackImageFromUrl(okHttpClient, baseUrl + fileUrl)
    }

    /**
     * Asks the view to pick with "2", the same code pickBackImage uses.
     */
    fun pickBackImageFromGallery() {
        view?.onImageTypeSelected("2")
    }

    /**
     * Same as loadBackImageWithAuth, but with frontFileId and the view's front-image call.
     */
    fun loadFrontImageWithAuth() {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request().newBuilder()
                request.addHeader(
                    "Authorization",
                    "Bearer " + PreferenceStore.getString(context, "token", "")
                )
                return chain.proceed(request.build())
            }
        })
        val okHttpClient = builder.build()
        val baseUrl = String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.clinic.example/" else com.pelraro.BuildConfig.API_BASE_URL), this.apiKey)
        val fileUrl = String.format("api/v1/%s/file/%s?download=yes&thumb=no", this.apiKey, this.frontFileId)
        val imageUrl = baseUrl + fileUrl
        view?.showFrontImageFromUrl(okHttpClient, baseUrl + fileUrl)
    }

    fun pickFrontImageFromGallery() {
        view?.onImageTypeSelected("1")
    }

    /**
     * Asks the view to show the provider field's cursor.
     */
    fun onCancel() {
        view?.showProviderNameCursor()
    }
}
