/*
 * Kotlin function object used as a removeAll predicate to drop placeholder schedule slots.
 * INSTANCE is the one shared object. invoke casts its argument to a slot and boxes the Boolean
 * result of isEmptySlot.
 */
package com.meltalin.link.schedule.editor;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeeklyScheduleResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Matches slots whose start and end time are both "0"
final class EmptyScheduleFilter extends Lambda implements Function1 {

    public static final EmptyScheduleFilter INSTANCE = new EmptyScheduleFilter();

    EmptyScheduleFilter() {
        super(1);
    }

    public final boolean isEmptySlot(ProviderWeeklyScheduleResponse providerWeeklyScheduleResponse) {
        Intrinsics.checkParameterIsNotNull(providerWeeklyScheduleResponse, "it");
        // Each Number is compared through String.valueOf. An integer 0 gives "0" and matches, but
        // 0.0 gives "0.0" and a null time gives "null", so such slots are kept.
        return Intrinsics.areEqual(String.valueOf(providerWeeklyScheduleResponse.getWorkingStartTime()), "0") && Intrinsics.areEqual(String.valueOf(providerWeeklyScheduleResponse.getWorkingEndTime()), "0");
    }

    @Override
    public Object invoke(Object slot) {
        // An argument that is not a ProviderWeeklyScheduleResponse throws ClassCastException.
        return Boolean.valueOf(isEmptySlot((ProviderWeeklyScheduleResponse) slot));
    }
}
