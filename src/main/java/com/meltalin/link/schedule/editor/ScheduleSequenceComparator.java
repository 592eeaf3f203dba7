package com.meltalin.link.schedule.editor;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeeklyScheduleResponse;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders slots by sequence; Kotlin's compareValues puts null sequences first. T must be a
 * ProviderWeeklyScheduleResponse or the cast throws.
 */
public final class ScheduleSequenceComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((ProviderWeeklyScheduleResponse) t).getSequence(), ((ProviderWeeklyScheduleResponse) t2).getSequence());
    }
}
