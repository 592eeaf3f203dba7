/*
 * Backs a screen for editing a provider's description through data binding. Refresh loads the
 * provider record, keeps it, and copies its description into the bindable field when that
 * description is non-empty; text edits then overwrite the field. Update builds a full provider
 * update request from the kept record plus the current description and sends it. On success a
 * bottom sheet appears whose OK button asks the listener to open the profile. Both network actions
 * check connectivity first and show the listener's offline dialog instead of calling the server.
 */
package com.meltalin.link.physiciandescription.viewmodel

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.profile.description.PhysicianDescriptionActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.ProviderConfigurationRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderConfigurationModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

import app.network.NetworkUtils
import app.util.PreferenceStore

/**
 * The context must be a PhysicianDescriptionActivity because init casts it; the activity is used
 * for the network checks, the progress display and inflating the dialog.
 */
class PhysicianDescriptionViewModel(private val context: Context,
                                    private val aboutSessionViewModelListener: com.meltalin.link.viewmodel.profile.description.ActionListener
) : BaseObservable(), ActionListener {

    private val activity: PhysicianDescriptionActivity
    /**
     * Holds the provider from the last successful load and is null until then. If update runs
     * without a loaded provider, every field except the description is null and the configuration
     * list is empty.
     */
    private var provider: ProviderResponseModel? = null
    private var description = ""
    init {
        activity = context as PhysicianDescriptionActivity
    }
    override fun onAction() {
    }
    /**
     * Going back asks the listener to re-enable editing; no data is sent.
     */
    fun onBackClicked(){
        aboutSessionViewModelListener.enableEditing()
    }
    fun onUpdateClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            aboutSessionViewModelListener.showDialog()
            aboutSessionViewModelListener.hideProgress()
        } else {
            aboutSessionViewModelListener.hideDialog()
            aboutSessionViewModelListener.showProgress(activity)
            updateProfile()
        }
    }
    fun onRefreshClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            aboutSessionViewModelListener.showDialog()
            aboutSessionViewModelListener.hideProgress()
        } else {
            aboutSessionViewModelListener.hideDialog()
            aboutSessionViewModelListener.showProgress(activity)
            loadProvider()

        }
    }

    /**
     * On success the provider is stored even when it is null, but the description is applied only
     * for a non-null provider. On error, progress is hidden and the earlier provider and text are
     * kept.
     */
    private fun loadProvider() {
        val token = accessToken
        val userId: String = PreferenceStore.getString(context, "userId", "")
        AccountApiProxy.getInstance().getProviderTitle(context, object : DataCallbackHelper<ProviderResponseModel>() {
            override fun onSuccess(provider: ProviderResponseModel?) {
                setProvider(provider)
                aboutSessionViewModelListener.hideProgress()
                provider?.let { applyDescription(it) }
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                aboutSessionViewModelListener.hideProgress()

            }
        }, token, userId)
    }

    fun setProvider(provider: ProviderResponseModel?) {
        this.provider = provider

    }

    /**
     * A null or empty server description leaves the current text unchanged, so it never clears
     * what the user typed.
     */
    fun applyDescription(providerResponseModel: ProviderResponseModel) {
        if (!providerResponseModel.description.isNullOrEmpty()){
            setDescription(providerResponseModel.description.toString())
        }
    }

    fun onDescriptionChanged(text: CharSequence) {
        setDescription(text.toString())
    }

    /**
     * Gaining focus only re-notifies the bound description; losing focus does nothing.
     */
    fun onDescriptionFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            notifyDescriptionChanged(1)
        }
    }

    @Bindable
    fun getDescription(): String {
        return description
    }

    fun updateProfile() {
        val token = accessToken
        PreferenceStore.getString(context, "userId", "")
        // Each server configuration entry, including a null one, becomes one request entry. For
        // example, three entries with the second one null give three request models, and the
        // middle one has a null key and a null value.
        val config: MutableList<ProviderConfigurationRequestModel> = ArrayList<ProviderConfigurationRequestModel>()
        val providerConfigurations: List<ProviderConfigurationModel?>? =
            provider?.providerConfigurations
        if (providerConfigurations != null) {
            for (i in providerConfigurations.indices) {
                val response = providerConfigurations[i]
                var providerConfig: ProviderConfigurationRequestModel
                providerConfig = ProviderConfigurationRequestModel(
                    response?.configurationKey, response?.configurationValue
                )
                config.add(providerConfig)
            }
        }
        val model = UpdateProviderRequestModel(
            provider?.providerId,
            provider?.providerUserId,
            provider?.title,
            provider?.registrationNo,
            provider?.specialization,
            provider?.qualification,
            description,
            provider?.experienceYears,
            provider?.user?.email,
            provider?.user?.mobileCountryCode,
            provider?.user?.mobileNo?.toLong(),
            provider?.user?.firstName,
            provider?.user?.lastName,
            provider?.user?.timezone,
            provider?.user?.profileImageFileId,
            config
        )
        // Failure only hides progress, so the user sees no message and the screen stays as it was.
        AccountApiProxy.getInstance().updateProviderProfile(context, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(data: SuccessResponseModel?) {
                aboutSessionViewModelListener.hideProgress()
                showSuccessDialog()
            }

            override fun onError(errors: List<ErrorResponseModel>?) {

                aboutSessionViewModelListener.hideProgress()

            }
        }, token, model)
    }

    /**
     * The token is re-read from PreferenceStore each time this property is read, so it never goes
     * stale between calls.
     */
    private val accessToken: String
        get() = PreferenceStore.getString(context, "4321", "4321")

    fun notifyDescriptionChanged(viewId: Int) {
        notifyPropertyChanged(149)
    }
    /**
     * OK dismisses the dialog and then navigates to the profile, while the close icon only
     * dismisses it; the dialog is not cancelable.
     */
    fun showSuccessDialog() {
        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val dialogView = activity.layoutInflater.inflate(R.layout.custom_profile_update_popup_dialog, null)

        // Get the views from the layout
        val dialogTitleText = dialogView.findViewById<TextView>(R.id.tvTitle)
        dialogTitleText.text = context.getString(R.string.title_success)

        val dialogContentText = dialogView.findViewById<TextView>(R.id.tvMessage)
        dialogContentText.text = context.getString(R.string.txt_description_success)

        // Handle the close button click
        val closeButton = dialogView.findViewById<ImageView>(R.id.closeImage)
        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // Handle the "OK" button click
        val okButton = dialogView.findViewById<AppCompatButton>(R.id.btnOkay)
        okButton.setOnClickListener {
            dialog.dismiss()
            aboutSessionViewModelListener.navigateToProfile()
        }

        // Set the custom layout for the BottomSheetDialog
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
    }
    /**
     * Notifying the change makes bound views re-read getDescription; both load results and typed
     * text come through here.
     */
    fun setDescription(value: String) {
        description = value
        notifyPropertyChanged(149)
    }

}
