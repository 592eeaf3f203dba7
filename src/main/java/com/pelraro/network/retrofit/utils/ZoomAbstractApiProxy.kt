package com.pelraro.network.retrofit.utils

import retrofit2.Retrofit

/**
 * Base of the Zoom REST proxy, on NonSslApiClient (see nonSslClient for the local-server setting).
 */
abstract class ZoomAbstractApiProxy(private vararg val certificatePinningInfo: String) {

    fun getClient(): Retrofit = nonSslClient(BASE_URL, *certificatePinningInfo)

    companion object {
        const val BASE_URL = "https://api.zoom.us/"
    }
}
