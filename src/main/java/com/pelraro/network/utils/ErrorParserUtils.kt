/*
 * Turns an error response body into a list of ErrorResponseModel. When the JSON has an "errors"
 * object, each key yields one entry taken from the first element of its array; otherwise a single
 * entry is built from the top-level "message" and integer "code". Any JSONException is logged and
 * stops parsing, and the entries collected so far are returned, so a malformed body gives an empty
 * list.
 */
package com.pelraro.network.utils

import com.pelraro.network.utils.models.ErrorResponseModel
import app.logging.Logger
import org.json.JSONException
import org.json.JSONObject

class ErrorParserUtils private constructor() {
    companion object {
        private const val TAG_ERROR = "errors"
        private const val TAG_MESSAGE = "message"
        private const val TAG_MESSAGE_CODE = "messageCode"
        private const val TAG_CODE = "code"

        fun parseErrorJsonArray(errorString: String?): List<ErrorResponseModel> {
            val errosModel: MutableList<ErrorResponseModel> = ArrayList()
            try {
                val jsonObject = JSONObject(errorString)
                if (jsonObject.has(TAG_ERROR)) {
                    val keyVals = jsonObject.getJSONObject(TAG_ERROR)
                    val iter = keyVals.keys()
                    while (iter.hasNext()) {
                        val key = iter.next()

                        // Only index 0 is read, so further errors for the same key are dropped,
                        // and an empty array throws.
                        val value = keyVals.getJSONArray(key).getJSONObject(0)
                        val message = value.getString(TAG_MESSAGE)
                        val messageCode = value.getString(TAG_MESSAGE_CODE)
                        val errorModel = ErrorResponseModel(messageCode, message, key)
                        errosModel.add(errorModel)
                    }
                } else {
                    val message = jsonObject.getString(TAG_MESSAGE)
                    val code = jsonObject.getInt(TAG_CODE)
                    // The integer code becomes text, so 404 gives "404", and the key is left
                    // empty.
                    val errorModel = ErrorResponseModel("" + code, message, "")
                    errosModel.add(errorModel)
                }
            } catch (e: JSONException) {
                Logger.log("" + e)
            }
            return errosModel
        }
    }

    /**
     * Throwing here blocks any instance, even one made through the private constructor.
     */
    init {
        throw IllegalStateException("Utility class")
    }
}
