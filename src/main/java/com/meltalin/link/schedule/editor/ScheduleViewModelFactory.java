/*
 * Observable object whose constructor only null-checks its context and
 * PhysicianScheduleAndAvailability arguments. It keeps neither and has no other members, so each
 * instance holds no state.
 */
package com.meltalin.link.schedule.editor;

import android.content.Context;

import com.meltalin.link.view.profile.schedule.PhysicianScheduleAndAvailability;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleViewModelFactory extends BaseObservable {
    public ScheduleViewModelFactory(Context context, PhysicianScheduleAndAvailability physicianScheduleAndAvailability) {
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        Intrinsics.checkParameterIsNotNull(physicianScheduleAndAvailability, "physicianScheduleAndAvailability");
    }
}
