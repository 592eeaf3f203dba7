/*
 * Holds the server's reply after a triage form is submitted: an emergency value, a phone number, a
 * message and a triage id, all read by Gson. The class is Serializable, so it can be passed in an
 * Intent or Bundle. Every field starts as an empty string, so a key missing from the JSON gives ""
 * rather than null; only an explicit JSON null leaves a field null.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TriageFormApiResponse implements Serializable {
   @SerializedName("emergency")
   private String emergency = "";
   @SerializedName("phoneNo")
   private String phoneNo = "";
   @SerializedName("message")
   private String message = "";
   @SerializedName("preAppointmentTriageId")
   private String preAppointmentTriageId = "";

   public final String getEmergency() {
      return this.emergency;
   }

   public final String getMessage() {
      return this.message;
   }

   public final String getPhoneNo() {
      return this.phoneNo;
   }

   public final String getPreAppointmentTriageId() {
      return this.preAppointmentTriageId;
   }

   public final void setEmergency(String emergency) {
      this.emergency = emergency;
   }

   public final void setMessage(String message) {
      this.message = message;
   }

   public final void setPhoneNo(String phoneNo) {
      this.phoneNo = phoneNo;
   }

   public final void setPreAppointmentTriageId(String preAppointmentTriageId) {
      this.preAppointmentTriageId = preAppointmentTriageId;
   }
}
