/*
 * Builds and caches one Retrofit instance for the app's API, with a base URL that carries a stored
 * tenant value. initBaseUrl formats the URL and clears the cached instance. initRetrofit records
 * any pins passed to it and, if nothing is cached, builds an OkHttp client with 120-second
 * timeouts and no response cache. Release builds also get a certificate pinner, which covers the
 * stored pins and the base URL's host.
 */
package com.pelraro.network.retrofit.utils

import app.util.PreferenceStore
import com.pelraro.BuildConfig
import com.pelraro.application.ApplicationController
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit

class ApiClient private constructor() {

    init {
        throw IllegalStateException("Utility class")
    }

    companion object {

        private var retrofit: Retrofit? = null
        private var baseUrl = ""

        private const val CONNECTION_TIMEOUT = 120
        private const val READ_TIMEOUT = 120

        private const val isSslPinAvailable = true

        /**
         * Maps each domain to its pins in insertion order. Pins pile up across calls and nothing
         * here removes them.
         */
        private val certificatePinnerPins = java.util.HashMap<String, MutableSet<String>>()

        private fun addSslPin(domain: String, pin: String) {
            this.certificatePinnerPins.getOrPut(domain) { LinkedHashSet() }.add(pin)
        }

        fun initBaseUrl(baseUrlValue: String) {
            // The tenant value is read from the auth-token preferences, with the same string as
            // both key and default. With no application context, tenantId is null.
            val tenantId = ApplicationController.getInstance()?.applicationContext?.let {
                PreferenceStore.AuthTokenHelper.getString(it, "4321", "4321")
            }
            // baseUrlValue is expected to hold a %s placeholder, which String.format fills with
            // the tenant value. A null tenantId becomes the text "null".
            Companion.baseUrl = String.format(baseUrlValue, tenantId)
            // Clearing the cached instance makes the next initRetrofit rebuild with the new URL
            // and the current pins.
            resetRetrofit()
        }

        /**
         * Pins the host of the current baseUrl and every stored domain pin. An empty or malformed
         * baseUrl yields a pinner with only the stored pins.
         */
        private fun initCertificatePinner(): CertificatePinner {
            var certificatePinner: CertificatePinner
            val certificatePinnerBuilder = CertificatePinner.Builder()
            for ((domain, pins) in certificatePinnerPins) {
                certificatePinnerBuilder.add(domain, *pins.toTypedArray())
            }
            try {
                val privateUri = URL(baseUrl)
                val privateDomain = privateUri.host
                certificatePinnerBuilder.add(privateDomain, "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4=")
                certificatePinner = certificatePinnerBuilder.build()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                certificatePinner = certificatePinnerBuilder.build()
            }

            return certificatePinner
        }

        private fun resetRetrofit() {
            retrofit = null
        }

        private fun setCertificatePinnerInfo(vararg list: String) {
            // A domain given without any pin is ignored. Index 0 is the domain, and each later
            // element is added as one of its pins.
            if (list.size < 2) return

            for (i in 1 until list.size) {
                addSslPin(list[0], list[i])
            }
        }

        fun initRetrofit(vararg certificatePinningInfo: String): Retrofit {
            setCertificatePinnerInfo(*certificatePinningInfo)
            if (retrofit == null) {
                // Pinning is chosen by build type alone. Release builds get a pinner, even if no
                // pins were passed, because the base URL host is still added. Other builds get no
                // pinner.
                val certificatePinner: CertificatePinner? =
                    if (BuildConfig.BUILD_TYPE.equals("release", true)) initCertificatePinner() else null

                val logging = HttpLoggingInterceptor()
                // Request and response bodies are logged only outside release builds.
                logging.setLevel(if (BuildConfig.BUILD_TYPE.equals("release", true)) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY)

                val okHttpClient = if (certificatePinner == null) OkHttpClient.Builder()
                        .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
                        .connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .cache(null)
                        .build()
                else
                    OkHttpClient.Builder()
                            .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
                            .connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
                            .addInterceptor(logging)
                            .cache(null)
                            .certificatePinner(certificatePinner)
                            .build()

                val builder = Retrofit.Builder()
                // Before initBaseUrl runs, this default is used with its %s placeholder left
                // unformatted.
                builder.baseUrl(if (baseUrl.isEmpty()) "https://%s.api.service.example/" else baseUrl)
                builder.client(okHttpClient)
                builder.addConverterFactory(GsonConverterFactory.create())
                Companion.retrofit = builder.build()
            }
            // Returns the cached instance, so pins or a URL supplied after it was built take
            // effect only after initBaseUrl clears it.
            return retrofit as Retrofit
        }
    }
}
