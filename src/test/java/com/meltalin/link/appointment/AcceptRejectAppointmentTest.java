/*
 * Tests the physician's answers to an appointment request, opened from the dashboard's upcoming
 * list, against the local API server's store. Accepting uses the date and time pickers and must
 * move the stored appointment to the chosen time with status 20. Rejecting needs a reason and must
 * store status 30 with that reason. A further test opens an accepted appointment, checks its
 * sections, and follows both invite buttons to their screens with the appointment id. The collect
 * and included helpers search the screen's view tree depth first, so "first" always means first in
 * layout order.
 */
package com.meltalin.link.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;


import com.google.android.material.textfield.TextInputEditText;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.AddParticipantLayoutBinding;
import com.meltalin.link.binding.DetailScreenBinding;
import com.meltalin.link.binding.DialogButtonsBinding;
import com.meltalin.link.binding.ActivityAppointmentRejectedBinding;
import com.meltalin.link.view.acceptandcreateappointment.AcceptAppointmentActivity;
import com.meltalin.link.view.appointmentrejected.AppointmentRejectedActivity;
import com.meltalin.link.view.inviteparticipant.InviteParticipant;
import com.meltalin.link.view.invitephysician.InvitePhysicianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import localapi.Store;

/** The physician answers a requested appointment from the dashboard: accepts it with a date and time, or rejects it. */
@RunWith(RobolectricTestRunner.class)
public class AcceptRejectAppointmentTest extends ScreenTest {
    /**
     * Walks the tree depth first, adding a view before its children. So in the list it builds,
     * views appear in layout order, and index 0 is the topmost match.
     */
    private static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    @Test
    public void physicianAcceptsARequestWithADateAndTime() throws Exception {
        // Status 10 is a request, so the detail screen offers to accept it.
        Store.Appointment a = AppTest.onlyAppointment(server, 10);
        DetailScreenBinding detail = AppTest.binding(AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        AppTest.tap(detail.submitButton.editButton);
        Activity screen = AppTest.openNext((Activity) detail.getRoot().getContext(), AcceptAppointmentActivity.class);

        // date and time come from the pickers the inputs open
        List<View> inputs = new ArrayList<>();
        // The first text input opens the date picker and the second opens the time picker.
        collect(screen.getWindow().getDecorView(), TextInputEditText.class, inputs);
        AppTest.tap(inputs.get(0));
        // Picks a day two days ahead, so the chosen time is in the future.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        // The latest dialog is the picker just opened by the tap; the cast fails if some other
        // dialog came up.
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        AppTest.tap(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppTest.tap(inputs.get(1));
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 10:30; the confirm button passes the time to the input.
        timePicker.updateTime(10, 30);
        AppTest.tap(timePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppTest.settle();
        List<View> buttons = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), androidx.appcompat.widget.AppCompatButton.class, buttons);
        // The first AppCompatButton on the screen is taken as the submit button.
        AppTest.tap(buttons.get(0));
        AppTest.settle();

        // the server stores the appointment as accepted (awaiting the patient) at the chosen time
        assertEquals(20, a.status);
        // Builds the expected instant in the default time zone, with seconds and milliseconds
        // zeroed, to match what the pickers can express.
        Calendar chosen = Calendar.getInstance(TimeZone.getDefault());
        chosen.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 10, 30, 0);
        chosen.set(Calendar.MILLISECOND, 0);
        assertEquals(Long.valueOf(chosen.getTimeInMillis()), a.appointmentDateTime);
        // the slot moves to the chosen time, keeping its half hour
        assertEquals(Long.valueOf(chosen.getTimeInMillis()), a.startTime);
        // 1_800_000 ms keeps the original 30-minute length after the move.
        assertEquals(Long.valueOf(chosen.getTimeInMillis() + 1_800_000L), a.endTime);
    }

    @Test
    public void physicianInvitesAParticipantAndAnotherPhysicianFromAnAcceptedAppointment() throws Exception {
        // Status 20, an accepted appointment, shows the invite sections.
        Store.Appointment a = AppTest.onlyAppointment(server, 20);
        Store.InfoItem notes = new Store.InfoItem(); // typed by the patient when booking
        notes.infoKey = "patient_notes";
        notes.infoValue = "Headache since Monday.";
        a.patientInfo.add(notes);
        Activity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        // the participant sections hold their invite buttons, no rows without values
        List<String> shown = new ArrayList<>();
        for (android.widget.TextView t : AppTest.views(detail.getWindow().getDecorView(), android.widget.TextView.class)) {
            // None of the placeholder labels may be visible; their sections must show only the
            // invite buttons.
            assertFalse(t.getText().toString(), t.isShown() && java.util.Arrays.asList("Name", "E-mail", "Phone", "Physician", "Not added yet").contains(t.getText().toString()));
            if (t.isShown()) shown.add(t.getText().toString());
        }
        // the section of instructions and record id stands under no "Insurance"; no patient instructions are on record
        assertFalse(shown.toString(), shown.contains("Insurance"));
        // Reads the text that follows each label. If a label were missing, indexOf gives -1, so
        // the check would read the first text instead.
        assertEquals(shown.toString(), "", shown.get(shown.indexOf("Patient instructions") + 1));
        assertEquals(shown.toString(), a.appointmentId, shown.get(shown.indexOf("Record ID") + 1));
        View inviteParticipant = included(detail, AddParticipantLayoutBinding.class).actionButton;
        assertTrue("no invite button", inviteParticipant.isShown());
        AppTest.tap(inviteParticipant);
        Intent toParticipant = AppTest.nextStarted(detail);
        assertEquals(InviteParticipant.class.getName(), toParticipant.getComponent().getClassName());
        assertEquals(a.appointmentId, toParticipant.getStringExtra("appointmentId"));

        // Opens the detail screen again, so the physician invite starts from a fresh screen rather
        // than the one that already started an activity.
        detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        View invitePhysician = included(detail, DialogButtonsBinding.class).okButton;
        assertTrue("no invite-physician button", invitePhysician.isShown());
        AppTest.tap(invitePhysician);
        Intent toPhysician = AppTest.nextStarted(detail);
        assertEquals(InvitePhysicianActivity.class.getName(), toPhysician.getComponent().getClassName());
        assertEquals(a.appointmentId, toPhysician.getStringExtra("appointmentId"));
    }

    /** The binding of the type among the screen's included layouts. */
    static <T> T included(Activity screen, Class<T> type) {
        // Returns the first binding of the requested type in view order. It throws an
        // AssertionError naming the type if no view carries one.
        for (View v : AppTest.views(screen.getWindow().getDecorView(), View.class)) {
            Object b = androidx.databinding.DataBindingUtil.getBinding(v);
            if (type.isInstance(b)) return type.cast(b);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void physicianRejectsARequestWithAReason() throws Exception {
        // A request again, since only requests offer rejection here.
        Store.Appointment a = AppTest.onlyAppointment(server, 10);
        DetailScreenBinding detail = AppTest.binding(AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        Activity detailScreen = (Activity) detail.getRoot().getContext();
        AppTest.tapText(detailScreen.getWindow().getDecorView(), "Reject Appointment");
        Activity screen = AppTest.openNext(detailScreen, AppointmentRejectedActivity.class);
        ActivityAppointmentRejectedBinding form = AppTest.binding(screen);
        AppTest.type(form.reasonInput, "Not available that week");
        AppTest.tapText(screen.getWindow().getDecorView(), "Reject appointment"); // the red bar below the reason
        AppTest.settle();

        // Status 30 marks the appointment rejected by the physician, and the typed reason is
        // stored in the provider's rejection notes.
        assertEquals(30, a.status);
        assertEquals("Not available that week", a.providerRejectionNotes);
    }
}
