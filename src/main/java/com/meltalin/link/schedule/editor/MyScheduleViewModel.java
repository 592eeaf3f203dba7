package com.meltalin.link.schedule.editor;

import android.content.Context;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeeklyScheduleResponse;

import com.meltalin.link.view.profile.schedule.MySlotAdapter;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding model for one day of the weekly schedule. It holds the day label, the slot adapter and
 * the editable flag.
 */
public final class MyScheduleViewModel extends BaseObservable {
    private ArrayList<ProviderWeeklyScheduleResponse> dayWiseList = new ArrayList<>();
    private boolean editable;

    /**
     * Returns the editable flag. It is true only when isFrom is not "Edit Schedule" and the day
     * still has slots after filtering.
     */
    public final boolean isEmpty() {
        return this.editable;
    }

    public final void setEditable(boolean z) {
        this.editable = z;
        notifyPropertyChanged(165);
    }

    /**
     * "-" stays shown until bindDay finds a non-empty day name.
     */
    private String day = "-";

    public final String getDay() {
        return this.day;
    }

    public final void setDay(String str) {
        Intrinsics.checkParameterIsNotNull(str, "value");
        this.day = str;
        notifyPropertyChanged(141);
    }

    /**
     * Pushes the current slots into the adapter on every read. Throws for the no-arg instance,
     * which never creates an adapter.
     */
    public final MySlotAdapter getScheduleAdapter() {
        if (!(this.scheduleAdapter == null || this.scheduleAdapter == null)) {
            MySlotAdapter mySlotAdapter = this.scheduleAdapter;
            mySlotAdapter.updateSchedule(this.dayWiseList, this.isFrom);
        }
        MySlotAdapter mySlotAdapter2 = this.scheduleAdapter;
        if (mySlotAdapter2 != null) {
            return mySlotAdapter2;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Mode label; any value other than "Edit Schedule" turns on the editable flag.
     */
    private String isFrom = "Edit Schedule";

    private MySlotAdapter scheduleAdapter;
    private ArrayList<ProviderWeekModel> providerWeeks;
    private Context context;
    private Integer position;
    private ScheduleViewModelListener listener;

    public MyScheduleViewModel() {
    }

    /**
     * i must be a valid index into arrayList: the adapter receives it, and arrayList.get(i) throws
     * IndexOutOfBoundsException otherwise.
     */
    public MyScheduleViewModel(Context context2, ArrayList<ProviderWeekModel> arrayList, ScheduleViewModelListener scheduleViewModelListener, int i, String str) {
        Intrinsics.checkParameterIsNotNull(context2, "context");
        Intrinsics.checkParameterIsNotNull(arrayList, "model");
        Intrinsics.checkParameterIsNotNull(scheduleViewModelListener, "myScheduleViewModelListener");
        Intrinsics.checkParameterIsNotNull(str, "isFrom");
        this.context = context2;
        this.providerWeeks = arrayList;
        this.position = Integer.valueOf(i);
        this.isFrom = str;
        this.listener = scheduleViewModelListener;
        // These fields were just set from null-checked arguments, so the checks below cannot fire.
        Context context3 = this.context;
        if (context3 == null) {
            Intrinsics.throwNpe();
        }
        ScheduleViewModelListener scheduleViewModelListener2 = this.listener;
        if (scheduleViewModelListener2 == null) {
            Intrinsics.throwNpe();
        }
        ArrayList<ProviderWeekModel> arrayList2 = this.providerWeeks;
        if (arrayList2 == null) {
            Intrinsics.throwNpe();
        }
        Integer num = this.position;
        if (num == null) {
            Intrinsics.throwNpe();
        }
        // The adapter must exist before bindDay, which only filters and pushes slots when an
        // adapter is present.
        this.scheduleAdapter = new MySlotAdapter(context3, scheduleViewModelListener2, arrayList2, num.intValue());
        Object obj = arrayList.get(i);
        Intrinsics.checkExpressionValueIsNotNull(obj, "model.get(pos)");
        bindDay((ProviderWeekModel) obj);
    }

    private final void bindDay(ProviderWeekModel providerWeekModel) {
        // A null or empty day name keeps the current label.
        if (!(providerWeekModel.getDay() == null || providerWeekModel.getDay().length() == 0)) {
            String day2 = providerWeekModel.getDay();
            if (day2 == null) {
                Intrinsics.throwNpe();
            }
            setDay(day2.toString());
        }
        if (this.scheduleAdapter != null) {
            // Empty slots are removed in place from the list the model returns. For example, a
            // slot with start 0 and end 0 is dropped, while one with start 0 and end 3600 is kept.
            ArrayList<ProviderWeeklyScheduleResponse> dayWiseList2 = providerWeekModel.getDayWiseList();
            this.dayWiseList = dayWiseList2;
            // Drop empty slots, then order the rest by sequence
            CollectionsKt.removeAll(dayWiseList2, EmptyScheduleFilter.INSTANCE);
            // sortedWith returns a new list, so it must be built before clear() empties
            // dayWiseList. Sequences 3, 1, 2 end up as 1, 2, 3.
            List sortedSlots = CollectionsKt.sortedWith(this.dayWiseList, new ScheduleSequenceComparator<>());
            this.dayWiseList.clear();
            this.dayWiseList.addAll(sortedSlots);
            MySlotAdapter mySlotAdapter = this.scheduleAdapter;
            if (mySlotAdapter != null) {
                mySlotAdapter.updateSchedule(this.dayWiseList, this.isFrom);
            }
            notifyPropertyChanged(474);
        }
        // Computed after filtering, so a day whose slots were all empty is never editable.
        setEditable(!(this.isFrom.equals("Edit Schedule") || this.dayWiseList.isEmpty()));
    }

    /**
     * Hands the full week list and this day's index to the listener. Does nothing for the no-arg
     * instance.
     */
    public final void onSaveClick() {
        if (this.listener != null) {
            ScheduleViewModelListener scheduleViewModelListener = this.listener;
            ArrayList<ProviderWeekModel> arrayList = this.providerWeeks;
            Integer num = this.position;
            if (num == null) {
                Intrinsics.throwNpe();
            }
            scheduleViewModelListener.onSaveSchedule(arrayList, num.intValue());
        }
    }
}
