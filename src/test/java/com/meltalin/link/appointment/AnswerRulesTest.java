/*
 * Drives the physician's answer screens through Robolectric and checks the test server's store
 * after each action. The first test opens the accept screen with the intent extras the appointment
 * detail passes, picks a time earlier today and confirms. The second test goes from the detail to
 * the reject screen and checks when the reject bar is enabled. Both tests end by asserting that
 * the appointment's status is still 10, so neither path changed it.
 */
package com.meltalin.link.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityAppointmentRejectedBinding;
import com.meltalin.link.view.acceptandcreateappointment.AcceptAppointmentActivity;
import com.meltalin.link.view.appointmentrejected.AppointmentRejectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import localapi.Store;

/** What the physician's answer to a request needs: a time not yet past to accept, a reason to reject. */
@RunWith(RobolectricTestRunner.class)
public class AnswerRulesTest extends ScreenTest {
    /**
     * Picks today at 00:00, a time already past when the test runs, and expects an error dialog
     * instead of an acceptance.
     */
    @Test
    public void acceptingAtATimeAlreadyPastIsRefused() throws Exception {
        // The appointment under test; its status starts at 10, and the last line checks it is
        // still 10.
        Store.Appointment a = AppTest.onlyAppointment(server, 10);
        // Logs in as the physician before the accept screen is built.
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        // as the appointment detail opens it for a request
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptAppointmentActivity.class)
                .putExtra("appointmentId", a.appointmentId).putExtra("appointmentTime", String.valueOf(a.createdAt))
                .putExtra("appointmentTimeSlot", a.appointmentSlot).putExtra("timeZone", a.timezone)
                .putExtra("statuses", "10").putExtra("totalCharges", "-");
        // setup() runs the activity through create, start and resume, so its views exist before
        // they are searched.
        Activity screen = Robolectric.buildActivity(AcceptAppointmentActivity.class, intent).setup().get();
        List<TextInputEditText> inputs = AppTest.views(screen.findViewById(android.R.id.content), TextInputEditText.class);
        // The first text input opens the date picker; the second, tapped after it, opens the time
        // picker.
        AppTest.tap(inputs.get(0));
        Calendar today = Calendar.getInstance();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        AppTest.tap(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppTest.tap(inputs.get(1));
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 00:00 together with today's date gives a moment earlier than now.
        timePicker.updateTime(0, 0);
        AppTest.tap(timePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Runs the main-looper work posted by the picker callbacks, so the chosen date and time
        // are in the fields before the button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // The first AppCompatButton in the content view is taken as the accept button.
        AppTest.tap(AppTest.views(screen.findViewById(android.R.id.content), AppCompatButton.class).get(0));
        AppTest.settle();

        Dialog shown = ShadowDialog.getLatestDialog();
        // The refusal shows as a dialog whose tvMessage holds the app's txt_error_msg string.
        assertEquals(screen.getString(R.string.txt_error_msg), ((TextView) shown.findViewById(R.id.tvMessage)).getText().toString());
        // Status 10, unchanged, means the refused accept never reached the store.
        assertEquals(10, a.status);
    }

    /** The red bar rejects once a reason is given; the blue Cancel closes the screen and rejects nothing. */
    @Test
    public void rejectingNeedsAReasonAndCancelRejectsNothing() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 10);
        Activity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        // Reject starts from the detail screen's own button, found by its text.
        AppTest.tapText(detail.getWindow().getDecorView(), "Reject Appointment");
        Activity screen = AppTest.openNext(detail, AppointmentRejectedActivity.class);
        ActivityAppointmentRejectedBinding form = AppTest.binding(screen);
        List<RelativeLayout> reject = AppTest.views(form.getRoot(), RelativeLayout.class);
        // Only clickable layouts are kept, so the reject bar is the first one left.
        reject.removeIf(v -> !v.hasOnClickListeners());
        assertTrue(AppTest.showsText(reject.get(0), "Reject appointment"));
        assertFalse("no reason yet", reject.get(0).isEnabled());
        // Three spaces must not count as a reason.
        AppTest.type(form.reasonInput, "   ");
        assertFalse("a blank reason", reject.get(0).isEnabled());
        AppTest.type(form.reasonInput, "On leave");
        assertTrue(reject.get(0).isEnabled());
        // Cancel is pressed while a valid reason is entered, so the status check below shows that
        // even a valid reason is not sent by Cancel.
        AppTest.tapText(screen.getWindow().getDecorView(), "Cancel");
        AppTest.settle();
        assertTrue("Cancel leaves the screen", screen.isFinishing());
        assertEquals(10, a.status);
    }
}
