package com.meltalin.link.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityDashboardBinding;
import com.meltalin.link.binding.AvailabilityBindingBase;
import com.meltalin.link.binding.DetailListBinding;
import com.meltalin.link.binding.ImageGridBinding;
import com.meltalin.link.binding.ListWithFooterBinding;
import com.meltalin.link.binding.FragmentMyAvailabilityBinding;
import com.meltalin.link.binding.SectionsBinding;
import com.meltalin.link.view.profile.availability.AddAvailabilitySlotActivity;
import com.meltalin.link.view.profile.availability.EditAvailabilityActivity;
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel;
import com.meltalin.link.view.profile.schedule.AddProviderSlotActivity;
import com.meltalin.link.view.profile.schedule.EditScheduleActivity;
import com.meltalin.link.view.profile.schedule.PhysicianScheduleAndAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localapi.Store;

/** The physician keeps a weekly schedule and a date availability: from the profile, the schedule screen's two tabs. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAndAvailabilityTest extends ScreenTest {
    /** The physician's profile (which the dashboard drawer's header opens), then its schedule entry; the schedule screen. */
    private static FragmentActivity openSchedule() throws InterruptedException {
        FragmentActivity dashboard = AppTest.openDrawer(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        AppTest.tap(((ActivityDashboardBinding) AppTest.binding(dashboard)).navigationView.getHeaderView(0));
        Activity profile = AppTest.openNext(dashboard, PhysicianProfileActivity.class);
        AppTest.tap(((SectionsBinding) AppTest.binding(profile)).includedA.container5);
        return AppTest.openNext(profile, PhysicianScheduleAndAvailability.class);
    }

    /** The schedule's editor (weekly or dated) that the last slot was added from. */
    private static Activity editor;

    /** The weekly schedule's Monday gets the slot picked on its add screen; the add screen once saved. */
    private static Activity addMondaySlot(int fromHour, int fromMinute, int toHour, int toMinute) throws Exception {
        FragmentActivity schedule = openSchedule();
        AppTest.tap(AppTest.views(schedule.getSupportFragmentManager().getFragments().get(0).getView(), androidx.appcompat.widget.AppCompatButton.class)
                .get(0));
        Activity edit = editor = AppTest.openNext(schedule, EditScheduleActivity.class);
        RecyclerView days = AppTest.views(edit.findViewById(android.R.id.content), RecyclerView.class).get(0);
        DetailListBinding monday = DataBindingUtil.getBinding(AppTest.row(days, 0).itemView);
        assertEquals("Monday", monday.emptyText.getText().toString());
        AppTest.tap(monday.subtitleText);
        Activity add = AppTest.openNext(edit, AddProviderSlotActivity.class);
        save(add, fromHour, fromMinute, toHour, toMinute);
        return add;
    }

    /** Picks the times on a slot screen and saves. */
    private static void save(Activity add, int fromHour, int fromMinute, int toHour, int toMinute) throws Exception {
        List<android.widget.EditText> times = AppTest.views(add.findViewById(android.R.id.content), android.widget.EditText.class);
        AppTest.pickTime(times.get(0), fromHour, fromMinute);
        AppTest.pickTime(times.get(1), toHour, toMinute);
        AppTest.settle();
        View save = AppTest.views(add.findViewById(android.R.id.content), android.widget.Button.class).get(0);
        assertTrue(save.isClickable());
        AppTest.tap(save);
        AppTest.settle();
    }

    private static List<String> mondaySlots() {
        List<String> monday = new ArrayList<>();
        for (Store.WeeklySlot w : server.store().weeklySlots)
            if ("MONDAY".equals(w.day)) monday.add(w.workingStartTime / 60_000 + "-" + w.workingEndTime / 60_000);
        return monday;
    }

    @Test
    public void physicianAddsAMondaySlot() throws Exception {
        addMondaySlot(18, 0, 19, 30);
        // Monday keeps 09:00-17:00 and gets 18:00-19:30
        List<String> monday2 = mondaySlots();
        assertTrue(monday2.toString(), monday2.contains("540-1020"));
        assertTrue(monday2.toString(), monday2.contains("1080-1170"));
        assertEquals(2, monday2.size());
        backToSchedule();
        assertEquals(monday2, mondaySlots());
    }

    /** The editor's bottom button, which only goes back (each slot is stored when saved), says so and does so. */
    private static void backToSchedule() throws InterruptedException {
        AppTest.tapText(editor.getWindow().getDecorView(), "Back to my schedule");
        AppTest.openNext(editor, PhysicianScheduleAndAvailability.class);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aWeeklySlotOverlappingAnotherOfItsDayIsRefused() throws Exception {
        List<String> before = mondaySlots();
        addMondaySlot(16, 0, 18, 0); // over the end of 09:00-17:00
        assertTrue("no refusal shown", AppTest.showsText(AppTest.dialogWith(R.id.tvMessage).getWindow().getDecorView(), "overlaps"));
        assertEquals(before, mondaySlots());
    }

    /** Next week's Monday on the availability tab gets the slot picked on its add screen; that add screen's intent. */
    private static android.content.Intent addDatedMondaySlot(int fromHour, int fromMinute, int toHour, int toMinute) throws Exception {
        FragmentActivity schedule = openSchedule();
        // the Availability tab, its next week, then the button that edits the week shown
        AppTest.tapText(schedule.getWindow().getDecorView(), "Availability");
        View tab = schedule.getSupportFragmentManager().getFragments().get(1).getView();
        AppTest.tap(AppTest.views(tab, android.widget.ImageView.class).get(1));
        AppTest.settle();
        String week = ((FragmentMyAvailabilityBinding) DataBindingUtil.getBinding(tab)).emptyLabel.getText().toString();
        AppTest.tapText(tab, "Edit this week");
        Activity edit = editor = AppTest.openNext(schedule, EditAvailabilityActivity.class);
        AppTest.settle();
        assertEquals("the editor opened on another week", week, ((ListWithFooterBinding) AppTest.binding(edit)).emptyLabel.getText().toString());
        // next week's Monday: its add action
        View monday = AppTest.row(AppTest.views(edit.findViewById(android.R.id.content), RecyclerView.class).get(0), 0).itemView;
        AvailabilityBindingBase day = DataBindingUtil.getBinding(monday);
        assertTrue(day.dateText.getText().toString().startsWith("Monday"));
        AppTest.tap(day.editButton);
        Activity add = AppTest.openNext(edit, AddAvailabilitySlotActivity.class);
        save(add, fromHour, fromMinute, toHour, toMinute);
        return add.getIntent();
    }

    /** That Monday's dated slots the server keeps, as minutes from its start. */
    private static List<String> datedSlots(long mondayStart) {
        List<String> slots = new ArrayList<>();
        for (Store.ExceptionSlot e : server.store().exceptionSlots)
            slots.add((e.startTime - mondayStart) / 60_000 + "-" + (e.endTime - mondayStart) / 60_000);
        return slots;
    }

    /**
     * Back on the editor once the slot screen closed (it reloads on resume), the icon of Monday's dated slot that reads
     * the time: the binding's edit icon (imageFour) or the one that asks to delete it (imageOne), which must show a
     * drawable of its own.
     */
    private static View datedSlotIcon(String time, boolean edit) throws InterruptedException {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(editor);
        AppTest.settle();
        View monday = AppTest.row(AppTest.views(editor.findViewById(android.R.id.content), RecyclerView.class).get(0), 0).itemView;
        RecyclerView slots = ((AvailabilityBindingBase) DataBindingUtil.getBinding(monday)).dayList;
        for (int i = 0; i < slots.getAdapter().getItemCount(); i++) {
            ImageGridBinding slot = DataBindingUtil.getBinding(AppTest.row(slots, i).itemView);
            if (!slot.labelOne.isShown() || !time.equals(slot.labelOne.getText().toString())) continue;
            android.widget.ImageView icon = edit ? slot.imageFour : slot.imageOne;
            assertTrue(icon.isShown() && icon.getDrawable() != null);
            assertTrue(slot.imageFour.getDrawable().getConstantState() != slot.imageOne.getDrawable().getConstantState());
            return icon;
        }
        throw new AssertionError("no dated slot reads " + time);
    }

    @Test
    public void physicianAddsEditsAndDeletesAnAvailabilitySlotForADate() throws Exception {
        android.content.Intent toAdd = addDatedMondaySlot(20, 0, 21, 0);
        // that Monday is now kept by date: its 09:00-17:00 and the new 20:00-21:00
        long mondayStart = Long.parseLong(((ProviderAvailabilityModel) toAdd.getSerializableExtra("week_data")).getGmtTime());
        List<String> slots = datedSlots(mondayStart);
        assertTrue(slots.toString(), slots.contains("540-1020"));
        assertTrue(slots.toString(), slots.contains("1200-1260"));
        // the new slot's edit icon moves it to 20:30-21:30
        AppTest.tap(datedSlotIcon("08:00 PM - 09:00 PM", true));
        save(AppTest.openNext(editor, AddAvailabilitySlotActivity.class), 20, 30, 21, 30);
        slots = datedSlots(mondayStart);
        assertTrue(slots.toString(), slots.contains("1230-1290") && !slots.contains("1200-1260") && slots.contains("540-1020"));
        // its delete icon, then the sheet's Delete: the others stay
        AppTest.tap(datedSlotIcon("08:30 PM - 09:30 PM", false));
        AppTest.tapText(AppTest.sheet("Delete Slot", null, true, "Delete").getWindow().getDecorView(), "Delete");
        AppTest.settle();
        slots.remove("1230-1290");
        assertEquals(slots, datedSlots(mondayStart));
        android.app.Dialog done = AppTest.dialogWith(R.id.btn_ok);
        assertTrue(AppTest.showsText(done.getWindow().getDecorView(), "Slot deleted successfully."));
        AppTest.tap(done.findViewById(R.id.btn_ok));
        backToSchedule();
        assertEquals(slots, datedSlots(mondayStart));
    }

    @Test
    public void aDatedSlotOverlappingAnotherOfItsDateIsRefused() throws Exception {
        int before = server.store().exceptionSlots.size();
        addDatedMondaySlot(8, 0, 10, 0); // over the start of 09:00-17:00
        assertTrue("no refusal shown", AppTest.showsText(AppTest.dialogWith(R.id.tvMessage).getWindow().getDecorView(), "overlaps"));
        assertEquals(before, server.store().exceptionSlots.size());
    }
}
