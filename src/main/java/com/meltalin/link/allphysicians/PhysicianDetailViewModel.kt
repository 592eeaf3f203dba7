/*
 * Backs the physician detail screen. loadProviderTitle fetches the provider whose id was stored in
 * preferences under physicianUserId, and bindProvider turns the response into three bindable
 * strings (name, specialization and fee text), each setter raising its BR property change. The
 * profile image is not downloaded here. loadProfileImage builds an OkHttp client that adds the
 * stored bearer token, plus a file URL, and hands both to the FileDownloadListener. It passes
 * "null" as the URL when the provider has no image. The listener's detach runs when the provider
 * request returns, whether it fails or succeeds.
 */
package com.meltalin.link.allphysicians

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.PreferenceStore
import com.meltalin.l1nk.BR
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.allphysicians.PhysicianDetailActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PhysicianDetailViewModel(private val context: Context, private val listener: FileDownloadListener?) :
    BaseObservable(), ActionListener {

    init {
        // Only PhysicianDetailActivity may host this view model
        val physicianDetailActivity = context as PhysicianDetailActivity
    }
    private var name: String = ""
    private var specialization: String = ""
    private var feeText: String = ""
    /**
     * Holds the value of the last appointment_charges_for_session configuration that bindProvider
     * found. It is never reset, so a response without that key keeps the earlier value, which
     * starts empty.
     */
    private var consultationFee: String = ""

    @Bindable
    fun getName(): String {
        return name
    }

    fun setName(value: String) {
        this.name = value
        notifyPropertyChanged(BR.name)
    }

    @Bindable
    fun getSpecialization(): String {
        return specialization
    }

    fun setSpecialization(value: String) {
        this.specialization = value
        notifyPropertyChanged(BR.specialization)
    }

    @Bindable
    fun getFeeText(): String {
        return feeText
    }

    fun setFeeText(value: String) {
        this.feeText = value
        notifyPropertyChanged(BR.feeText)
    }

    /**
     * Read from preferences on every access, so a newly stored value applies to the next request.
     * It fills both %s slots of the image URL and goes to getProviderTitle.
     */
    private val apiSubdomain: String
        get() = PreferenceStore.AuthTokenHelper.getString(context, "4321", "4321")

    /**
     * Re-runs the provider request. The stored physicianUserId is read inside loadProviderTitle,
     * so a newly selected provider is picked up.
     */
    fun refresh() {
        val physicianUserId =
            PreferenceStore.AuthTokenHelper.getString(context, "physicianUserId", "")
        loadProviderTitle()
    }


    fun loadProviderTitle() {
        val apiSubdomain = apiSubdomain
        // Written by PhysicianListItemViewModel's populate methods. When nothing has been stored
        // yet, an empty id is sent.
        val physicianUserId =
            PreferenceStore.AuthTokenHelper.getString(context, "physicianUserId", "")
        AccountApiProxy.getInstance().getProviderTitle(context, object :
            DataCallbackHelper<ProviderResponseModel>() {
            // On failure the listener is detached and no field changes, so the screen keeps
            // whatever it last showed.
            override fun onError(errorResponseModels: List<ErrorResponseModel?>?) {
                listener?.detach()
            }

            override fun onSuccess(
                providerResponseModel: ProviderResponseModel?,
            ) {
                listener?.detach()
                // A null body detaches the listener without binding anything.
                providerResponseModel?.let { bindProvider(it) }

            }
        },
            apiSubdomain,
            physicianUserId);
    }

    /**
     * The name is the title (when there is one), first and last name; string concatenation turns
     * a null user or name part into the text "null".
     */
    fun bindProvider(response: ProviderResponseModel) {
        var nameData: String? = response.title
        // For example, title "Dr", first name "Ann" and last name "Lee" give "Dr Ann Lee". A null
        // title drops its part and the space, giving "Ann Lee".
        nameData = (if (nameData == null) "" else "$nameData ") + response.user?.firstName
        nameData = nameData + " " + response.user?.lastName
        setName(if (nameData == null) "" else nameData)
        val specialtydata = response.specialization
        if (specialtydata != null) {
            setSpecialization(specialtydata)
        } else {
            setSpecialization("")
        }
        // providerConfigurations must be non-null, because the !! throws a NullPointerException
        // otherwise. An empty list leaves consultationFee as it was.
        for (i in response.providerConfigurations!!.indices) {
            if (response.providerConfigurations?.get(i)
                    ?.configurationKey
                    .equals("appointment_charges_for_session")
            ) {
                // When several entries use this key, the last one wins. A null value is stored as
                // "0".
                consultationFee = response.providerConfigurations?.get(i)?.configurationValue ?: "0"
            }
        }
        // For example, a fee of "150" and 8 experience years give "$150 per appointment Exp: 8
        // Years".
        setFeeText(
            "$" + consultationFee + " per appointment Exp: " + response.experienceYears + " Years"
        )
        // An empty or null file id takes the "null" path, so the listener is told that there is no
        // image.
        if (response.user?.profileImageFileId != null && response.user?.profileImageFileId!!.isNotEmpty()) {
            loadProfileImage(response.user?.profileImageFileId ?: "")

        } else {
            loadProfileImage("null")
        }
    }

    fun loadProfileImage(profileImageFileId: String) {
        if (profileImageFileId != "null") {
            val client = OkHttpClient.Builder()
            // The interceptor reads the token from preferences each time a request goes out, so a
            // token stored later is still used by this client.
            client.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()
                    val newRequest: Request = originalRequest.newBuilder()
                        .header(
                            "Authorization",
                            "Bearer " +
                                    PreferenceStore.AuthTokenHelper.getString(
                                        context,
                                        "token",
                                        ""
                                    )
                        )
                        .build()
                    return chain.proceed(newRequest)
                }
            })
            val apiSubDomain = apiSubdomain
            val clientUsers = client.build()
            val url: String =
                String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.clinic.example/" else com.pelraro.BuildConfig.API_BASE_URL), apiSubDomain) + String.format(
                    "api/v1/%s/file/%s?download=yes&thumb=no",
                    apiSubDomain,
                    profileImageFileId
                )
            // Only the client and the URL are handed over, and the listener performs the download.
            listener?.onDownloadReady(clientUsers,url)
        }else{
            // "null" tells the listener that there is no image to load
            listener?.onDownloadReady(OkHttpClient(),"null")
        }

    }

    override fun onAction() {

    }
}
