/*
 * Holds one key/value entry of patient information attached to an appointment. Gson fills it from
 * JSON, and it can be passed between Android components as a Parcelable. Gson matches each field
 * to its @SerializedName key; @Expose only matters if the Gson instance is built to require it.
 * Because a Parcel is read back by position, the Parcel constructor and writeToParcel must visit
 * the ten fields in the same order. The Android framework uses the static CREATOR to rebuild
 * instances and arrays.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PatientInfo implements Parcelable {
   /**
    * The framework looks up a static field with exactly the name CREATOR when unparcelling, so
    * this field must keep that name and its static final form.
    */
   public static final CREATOR CREATOR = new CREATOR();
   @SerializedName("createdBy")
   @Expose
   private String createdBy;
   @SerializedName("updatedBy")
   @Expose
   private String updatedBy;
   @SerializedName("createdAt")
   @Expose
   private Long createdAt;
   @SerializedName("updatedAt")
   @Expose
   private Long updatedAt;
   @SerializedName("appointmentPatientInfoId")
   @Expose
   private String appointmentPatientInfoId;
   @SerializedName("appointmentId")
   @Expose
   private String appointmentId;
   @SerializedName("tenantId")
   @Expose
   private String tenantId;
   @SerializedName("infoKey")
   @Expose
   private String infoKey;
   @SerializedName("infoKeyDatatype")
   @Expose
   private String infoKeyDatatype;
   @SerializedName("infoValue")
   @Expose
   private String infoValue;

   public PatientInfo() {
   }

   /**
    * Reads fields in exactly the order writeToParcel wrote them: two strings, two tagged Longs,
    * then six strings.
    */
   public PatientInfo(Parcel parcel) {
      this();
      this.createdBy = parcel.readString();
      this.updatedBy = parcel.readString();
      // writeValue stores a type tag before the value, so a null timestamp comes back as null.
      // Anything that is not a Long falls to the else branch and becomes null instead of failing
      // the cast.
      Object value = parcel.readValue(Long.TYPE.getClassLoader());
      Long timestamp;
      if (value instanceof Long) {
         timestamp = (Long)value;
      } else {
         timestamp = null;
      }

      this.createdAt = timestamp;
      // The same local is reused for the second tagged value, which must be read right after
      // createdAt.
      value = parcel.readValue(Long.TYPE.getClassLoader());
      if (value instanceof Long) {
         timestamp = (Long)value;
      } else {
         timestamp = null;
      }

      this.updatedAt = timestamp;
      this.appointmentPatientInfoId = parcel.readString();
      this.appointmentId = parcel.readString();
      this.tenantId = parcel.readString();
      this.infoKey = parcel.readString();
      this.infoKeyDatatype = parcel.readString();
      this.infoValue = parcel.readString();
   }

   public int describeContents() {
      return 0;
   }

   public final String getAppointmentId() {
      return this.appointmentId;
   }

   public final String getAppointmentPatientInfoId() {
      return this.appointmentPatientInfoId;
   }

   public final Long getCreatedAt() {
      return this.createdAt;
   }

   public final String getCreatedBy() {
      return this.createdBy;
   }

   public final String getInfoKey() {
      return this.infoKey;
   }

   public final String getInfoKeyDatatype() {
      return this.infoKeyDatatype;
   }

   public final String getInfoValue() {
      return this.infoValue;
   }

   public final String getTenantId() {
      return this.tenantId;
   }

   public final Long getUpdatedAt() {
      return this.updatedAt;
   }

   public final String getUpdatedBy() {
      return this.updatedBy;
   }

   public final void setAppointmentId(String appointmentId) {
      this.appointmentId = appointmentId;
   }

   public final void setAppointmentPatientInfoId(String appointmentPatientInfoId) {
      this.appointmentPatientInfoId = appointmentPatientInfoId;
   }

   public final void setCreatedAt(Long createdAt) {
      this.createdAt = createdAt;
   }

   public final void setCreatedBy(String createdBy) {
      this.createdBy = createdBy;
   }

   public final void setInfoKey(String infoKey) {
      this.infoKey = infoKey;
   }

   public final void setInfoKeyDatatype(String infoKeyDatatype) {
      this.infoKeyDatatype = infoKeyDatatype;
   }

   public final void setInfoValue(String infoValue) {
      this.infoValue = infoValue;
   }

   public final void setTenantId(String tenantId) {
      this.tenantId = tenantId;
   }

   public final void setUpdatedAt(Long updatedAt) {
      this.updatedAt = updatedAt;
   }

   public final void setUpdatedBy(String updatedBy) {
      this.updatedBy = updatedBy;
   }

   /**
    * This write order is the contract for the Parcel constructor; adding or reordering a field
    * needs the matching change there.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.createdBy);
      parcel.writeString(this.updatedBy);
      // writeValue is used instead of writeLong because the boxed field may be null.
      parcel.writeValue(this.createdAt);
      parcel.writeValue(this.updatedAt);
      parcel.writeString(this.appointmentPatientInfoId);
      parcel.writeString(this.appointmentId);
      parcel.writeString(this.tenantId);
      parcel.writeString(this.infoKey);
      parcel.writeString(this.infoKeyDatatype);
      parcel.writeString(this.infoValue);
   }

   /**
    * The private constructor means the static CREATOR field is the only instance.
    */
   public static final class CREATOR implements Parcelable.Creator<PatientInfo> {
      private CREATOR() {
      }

      public PatientInfo createFromParcel(Parcel parcel) {
         return new PatientInfo(parcel);
      }

      /**
       * Returns an array of the given size with every slot null; the framework fills it.
       */
      public PatientInfo[] newArray(int size) {
         return new PatientInfo[size];
      }
   }
}
