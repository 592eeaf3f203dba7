/*
 * Builds the weekly and the dated slot screens straight from intents, without going through login,
 * and runs the same time rules on each. `checkRules` picks several start and end times in turn on
 * one screen, and `saveable` reports each time whether the save button can be tapped. Each pick is
 * made on the same screen, so the start field's error from one pick carries over to the next until
 * a valid pick clears it.
 */
package com.meltalin.link.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.AppTest;
import com.meltalin.link.binding.ActivityAddAvailabilitySlotBinding;
import com.meltalin.link.binding.LayoutInputBinding;
import com.meltalin.link.view.profile.availability.AddAvailabilitySlotActivity;
import com.meltalin.link.view.profile.schedule.AddProviderSlotActivity;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A slot's times on the weekly and the date slot screens: the end must follow the start; any time of day is allowed. */
@RunWith(RobolectricTestRunner.class)
public class SlotRulesTest {

    @Before
    public void setUp() {
        AppTest.prepareApp();
    }

    /** Picks start and end on the slot screen; whether save can be tapped. */
    private static boolean saveable(Activity screen, int fromHour, int fromMinute, int toHour, int toMinute) throws InterruptedException {
        // The view tree is flattened depth-first with each parent before its children. The first
        // `EditText` in layout order is taken as the start time, the second as the end time, and
        // the first `Button` as save.
        List<View> all = new ArrayList<>();
        collect(screen.findViewById(android.R.id.content), all);
        List<View> inputs = new ArrayList<>(), buttons = new ArrayList<>();
        for (View v : all) {
            if (v instanceof EditText) inputs.add(v);
            if (v instanceof Button) buttons.add(v);
        }
        AppTest.pickTime(inputs.get(0), fromHour, fromMinute);
        AppTest.pickTime(inputs.get(1), toHour, toMinute);
        // Runs the tasks the time pickers posted, so the screen's check of the picked times has
        // finished before the button's clickable state is read.
        ShadowLooper.idleMainLooper();
        return buttons.get(0).isClickable();
    }

    /**
     * Adds the view itself before its children, so the list follows the order the views are laid
     * out in.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void checkRules(Activity screen, TextInputLayout startField) throws InterruptedException {
        // The order matters. The error set by 10:00 to 09:00 must still be there for the first
        // `assertNotNull`, and 23:50 to 23:59 must both enable save and clear that error. An equal
        // start and end is refused like a reversed one.
        assertFalse("an end before the start", saveable(screen, 10, 0, 9, 0));
        assertNotNull(startField.getError());
        assertFalse("an end equal to the start", saveable(screen, 10, 0, 10, 0));
        assertTrue("a late evening slot", saveable(screen, 23, 50, 23, 59));
        assertNull(startField.getError());
    }

    @Test
    public void weeklySlotTimes() throws Exception {
        // The weekly screen takes a list of days, and `position` 0 picks its only entry: a Monday
        // with no slots yet. The `is_from` extra is `add`, so the screen opens to add a slot.
        ArrayList<ProviderWeekModel> week = new ArrayList<>();
        week.add(new ProviderWeekModel("Monday", new ArrayList<>()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddProviderSlotActivity.class)
                .putExtra("week_data", week).putExtra("position", 0).putExtra("is_from", "add");
        Activity screen = Robolectric.buildActivity(AddProviderSlotActivity.class, intent).setup().get();
        checkRules(screen, ((LayoutInputBinding) AppTest.binding(screen)).tilStartTime);
    }

    @Test
    public void dateSlotTimes() throws Exception {
        // The dated screen takes a single day model under the same `week_data` key, rather than a
        // list.
        ProviderAvailabilityModel day = new ProviderAvailabilityModel("Monday", "1797811200000", "Mon Dec 21 2026 00:00:00", new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAvailabilitySlotActivity.class)
                .putExtra("week_data", day).putExtra("position", 0).putExtra("is_from", "add");
        Activity screen = Robolectric.buildActivity(AddAvailabilitySlotActivity.class, intent).setup().get();
        checkRules(screen, ((ActivityAddAvailabilitySlotBinding) AppTest.binding(screen)).tilStartTime);
    }
}
