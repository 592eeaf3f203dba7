/*
 * Holds an amount and a client secret string returned by the server, filled by Gson and passable
 * as a Parcelable. writeToParcel writes the amount as a tagged value and then the string. The
 * Parcel constructor must read them in that same order, and CREATOR rebuilds instances from it.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaymongoIntentResponse implements Parcelable {
   public static final CREATOR CREATOR = new CREATOR();
   @SerializedName("amount")
   @Expose
   private Integer amount;
   @SerializedName("clientSecret")
   @Expose
   private String clientSecret;

   public PaymongoIntentResponse() {
   }

   public PaymongoIntentResponse(Parcel parcel) {
      this();
      // readValue returns whatever type the tag recorded. A null amount was written with a null
      // tag, so anything that is not an Integer becomes null here rather than failing the cast.
      Object value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer readAmount;
      if (value instanceof Integer) {
         readAmount = (Integer)value;
      } else {
         readAmount = null;
      }

      this.amount = readAmount;
      this.clientSecret = parcel.readString();
   }

   public int describeContents() {
      return 0;
   }

   public final Integer getAmount() {
      return this.amount;
   }

   public final String getClientSecret() {
      return this.clientSecret;
   }

   public final void setAmount(Integer amount) {
      this.amount = amount;
   }

   public final void setClientSecret(String clientSecret) {
      this.clientSecret = clientSecret;
   }

   /**
    * The amount goes first as a tagged value so null is kept, then the string.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeValue(this.amount);
      parcel.writeString(this.clientSecret);
   }

   public static final class CREATOR implements Parcelable.Creator<PaymongoIntentResponse> {
      private CREATOR() {
      }

      public PaymongoIntentResponse createFromParcel(Parcel parcel) {
         return new PaymongoIntentResponse(parcel);
      }

      public PaymongoIntentResponse[] newArray(int size) {
         return new PaymongoIntentResponse[size];
      }
   }
}
