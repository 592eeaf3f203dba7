/*
 * Runs the forgot-password flow, building each screen from the Intent the last one started. Both
 * tests build and settle the login screen first. The e-mail path goes through the OTP, reset and
 * success screens back to login, then logs in with the new password to show the server took it.
 * The phone path checks the SMS mode on the Intent and that Verify is disabled with part of the
 * code entered. It also checks that Resend, after the countdown, stores a new code for the number
 * and that verifying yields a reset token.
 */
package com.meltalin.link.view.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityVerificationNumberBinding;
import com.meltalin.link.binding.ConfirmationFormBinding;
import com.meltalin.link.binding.ImageActionBinding;
import com.meltalin.link.binding.InputFieldBinding;
import com.meltalin.link.view.dashboard.DashboardActivity;
import com.meltalin.link.view.login.LoginActivity;
import com.meltalin.link.view.profile.resetpassword.ResetPasswordActivity;
import com.meltalin.link.view.profile.verification.VerificationNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import localapi.Store;

/**
 * Forgot password: by e-mail (the server's OTP, a new password that then logs in) or by phone number (SMS, Verify on
 * at four digits, a new code sent after the countdown).
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends ScreenTest {
    @Test
    public void patientResetsAForgottenPasswordAndLogsInWithIt() throws Exception {
        Robolectric.buildActivity(LoginActivity.class, AppTest.startFromSplash()).setup();
        AppTest.settle(); // the login screen has looked up the organisation
        // The forgot screen is built with no Intent of its own, after the login screen has
        // settled.
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        AppTest.settle();
        InputFieldBinding form = AppTest.binding(forgot);
        AppTest.type(form.inputEdit, Store.PATIENT_EMAIL);
        AppTest.tap(form.submitButton);
        Intent toOtp = AppTest.nextStarted(forgot);
        assertNotNull("forgot password opened nothing", toOtp);
        assertEquals(VerificationNumberActivity.class.getName(), toOtp.getComponent().getClassName());

        Activity otp = Robolectric.buildActivity(VerificationNumberActivity.class, toOtp).setup().get();
        ActivityVerificationNumberBinding code = AppTest.binding(otp);
        // The server's expected code is entered across the four boxes.
        AppTest.typeCode(Store.OTP, code.editText1, code.editText2, code.editText3, code.editText4);
        AppTest.tap(code.submitButton);
        Intent toReset = AppTest.nextStarted(otp);
        assertNotNull("verification opened nothing", toReset);
        assertEquals(ResetPasswordActivity.class.getName(), toReset.getComponent().getClassName());

        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class, toReset).setup().get();
        ConfirmationFormBinding passwords = AppTest.binding(reset);
        // The same new password goes into both fields so that they match.
        AppTest.type(passwords.codeInput, "Fresh@5678");
        AppTest.type(passwords.pinInput, "Fresh@5678");
        AppTest.tap(passwords.confirmButton);
        Intent toDone = AppTest.nextStarted(reset);
        assertNotNull("reset opened nothing", toDone);
        assertEquals(PasswordResetSuccessActivity.class.getName(), toDone.getComponent().getClassName());

        Activity done = Robolectric.buildActivity(PasswordResetSuccessActivity.class, toDone).setup().get();
        AppTest.tap(AppTest.<ImageActionBinding>binding(done).actionButton);
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted(done).getComponent().getClassName());
        // Reaching the dashboard with the new password shows the server replaced the old one.
        Intent home = AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, "Fresh@5678"));
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aPhoneNumberIsVerifiedBySms() throws Exception {
        Robolectric.buildActivity(LoginActivity.class, AppTest.startFromSplash()).setup();
        AppTest.settle();
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        AppTest.settle();
        InputFieldBinding form = AppTest.binding(forgot);
        View screen = form.getRoot();
        assertTrue("the words name only the e-mail", AppTest.showsText(screen, "Enter the e-mail address or phone number of your account")
                && AppTest.showsText(screen, "E-mail or phone number"));
        // Digits rather than an address are typed, and the SMS reset mode on the next Intent is
        // what the test expects for them.
        AppTest.type(form.inputEdit, "5550000002");
        AppTest.tap(form.submitButton);
        Intent toOtp = AppTest.nextStarted(forgot);
        assertEquals("SMS", toOtp.getStringExtra("RESET_MODE"));

        Activity otp = Robolectric.buildActivity(VerificationNumberActivity.class, toOtp).setup().get();
        ActivityVerificationNumberBinding code = AppTest.binding(otp);
        // Only the first two characters of the code are typed, into the first box, and Verify must
        // stay disabled.
        AppTest.type(code.editText1, Store.OTP.substring(0, 2));
        assertFalse("Verify is on with two digits", code.submitButton.isEnabled());
        // after the countdown Resend sends a new code to the number, with no session
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        // The stored codes are cleared so that the code found next can only come from the Resend
        // tap.
        server.store().otps.clear();
        AppTest.tap(code.txtResend);
        // Codes are keyed by "1", a space and the number, so the typed 5550000002 is looked up as
        // "1 5550000002".
        assertTrue("no new code was stored", AppTest.waitFor(() -> Store.OTP.equals(server.store().otps.get("1 5550000002"))));
        // The remaining characters of the code are typed into the third box, after which Verify
        // must be enabled.
        AppTest.type(code.editText3, Store.OTP.substring(2));
        assertTrue("Verify is off with four digits", code.submitButton.isEnabled());
        AppTest.tap(code.submitButton);
        Intent toReset = AppTest.nextStarted(otp);
        assertEquals(ResetPasswordActivity.class.getName(), toReset.getComponent().getClassName());
        // The reset screen is handed a token from the verification step, and a missing one fails
        // here.
        assertNotNull("no reset token", toReset.getStringExtra("token"));
    }
}
