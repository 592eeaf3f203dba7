/*
 * Sends master-data requests for static page content and two kinds of version check through one
 * shared proxy built on AbstractApiProxy, which supplies the client used to create the Retrofit
 * service. Each public method wraps the building of a Retrofit Call in a DataSupplyHelper and
 * passes it to ApiCall.call, together with the context and the caller's DataCallbackHelper. The
 * Call is therefore only built when ApiCall invokes get(), not when the method is entered. Only
 * the static-content request adds a bearer token read from PreferenceStore; the version requests
 * send the default header parameters.
 */
package com.pelraro.network.retrofit.masterdataproxy

import android.content.Context

import com.pelraro.network.retrofit.masterdataproxy.helpers.MasterDataApiProxyHelper
import com.pelraro.network.retrofit.masterdataproxy.helpers.MasterDataProxyApiCallHelper
import com.pelraro.network.retrofit.masterdataproxy.models.request.VersionAPIRequestModel
import com.pelraro.network.retrofit.masterdataproxy.models.response.StaticContentResponseModel
import com.pelraro.network.retrofit.masterdataproxy.models.response.VersionAPIResponseModel
import com.pelraro.network.retrofit.masterdataproxy.models.response.VersionResponseModel
import com.pelraro.network.retrofit.utils.AbstractApiProxy
import com.pelraro.network.retrofit.utils.ApiCall
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.retrofit.utils.DataSupplyHelper
import com.pelraro.network.utils.HeaderUtils

import app.util.PreferenceStore

import retrofit2.Call

/**
 * The private constructor forces every caller through getInstance, and the certificate pinning
 * strings are forwarded unchanged to AbstractApiProxy.
 */
class MasterDataApiProxy private constructor(vararg certificatePinningInfo: String?) : AbstractApiProxy(*certificatePinningInfo),
        MasterDataApiProxyHelper {

    companion object {
        /**
         * Holds the single shared proxy and stays null until the first getInstance call.
         */
        private var instance: MasterDataApiProxy? = null
        @Synchronized
        fun getInstance(vararg certificatePinningInfo: String?): MasterDataApiProxy {
            if (instance == null) {
                instance =
                    MasterDataApiProxy(
                            *certificatePinningInfo
                    )
            }
            // The cast is needed because instance is a mutable property that Kotlin cannot
            // smart-cast to non-null.
            return instance as MasterDataApiProxy
        }

    }


    override fun getStaticContentAPI(
            context: Context,
            dataCallback: DataCallbackHelper<StaticContentResponseModel>,
            tenantId: String,
            queryMap: HashMap<String, String>
    ) {
        ApiCall.getInstance().call(
                context,
                object : DataSupplyHelper<Call<StaticContentResponseModel>> {

                    // client!! throws NullPointerException if the client is still null at the
                    // moment ApiCall invokes get().
                    override fun get(): Call<StaticContentResponseModel>? {
                        // The token is read from PreferenceStore each time get() runs, so a token
                        // stored after the proxy was created is still sent.
                        return client!!.create(MasterDataProxyApiCallHelper::class.java).getStaticPageContent(
                                HeaderUtils.getHeaderParams(
                                        "Bearer",
                                        PreferenceStore.getString(context, "token", "")
                                ), tenantId, queryMap
                        )
                    }
                },
                dataCallback
        )
    }

    override fun getVersionApi(
            context: Context,
            dataCallback: DataCallbackHelper<VersionResponseModel>,
            appType: String,
            deviceType: String,
            version: String
    ) {
        ApiCall.getInstance().call(
                context,
                object : DataSupplyHelper<Call<VersionResponseModel>> {

                    override fun get(): Call<VersionResponseModel>? {
                        // HeaderUtils.getHeaderParams() is called with no arguments here, so no
                        // token is attached, and the three strings go to the service as given.
                        return client!!.create(MasterDataProxyApiCallHelper::class.java)
                            .getVersionApi(HeaderUtils.getHeaderParams(), appType, deviceType, version)
                    }
                },
                dataCallback
        )
    }

    override fun versionAPI(
            context: Context,
            dataCallback: DataCallbackHelper<VersionAPIResponseModel>,
            versionAPIRequestModel: VersionAPIRequestModel
    ) {
        ApiCall.getInstance().call(
                context,
                object : DataSupplyHelper<Call<VersionAPIResponseModel>> {

                    override fun get(): Call<VersionAPIResponseModel>? {
                        // The request model is sent unchanged; the result type
                        // VersionAPIResponseModel is separate from the VersionResponseModel used
                        // by getVersionApi.
                        return client!!.create(MasterDataProxyApiCallHelper::class.java).versioningAPI(
                            HeaderUtils.getHeaderParams(),
                            versionAPIRequestModel
                        )
                    }
                },
                dataCallback
        )
    }
}
