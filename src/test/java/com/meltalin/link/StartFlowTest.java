package com.meltalin.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.meltalin.link.view.dashboard.DashboardActivity;
import com.meltalin.link.view.login.LoginActivity;
import com.meltalin.link.view.splashscreen.VersionCheckActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        server = AppTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        AppTest.prepareApp();
        server.store().versions.removeIf(v -> "9.9.9".equals(v.versionNo));
    }

    @Test
    public void noNewReleaseAndNoStoredUserGoesToLoginWithOrgCodeApp() throws Exception {
        Intent next = AppTest.startFromSplash();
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

        Intent next = AppTest.startFromSplash();
        assertNotNull("the splash screen opened nothing", next);
        assertEquals(VersionCheckActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("MANDATORY_RELEASE", false));
    }

    @Test
    public void patientLogsInToTheDashboard() throws Exception {
        Activity login = AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD);
        Intent next = AppTest.nextStarted(login);
        assertNotNull("login opened nothing", next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // the session token from the Authorization header is stored (without its "Bearer " prefix)
        assertTrue(PreferenceStore.prefs.getString(login, "token", "").length() > 0);
    }
}
