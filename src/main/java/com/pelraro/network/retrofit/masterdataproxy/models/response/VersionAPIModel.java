/*
 * Plain data holder that Gson fills from JSON by reflection, binding each field to the key named
 * in its SerializedName annotation; the getters and setters only read and write those fields.
 * @Expose matters only when the Gson instance is set to exclude fields that lack it.
 */
package com.pelraro.network.retrofit.masterdataproxy.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VersionAPIModel {
    @SerializedName("releaseNote")
    @Expose
    private String releaseNote;

    @SerializedName("appLink")
    @Expose
    private String appLink;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Kept as a String. Gson also reads a JSON number into a String field, so a resultCode of 200
     * arrives as "200", and a key missing from the JSON leaves the field null.
     */
    @SerializedName("resultCode")
    @Expose
    private String resultCode;

    @SerializedName("version")
    @Expose
    private String version;

    public final String getReleaseNote() {
        return releaseNote;
    }

    public final void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public final String getAppLink() {
        return appLink;
    }

    public final void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getResultCode() {
        return resultCode;
    }

    public final void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public final String getVersion() {
        return version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
