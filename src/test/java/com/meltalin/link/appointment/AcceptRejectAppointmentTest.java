package com.meltalin.link.appointment;

import static org.junit.Assert.assertEquals;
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
import com.meltalin.link.binding.DetailScreenBinding;
import com.meltalin.link.binding.DialogFormBinding2;
import com.meltalin.link.view.acceptandcreateappointment.AcceptAppointmentActivity;
import com.meltalin.link.view.appointmentrejected.AppointmentRejectedActivity;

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
    private static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    @Test
    public void physicianAcceptsARequestWithADateAndTime() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 10);
        DetailScreenBinding detail = AppTest.binding(AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        View accept = detail.submitButton.editButton;
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();
        Intent toAccept = AppTest.nextStarted((Activity) detail.getRoot().getContext());
        assertEquals(AcceptAppointmentActivity.class.getName(), toAccept.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(AcceptAppointmentActivity.class, toAccept).setup().get();
        AppTest.settle();

        // date and time come from the pickers the inputs open
        List<View> inputs = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), TextInputEditText.class, inputs);
        inputs.get(0).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        inputs.get(1).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(10, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        List<View> buttons = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), androidx.appcompat.widget.AppCompatButton.class, buttons);
        buttons.get(0).performClick();
        AppTest.settle();

        // the server stores the appointment as accepted (awaiting the patient) at the chosen time
        assertEquals(20, a.status);
        Calendar chosen = Calendar.getInstance(TimeZone.getDefault());
        chosen.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 10, 30, 0);
        chosen.set(Calendar.MILLISECOND, 0);
        assertEquals(Long.valueOf(chosen.getTimeInMillis()), a.appointmentDateTime);
    }

    @Test
    public void physicianRejectsARequestWithAReason() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 10);
        DetailScreenBinding detail = AppTest.binding(AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        View reject = detail.submitButton.header;
        assertEquals(View.VISIBLE, reject.getVisibility());
        reject.performClick();
        Intent toReject = AppTest.nextStarted((Activity) detail.getRoot().getContext());
        assertEquals(AppointmentRejectedActivity.class.getName(), toReject.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(AppointmentRejectedActivity.class, toReject).setup().get();
        DialogFormBinding2 form = AppTest.binding(screen);
        form.reasonInput.setText("Not available that week");
        shadowOf(Looper.getMainLooper()).idle();
        // the reject button is the red bar (a RelativeLayout) below the reason
        List<View> bars = new ArrayList<>();
        collect(form.getRoot(), android.widget.RelativeLayout.class, bars);
        bars.removeIf(v -> !v.hasOnClickListeners());
        assertEquals(1, bars.size());
        assertEquals(true, bars.get(0).isEnabled());
        bars.get(0).performClick();
        AppTest.settle();

        assertEquals(30, a.status);
        assertEquals("Not available that week", a.providerRejectionNotes);
    }
}
