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
import com.meltalin.link.binding.DialogFormBinding2;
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
    @Test
    public void acceptingAtATimeAlreadyPastIsRefused() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 10);
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        // as the appointment detail opens it for a request
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptAppointmentActivity.class)
                .putExtra("appointmentId", a.appointmentId).putExtra("appointmentTime", String.valueOf(a.createdAt))
                .putExtra("appointmentTimeSlot", a.appointmentSlot).putExtra("timeZone", a.timezone)
                .putExtra("statuses", "10").putExtra("totalCharges", "-");
        Activity screen = Robolectric.buildActivity(AcceptAppointmentActivity.class, intent).setup().get();
        List<TextInputEditText> inputs = AppTest.views(screen.findViewById(android.R.id.content), TextInputEditText.class);
        inputs.get(0).performClick();
        Calendar today = Calendar.getInstance();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        inputs.get(1).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(0, 0);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.views(screen.findViewById(android.R.id.content), AppCompatButton.class).get(0).performClick();
        AppTest.settle();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.txt_error_msg), ((TextView) shown.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(10, a.status);
    }

    @Test
    public void rejectingNeedsAReason() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointmentRejectedActivity.class)
                .putExtra("appointmentId", "1").putExtra("appointmentStatus", "10");
        Activity screen = Robolectric.buildActivity(AppointmentRejectedActivity.class, intent).setup().get();
        DialogFormBinding2 form = AppTest.binding(screen);
        List<RelativeLayout> reject = AppTest.views(form.getRoot(), RelativeLayout.class);
        reject.removeIf(v -> !v.hasOnClickListeners());
        assertFalse("no reason yet", reject.get(0).isEnabled());
        form.reasonInput.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a blank reason", reject.get(0).isEnabled());
        form.reasonInput.setText("On leave");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reject.get(0).isEnabled());
    }
}
