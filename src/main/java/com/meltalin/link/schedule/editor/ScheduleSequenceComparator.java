/*
 * Orders schedule slots by their sequence value, with compareValues placing a null sequence first.
 * Each element is cast to a slot, so a non-slot element throws ClassCastException.
 */
package com.meltalin.link.schedule.editor;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeeklyScheduleResponse;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ScheduleSequenceComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((ProviderWeeklyScheduleResponse) first).getSequence(), ((ProviderWeeklyScheduleResponse) second).getSequence());
    }
}
