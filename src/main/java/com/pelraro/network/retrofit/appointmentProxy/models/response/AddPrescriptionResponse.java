/*
 * Holds the body of a prescription-creation reply as Gson maps it from JSON: each field is filled
 * by reflection from the key named in its @SerializedName, and plain getters and setters expose
 * the values. Ids, audit stamps and notes all stay raw strings, so any date parsing or id checking
 * happens in the caller. The medicine list is the only nested structure.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import com.google.gson.annotations.SerializedName;
import com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentPrescriptionsMedicine;

import java.util.ArrayList;

/**
 * Gson builds it through the implicit no-argument constructor, which is what lets the list
 * initializer below run before the JSON is applied.
 */
public final class AddPrescriptionResponse {

     @SerializedName("appointmentId")
     private String appointmentId;

     @SerializedName("appointmentPrescriptionId")
     private String appointmentPrescriptionId;

     /**
      * createdAt and updatedAt are kept exactly as the server sends them; no format is enforced
      * here, so an empty or malformed stamp passes through unchanged.
      */
     @SerializedName("createdAt")
     private String createdAt;

     @SerializedName("createdBy")
     private String createdBy;

     @SerializedName("generalNote")
     private String generalNote;

     @SerializedName("prescriptionCode")
     private String prescriptionCode;

     @SerializedName("signatureImageId")
     private String signatureImageId;

     @SerializedName("tenantId")
     private String tenantId;

     @SerializedName("updatedAt")
     private String updatedAt;

     @SerializedName("updatedBy")
     private String updatedBy;

     /**
      * Starts as an empty list, so a reply without this key yields an empty list rather than null;
      * a key present with a JSON null still overwrites it with null, so callers should not assume
      * it is non-null.
      */
     @SerializedName("appointmentPrescriptionsMedicines")
     private ArrayList<AppointmentPrescriptionsMedicine> appointmentPrescriptionsMedicines = new ArrayList<>();

     public final String getAppointmentId() {
          return appointmentId;
     }

     public final String getAppointmentPrescriptionId() {
          return appointmentPrescriptionId;
     }


     /**
      * Returns the stored list itself, so adding or removing items through the result changes this
      * response.
      */
     public final ArrayList<AppointmentPrescriptionsMedicine> getAppointmentPrescriptionsMedicines() {
          return appointmentPrescriptionsMedicines;
     }


     public final String getCreatedAt() {
          return createdAt;
     }


     public final String getCreatedBy() {
          return createdBy;
     }

     public final String getGeneralNote() {
          return generalNote;
     }


     public final String getPrescriptionCode() {
          return prescriptionCode;
     }

     public final String getSignatureImageId() {
          return signatureImageId;
     }


     public final String getTenantId() {
          return tenantId;
     }


     public final String getUpdatedAt() {
          return updatedAt;
     }


     public final String getUpdatedBy() {
          return updatedBy;
     }


     public final void setAppointmentId(String appointmentId) {
          this.appointmentId = appointmentId;
     }


     public final void setAppointmentPrescriptionId(String appointmentPrescriptionId) {
          this.appointmentPrescriptionId = appointmentPrescriptionId;
     }


     /**
      * Replaces the list reference outright, null included; anyone still holding the old list
      * keeps the old contents.
      */
     public final void setAppointmentPrescriptionsMedicines(ArrayList<AppointmentPrescriptionsMedicine> appointmentPrescriptionsMedicines) {
          this.appointmentPrescriptionsMedicines = appointmentPrescriptionsMedicines;
     }


     public final void setCreatedAt(String createdAt) {
          this.createdAt = createdAt;
     }


     public final void setCreatedBy(String createdBy) {
          this.createdBy = createdBy;
     }


     public final void setGeneralNote(String generalNote) {
          this.generalNote = generalNote;
     }


     public final void setPrescriptionCode(String prescriptionCode) {
          this.prescriptionCode = prescriptionCode;
     }


     public final void setSignatureImageId(String signatureImageId) {
          this.signatureImageId = signatureImageId;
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
