/*
 * Robolectric tests of the cancellation flow, run against the local server's store. The
 * appointment helper fills in the server's only appointment. Each test changes its fields, opens
 * screens through the AppTest helpers, and checks the bindings and the same Appointment object
 * that the server updates. Fields must be set before a screen opens, because the screen reads them
 * as it loads. The last test skips the server and builds CancellationDetailActivity straight from
 * intent extras, where every absent value is the string "null".
 */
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
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.DetailScreenBinding;
import com.meltalin.link.binding.InfoPanelBinding;
import com.meltalin.link.binding.ActivityCancelAppointmentBinding;
import com.meltalin.link.binding.ProfileFooterBinding;
import com.meltalin.link.view.cancelappointment.CancelAppointmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localapi.Store;

/**
 * A patient's request to cancel a confirmed appointment (status 60): the physician accepts it, and the
 * patient reads the cancellation's details, both from the appointment's details. Billing answers
 * unpaid, so no refund is ever shown as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CancellationRequestTest extends ScreenTest {
    /** The server's only appointment: a video appointment of the seeded patient and physician, tomorrow. */
    private static Store.Appointment appointment(int status) {
        // Later assertions read status and notes back from this object after the app saves, so the
        // tests depend on it being the instance the server serves and changes.
        Store.Appointment a = AppTest.onlyAppointment(server, status);
        a.appointmentFee = 50;
        a.patientCancellationNotes = "I am travelling that week";
        return a;
    }

    @Test
    public void physicianAcceptsThePatientsCancellationRequest() throws Exception {
        // Status 60 is a cancellation the patient has requested; accepting it must move it to 50.
        Store.Appointment a = appointment(60);
        // the physician's cancel button on the appointment's details
        Activity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        AppTest.tapText(detail.getWindow().getDecorView(), "Accept Cancellation");
        // openNext returns the activity that the tap started from the details screen.
        Activity screen = AppTest.openNext(detail, CancelAppointmentActivity.class);
        ActivityCancelAppointmentBinding form = AppTest.binding(screen);
        assertEquals(screen.getString(R.string.txt_accept_cancellation), form.includeBinding.txtTitle.getText().toString());
        // Lists every visible Button under the window and requires exactly the save and cancel
        // buttons, in that order; any extra shown button fails.
        assertEquals("one button per action", java.util.Arrays.asList(form.saveButton, form.cancelButton),
                AppTest.views(screen.getWindow().getDecorView(), android.widget.Button.class).stream().filter(View::isShown).collect(java.util.stream.Collectors.toList()));
        // the patient's reason is shown, not editable
        assertEquals(a.patientCancellationNotes, form.inputField.getText().toString());
        // The field holds the patient's reason read-only, so the physician cannot edit it before
        // accepting.
        assertFalse(form.inputField.isEnabled());

        AppTest.tap(form.saveButton);
        // Lets the save reach the server before the store's appointment is read.
        AppTest.settle();
        assertEquals(50, a.status);
        // The physician's note is copied from the patient's, since the disabled field still holds
        // the patient's text.
        assertEquals(a.patientCancellationNotes, a.providerCancellationNotes);
        assertNull("no payment or refund recorded", a.transactionStatus);
        assertEquals(screen.getString(R.string.txt_telemedicine_cancelled), form.labelTwo.getText().toString());
    }

    @Test
    public void patientSeesTheCancellationWithNothingRefunded() throws Exception {
        Store.Appointment a = appointment(50);
        // Set before the patient opens the details, so the cancellation screen loads this note.
        a.providerCancellationNotes = "Agreed, see you another time";
        // the telemedicine icon of the appointment's details opens the cancellation's details
        DetailScreenBinding detail = AppTest.binding(AppTest.openUpcomingAppointment(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        AppTest.tap(detail.arrowImage);
        // The binding's root context is the details activity, from which the started cancellation
        // screen is taken.
        Activity screen = AppTest.openNext((Activity) detail.getRoot().getContext(), CancellationDetailActivity.class);
        ProfileFooterBinding binding = AppTest.binding(screen);
        assertEquals(screen.getString(R.string.cancellation_details), binding.header.txtTitle.getText().toString());
        InfoPanelBinding panel = binding.footer;
        // The footer's views keep their own names: motherEmail holds the reason's label and
        // motherName the physician's note.
        assertEquals(screen.getString(R.string.cancellation_reason), panel.motherEmail.getText().toString());
        assertEquals(a.providerCancellationNotes, panel.motherName.getText().toString());
        // The fee is 50 but nothing was paid, so the total charged shows as zero, and the refund
        // fields show "-".
        assertEquals("$0.0", panel.fatherName.getText().toString()); // total charged
        assertEquals("-", panel.fatherEmail.getText().toString()); // net refund
        assertEquals("-", panel.fatherPhone.getText().toString()); // refund transaction
    }

    @Test
    public void aRejectionOrARequestShowsTheNoteOfWhoEndedIt() {
        // Arguments are status, patient note, physician note and rejection note; status 30 with
        // only a rejection note gives the rejection title and label.
        Activity rejected = details("30", "null", "null", "Not available that day");
        ProfileFooterBinding binding = AppTest.binding(rejected);
        assertEquals(rejected.getString(R.string.rejection_details), binding.header.txtTitle.getText().toString());
        assertEquals(rejected.getString(R.string.rejection_reason), binding.footer.motherEmail.getText().toString());
        assertEquals("Not available that day", binding.footer.motherName.getText().toString());

        // Status 60 with only the patient's note shows that note under the cancellation title.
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
        // Every extra, the status included, is a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancellationDetailActivity.class)
                .putExtra("refundAmount", "null").putExtra("patientReason", patientNote)
                .putExtra("providerReason", physicianNote).putExtra("providerRejection", rejectionNote)
                .putExtra("appointmentStatus", status).putExtra("transactionId", "null")
                .putExtra("transactionAmount", "null");
        // setup runs the activity through create, start and resume, so its views are filled before
        // the test reads them.
        return Robolectric.buildActivity(CancellationDetailActivity.class, intent).setup().get();
    }
}
