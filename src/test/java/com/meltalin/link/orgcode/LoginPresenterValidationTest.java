package com.meltalin.link.orgcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.meltalin.l1nk.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.ui.BaseActivity;
import localapi.LocalApiServer;
import okhttp3.OkHttpClient;

/**
 * The login button sends nothing until the form is valid: an empty e-mail, an invalid e-mail and a
 * password under 8 characters each put their message under the form (field 3) and leave the
 * screen idle; a valid form goes on to the request.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterValidationTest {

    /** The login screen as LoginPresenter sees it: records what the presenter shows. */
    public static class LoginScreen extends BaseActivity implements CardView2 {
        String message;
        int messageField = -1;
        boolean requestStarted;

        @Override public void showMessage(String messageCode, int fieldId) { message = messageCode; messageField = fieldId; }
        @Override public void showProgress(BaseActivity activity) { requestStarted = true; }
        @Override public void showFieldMessage(String messageCode, int fieldId) { }
        @Override public void showError(String error) { }
        @Override public void setupApi(OkHttpClient okHttpClient, String imageUrl) { }
        @Override public void openHome(Context context) { }
        @Override public void openSupport(Context context) { }
        @Override public void openSignUp(Context context) { }
        @Override public void openResetPassword(Context context) { }
        @Override public void showUserDetails(String userId, String firstName, String lastName, String email, String countryCode, String mobile) { }
        @Override public void openTerms(Context context) { }
        @Override public void finishActivity(BaseActivity activity) { }
        @Override public void showNoNetwork(BaseActivity activity) { }
        @Override public void hideNoNetwork(BaseActivity activity) { }
    }

    // One server for the class: the API proxies keep the base URL of their first call.
    private static LocalApiServer server;
    private LoginScreen screen;
    private LoginPresenter presenter;

    @BeforeClass
    public static void startServer() {
        // The API proxies keep the base URL of their first call for the whole run: an earlier test class's
        // server stopped, so this one takes its port.
        String earlier = System.getProperty("app.api.baseUrl");
        server = LocalApiServer.start(earlier == null ? 0 : java.net.URI.create(earlier).getPort());
        System.setProperty("app.api.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // FirebaseInitProvider's step (Robolectric starts no manifest providers): the presenter
        // asks FirebaseInstanceId for a push token.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        // Granted at install on a device (a normal permission of the manifest).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        screen = Robolectric.buildActivity(LoginScreen.class).create().get();
        presenter = new LoginPresenter(screen, screen);
        presenter.onDetailsChanged("63", "Philippines", "PH");
        screen.requestStarted = false;
    }

    private void login(String loginId, String password) {
        presenter.setLoginId(loginId);
        presenter.setPassword(password);
        presenter.onLoginClicked();
    }

    private void assertRejected(int messageId) {
        assertEquals(screen.getString(messageId), screen.message);
        assertEquals(3, screen.messageField);
        assertFalse(presenter.isLoading());
        assertFalse(screen.requestStarted);
    }

    @Test
    public void emptyEmailIsRequired() {
        login("", "Patient@123");
        assertRejected(R.string.required_email);
    }

    @Test
    public void invalidEmailIsRejected() {
        login("patient@app", "Patient@123");
        assertRejected(R.string.invalid_email);
    }

    @Test
    public void passwordUnderEightCharactersIsRejected() {
        login("patient@app.example", "Pat@123");
        assertRejected(R.string.required_password);
    }

    @Test
    public void validFormGoesOnToTheRequest() {
        login("patient@app.example", "Patient@123");
        assertNull(screen.message);
        assertTrue(screen.requestStarted);
    }
}
