/*
 * Builds the login credential body in one of two shapes: mobile number with country code and
 * password, or email with password. Each constructor sets only its own fields and leaves the rest
 * null.
 */
package com.pelraro.network.retrofit.accountproxy.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LoginRequestModel implements Serializable {
        /**
         * The field is emailId in Java but goes out under the JSON key email.
         */
        @SerializedName("email")
    @Expose
    private String emailId;
        @SerializedName("mobileCountryCode")
    @Expose
    private String mobileCountryCode;
        @SerializedName("mobileNo")
    @Expose
    private Long mobileNo;
        @SerializedName("password")
    @Expose
    private String password;

    /**
     * Called first by the other two constructors through this(), and available to Gson for
     * building an empty instance.
     */
    public LoginRequestModel() {
    }

    /**
     * The primitive long is boxed here, so this path always sets mobileNo. With default Gson
     * settings, the null email is left out of the JSON.
     */
    public LoginRequestModel(long mobileNo, String mobileCountryCode, String password) {
        this();
        this.mobileNo = Long.valueOf(mobileNo);
        this.mobileCountryCode = mobileCountryCode;
        this.password = password;
    }

    public LoginRequestModel(String emailId, String password) {
        this();
        this.emailId = emailId;
        this.password = password;
    }

    public final String getEmailId() {
        return this.emailId;
    }

    public final String getMobileCountryCode() {
        return this.mobileCountryCode;
    }

    public final Long getMobileNo() {
        return this.mobileNo;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public final void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public final void setMobileNo(Long mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final void setPassword(String password) {
        this.password = password;
    }
}
