/*
 * Builds and caches one Retrofit instance whose client pins certificates only when pins have been
 * supplied. initBaseUrl stores the URL exactly as given and clears the cache. initRetrofit adds
 * any domain and pins passed to it. Then, if nothing is cached, it builds an OkHttp client with
 * 120-second timeouts, body logging outside release builds, and a pinner holding every stored pin.
 * Here pinning depends on stored pins, not on build type, and the base URL's host gets no pin of
 * its own.
 */
package com.pelraro.network.retrofit.utils

import com.pelraro.BuildConfig
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NonSslApiClient private constructor() {

    init {
        throw IllegalStateException("Utility class")
    }

    companion object {

        private var retrofit: Retrofit? = null
        private var baseUrl = ""

        private const val CONNECTION_TIMEOUT = 120
        private const val READ_TIMEOUT = 120

        /**
         * True once any domain is stored, since addSslPin only stores a domain together with a
         * pin.
         */
        private val isSslPinAvailable: Boolean
            get() = certificatePinnerPins.size > 0

        private val certificatePinnerPins = java.util.HashMap<String, MutableSet<String>>()


        private fun addSslPin(domain: String, pin: String) {
            this.certificatePinnerPins.getOrPut(domain) { LinkedHashSet() }.add(pin)
        }

        fun initBaseUrl(baseUrlValue: String) {
            // The URL is stored unchanged, so no placeholder in it is filled in.
            Companion.baseUrl = baseUrlValue
            resetRetrofit()
        }

        private fun initCertificatePinner(): CertificatePinner {
            val certificatePinnerBuilder = CertificatePinner.Builder()

            // Each domain is added with every pin stored for it.
            for ((key, value) in certificatePinnerPins) {
                certificatePinnerBuilder.add(key, *value.toTypedArray())
            }

            return certificatePinnerBuilder.build()
        }

        private fun resetRetrofit() {
            // With the cache cleared, the next initRetrofit builds a new client from the current
            // URL and pins.
            retrofit = null
        }

        /**
         * The first element is the domain and the rest are its pins: ("a.com", "p1", "p2") keeps
         * both p1 and p2 for a.com.
         */
        private fun setCertificatePinnerInfo(vararg list: String) {
            if (list.size < 2) return

            for (i in 1 until list.size) {
                addSslPin(list[0], list[i])
            }
        }

        fun initRetrofit(vararg certificatePinningInfo: String): Retrofit {
            // Pins are stored before the cache check. Pins passed while an instance exists wait
            // for the next rebuild.
            setCertificatePinnerInfo(*certificatePinningInfo)
            if (retrofit == null) {
                // If no pins are stored, for example when initRetrofit has only been called with
                // no arguments, the client gets no pinner.
                val certificatePinner: CertificatePinner? = if (isSslPinAvailable) initCertificatePinner() else null

                val logging = HttpLoggingInterceptor()
                logging.setLevel(if (BuildConfig.BUILD_TYPE.equals("release", true)) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY)

                // Unlike ApiClient, no cache call is made, so the client keeps OkHttp's default of
                // no response cache.
                val okHttpClient = if (certificatePinner == null) OkHttpClient.Builder()
                    .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
                    .connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build()
                else
                    OkHttpClient.Builder()
                        .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
                        .connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .certificatePinner(certificatePinner)
                        .build()

                val builder = Retrofit.Builder()
                // An empty baseUrl falls back to this default, with its %s placeholder left
                // unformatted.
                builder.baseUrl(if (baseUrl.isEmpty()) "https://%s.api.service.example/" else baseUrl)
                builder.client(okHttpClient)
                builder.addConverterFactory(GsonConverterFactory.create())
                Companion.retrofit = builder.build()
            }
            return retrofit as Retrofit
        }
    }
}
