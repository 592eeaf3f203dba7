package com.meltalin.link.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.DetailScreenBinding;
import com.meltalin.link.binding.SearchFieldBinding;
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;
import com.meltalin.link.view.submitprescription.SubmitPrescriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localapi.Store;

/** The physician writes the prescription of a confirmed appointment from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SubmitPrescriptionTest extends ScreenTest {
    @Test
    public void physicianSubmitsAPrescription() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 40);
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        View submitPrescription = ((DetailScreenBinding) AppTest.binding(detail)).submitButton.secondaryLayout;
        assertEquals(View.VISIBLE, submitPrescription.getVisibility());
        submitPrescription.performClick();
        Intent toSubmit = AppTest.nextStarted(detail);
        assertEquals(SubmitPrescriptionActivity.class.getName(), toSubmit.getComponent().getClassName());
        SubmitPrescriptionActivity screen = Robolectric.buildActivity(SubmitPrescriptionActivity.class, toSubmit).setup().get();
        SearchFieldBinding form = AppTest.binding(screen);
        form.searchInput.requestFocus();
        form.searchInput.setText("Paracetamol 500 mg twice a day for 3 days");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.save.isClickable());
        form.save.performClick();
        AppTest.settle();

        assertEquals(1, server.store().prescriptions.size());
        assertEquals(a.appointmentId, server.store().prescriptions.get(0).appointmentId);
        assertEquals("Paracetamol 500 mg twice a day for 3 days", server.store().prescriptions.get(0).prescriptionCode);
    }

    @Test
    public void aBlankPrescriptionCannotBeSubmitted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitPrescriptionActivity.class).putExtra("appointmentId", "1");
        SearchFieldBinding form = AppTest.binding(Robolectric.buildActivity(SubmitPrescriptionActivity.class, intent).setup().get());
        form.searchInput.requestFocus();
        form.searchInput.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.save.isClickable());
        form.searchInput.setText("Rest and fluids");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.save.isClickable());
    }
}
