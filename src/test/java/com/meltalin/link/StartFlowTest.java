package com.meltalin.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.meltalin.link.binding.ActivityLoginBinding;
import com.meltalin.link.view.dashboard.DashboardActivity;
import com.meltalin.link.view.login.LoginActivity;
import com.meltalin.link.view.splashscreen.SplashScreenActivity;
import com.meltalin.link.view.splashscreen.VersionCheckActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.PreferenceStore;
import localapi.LocalApiServer;
import localapi.Store;

/** The start, from the launcher activity against the local API server: version check, then login. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    // One server for the class: the API proxies keep the base URL they were first built with.
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // Retrofit hands its callbacks to the main thread, as on a device, only when it sees the Android VM.
        System.setProperty("java.vm.name", "Dalvik");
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        server.store().versions.removeIf(v -> "9.9.9".equals(v.versionNo));
    }

    /** Starts the splash screen and waits (up to 10 s) for the screen it opens. */
    private static Intent startFromSplash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    @Test
    public void noNewReleaseAndNoStoredUserGoesToLoginWithOrgCodeApp() throws Exception {
        Intent next = startFromSplash();
        assertNotNull("the splash screen opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("app", PreferenceStore.prefs.getString(RuntimeEnvironment.getApplication(), "orgCode", ""));
    }

    @Test
    public void mandatoryReleaseStopsAtTheVersionScreen() throws Exception {
        Store.AppVersion v = new Store.AppVersion();
        v.appVersionId = "99";
        v.appType = server.store().versions.get(0).appType;
        v.deviceType = server.store().versions.get(0).deviceType;
        v.versionNo = "9.9.9";
        v.mandatory = true;
        server.store().versions.add(v);

        Intent next = startFromSplash();
        assertNotNull("the splash screen opened nothing", next);
        assertEquals(VersionCheckActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("MANDATORY_RELEASE", false));
    }

    @Test
    public void patientLogsInToTheDashboard() throws Exception {
        Intent toLogin = startFromSplash();
        assertNotNull("the splash screen opened nothing", toLogin);
        Activity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ActivityLoginBinding binding = (ActivityLoginBinding) androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        binding.emailInput.setText(Store.PATIENT_EMAIL);
        binding.passwordInput.setText(Store.PATIENT_PASSWORD);
        binding.signInButton.performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            next = shadowOf(login).getNextStartedActivity();
        }
        assertNotNull("login opened nothing", next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // the session token from the Authorization header is stored (without its "Bearer " prefix)
        assertTrue(PreferenceStore.prefs.getString(login, "token", "").length() > 0);
    }
}
