/*
 * Checks the contact form of a signed-in patient, which fills its e-mail field from the profile
 * before anything is typed. One test sends a message, reads it back from the server store and
 * dismisses the success sheet. The other test gives the message field text and then empties it,
 * expecting the required-field error.
 */
package com.meltalin.link.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ContactUsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import localapi.Store;

/** A signed-in patient sends a message from the contact form, which the profile fills in. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest extends ScreenTest {
    @Test
    public void patientSendsAMessageToTheClinic() throws Exception {
        // The login's started Intent is taken and dropped, and the dashboard is not built; only
        // the signed-in state carries over to the contact screen.
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        Activity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ContactUsBinding form = AppTest.binding(screen);
        // waitFor polls until the e-mail field shows the patient's address, which shows the
        // profile has come back and filled the form.
        assertTrue("the profile did not fill the form", AppTest.waitFor(() -> Store.PATIENT_EMAIL.equals(form.etEmail.getText().toString())));
        AppTest.type(form.etMessage, "Please call me back about my prescription.");
        AppTest.tap(form.btnSubmit);
        // The store is checked only after the success sheet, found by its title, body and button
        // texts, is up.
        Dialog done = AppTest.sheet(screen.getString(R.string.title_success_label),
                screen.getString(R.string.feedback_received_success), true, screen.getString(R.string.ok_alert));
        assertEquals(1, server.store().contactMessages.size());
        Map<String, String> sent = server.store().contactMessages.get(0);
        assertEquals("Please call me back about my prescription.", sent.get("message"));
        // No first name is typed on this form, so "Pat" must come from the patient's profile.
        assertEquals("Pat", sent.get("firstName"));

        AppTest.tapText(done.getWindow().getDecorView(), screen.getString(R.string.ok_alert));
        assertFalse(done.isShowing());
        assertTrue("OK did not leave the form", screen.isFinishing());
    }

    @Test
    public void aBlankMessageIsAskedForInWords() throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        Activity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ContactUsBinding form = AppTest.binding(screen);
        // the form is typed into once the profile has filled it and its progress has closed
        assertTrue(AppTest.waitFor(() -> Store.PATIENT_EMAIL.equals(form.etEmail.getText().toString())));
        AppTest.type(form.etMessage, "Hello");
        // The field is first given text and then emptied, so the error is expected as a reaction
        // to the message being cleared.
        AppTest.type(form.etMessage, "");
        assertEquals(screen.getString(R.string.required_message), String.valueOf(form.tilMessageLayout.getError()));
    }
}
