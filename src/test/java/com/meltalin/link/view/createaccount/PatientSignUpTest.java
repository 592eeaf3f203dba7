/*
 * Robolectric tests of patient sign-up. openSignUp starts login from the splash intent, waits for
 * it, and taps create account; fillIn then types a valid form. Robolectric does not launch started
 * activities, so each test takes the intent that a screen started and builds the next activity
 * from it. The tests check the server's store for the new user and its verified flag, the form's
 * field errors and button state, the refusal of a duplicate e-mail, and the sending of an
 * unverified patient to verification at login.
 */
package com.meltalin.link.view.createaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityLoginBinding;
import com.meltalin.link.binding.ActivityVerificationNumberBinding;
import com.meltalin.link.binding.CredentialsFormBinding;
import com.meltalin.link.view.dashboard.DashboardActivity;
import com.meltalin.link.view.login.LoginActivity;
import com.meltalin.link.view.profile.verification.SuccessVerificationActivity;
import com.meltalin.link.view.profile.verification.VerificationNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import localapi.Store;

/**
 * Patient sign-up from the login screen: the form, the server's OTP, the dashboard; the form's field checks, an
 * e-mail already registered, and a number left unverified, which is verified at login.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientSignUpTest extends ScreenTest {
    /** Types a complete, valid sign-up. */
    private static CredentialsFormBinding fillIn(Activity signUp) throws InterruptedException {
        // Waits for the screen to finish loading before its binding is taken and typed into.
        AppTest.settle();
        CredentialsFormBinding form = AppTest.binding(signUp);
        AppTest.type(form.firstNameInput, "Nora");
        AppTest.type(form.lastNameInput, "New");
        AppTest.type(form.emailInput, "nora@app.example");
        AppTest.type(form.passwordInput, "Nora@1234");
        // Ten digits pass; the six-digit number in the field test is refused.
        AppTest.type(form.phoneInput, "5550001111");
        return form;
    }

    /** The sign-up screen, from the login screen once it has looked up the organisation. */
    private static Activity openSignUp() throws InterruptedException {
        // Login needs the organisation lookup to finish before create account is tapped, hence the
        // settle.
        Activity login = Robolectric.buildActivity(LoginActivity.class, AppTest.startFromSplash()).setup().get();
        AppTest.settle();
        AppTest.tap(AppTest.<ActivityLoginBinding>binding(login).createAccountLayout);
        return AppTest.openNext(login, CreateNewAccount.class);
    }

    /** Whether the sign-up button takes a tap once the screen has redrawn. */
    private static boolean signUpOn(CredentialsFormBinding form) {
        // Runs the tasks posted by the text changes, so clickable reflects the latest input.
        ShadowLooper.idleMainLooper();
        return form.actionButton.isClickable();
    }

    @Test
    public void newPatientSignsUpVerifiesTheOtpAndReachesTheDashboard() throws Exception {
        Activity signUp = openSignUp();
        AppTest.tap(fillIn(signUp).actionButton);
        // nextStarted gives the intent the screen started, which is built by hand below.
        Intent toOtp = AppTest.nextStarted(signUp);
        assertNotNull("sign-up opened nothing", toOtp);
        assertEquals(VerificationNumberActivity.class.getName(), toOtp.getComponent().getClassName());
        Store.User user = server.store().userByEmail("nora@app.example");
        assertNotNull("the server stored no user", user);
        assertEquals("Nora", user.firstName);
        // The store holds the password exactly as typed.
        assertEquals("Nora@1234", user.password);

        Activity otp = Robolectric.buildActivity(VerificationNumberActivity.class, toOtp).setup().get();
        AppTest.settle();
        ActivityVerificationNumberBinding code = AppTest.binding(otp);
        // Only the first two digits go in, so Verify must stay off.
        AppTest.typeCode(Store.OTP.substring(0, 2), code.editText1, code.editText2, code.editText3, code.editText4);
        assertFalse("Verify is on with two digits", code.submitButton.isEnabled());
        // Typing the last two digits into the third box must leave one digit in each of the third
        // and fourth boxes, as the next checks require.
        AppTest.type(code.editText3, Store.OTP.substring(2));
        assertTrue("Verify is off with four digits", code.submitButton.isEnabled());
        assertEquals("a digit a box", Store.OTP, "" + code.editText1.getText() + code.editText2.getText() + code.editText3.getText() + code.editText4.getText());
        assertEquals(1, code.editText4.length());
        AppTest.tap(code.submitButton);
        Intent next = AppTest.nextStarted(otp);
        assertNotNull("verification opened nothing", next);
        assertEquals(SuccessVerificationActivity.class.getName(), next.getComponent().getClassName());
        // The server marks the number verified once the correct code is submitted.
        assertTrue(user.verifiedMobileNumber);

        Activity done = Robolectric.buildActivity(SuccessVerificationActivity.class, next).setup().get();
        AppTest.tap(done.findViewById(R.id.btn_continue));
        // The dashboard's intent is read from the application rather than the activity.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void eachBadFieldIsNamedUnderItAndKeepsSignUpOff() throws Exception {
        Activity screen = openSignUp();
        CredentialsFormBinding form = fillIn(screen);
        assertTrue(signUpOn(form));

        // A digit in the first name brings the error under its field.
        AppTest.type(form.firstNameInput, "N0ra");
        assertEquals(screen.getString(R.string.invalid_firstName), form.tilFirstNameLayout.getError());
        assertFalse(signUpOn(form));
        AppTest.type(form.firstNameInput, "Nora");
        // Correcting the name clears its error.
        assertNull(form.tilFirstNameLayout.getError());

        // An address with no dot after the at-sign is refused.
        AppTest.type(form.emailInput, "nora@app");
        assertEquals(screen.getString(R.string.invalid_email_profile), form.tilEmailLayout.getError());
        assertFalse(signUpOn(form));
        AppTest.type(form.emailInput, "nora@app.example");

        AppTest.type(form.phoneInput, "555000");
        assertEquals(screen.getString(R.string.invalid_phoneNo), form.titlePhoneLayout.getError());
        assertFalse(signUpOn(form));
        AppTest.type(form.phoneInput, "5550001111");

        // A seven-character password turns sign-up off, while fillIn's nine-character one keeps it
        // on; no error text is checked here.
        AppTest.type(form.passwordInput, "Nora@12");
        assertFalse("a 7-character password was accepted", signUpOn(form));
    }

    @Test
    public void anEmailAlreadyRegisteredIsRefusedWithTheServersMessage() throws Exception {
        Activity screen = openSignUp();
        CredentialsFormBinding form = fillIn(screen);
        // The user count is kept to prove afterwards that the refusal stored no user.
        int users = server.store().users.size();
        AppTest.type(form.emailInput, Store.PATIENT_EMAIL);
        AppTest.tap(form.actionButton);
        // The server's reply arrives asynchronously, so this polls until a toast is shown.
        AppTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This e-mail is already registered.", ShadowToast.getTextOfLatestToast());
        // The refusal must leave the user on the sign-up screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(users, server.store().users.size());
    }

    @Test
    public void aPatientWhoLeftBeforeVerifyingIsSentToVerifyAtLogin() throws Exception {
        // Clears the seeded patient's verified flag in the store before logging in.
        server.store().userByEmail(Store.PATIENT_EMAIL).verifiedMobileNumber = false;
        Intent next = AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        assertEquals(VerificationNumberActivity.class.getName(), next.getComponent().getClassName());
        // Verification receives the seeded patient's phone number in the "phoneNo" extra.
        assertEquals("5550000002", next.getStringExtra("phoneNo"));
    }
}
