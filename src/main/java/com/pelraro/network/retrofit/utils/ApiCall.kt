package com.pelraro.network.retrofit.utils

import android.content.Context
import app.logging.Logger
import app.ui.LogoutHelper
import app.ui.TokenStore
import com.pelraro.network.utils.ErrorParserUtils
import com.pelraro.network.utils.models.ErrorResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * One instance is shared through getInstance. The class keeps no fields, so all per-request state
 * lives in the callback built for each call.
 */
class ApiCall {

    fun <T> call(
        context: Context,
        dataSupplyHelper: DataSupplyHelper<Call<T>>?,
        dataCallbackHelper: DataCallbackHelper<T>?,
        vararg requestTag: String
    ) {
        val apiCall = dataSupplyHelper?.get()
        apiCall?.request()?.newBuilder()?.let {
            it.tag(requestTag)
            it.build()
        }

        apiCall?.enqueue(object : Callback<T> {

            override fun onFailure(call: Call<T>, t: Throwable) {

                // Once a call is cancelled, neither onError nor onSuccess is delivered.
                if (call.isCanceled) return

                // Network failures get a fixed user-facing message. Any other throwable passes its
                // own message, which may be null.
                if (t is IOException) {
                    val error = ArrayList<ErrorResponseModel>()
                    error.add(ErrorResponseModel("something.went_wrong", "Something went wrong. Please try again.","general"))
                    dataCallbackHelper?.onError(error)
                } else {
                    val error = ArrayList<ErrorResponseModel>()
                    error.add(ErrorResponseModel("something.went_wrong", t.message,"general"))
                    dataCallbackHelper?.onError(error)
                }
            }

            override fun onResponse(call: Call<T>, response: Response<T>?) {
                if (call.isCanceled) return

                // A 401 or 403 logs the user out and returns without any callback, so the caller
                // hears nothing further.
                if (response?.code() == 401 || response?.code() == 403) {
                    LogoutHelper.companion.logout(context)
                    return
                }

                // This runs for every other response. A missing Authorization header is passed to
                // saveToken as an empty string, which it ignores: the saved token stays.
                response?.headers()?.let {
                    TokenStore.companion.saveToken(context, it["Authorization"] ?: "")
                }

                if (response?.body() != null) {
                    dataCallbackHelper?.onSuccess(response.body())
                } else {
                    var error: List<ErrorResponseModel>? = null
                    try {
                        val errorBody = response?.errorBody()
                        if (errorBody != null) {
                            error = ErrorParserUtils.parseErrorJsonArray(errorBody.string())
                        }
                    } catch (e: Exception) {
                        Logger.e("Error : ${e.message}")
                    }

                    // An error body that is empty or does not parse gives an empty list; the caller then
                    // gets the general message, as for a network failure. (No error body at all is a
                    // success without a body, and gets no callback.)
                    if (null != error) dataCallbackHelper?.onError(error.ifEmpty { listOf(ErrorResponseModel("something.went_wrong", "Something went wrong. Please try again.","general")) })
                }
            }
        })
    }

    companion object {

        private var instance: ApiCall? = null

        /**
         * Synchronized so that concurrent first calls still create a single instance.
         */
        @Synchronized
        fun getInstance(): ApiCall {
            if (instance == null) {
                instance = ApiCall()
            }
            return instance as ApiCall
        }
    }

}
