/*
 * Data-binding view model for one time slot under a day of the weekly schedule. The constructor
 * stores the week list, the day and week indexes, the source mode string and the listener, then
 * bindSlot derives everything from the slot and from that day's date. It produces a "start - end"
 * text, whether the day is enabled, and visibility flags that change when the source is "Edit
 * Schedule". onAddSlot and onEditSlot hand the week list or the selected day back to
 * ScheduleListener along with both indexes.
 */
package com.meltalin.link.availability;

import android.content.Context;

import androidx.databinding.BaseObservable;

import app.datetime.DateTimeUtils;
import app.util.PreferenceStore;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityResponse;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleDayViewModel extends BaseObservable {
   private boolean doneVisible;
   private Context context;
   private boolean editVisible;
   private boolean enabled;
   private boolean exceptionVisible;
   private ScheduleListener listener;
   /**
    * Index into providerWeekData; the date of that day decides enabled.
    */
   private int dayPosition;
   private ArrayList<ProviderAvailabilityModel> providerWeekData;
   private boolean revertVisible;
   /**
    * Compared with "Edit Schedule" to choose the edit-mode flags; empty by default.
    */
   private String source;
   private String timeRangeText;
   private int weekPosition;

   public ScheduleDayViewModel() {
      this.timeRangeText = "";
      this.source = "";
      this.providerWeekData = new ArrayList();
   }

   public ScheduleDayViewModel(Context context, ProviderAvailabilityResponse model, String isFrom, ScheduleListener listener, ArrayList<ProviderAvailabilityModel> providerWeekData, int dayPosition, int weekPosition) {
      this();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(model, "model");
      Intrinsics.checkNotNullParameter(isFrom, "isFrom");
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(providerWeekData, "providerWeekData");
      this.context = context;
      this.source = isFrom;
      this.providerWeekData = providerWeekData;
      this.dayPosition = dayPosition;
      this.weekPosition = weekPosition;
      this.listener = listener;
      // Called last because bindSlot reads context, source, providerWeekData and dayPosition.
      this.bindSlot(model);
   }

   private final void bindSlot(ProviderAvailabilityResponse response) {
      PreferenceStore.Companion preferences = PreferenceStore.Companion;
      Context currentContext = this.context;
      String endText = null;
      if (currentContext == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      // The providerTimeZone preference is written on every bind, before any time is formatted.
      preferences.put(currentContext, "providerTimeZone", "");
      StringBuilder builder = new StringBuilder();
      Number startTime = response.getStartTime();
      String startText;
      if (startTime != null) {
         long start = startTime.longValue();
         startText = String.valueOf(DateTimeUtils.helper.formatTimeOfDay(Long.valueOf(start)));
      } else {
         startText = null;
      }

      // The text is the start time, then " - ", then the end time, each formatted by
      // formatTimeOfDay.
      StringBuilder rangeBuilder = builder.append(startText).append(" - ");
      Number endTime = response.getEndTime();
      if (endTime != null) {
         long end = endTime.longValue();
         endText = String.valueOf(DateTimeUtils.helper.formatTimeOfDay(Long.valueOf(end)));
      }

      this.setTimeRangeText(rangeBuilder.append(endText).toString());
      // A day is enabled when its date is not before now, or when it is today. A date at midnight
      // today is already before now, so it only passes through isDateToday; yesterday fails both
      // checks and is disabled.
      this.setEnabled(!(new Date(this.providerWeekData.get(this.dayPosition).getDate())).before(new Date()) || DateTimeUtils.helper.isDateToday(new Date(this.providerWeekData.get(this.dayPosition).getDate())));
      // Must follow setEnabled because it reads this.enabled: edit shows only outside "Edit
      // Schedule" mode, and only on enabled days.
      this.setEditVisible(!this.source.equals("Edit Schedule") && this.enabled);
      this.setExceptionVisible(response.getProviderExceptionScheduleId() != null);
      // Revert needs both edit mode and an exception schedule id on the slot; exceptionVisible
      // needs only the id.
      this.setRevertVisible(this.source.equals("Edit Schedule") && response.getProviderExceptionScheduleId() != null);
      this.setDoneVisible(this.source.equals("Edit Schedule"));
   }

   public final boolean isEditVisible() {
      return this.editVisible;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final boolean isExceptionVisible() {
      return this.exceptionVisible;
   }

   public final boolean isRevertVisible() {
      return this.revertVisible;
   }

   public final boolean isDoneVisible() {
      return this.doneVisible;
   }

   public final String getTimeRangeText() {
      return this.timeRangeText;
   }

   /**
    * Passes the whole week list, not a single slot, along with both indexes.
    */
   public final void onAddSlot() {
      ScheduleListener scheduleListener = this.listener;
      if (scheduleListener != null) {
         scheduleListener.onSlotsSaved(this.providerWeekData, this.dayPosition, this.weekPosition);
      }

   }

   /**
    * Passes only the selected day's model; get throws if dayPosition is outside the week list.
    */
   public final void onEditSlot() {
      ScheduleListener scheduleListener = this.listener;
      if (scheduleListener != null) {
         ProviderAvailabilityModel dayModel = this.providerWeekData.get(this.dayPosition);
         Intrinsics.checkNotNullExpressionValue(dayModel, "providerWeekData.get(dayPosition)");
         scheduleListener.onSlotEdit(dayModel, this.dayPosition, this.weekPosition);
      }

   }

   public final void setEditVisible(boolean editVisible) {
      this.editVisible = editVisible;
      this.notifyPropertyChanged(165);
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      this.notifyPropertyChanged(178);
   }

   public final void setExceptionVisible(boolean exceptionVisible) {
      this.exceptionVisible = exceptionVisible;
      this.notifyPropertyChanged(187);
   }

   public final void setRevertVisible(boolean revertVisible) {
      this.revertVisible = revertVisible;
      this.notifyPropertyChanged(188);
   }

   public final void setDoneVisible(boolean doneVisible) {
      this.doneVisible = doneVisible;
      this.notifyPropertyChanged(623);
   }

   public final void setTimeRangeText(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.timeRangeText = value;
      this.notifyPropertyChanged(683);
   }
}
