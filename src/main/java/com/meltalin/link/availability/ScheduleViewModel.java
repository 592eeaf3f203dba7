/*
 * Data-binding view model for one day card of the weekly availability schedule. The constructor
 * stores the week's day models, the day index, the source mode and the listener, builds a
 * WeeklyScheduleAdapter, and then bindDay fills the card from the selected day. The card gets a
 * "day, newline, date" heading, that day's slots with all-zero slots dropped and the rest sorted
 * by start time, and flags for slot list, edit and add visibility. The source string changes these
 * flags: "Edit Schedule" hides edit and "Done" hides add. getAdapter pushes the current slots and
 * source into the adapter on every read, and onEditSchedule reports the selected day to the
 * listener.
 */
package com.meltalin.link.availability;

import android.content.Context;

import androidx.databinding.BaseObservable;

import app.datetime.DateTimeUtils;

import com.meltalin.link.view.profile.availability.WeeklyScheduleAdapter;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleViewModel extends BaseObservable {
   private boolean addVisible;
   /**
    * The whole week; dayPosition selects the day this card shows.
    */
   private ArrayList<ProviderAvailabilityModel> dayModels;
   /**
    * Stays "-" when the day has no name, because bindDay then skips setDateText.
    */
   private String dateText;
   private boolean editVisible;
   private boolean editable;
   private ScheduleListener listener;
   /**
    * The selected day's slots after filtering and sorting; updateSchedule hands this same list to
    * the adapter.
    */
   private ArrayList<ProviderAvailabilityResponse> slots;
   private boolean slotsVisible;
   private WeeklyScheduleAdapter adapter;
   private String source;
   private Context context;
   private Integer dayPosition;

   public ScheduleViewModel() {
      this.dateText = "-";
      // This default means a default-constructed model counts as edit mode, so edit stays hidden.
      this.source = "Edit Schedule";
      this.slots = new ArrayList();
   }

   public ScheduleViewModel(Context context, ArrayList<ProviderAvailabilityModel> model, ScheduleListener myScheduleViewModelListener, int position, String isFrom) {
      this();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(model, "model");
      Intrinsics.checkNotNullParameter(myScheduleViewModelListener, "myScheduleViewModelListener");
      Intrinsics.checkNotNullParameter(isFrom, "isFrom");
      this.context = context;
      this.dayModels = model;
      this.dayPosition = position;
      this.source = isFrom;
      this.listener = myScheduleViewModelListener;
      context = this.context;
      if (context == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         ScheduleListener scheduleListener = this.listener;
         if (scheduleListener == null) {
            Intrinsics.throwNpe();
            throw null;
         } else {
            ArrayList<ProviderAvailabilityModel> models = this.dayModels;
            if (models == null) {
               Intrinsics.throwNpe();
               throw null;
            } else {
               Integer positionValue = this.dayPosition;
               if (positionValue == null) {
                  Intrinsics.throwNpe();
                  throw null;
               } else {
                  position = positionValue;
                  // The adapter is built before bindDay because bindDay only loads slots when an
                  // adapter exists.
                  this.adapter = new WeeklyScheduleAdapter(context, scheduleListener, models, position);
                  // get throws if position is outside the week list.
                  ProviderAvailabilityModel dayModel = model.get(position);
                  Intrinsics.checkNotNullExpressionValue(dayModel, "model.get(pos)");
                  this.bindDay(dayModel);
               }
            }
         }
      }
   }

   private final void bindDay(ProviderAvailabilityModel model) {
      CharSequence day = model.getDay();
      boolean dayEmpty;
      if (day != null && day.length() != 0) {
         dayEmpty = false;
      } else {
         dayEmpty = true;
      }

      String date = null;
      // For day "Monday" the heading is "Monday" plus a newline plus formatDayMonth of the parsed
      // date; a day name with no date throws NullPointerException.
      if (!dayEmpty) {
         StringBuilder builder = new StringBuilder();
         String dayName = model.getDay();
         if (dayName == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         builder = builder.append(dayName.toString()).append("\n");
         DateTimeUtils.DateHelper helper = DateTimeUtils.helper;
         String dayDate = model.getDate();
         if (dayDate != null) {
            this.setDateText(builder.append(helper.formatDayMonth(helper.parseDateString(dayDate))).toString());
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      }

      if (this.adapter != null) {
         // Filtering and sorting below act on the list object that getDayWiseList returns.
         this.slots = model.getDayWiseList();
         // Drops slots whose start and end times both print as "0", as EmptySlotPredicate checks.
         CollectionsKt.removeAll(this.slots, EmptySlotPredicate.INSTANCE);
         List sorted = CollectionsKt.sortedWith(this.slots, new ScheduleSlotComparator());
         // sortedWith returns a new list, so its contents are copied back to keep slots as the
         // same list object.
         this.slots.clear();
         this.slots.addAll(sorted);
         WeeklyScheduleAdapter scheduleAdapter = this.adapter;
         if (scheduleAdapter != null) {
            scheduleAdapter.updateSchedule(this.slots, this.source);
         }

         // The slot list shows only when at least one slot is left after filtering.
         boolean hasSlots = this.slots.isEmpty() ^ true;
         this.setSlotsVisible(hasSlots);
         if (this.slots.isEmpty()) {
            this.showEmptyMessage("No slots available.");
         }

         this.notifyPropertyChanged(474);
      }

      ArrayList<ProviderAvailabilityModel> models = this.dayModels;
      String selectedDate;
      if (models != null) {
         Integer position = this.dayPosition;
         if (position == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         ProviderAvailabilityModel dayModel = models.get(position);
         selectedDate = null;
         if (dayModel != null) {
            selectedDate = dayModel.getDate();
         }
      } else {
         selectedDate = null;
      }

      boolean flag;
      // Editable when the selected date is not before now, or when it is before now but still
      // today; an earlier day is not editable.
      if ((new Date(selectedDate)).before(new Date())) {
         DateTimeUtils.DateHelper helper = DateTimeUtils.helper;
         ArrayList<ProviderAvailabilityModel> weekModels = this.dayModels;
         if (weekModels != null) {
            Integer position = this.dayPosition;
            if (position == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            ProviderAvailabilityModel currentModel = weekModels.get(position);
            if (currentModel != null) {
               date = currentModel.getDate();
            }
         }

         if (helper.isDateToday(new Date(date))) {
            flag = true;
         } else {
            flag = false;
         }
      } else {
         flag = true;
      }

      this.setEditable(flag);
      // Edit shows only outside "Edit Schedule" mode and on an editable day; for example, source
      // "Done" with a future date shows it.
      if (!this.source.equals("Edit Schedule") && this.editable) {
         flag = true;
      } else {
         flag = false;
      }

      this.setEditVisible(flag);
      // Add shows when the source is not "Done" and no slots are left; for example, "Edit
      // Schedule" with an empty day shows it.
      if (!this.source.equals("Done") && this.slots.isEmpty()) {
         flag = true;
      } else {
         flag = false;
      }

      this.setAddVisible(flag);
   }

   /**
    * Sends the selected day and its index; the day is null when dayModels is null.
    */
   public final void onEditSchedule() {
      ScheduleListener scheduleListener = this.listener;
      if (scheduleListener != null) {
         ProviderAvailabilityModel dayModel = null;
         ArrayList<ProviderAvailabilityModel> models = this.dayModels;
         if (models != null) {
            Integer position = this.dayPosition;
            if (position == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            dayModel = models.get(position);
         }

         Integer position = this.dayPosition;
         if (position == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         scheduleListener.onEditSchedule(dayModel, position);
      }

   }

   public final String getDateText() {
      return this.dateText;
   }

   public final boolean isEditVisible() {
      return this.editVisible;
   }

   public final boolean isAddVisible() {
      return this.addVisible;
   }

   public final boolean isEditable() {
      return this.editable;
   }

   public final boolean isSlotsVisible() {
      return this.slotsVisible;
   }

   /**
    * Every read refreshes the adapter with the current slots and source before returning it; it
    * throws NullPointerException when no adapter was built, as after the default constructor.
    */
   public final WeeklyScheduleAdapter getAdapter() {
      WeeklyScheduleAdapter scheduleAdapter = this.adapter;
      if (scheduleAdapter != null && scheduleAdapter != null) {
         scheduleAdapter.updateSchedule(this.slots, this.source);
      }

      scheduleAdapter = this.adapter;
      if (scheduleAdapter == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         return scheduleAdapter;
      }
   }

   public final void setDateText(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.dateText = value;
      this.notifyPropertyChanged(141);
   }

   public final void setEditVisible(boolean editVisible) {
      this.editVisible = editVisible;
      this.notifyPropertyChanged(165);
   }

   public final void setAddVisible(boolean addVisible) {
      this.addVisible = addVisible;
      this.notifyPropertyChanged(176);
   }

   public final void setEditable(boolean editable) {
      this.editable = editable;
      this.notifyPropertyChanged(178);
   }

   public final void showEmptyMessage(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.notifyPropertyChanged(623);
   }

   public final void setSlotsVisible(boolean slotsVisible) {
      this.slotsVisible = slotsVisible;
      this.notifyPropertyChanged(726);
   }
}
