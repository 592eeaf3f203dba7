package com.meltalin.link.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.binding.CredentialsFormBinding;
import com.meltalin.link.view.createaccount.CreateNewAccount;
import com.meltalin.link.view.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import localapi.LocalApiServer;
import localapi.Store;

/** The patient sign-up form's field checks and the server refusing an e-mail already registered. */
@RunWith(RobolectricTestRunner.class)
public class SignUpRulesTest {
    private static LocalApiServer server;
    private Activity screen;
    private CredentialsFormBinding form;

    @BeforeClass
    public static void startServer() {
        server = AppTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        AppTest.prepareApp();
        Robolectric.buildActivity(LoginActivity.class, AppTest.startFromSplash()).setup();
        AppTest.settle(); // the organisation is known
        screen = Robolectric.buildActivity(CreateNewAccount.class).setup().get();
        AppTest.settle();
        form = AppTest.binding(screen);
        form.firstNameInput.setText("Nora");
        form.lastNameInput.setText("New");
        form.emailInput.setText("nora@app.example");
        form.passwordInput.setText("Nora@1234");
        form.phoneInput.setText("5550001111");
    }

    /** Whether the sign-up button takes a tap once the screen has redrawn. */
    private boolean signUpOn() {
        ShadowLooper.idleMainLooper();
        return form.actionButton.isClickable();
    }

    @Test
    public void eachBadFieldIsNamedUnderItAndKeepsSignUpOff() {
        assertTrue(signUpOn());

        form.firstNameInput.setText("N0ra");
        assertEquals(screen.getString(R.string.invalid_firstName), form.tilFirstNameLayout.getError());
        assertFalse(signUpOn());
        form.firstNameInput.setText("Nora");
        assertNull(form.tilFirstNameLayout.getError());

        form.emailInput.setText("nora@app");
        assertEquals(screen.getString(R.string.invalid_email_profile), form.tilEmailLayout.getError());
        assertFalse(signUpOn());
        form.emailInput.setText("nora@app.example");

        form.phoneInput.setText("555000");
        assertEquals(screen.getString(R.string.invalid_phoneNo), form.titlePhoneLayout.getError());
        assertFalse(signUpOn());
        form.phoneInput.setText("5550001111");

        form.passwordInput.setText("Nora@12");
        assertFalse("a 7-character password was accepted", signUpOn());
    }

    @Test
    public void anEmailAlreadyRegisteredIsRefusedWithTheServersMessage() throws Exception {
        int users = server.store().users.size();
        form.emailInput.setText(Store.PATIENT_EMAIL);
        AppTest.tap(form.actionButton);
        AppTest.settle();
        assertEquals("This e-mail is already registered.", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
        assertEquals(users, server.store().users.size());
    }
}
