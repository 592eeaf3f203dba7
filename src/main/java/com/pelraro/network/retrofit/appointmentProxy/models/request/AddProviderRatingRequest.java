/*
 * Carries a provider rating payload of appointment id, comments, patient id, provider id and
 * rating, all as strings that Gson writes under the keys in SerializedName. Each setter stores its
 * argument and each getter returns it.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AddProviderRatingRequest {
    @Expose
    @SerializedName("appointmentId")
    private String appointmentId;
    @Expose
    @SerializedName("comments")
    private String comments;
    @Expose
    @SerializedName("patientUserId")
    private String patientUserId;
    /**
     * Java code uses providerId while the JSON key is providerUserId; only the SerializedName
     * value decides the key, so renaming the field leaves the JSON unchanged.
     */
    @Expose
    @SerializedName("providerUserId")
    private String providerId;
    /**
     * The rating is a string, so no numeric range is checked here.
     */
    @Expose
    @SerializedName("rating")
    private String rating;

    public final String getAppointmentId() {
        return appointmentId;
    }

    public final String getComments() {
        return comments;
    }

    public final String getPatientUserId() {
        return patientUserId;
    }

    public final String getProviderId() {
        return providerId;
    }

    public final String getRating() {
        return rating;
    }

    public final void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public final void setComments(String comments) {
        this.comments = comments;
    }

    public final void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public final void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public final void setRating(String rating) {
        this.rating = rating;
    }
}
