/*
 * Tests the profile's reset-password screen for a signed-in patient against the local store. setUp
 * puts the patient's known password back before each test so the login succeeds. sendNewPassword
 * logs in, types the same password into both fields, taps confirm and returns the success sheet,
 * matched by its title, message and Okay label. The tests check the stored password, that Okay
 * finishes the screen while the close icon does not, and when the confirm button can be clicked.
 */
package com.meltalin.link.view.profile.resetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ConfirmationFormBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import localapi.Store;

/**
 * A signed-in patient changes the password on the profile's reset-password screen; the new password takes at least
 * 8 characters and a matching confirmation before it can be sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends ScreenTest {
    @Before
    public void setUp() {
        // A test that changes the password would otherwise leave a password that logIn with
        // PATIENT_PASSWORD no longer matches.
        server.store().userByEmail(Store.PATIENT_EMAIL).password = Store.PATIENT_PASSWORD;
    }

    /** Opens the reset-password screen as the signed-in patient, sends the new password and returns its success sheet. */
    private static Dialog sendNewPassword(Activity[] opened, String password) throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        // The one-slot array hands the built activity back to the caller, since the method already
        // returns the dialog.
        Activity reset = opened[0] = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ConfirmationFormBinding form = AppTest.binding(reset);
        // codeInput takes the new password and pinInput its confirmation, under the names the
        // binding gives them.
        AppTest.type(form.codeInput, password);
        AppTest.type(form.pinInput, password);
        AppTest.tap(form.confirmButton);
        return AppTest.sheet(reset.getString(R.string.reset_password_success),
                reset.getString(R.string.reset_success_msg), true, reset.getString(R.string.txt_alert_okay));
    }

    @Test
    public void patientChangesThePasswordFromTheProfile() throws Exception {
        Activity[] opened = new Activity[1];
        Dialog done = sendNewPassword(opened, "Changed@999");
        Activity reset = opened[0];
        // The password is already stored when the sheet shows, before any of its buttons is
        // tapped.
        assertEquals("Changed@999", server.store().userByEmail(Store.PATIENT_EMAIL).password);

        AppTest.tapText(done.getWindow().getDecorView(), reset.getString(R.string.txt_alert_okay));
        assertFalse(done.isShowing());
        // Tapping Okay must finish the reset screen, which returns the user to the profile.
        assertTrue("Okay did not return to the profile", reset.isFinishing());
    }

    @Test
    public void theCloseIconLeavesTheScreenOpen() throws Exception {
        Activity[] opened = new Activity[1];
        Dialog done = sendNewPassword(opened, "Closed@999");
        AppTest.tapCloseIcon(done);
        assertFalse(done.isShowing());
        // The close icon only dismisses the sheet and leaves the reset screen running.
        assertFalse(opened[0].isFinishing());
    }

    @Test
    public void aShortOrUnconfirmedPasswordCannotBeSent() throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        Activity screen = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ConfirmationFormBinding form = AppTest.binding(screen);

        // "Short@1" is 7 characters long, one below the 8 the screen asks for.
        AppTest.type(form.codeInput, "Short@1");
        AppTest.type(form.pinInput, "Short@1");
        // The main looper is idled so any posted updates to the button's state run before it is
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse("a 7-character password can be sent", form.confirmButton.isClickable());

        AppTest.type(form.codeInput, "Changed@999");
        // Both passwords are long enough, but the confirmation differs in its last character.
        AppTest.type(form.pinInput, "Changed@998");
        ShadowLooper.idleMainLooper();
        assertFalse("a password that does not match its confirmation can be sent", form.confirmButton.isClickable());

        // Only the confirmation is retyped; codeInput still holds "Changed@999", so the two now
        // match.
        AppTest.type(form.pinInput, "Changed@999");
        ShadowLooper.idleMainLooper();
        assertTrue(form.confirmButton.isClickable());
    }
}
