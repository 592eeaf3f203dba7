package com.pelraro.network.retrofit.utils

import com.pelraro.BuildConfig
import com.pelraro.network.retrofit.paymayaproxy.PayMayaApiConstant
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Base of the PayMaya proxy, on NonSslApiClient (shared with the Zoom proxy). Its base URL is BuildConfig.API_BASE_URL's server when set, else PayMayaApiConstant.BASE_URL.
 */
abstract class PayMayaAbstractApiProxy(private vararg val certificatePinningInfo: String) {

    // The token call names PayMaya's host in full (PayMayaApiConstant.PAYMENT_TOKEN), so with
    // API_BASE_URL set its requests are sent to that server's host too.
    val client: Retrofit
        get() = nonSslClient(PayMayaApiConstant.BASE_URL, *certificatePinningInfo).let { retrofit ->
            if (BuildConfig.API_BASE_URL.isEmpty()) retrofit
            else retrofit.newBuilder().client((retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme(retrofit.baseUrl().scheme)
                    .host(retrofit.baseUrl().host).port(retrofit.baseUrl().port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }.build()).build()
        }
}

private var nonSslBaseUrl: String? = null

/**
 * The NonSslApiClient Retrofit for baseUrl. When BuildConfig.API_BASE_URL is set, the root of its
 * server is used instead (NonSslApiClient fills in no tenant).
 */
internal fun nonSslClient(baseUrl: String, vararg certificatePinningInfo: String): Retrofit {
    synchronized(NonSslApiClient::class.java) {
        val url = if (BuildConfig.API_BASE_URL.isEmpty()) baseUrl
        else String.format(BuildConfig.API_BASE_URL, "").toHttpUrl().resolve("/").toString()
        // NonSslApiClient keeps one Retrofit; it is rebuilt only when the other proxy's URL was set last.
        if (url != nonSslBaseUrl) {
            NonSslApiClient.initBaseUrl(url)
            nonSslBaseUrl = url
        }
        return NonSslApiClient.initRetrofit(*certificatePinningInfo)
    }
}
