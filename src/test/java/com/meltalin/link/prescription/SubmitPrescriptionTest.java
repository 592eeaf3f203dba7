/*
 * Opens a status 40 appointment as the physician, moves to the submit-prescription screen and
 * types the prescription as free text. Save must stay unclickable for blank text and become
 * clickable once real text is in. After saving, the server's store must hold one prescription for
 * that appointment, with the text exactly as typed.
 */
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
        // The screen is reached from the detail's own button, found by its text.
        AppTest.tapText(detail.getWindow().getDecorView(), "Submit prescription");
        SubmitPrescriptionActivity screen = AppTest.openNext(detail, SubmitPrescriptionActivity.class);
        SearchFieldBinding form = AppTest.binding(screen);
        // A field of only spaces counts as blank, so save must stay unclickable.
        AppTest.type(form.searchInput, "   ");
        assertFalse("a blank prescription", form.save.isClickable());
        AppTest.type(form.searchInput, "Paracetamol 500 mg twice a day for 3 days");
        assertTrue(form.save.isClickable());
        AppTest.tap(form.save);
        // Settles so that the save reaches the store before the checks.
        AppTest.settle();

        assertEquals(1, server.store().prescriptions.size());
        assertEquals(a.appointmentId, server.store().prescriptions.get(0).appointmentId);
        // The free text is stored unchanged as prescriptionCode.
        assertEquals("Paracetamol 500 mg twice a day for 3 days", server.store().prescriptions.get(0).prescriptionCode);
    }
}
