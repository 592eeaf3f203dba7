/*
 * Kotlin one-argument lambda shared as a single INSTANCE and used as a filter over availability
 * slots. invoke casts its argument and delegates to isEmptySlot, which compares the string forms
 * of the start and end times with "0".
 */
package com.meltalin.link.availability;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Matches slots whose start and end time are both zero.
final class EmptySlotPredicate extends Lambda implements Function1 {
   public static final EmptySlotPredicate INSTANCE = new EmptySlotPredicate();

   EmptySlotPredicate() {
      super(1);
   }

   public final boolean isEmptySlot(ProviderAvailabilityResponse slot) {
      Intrinsics.checkNotNullParameter(slot, "it");
      // Compares text, not numbers: an Integer or Long 0 prints "0" and matches, but a Double 0.0
      // prints "0.0" and a null prints "null", so neither matches.
      return Intrinsics.areEqual(String.valueOf(slot.getStartTime()), "0") && Intrinsics.areEqual(String.valueOf(slot.getEndTime()), "0");
   }

   @Override
   public Object invoke(Object slot) {
      return this.isEmptySlot((ProviderAvailabilityResponse)slot);
   }
}
