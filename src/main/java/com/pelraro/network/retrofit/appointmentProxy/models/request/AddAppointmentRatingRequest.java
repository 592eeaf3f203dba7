/*
 * Carries an appointment's rating payload as three strings that Gson writes under the keys named
 * in SerializedName; setters store values and getters return them unchanged.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AddAppointmentRatingRequest {
    /**
     * Expose matters only when the Gson instance excludes unannotated fields, and by default Gson
     * leaves out null fields, so an unset field is absent from the JSON.
     */
    @Expose
    @SerializedName("appointmentId")
    private String appointmentId;
    @Expose
    @SerializedName("appointmentRatings")
    private String appointmentRatings;
    /**
     * Ratings are strings, so any score is sent as JSON text rather than a number.
     */
    @Expose
    @SerializedName("videoSessionRating")
    private String videoSessionRating;

    public final String getAppointmentId() {
        return appointmentId;
    }

    public final String getAppointmentRatings() {
        return appointmentRatings;
    }

    public final String getVideoSessionRating() {
        return videoSessionRating;
    }

    public final void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public final void setAppointmentRatings(String appointmentRatings) {
        this.appointmentRatings = appointmentRatings;
    }

    public final void setVideoSessionRating(String videoSessionRating) {
        this.videoSessionRating = videoSessionRating;
    }
}
