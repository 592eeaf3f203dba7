/*
 * Shows one static text page (terms, about, privacy or cancellation and refund) along with the
 * organization's logo and name. Construction builds an authorized HTTP client and a logo URL and
 * passes both to the listener. refresh (when online) and onAction run initialize, which requests
 * the content for the type given to setContentType and then loads the org name. A successful reply
 * is wrapped in HTML, exposed through getContent and sent to the listener, while a failure shows
 * only the first error message.
 */
package com.meltalin.link.account

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.network.NetworkUtils
import app.ui.BaseActivity
import app.util.PreferenceStore
import com.meltalin.link.ui.base.ActionListener
import com.pelraro.network.retrofit.masterdataproxy.MasterDataApiProxy
import com.pelraro.network.retrofit.masterdataproxy.models.response.StaticContentResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class StaticContentViewModel(
    private val context: Context,
    private val listener: AccountView?
) : BaseObservable(), ActionListener {

    /**
     * Stays null until setContentType is called, and an unknown or null type is sent to the API as
     * an empty content type.
     */
    private var contentType: String? = null
    /**
     * Holds the HTML-wrapped reply, is empty until the first success, and is what refresh returns.
     */
    private var content: String = ""
    /**
     * This cast runs at construction, so any context that is not a BaseActivity throws
     * ClassCastException.
     */
    val activity: BaseActivity = context as BaseActivity
    private var orgName: String? = ""

    init {
        loadOrgLogo()
    }

    private fun loadStaticContent() {
        // buildContentParams never returns null, so the let block always runs.
        val contentParams = buildContentParams()
        contentParams?.let {
            MasterDataApiProxy.getInstance()
                .getStaticContentAPI(context, object : DataCallbackHelper<StaticContentResponseModel>() {
                    override fun onSuccess(responseModel: StaticContentResponseModel?) {
                        listener?.onRequestFinished(activity)
                        responseModel?.content?.let {
                            // Wraps the raw text in a minimal justified HTML body; a null response
                            // or null content keeps the old content and sends nothing to the
                            // listener.
                            content = "<html><body  style=\"text-align:justify;\"> $it </body></html>"
                            notifyPropertyChanged(728)
                            listener?.showMessage(content)
                        }
                    }

                    override fun onError(errorList: List<ErrorResponseModel>?) {
                        listener?.onRequestFinished(activity)
                        // onRequestFinished has already run, and a null or empty list, or a null
                        // first message, leaves the user with no message.
                        if (errorList != null && errorList.isNotEmpty()) {
                            errorList[0].message?.let { message ->
                                listener?.showError(message)
                            }
                        }
                    }
                }, getApiCode(), contentParams)
        }
    }

    @Bindable
    fun getContent(): String {
        return content
    }

    fun setOrgName(orgName: String?) {
        this.orgName = orgName
        notifyPropertyChanged(100)
    }

    fun setContentType(contentType: String) {
        this.contentType = contentType
    }

    /**
     * Starts the content request before setting the org name; both the online branch of refresh
     * and onAction come here.
     */
    private fun initialize() {
        listener?.showFailure(activity)
        loadStaticContent()
        setOrgName(PreferenceStore.getString(context, "orgName", "Example Inc."))
    }

    // maps the screen's content type to the content type expected by the API
    private fun buildContentParams(): HashMap<String, String>? {
        val contentParams = HashMap<String, String>()
        when (this.contentType) {
            "term_n_condition" -> contentParams["contentType"] = "TermsAndConditions"
            "app_details" -> contentParams["contentType"] = "AboutUs"
            "privacy_policy" -> contentParams["contentType"] = "PrivacyPolicy"
            "cancellation_policy",
            "cancellation_refund" -> contentParams["contentType"] = "CancellationAndRefund"
            else -> contentParams["contentType"] = ""
        }

        contentParams["html"] = "false"
        return contentParams
    }

    private fun getApiCode(): String {
        return PreferenceStore.getString(context, "4321", "4321")
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun getOrgName(): String? {
        return orgName
    }

    fun loadOrgLogo() {
        // The token is read inside the interceptor, so each request uses whatever token is stored
        // at that moment.
        val headerInterceptor = Interceptor { chain ->
            val original = chain.request()
            val request = original.newBuilder()
            request.header("Authorization", "Bearer " + PreferenceStore.getString(context, "token", ""))
            chain.proceed(request.build())
        }

        val client = OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .build()

        // When the configured base URL is empty, the template's host label is filled with the API
        // code, so a code of abc becomes the first host label.
        val baseUrl = String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.service.example/" else com.pelraro.BuildConfig.API_BASE_URL), getApiCode())
        // The path has no leading slash, so the base URL must end with one; the org code defaults
        // to app when it is not stored.
        val partURL = String.format(
            "api/v1/%s/organizations/%s/logo?thumb=yes/no",
            getApiCode(),
            PreferenceStore.getString(context, "orgCode", "app")
        )
        // Only hands over the client and the full URL, and the listener does the fetch.
        listener?.onResponse(client, baseUrl + partURL)
    }

    fun refresh(): String {
        // When offline, the listener gets an immediate started and finished pair and nothing is
        // loaded.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener?.onRequestStarted(activity)
            listener?.onRequestFinished(activity)
        } else {
            listener?.onNetworkAvailable(activity)
            initialize()
        }
        // Returns the content held right now, which is still the earlier value if the response
        // callback has not run yet.
        return content
    }

    override fun onAction() {
        initialize()
    }
}
