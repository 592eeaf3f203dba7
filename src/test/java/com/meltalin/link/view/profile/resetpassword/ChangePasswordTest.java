package com.meltalin.link.view.profile.resetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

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
        server.store().userByEmail(Store.PATIENT_EMAIL).password = Store.PATIENT_PASSWORD;
    }

    @Test
    public void patientChangesThePasswordFromTheProfile() throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ConfirmationFormBinding form = AppTest.binding(reset);
        form.codeInput.setText("Changed@999");
        form.pinInput.setText("Changed@999");
        AppTest.tap(form.confirmButton);
        Dialog done = AppTest.dialogWith(R.id.tvTitle);
        assertEquals("Changed@999", server.store().userByEmail(Store.PATIENT_EMAIL).password);

        assertEquals(reset.getString(R.string.reset_password_success), ((TextView) done.findViewById(R.id.tvTitle)).getText().toString());
        done.findViewById(R.id.btnOkay).performClick();
        assertTrue("OK did not return to the profile", reset.isFinishing());
    }

    @Test
    public void aShortOrUnconfirmedPasswordCannotBeSent() throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        Activity screen = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ConfirmationFormBinding form = AppTest.binding(screen);

        form.codeInput.setText("Short@1");
        form.pinInput.setText("Short@1");
        ShadowLooper.idleMainLooper();
        assertFalse("a 7-character password can be sent", form.confirmButton.isClickable());

        form.codeInput.setText("Changed@999");
        form.pinInput.setText("Changed@998");
        ShadowLooper.idleMainLooper();
        assertFalse("a password that does not match its confirmation can be sent", form.confirmButton.isClickable());

        form.pinInput.setText("Changed@999");
        ShadowLooper.idleMainLooper();
        assertTrue(form.confirmButton.isClickable());
    }
}
