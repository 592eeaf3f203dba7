/*
 * Holds one rating record as decoded from JSON by Gson, mapping each key named in @SerializedName
 * onto a String field that is exposed through plain getters and setters. Nothing here validates,
 * parses or converts values, so numbers and timestamps stay exactly as the text the server sent.
 * Any key absent from the payload leaves its field null. The class is not Parcelable, unlike
 * several sibling models, so it cannot be put into a Bundle or Intent as it is.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RatingResponseModel {
    @Expose @SerializedName("appointmentId")
    private String appointmentId;
    @Expose @SerializedName("comments")
    private String comments;
    /**
     * Creation and update times are kept as raw strings here, while the specialization models keep
     * theirs as Long, so the two cannot be compared without converting one side.
     */
    @Expose @SerializedName("createdAt")
    private String createdAt;
    @Expose @SerializedName("createdBy")
    private String createdBy;
    @Expose @SerializedName("patientName")
    private String patientName;
    @Expose @SerializedName("patientUserId")
    private String patientUserId;
    @Expose @SerializedName("providerRatingId")
    private String providerRatingId;
    @Expose @SerializedName("providerUserId")
    private String providerUserId;
    /**
     * The rating arrives as a String rather than a number, so callers that compare or average
     * ratings must parse it themselves and handle null or non-numeric text.
     */
    @Expose @SerializedName("rating")
    private String rating;
    @Expose @SerializedName("tenantId")
    private String tenantId;
    @Expose @SerializedName("updatedAt")
    private String updatedAt;
    @Expose @SerializedName("updatedBy")
    private String updatedBy;

    public final String getAppointmentId() {
        return this.appointmentId;
    }

    public final String getComments() {
        return this.comments;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getPatientName() {
        return this.patientName;
    }

    public final String getPatientUserId() {
        return this.patientUserId;
    }

    public final String getProviderRatingId() {
        return this.providerRatingId;
    }

    public final String getProviderUserId() {
        return this.providerUserId;
    }

    public final String getRating() {
        return this.rating;
    }

    public final String getTenantId() {
        return this.tenantId;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    public final void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public final void setComments(String comments) {
        this.comments = comments;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public final void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public final void setProviderRatingId(String providerRatingId) {
        this.providerRatingId = providerRatingId;
    }

    public final void setProviderUserId(String providerUserId) {
        this.providerUserId = providerUserId;
    }

    public final void setRating(String rating) {
        this.rating = rating;
    }

    public final void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
