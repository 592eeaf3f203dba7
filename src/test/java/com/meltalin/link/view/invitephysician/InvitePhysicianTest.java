/*
 * Tests a patient inviting a second physician into an appointment's video session. Each test first
 * stores an appointment between the stored patient and physician, then logs in as the patient and
 * opens the invite screen with that appointment's id. The title is picked from a sheet of titles,
 * and the tests check the invitation the server keeps. In the first test, OK on the confirmation
 * must open the appointment's detail screen. The second test picks the title after the other
 * fields, gives no phone, and uses an appointment without a meeting code, clearing the shared
 * invitations before and after.
 */
package com.meltalin.link.view.invitephysician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityInvitePhysicianBinding;
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localapi.Store;

/** A patient invites another physician into an appointment's video session. */
@RunWith(RobolectricTestRunner.class)
public class InvitePhysicianTest extends ScreenTest {
    @Test
    public void patientInvitesAPhysicianToTheAppointment() throws Exception {
        // The appointment is stored with the meeting code "MEET-1"; the other test passes null
        // instead.
        Store.Appointment a = appointment("MEET-1");
        Activity screen = openInvite(a);
        ActivityInvitePhysicianBinding form = AppTest.binding(screen);
        // it tells where the invitation goes: to the e-mail address or the phone number
        assertTrue(AppTest.showsText(screen.getWindow().getDecorView(), "The person will receive the invitation at the e-mail address or phone number you enter."));
        AppTest.tap(form.selectorLayout); // title
        // The title sheet has no body text, hence null, and is closed with its Done button.
        Dialog titles = AppTest.sheet(screen.getString(R.string.field_title), null, true, screen.getString(R.string.title_btndone));
        RecyclerView list = titles.findViewById(R.id.recyclerviewFilter);
        AppTest.tapRow(list, 0);
        AppTest.tapText(titles.getWindow().getDecorView(), screen.getString(R.string.title_btndone));
        assertFalse(titles.isShowing());
        // Row 0 of the title list is expected to be "Dr.", which the selector must then show.
        assertTrue("the chosen title is not shown", AppTest.showsText(form.selectorLayout, "Dr."));
        AppTest.type(form.firstNameInput, "Sam");
        AppTest.type(form.lastNameInput, "Second");
        AppTest.type(form.emailInput, "sam@app.example");
        AppTest.type(form.phoneInput, "5550005555");
        AppTest.tap(form.submitButton);
        // The store is polled until an invitation arrives rather than read right after the tap.
        assertTrue("the server got no invitation", AppTest.waitFor(() -> !server.store().invitations.isEmpty()));
        Store.Invitation sent = server.store().invitations.get(0);
        // The invitation must carry the id of the appointment the screen was opened for.
        assertEquals(a.appointmentId, sent.appointmentId);
        assertEquals("sam@app.example", sent.email);
        assertEquals("Second", sent.lastName);

        Dialog done = AppTest.sheet(screen.getString(R.string.msg_participant_invitation_sent),
                "The participant will receive the meeting link at the e-mail address or phone number you entered.", true, screen.getString(R.string.ok_alert));
        AppTest.tapText(done.getWindow().getDecorView(), screen.getString(R.string.ok_alert));
        // OK on the confirmation starts the detail screen of the same appointment, passed as the
        // appointmentId extra.
        Intent toDetail = AppTest.nextStarted(screen);
        assertEquals(AppointmentDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(a.appointmentId, toDetail.getStringExtra("appointmentId"));
    }

    @Test
    public void theTitleChosenLastWithAnEmailAloneSendsTheInvitation() throws Exception {
        server.store().invitations.clear();
        // The try/finally empties the invitations again even when the test fails, so later tests
        // do not find this invitation.
        try {
            inviteByEmailChoosingTheTitleLast();
        } finally {
            server.store().invitations.clear();
        }
    }

    /**
     * Fills the names and e-mail first and picks the title last, with no phone, and expects the
     * invitation to reach the server all the same.
     */
    private void inviteByEmailChoosingTheTitleLast() throws Exception {
        Activity screen = openInvite(appointment(null));
        ActivityInvitePhysicianBinding form = AppTest.binding(screen);

        AppTest.type(form.firstNameInput, "Sam");
        AppTest.type(form.lastNameInput, "Second");
        AppTest.type(form.emailInput, "sam@app.example");
        AppTest.tap(form.selectorLayout); // the title, chosen last
        Dialog titles = AppTest.sheet(screen.getString(R.string.field_title), null, true, screen.getString(R.string.title_btndone));
        AppTest.tapRow(titles.findViewById(R.id.recyclerviewFilter), 0);
        AppTest.tapText(titles.getWindow().getDecorView(), screen.getString(R.string.title_btndone));
        AppTest.tap(form.submitButton);
        assertTrue("the server got no invitation", AppTest.waitFor(() -> !server.store().invitations.isEmpty()));
        assertEquals("sam@app.example", server.store().invitations.get(0).email);
    }

    /** A confirmed appointment of the patient with the physician, stored on the server. */
    private Store.Appointment appointment(String meetingCode) {
        Store.Appointment a = new Store.Appointment();
        a.appointmentId = server.store().newId();
        a.tenantId = "101";
        a.patientUserId = server.store().userByEmail(Store.PATIENT_EMAIL).userId;
        a.providerUserId = server.store().userByEmail(Store.PHYSICIAN_EMAIL).userId;
        a.status = 40;
        a.meetingCode = meetingCode;
        // Each call adds one more appointment to the store's list.
        server.store().appointments.add(a);
        return a;
    }

    /** The patient signs in and opens the invite screen of the appointment. */
    private Activity openInvite(Store.Appointment a) throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        // The appointment id is the only extra the screen is given.
        Activity screen = Robolectric.buildActivity(InvitePhysicianActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvitePhysicianActivity.class).putExtra("appointmentId", a.appointmentId))
                .setup().get();
        AppTest.settle();
        return screen;
    }
}
