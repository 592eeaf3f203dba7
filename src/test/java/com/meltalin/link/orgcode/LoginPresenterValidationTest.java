package com.meltalin.link.orgcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityLoginBinding;
import com.meltalin.link.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The login form as a person fills it in: an invalid e-mail or a phone number of too few digits is named under the
 * field, and sign-in takes no tap until the e-mail (or phone number) and a password of 8 characters are in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterValidationTest extends ScreenTest {

    private static boolean signInOn(ActivityLoginBinding form) {
        ShadowLooper.idleMainLooper();
        return form.signInButton.isClickable();
    }

    @Test
    public void signInWaitsForAValidIdAndPassword() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class, AppTest.startFromSplash()).setup().get();
        AppTest.settle();
        ActivityLoginBinding form = AppTest.binding(login);

        AppTest.type(form.passwordInput, "Patient@123");
        assertFalse("sign-in is on without an e-mail", signInOn(form));

        AppTest.type(form.emailInput, "patient@app");
        assertEquals(login.getString(R.string.invalid_email), String.valueOf(form.tilEmailLayout.getError()));
        assertFalse(signInOn(form));

        AppTest.type(form.emailInput, "12345");
        assertEquals(login.getString(R.string.invalid_phoneNo), String.valueOf(form.tilEmailLayout.getError()));
        assertFalse(signInOn(form));

        AppTest.type(form.emailInput, "patient@app.example");
        assertNull(form.tilEmailLayout.getError());
        assertTrue("sign-in is off for a valid form", signInOn(form));

        AppTest.type(form.passwordInput, "Pat@123");
        assertFalse("a 7-character password was accepted", signInOn(form));
    }
}
