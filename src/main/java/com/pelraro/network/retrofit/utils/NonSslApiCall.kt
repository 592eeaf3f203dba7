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

/*

This call does not check certificate

*/
class NonSslApiCall {

    /**
     * One instance is shared through getInstance. The class has no fields, so each request's state
     * lives only in its callback.
     */
    fun <T> call(context: Context, dataSupplyHelper: DataSupplyHelper<Call<T>>?, dataCallbackHelper: DataCallbackHelper<T>?, vararg requestTag: String) {

        val apiCall = dataSupplyHelper?.get()
        apiCall?.request()?.newBuilder()?.let {
            it.tag(requestTag)
            it.build()
        }

        apiCall?.enqueue(object : Callback<T> {

            override fun onFailure(call: Call<T>, t: Throwable) {

                // Cancelled calls end silently, with no error or success callback.
                if (call.isCanceled) return

                // IOExceptions map to a fixed message. Other throwables forward t.message, which
                // can be null.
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

                // 401 and 403 trigger logout and stop here, so the caller receives no callback.
                if (response?.code() == 401 || response?.code() == 403) {
                    LogoutHelper.companion.logout(context)
                    return
                }

                // For every other response the Authorization header is saved; a missing one is passed
                // as an empty string, which saveToken ignores, so the saved token stays.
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

                    // An empty or unparsable error body gives an empty list; the caller then gets the
                    // general message, as for a network failure. (No error body at all is a success
                    // without a body, and gets no callback.)
                    if (null != error) dataCallbackHelper?.onError(error.ifEmpty { listOf(ErrorResponseModel("something.went_wrong", "Something went wrong. Please try again.","general")) })
                }
            }
        })
    }

    companion object {

        private var instance: NonSslApiCall? = null

        /**
         * Synchronized so that racing first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): NonSslApiCall {
            if (instance == null) {
                instance = NonSslApiCall()
            }
            return instance as NonSslApiCall
        }
    }
}
