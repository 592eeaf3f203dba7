/*
 * Carries the payment token id that Gson reads from the paymentTokenId key. It is Serializable, so
 * it can travel in an Intent or Bundle; the id starts as an empty string.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PaymentTokenResponse implements Serializable {
   @SerializedName("paymentTokenId")
   private String paymentTokenId = "";

   public final String getPaymentTokenId() {
      return this.paymentTokenId;
   }

   public final void setPaymentTokenId(String paymentTokenId) {
      this.paymentTokenId = paymentTokenId;
   }
}
