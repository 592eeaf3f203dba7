/*
 * Holds a server error's message code, readable message and key, read from and written to JSON
 * under those names through Gson's @SerializedName, and Serializable so it can be passed as a
 * whole object.
 */
package com.pelraro.network.utils.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ErrorResponseModel implements Serializable {

    @SerializedName("messageCode")
    private String messageCode;

    @SerializedName("message")
    private String message;

    @SerializedName("key")
    private String key;

    public ErrorResponseModel(String messageCode, String message, String key) {
        this.messageCode = messageCode;
        this.message = message;
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMessageCode() {
        return this.messageCode;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }
}
