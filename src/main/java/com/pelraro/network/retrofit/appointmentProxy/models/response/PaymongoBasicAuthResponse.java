/*
 * Wraps the single authorization string that Gson reads from the publicBasicAuthorization key. As
 * a Parcelable it can pass between Android components: writeToParcel writes the one string, the
 * Parcel constructor reads it back, and the framework uses CREATOR to rebuild it.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaymongoBasicAuthResponse implements Parcelable {
   public static final CREATOR CREATOR = new CREATOR();
   @SerializedName("publicBasicAuthorization")
   @Expose
   private String publicBasicAuthorization;

   public PaymongoBasicAuthResponse() {
   }

   public PaymongoBasicAuthResponse(Parcel parcel) {
      this();
      // A null string written by writeString reads back as null, so an unset value survives the
      // round trip.
      this.publicBasicAuthorization = parcel.readString();
   }

   public int describeContents() {
      return 0;
   }

   public final String getPublicBasicAuthorization() {
      return this.publicBasicAuthorization;
   }

   public final void setPublicBasicAuthorization(String publicBasicAuthorization) {
      this.publicBasicAuthorization = publicBasicAuthorization;
   }

   /**
    * Only one field is written, so its order cannot drift from the constructor's read.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.publicBasicAuthorization);
   }

   public static final class CREATOR implements Parcelable.Creator<PaymongoBasicAuthResponse> {
      private CREATOR() {
      }

      public PaymongoBasicAuthResponse createFromParcel(Parcel parcel) {
         return new PaymongoBasicAuthResponse(parcel);
      }

      public PaymongoBasicAuthResponse[] newArray(int size) {
         return new PaymongoBasicAuthResponse[size];
      }
   }
}
