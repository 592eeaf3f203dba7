package com.meltalin.link.view.cancellationdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.binding.InfoPanelBinding;
import com.meltalin.link.binding.InputFormBinding2;
import com.meltalin.link.binding.ProfileFooterBinding;
import com.meltalin.link.view.cancelappointment.CancelAppointmentActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localapi.LocalApiServer;
import localapi.Store;

/**
 * A patient's request to cancel a confirmed appointment (status 60): the physician accepts it, and the
 * patient reads the cancellation's details. Both screens open with the extras the appointment's
 * details give them (AppointmentDetailActivity.onRecordRescheduled / onRecordOpened). Billing answers
 * unpaid, so no refund is ever shown as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CancellationRequestTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        AppTest.prepareApp();
    }

    private static Store.Appointment appointment(int status) {
        Store.Appointment a = new Store.Appointment();
        a.appointmentId = server.store().newId();
        a.tenantId = "101";
        a.patientUserId = "2001";
        a.providerUserId = "2002";
        a.appointmentTypeId = "1";
        a.timezone = "UTC";
        a.startTime = System.currentTimeMillis() + 86_400_000L;
        a.endTime = a.startTime + 1_800_000L;
        a.appointmentFee = 50;
        a.status = status;
        a.patientCancellationNotes = "I am travelling that week";
        server.store().appointments.add(a);
        return a;
    }

    @Test
    public void physicianAcceptsThePatientsCancellationRequest() throws Exception {
        Store.Appointment a = appointment(60);
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));

        Intent accept = new Intent(RuntimeEnvironment.getApplication(), CancelAppointmentActivity.class)
                .putExtra("appointmentId", a.appointmentId).putExtra("appointmentStatus", "60")
                .putExtra("refundAmount", "50.0").putExtra("cancelReason", a.patientCancellationNotes);
        Activity screen = Robolectric.buildActivity(CancelAppointmentActivity.class, accept).setup().get();
        InputFormBinding2 form = AppTest.binding(screen);
        assertEquals(screen.getString(R.string.txt_accept_cancellation), form.includeBinding.txtTitle.getText().toString());
        // the patient's reason is shown, not editable
        assertEquals(a.patientCancellationNotes, form.inputField.getText().toString());
        assertFalse(form.inputField.isEnabled());

        form.saveButton.performClick();
        AppTest.settle();
        assertEquals(50, a.status);
        assertEquals(a.patientCancellationNotes, a.providerCancellationNotes);
        assertNull("no payment or refund recorded", a.transactionStatus);
        assertEquals(screen.getString(R.string.txt_telemedicine_cancelled), form.labelTwo.getText().toString());
    }

    @Test
    public void patientSeesTheCancellationWithNothingRefunded() throws Exception {
        Store.Appointment a = appointment(50);
        a.providerCancellationNotes = "Agreed, see you another time";
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));

        Activity screen = details("50", a.patientCancellationNotes, a.providerCancellationNotes, "null");
        ProfileFooterBinding binding = AppTest.binding(screen);
        assertEquals(screen.getString(R.string.cancellation_details), binding.header.txtTitle.getText().toString());
        InfoPanelBinding panel = binding.footer;
        assertEquals(screen.getString(R.string.cancellation_reason), panel.motherEmail.getText().toString());
        assertEquals(a.providerCancellationNotes, panel.motherName.getText().toString());
        assertEquals("$0.0", panel.fatherName.getText().toString()); // total charged
        assertEquals("-", panel.fatherEmail.getText().toString()); // net refund
        assertEquals("-", panel.fatherPhone.getText().toString()); // refund transaction
    }

    @Test
    public void aRejectionOrARequestShowsTheNoteOfWhoEndedIt() {
        Activity rejected = details("30", "null", "null", "Not available that day");
        ProfileFooterBinding binding = AppTest.binding(rejected);
        assertEquals(rejected.getString(R.string.rejection_details), binding.header.txtTitle.getText().toString());
        assertEquals(rejected.getString(R.string.rejection_reason), binding.footer.motherEmail.getText().toString());
        assertEquals("Not available that day", binding.footer.motherName.getText().toString());

        Activity requested = details("60", "I am travelling", "null", "null");
        binding = AppTest.binding(requested);
        assertEquals(requested.getString(R.string.cancellation_details), binding.header.txtTitle.getText().toString());
        assertEquals(requested.getString(R.string.cancellation_reason), binding.footer.motherEmail.getText().toString());
        assertEquals("I am travelling", binding.footer.motherName.getText().toString());
    }

    /**
     * The cancellation details as the appointment's details open them for an unpaid appointment: no
     * transaction, so its amounts and id go as "null", and a missing note as "null" too.
     */
    private static Activity details(String status, String patientNote, String physicianNote, String rejectionNote) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancellationDetailActivity.class)
                .putExtra("refundAmount", "null").putExtra("patientReason", patientNote)
                .putExtra("providerReason", physicianNote).putExtra("providerRejection", rejectionNote)
                .putExtra("appointmentStatus", status).putExtra("transactionId", "null")
                .putExtra("transactionAmount", "null");
        return Robolectric.buildActivity(CancellationDetailActivity.class, intent).setup().get();
    }
}
