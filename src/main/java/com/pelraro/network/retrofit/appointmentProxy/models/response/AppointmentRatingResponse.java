/*
 * Holds an appointment rating reply that Gson fills from JSON by the @SerializedName keys, with
 * getters and setters over nine String fields and no other logic.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the address response it is not Parcelable, so passing it between Android components needs
 * some other means.
 */
public final class AppointmentRatingResponse {

     @Expose
     @SerializedName("appointmentId")
     private  String appointmentId;

     @Expose
     @SerializedName("appointmentRatingId")
     private  String appointmentRatingId;

     /**
      * Both rating values are kept as strings, so callers convert them to numbers themselves and
      * must handle null or non-numeric text.
      */
     @Expose
     @SerializedName("appointmentRatings")
     private  String appointmentRatings;

     /**
      * Audit stamps stay raw strings with no date parsing.
      */
     @Expose
     @SerializedName("createdAt")
     private  String createdAt;
     @Expose
     @SerializedName("createdBy")
     private  String createdBy;
     @Expose
     @SerializedName("tenantId")
     private  String tenantId;
     @Expose
     @SerializedName("updatedAt")
     private  String updatedAt;
     @Expose
     @SerializedName("updatedBy")
     private  String updatedBy;
     @Expose
     @SerializedName("videoSessionRating")
     private  String videoSessionRating;


     public final  String getAppointmentId() {
          return appointmentId;
     }


     public final  String getAppointmentRatingId() {
          return appointmentRatingId;
     }

     public final  String getAppointmentRatings() {
          return appointmentRatings;
     }

     public final  String getCreatedAt() {
          return createdAt;
     }

     public final  String getCreatedBy() {
          return createdBy;
     }

     public final  String getTenantId() {
          return tenantId;
     }

     public final  String getUpdatedAt() {
          return updatedAt;
     }

     public final  String getUpdatedBy() {
          return updatedBy;
     }

     public final  String getVideoSessionRating() {
          return videoSessionRating;
     }

     /**
      * Setters store values unchecked, so null or empty strings are accepted as they are.
      */
     public final void setAppointmentId( String appointmentId) {
          this.appointmentId = appointmentId;
     }

     public final void setAppointmentRatingId( String appointmentRatingId) {
          this.appointmentRatingId = appointmentRatingId;
     }

     public final void setAppointmentRatings( String appointmentRatings) {
          this.appointmentRatings = appointmentRatings;
     }

     public final void setCreatedAt( String createdAt) {
          this.createdAt = createdAt;
     }


     public final void setCreatedBy( String createdBy) {
          this.createdBy = createdBy;
     }


     public final void setTenantId( String tenantId) {
          this.tenantId = tenantId;
     }

     public final void setUpdatedAt( String updatedAt) {
          this.updatedAt = updatedAt;
     }

     public final void setUpdatedBy( String updatedBy) {
          this.updatedBy = updatedBy;
     }

     public final void setVideoSessionRating( String videoSessionRating) {
          this.videoSessionRating = videoSessionRating;
     }

}
