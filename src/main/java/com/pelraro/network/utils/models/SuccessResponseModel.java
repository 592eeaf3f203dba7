/*
 * Holds a success reply's message code and message, mapped to the same JSON names for Gson and
 * Serializable so the whole object can be passed on; unlike the error model it has no key field.
 */
package com.pelraro.network.utils.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SuccessResponseModel implements Serializable {

    @SerializedName("messageCode")
    private String messageCode;

    @SerializedName("message")
    private String message;

    public SuccessResponseModel(String messageCode, String message) {
        this.messageCode = messageCode;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMessageCode() {
        return this.messageCode;
    }

    public final void setMessage(String message){
        this.message = message;
    }

    public final void setMessageCode(String messageCode){
        this.messageCode = messageCode;
    }
}
