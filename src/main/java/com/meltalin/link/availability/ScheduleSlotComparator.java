/*
 * Comparator for availability slots. compare casts both arguments to ProviderAvailabilityResponse,
 * so any other type throws, and compareValues puts a null start time before any non-null one.
 */
package com.meltalin.link.availability;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityResponse;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders slots by their start time.
public final class ScheduleSlotComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues(((ProviderAvailabilityResponse)first).getStartTime(), ((ProviderAvailabilityResponse)second).getStartTime());
   }
}
