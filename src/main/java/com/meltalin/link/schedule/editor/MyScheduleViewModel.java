/*
 * Data-binding model for one day of a provider's weekly schedule. The full constructor stores the
 * week list, the day index, the mode string isFrom and the listener, and builds a MySlotAdapter
 * from them. bindDay then reads the day at that index: it sets the day name and removes empty
 * slots from the day's list. It then sorts the remaining slots by sequence, hands them to the
 * adapter and sets the editable flag. onSaveClick reports the whole week list and the day index to
 * ScheduleViewModelListener.
 */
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

public final class MyScheduleViewModel extends BaseObservable {
    /**
     * Slots of the bound day, empty until bindDay runs; the adapter is refreshed from this list.
     */
    private ArrayList<ProviderWeeklyScheduleResponse> dayWiseList = new ArrayList<>();
    private boolean editable;

    /**
     * Returns the editable flag, which bindDay sets only outside "Edit Schedule" mode and only
     * when at least one slot remains.
     */
    public final boolean isEmpty() {
        return this.editable;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
        notifyPropertyChanged(165);
    }

    /**
     * Shown as "-" until a day with a non-empty name is bound.
     */
    private String day = "-";

    public final String getDay() {
        return this.day;
    }

    public final void setDay(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.day = value;
        notifyPropertyChanged(141);
    }

    public final MySlotAdapter getScheduleAdapter() {
        // Each read pushes the current slots and mode to the adapter again, so a binding read sees
        // the latest list.
        if (!(this.scheduleAdapter == null || this.scheduleAdapter == null)) {
            this.scheduleAdapter.updateSchedule(this.dayWiseList, this.isFrom);
        }
        MySlotAdapter scheduleAdapter = this.scheduleAdapter;
        if (scheduleAdapter != null) {
            return scheduleAdapter;
        }
        // After the no-argument constructor the adapter is null, so this throws a null-pointer
        // exception.
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Mode string. bindDay only tests it against the exact value "Edit Schedule".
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
     * position must be a valid index into model: the adapter receives it, and model.get(position)
     * throws IndexOutOfBoundsException otherwise.
     */
    public MyScheduleViewModel(Context context, ArrayList<ProviderWeekModel> model, ScheduleViewModelListener scheduleViewModelListener, int position, String isFrom) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(model, "model");
        Intrinsics.checkParameterIsNotNull(scheduleViewModelListener, "myScheduleViewModelListener");
        Intrinsics.checkParameterIsNotNull(isFrom, "isFrom");
        this.context = context;
        this.providerWeeks = model;
        this.position = Integer.valueOf(position);
        this.isFrom = isFrom;
        this.listener = scheduleViewModelListener;
        Context storedContext = this.context;
        if (storedContext == null) {
            Intrinsics.throwNpe();
        }
        ScheduleViewModelListener storedListener = this.listener;
        if (storedListener == null) {
            Intrinsics.throwNpe();
        }
        ArrayList<ProviderWeekModel> storedWeeks = this.providerWeeks;
        if (storedWeeks == null) {
            Intrinsics.throwNpe();
        }
        Integer storedPosition = this.position;
        if (storedPosition == null) {
            Intrinsics.throwNpe();
        }
        this.scheduleAdapter = new MySlotAdapter(storedContext, storedListener, storedWeeks, storedPosition.intValue());
        // The adapter is built before this point because bindDay filters, sorts and pushes slots
        // only when an adapter exists.
        ProviderWeekModel providerWeek = model.get(position);
        Intrinsics.checkExpressionValueIsNotNull(providerWeek, "model.get(pos)");
        bindDay(providerWeek);
    }

    private final void bindDay(ProviderWeekModel providerWeekModel) {
        // A null or empty day name keeps the previous day text, which is "-" for a new instance.
        if (!(providerWeekModel.getDay() == null || providerWeekModel.getDay().length() == 0)) {
            String dayName = providerWeekModel.getDay();
            if (dayName == null) {
                Intrinsics.throwNpe();
            }
            setDay(dayName.toString());
        }
        if (this.scheduleAdapter != null) {
            ArrayList<ProviderWeeklyScheduleResponse> dayWiseList = providerWeekModel.getDayWiseList();
            this.dayWiseList = dayWiseList;
            // Drop empty slots, then order the rest by sequence
            CollectionsKt.removeAll(dayWiseList, EmptyScheduleFilter.INSTANCE);
            // sortedWith returns a new list, so its contents are copied back into dayWiseList to
            // keep the same list object. compareValues places a null sequence first, so sequences
            // 3, null, 1 become null, 1, 3.
            List sortedSlots = CollectionsKt.sortedWith(this.dayWiseList, new ScheduleSequenceComparator<>());
            this.dayWiseList.clear();
            this.dayWiseList.addAll(sortedSlots);
            MySlotAdapter mySlotAdapter = this.scheduleAdapter;
            if (mySlotAdapter != null) {
                mySlotAdapter.updateSchedule(this.dayWiseList, this.isFrom);
            }
            notifyPropertyChanged(474);
        }
        // Example: mode "View" with two slots gives true, while "Edit Schedule", or any mode with
        // no slots left, gives false.
        setEditable(!(this.isFrom.equals("Edit Schedule") || this.dayWiseList.isEmpty()));
    }

    public final void onSaveClick() {
        if (this.listener != null) {
            ScheduleViewModelListener scheduleViewModelListener = this.listener;
            ArrayList<ProviderWeekModel> providerWeeks = this.providerWeeks;
            Integer position = this.position;
            if (position == null) {
                Intrinsics.throwNpe();
            }
            scheduleViewModelListener.onSaveSchedule(providerWeeks, position.intValue());
        }
    }
}
