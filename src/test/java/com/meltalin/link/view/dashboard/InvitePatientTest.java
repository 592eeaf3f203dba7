/*
 * Drives the physician's invite-patient form after a physician login and checks the invitation
 * kept in the server store. Where a test counts or indexes invitations, it clears the store's list
 * first, because that list is shared server state. One test sends with no e-mail and expects a
 * different confirmation body. Another recreates the activity while the confirmation sheet is up
 * and expects the sheet to be shown again with the same texts, with OK still closing the form.
 */
package com.meltalin.link.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityInvitePatientBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import localapi.Store;

/** A signed-in physician invites a patient to the app; the server keeps the invitation. */
@RunWith(RobolectricTestRunner.class)
public class InvitePatientTest extends ScreenTest {
    @Test
    public void physicianInvitesAPatient() throws Exception {
        // The invitations list lives in the server store, so it is emptied first for the count of
        // one below to mean this test's invitation.
        server.store().invitations.clear();
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        AppCompatActivity screen = Robolectric.buildActivity(InvitePatientActivity.class).setup().get();
        AppTest.settle();
        ActivityInvitePatientBinding form = AppTest.binding(screen);
        AppTest.type(form.nameInput, "Ivy");            // first name
        AppTest.type(form.heightInput, "Invitee");      // last name
        AppTest.type(form.ageInput, "ivy@app.example"); // e-mail
        AppTest.type(form.weightInput, "5550004444");   // phone
        AppTest.tap(form.saveButton);
        android.app.Dialog done = AppTest.sheet(screen.getString(R.string.invitation_sent_successfully),
                screen.getString(R.string.invitation_sent_successfully_body), false, screen.getString(R.string.ok_alert));
        // Each typed value is then checked against the matching field of the stored invitation.
        assertEquals(1, server.store().invitations.size());
        Store.Invitation sent = server.store().invitations.get(0);
        assertEquals("ivy@app.example", sent.email);
        assertEquals("Ivy", sent.firstName);
        assertEquals("Invitee", sent.lastName);
        assertEquals("5550004444", sent.mobileNo);

        AppTest.tapText(done.getWindow().getDecorView(), screen.getString(R.string.ok_alert));
        assertTrue("OK did not leave the form", screen.isFinishing());
    }

    @Test
    public void aFirstNameLeftEmptyIsMarkedAtTheFirstName() throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        AppCompatActivity screen = Robolectric.buildActivity(InvitePatientActivity.class).setup().get();
        AppTest.settle();
        ActivityInvitePatientBinding form = AppTest.binding(screen);
        // The first name is tapped and left empty, then the last name is typed into; leaving the
        // first name this way is what must mark it, while the phone, never visited, must stay free
        // of errors.
        AppTest.tap(form.nameInput);                 // the first name, left empty
        AppTest.type(form.heightInput, "Invitee");   // on to the last name
        assertNotNull("no error at the first name", form.tilFirstNameLayout.getError());
        assertNull("the phone, not yet reached, reads " + form.titlePhoneLayout.getError(), form.titlePhoneLayout.getError());
    }

    @Test
    public void physicianInvitesAPatientByPhoneAlone() throws Exception {
        // Cleared so that invitations.get(0) below is the invitation this test sends.
        server.store().invitations.clear();
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        AppCompatActivity screen = Robolectric.buildActivity(InvitePatientActivity.class).setup().get();
        AppTest.settle();
        ActivityInvitePatientBinding form = AppTest.binding(screen);
        // the form and its confirmation promise no e-mail when none is given
        assertTrue(AppTest.showsText(screen.getWindow().getDecorView(), "The person will receive the invitation at the e-mail address or phone number you enter."));
        // Only the names and the phone are typed; the e-mail field stays empty.
        AppTest.type(form.nameInput, "Ned");
        AppTest.type(form.heightInput, "Nomail");
        AppTest.type(form.weightInput, "5550006666");
        AppTest.tap(form.saveButton);
        // The body is a literal here and differs from the string resource checked when an e-mail
        // is given.
        AppTest.sheet(screen.getString(R.string.invitation_sent_successfully),
                "The patient will receive your invitation at the phone number and any e-mail address you entered.", false, screen.getString(R.string.ok_alert));
        assertEquals("5550006666", server.store().invitations.get(0).mobileNo);
    }

    @Test
    public void theConfirmationStillReadsTheSameAfterThePhoneTurns() throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        // The controller is kept, not just the activity, so the screen can be recreated; after
        // recreate, controller.get() returns the new activity, which is why every later call goes
        // through it.
        ActivityController<InvitePatientActivity> controller = Robolectric.buildActivity(InvitePatientActivity.class).setup();
        AppTest.settle();
        ActivityInvitePatientBinding form = AppTest.binding(controller.get());
        AppTest.type(form.nameInput, "Ivy");
        AppTest.type(form.heightInput, "Invitee");
        AppTest.type(form.ageInput, "ivy@app.example");
        AppTest.type(form.weightInput, "5550004444");
        AppTest.tap(form.saveButton);
        // The texts are read before the recreate so that the same strings are searched for on both
        // sheets.
        String title = controller.get().getString(R.string.invitation_sent_successfully), ok = controller.get().getString(R.string.ok_alert);
        String body = controller.get().getString(R.string.invitation_sent_successfully_body);
        AppTest.sheet(title, body, false, ok);
        controller.recreate(); // the phone turns: the screen and its dialog are made anew
        AppTest.settle();
        // The sheet is found again after the recreate and OK is tapped on it; finishing is then
        // checked on the recreated activity.
        AppTest.tapText(AppTest.sheet(title, body, false, ok).getWindow().getDecorView(), ok);
        assertTrue("OK did not leave the form", controller.get().isFinishing());
    }
}
