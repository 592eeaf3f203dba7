/*
 * Drives the app's start and session flows under Robolectric against the local API server's
 * in-memory store. Each test seeds the store with releases, appointments, users or email tokens,
 * launches a screen, and follows the intents each screen starts to check where the app goes next
 * and what it saved in preferences or on the server. The server is started once for the whole
 * class, so store changes made by one test stay for the next unless setUp removes them. When a
 * screen hands a result back, the test passes the child activity's result code and intent to the
 * parent with receiveResult before reading the parent's next intent. Two helpers at the end add a
 * newer release and open a logged-in dashboard.
 */
package com.meltalin.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ActivityDashboardBinding;
import com.meltalin.link.binding.ActivityLoginBinding;
import com.meltalin.link.binding.AppointmentItemBinding;
import com.meltalin.link.binding.NavHeaderMainBinding;
import com.meltalin.link.binding.FragmentUpcomingBinding;
import com.meltalin.link.binding.ResultCardBinding;
import com.meltalin.link.view.common.CommonSuccessActivity;
import com.meltalin.link.view.dashboard.DashboardActivity;
import com.meltalin.link.view.dashboard.appointments.UpcomingFragment;
import com.meltalin.link.view.joinmeeting.JoinMeetingActivity;
import com.meltalin.link.view.login.LoginActivity;
import com.meltalin.link.view.profile.patient.PatientProfileDetailActivity;
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity;
import com.meltalin.link.view.splashscreen.SplashScreenActivity;
import com.meltalin.link.view.splashscreen.VersionCheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.PreferenceStore;
import localapi.Store;

/** The start, from the launcher activity against the local API server: version check, login, the dashboard, logout. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends ScreenTest {
    @Before
    public void setUp() {
        // Removes the 9.9.9 release that addRelease may have added in an earlier test, matching on
        // versionNo so both the mandatory and the optional copies go. Without this, every later
        // test would stop at the version screen instead of reaching login. If no such release
        // exists, the store is unchanged.
        server.store().versions.removeIf(v -> "9.9.9".equals(v.versionNo));
        // Starts each test with no appointments, so counts such as exactly one listed row depend
        // only on what that test seeds.
        server.store().appointments.clear();
    }

    @Test
    public void noNewReleaseAndNoStoredUserGoesToLoginWithOrgCodeApp() throws Exception {
        // With only the store's default releases present, the splash screen should go straight to
        // login.
        Intent next = AppTest.startFromSplash();
        assertNotNull("the splash screen opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The "" fallback makes the assertion fail when no orgCode was stored, rather than passing
        // on a missing value.
        assertEquals("app", PreferenceStore.prefs.getString(RuntimeEnvironment.getApplication(), "orgCode", ""));
    }

    @Test
    public void mandatoryReleaseStopsAtTheVersionScreen() throws Exception {
        // A mandatory release must keep the user on the version screen, with no way on to login.
        addRelease(true);

        Intent next = AppTest.startFromSplash();
        assertNotNull("the splash screen opened nothing", next);
        assertEquals(VersionCheckActivity.class.getName(), next.getComponent().getClassName());
        // getBooleanExtra defaults to false here, so a missing extra fails the assertion and only
        // an explicit true passes.
        assertTrue(next.getBooleanExtra("MANDATORY_RELEASE", false));
    }

    @Test
    public void optionalReleaseAsksAndSkippingItGoesOnToLogin() throws Exception {
        addRelease(false);
        // The splash activity is built directly, not through startFromSplash, because the test
        // needs the activity itself to hand it the version screen's result later.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent ask = AppTest.nextStarted(splash);
        assertEquals(VersionCheckActivity.class.getName(), ask.getComponent().getClassName());
        // The default is true here, the opposite of the mandatory test, so only an explicit false
        // passes.
        assertFalse(ask.getBooleanExtra("MANDATORY_RELEASE", true));

        Activity version = Robolectric.buildActivity(VersionCheckActivity.class, ask).setup().get();
        ResultCardBinding binding = AppTest.binding(version);
        assertTrue("no skip offered", binding.primaryButton.isShown());
        View screen = version.getWindow().getDecorView();
        assertTrue("not asked", AppTest.showsText(screen, version.getString(R.string.this_is_optional_update)));
        assertFalse("an optional release told as needed to keep using the app", AppTest.showsText(screen, "keep using"));
        AppTest.tap(binding.primaryButton); // skip
        assertTrue(version.isFinishing());
        // Delivers the version screen's result to the splash activity as the answer to the ask
        // intent. Without this step the splash never learns the release was skipped, and nothing
        // more is started.
        shadowOf(splash).receiveResult(ask, shadowOf(version).getResultCode(), shadowOf(version).getResultIntent());
        Intent next = AppTest.nextStarted(splash);
        assertNotNull("skipping the release opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void patientLogsInToTheDashboardShowingTheirUpcomingAppointment() throws Exception {
        // Seeds one upcoming appointment between the store's patient and physician ids. 86_400_000
        // ms is 24 hours, so it starts a day from now, and 1_800_000 ms is 30 minutes, so it ends
        // half an hour after it starts. Status 40 is expected to show as confirmed.
        Store.Appointment a = new Store.Appointment();
        a.appointmentId = server.store().newId();
        a.tenantId = "101";
        a.patientUserId = "2001";
        a.providerUserId = "2002";
        a.appointmentTypeId = "1";
        a.status = 40;
        a.startTime = System.currentTimeMillis() + 86_400_000L;
        a.endTime = a.startTime + 1_800_000L;
        a.appointmentDateTime = a.startTime;
        server.store().appointments.add(a);

        // The patient logs in with the store's own credentials, so the server accepts the login.
        Activity login = AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD);
        Intent next = AppTest.nextStarted(login);
        assertNotNull("login opened nothing", next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // the session token from the Authorization header is stored (without its "Bearer " prefix)
        assertTrue(PreferenceStore.prefs.getString(login, "token", "").length() > 0);

        // The dashboard is built from the intent login started, so it receives whatever extras
        // login passed on.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        AppTest.settle();
        // The drawer was bound in onCreate while the presenter's isProfileVisible was still false (the
        // physician's rows); onStart sets it for the patient and notifies it, and the binding follows.
        ActivityDashboardBinding drawer = AppTest.binding(dashboard);
        AppTest.openDrawer(dashboard); // the rows are in the drawer
        // The patient's drawer offers the physician row (tvPhysician) and hides the patients row
        // (tvPatient).
        assertTrue(drawer.tvPhysician.isShown());
        assertFalse(drawer.tvPatient.isShown());
        // Assumes the dashboard's first fragment is the upcoming list; the cast fails the test if
        // another fragment comes first.
        UpcomingFragment upcoming = (UpcomingFragment) dashboard.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = ((FragmentUpcomingBinding) DataBindingUtil.getBinding(upcoming.getView())).recyclerView4;
        // waitFor keeps polling until the server's answer has filled the list, because the first
        // rows appear only after the response arrives.
        assertTrue("no appointment listed", AppTest.waitFor(() -> list.getChildCount() > 0));
        AppTest.settle(); // the list's last row asks for the next page: it must not repeat the first
        // Exactly one item: if the request for the next page returned the first page again, the
        // count would be 2.
        assertEquals(1, list.getAdapter().getItemCount());
        AppointmentItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        // The row names the other party, the physician, with the name the store holds for them.
        assertEquals("Dr. Dana Doctor", row.participantText.getText().toString());
        assertEquals(dashboard.getString(R.string.confirmed), row.statusLabel.getText().toString());
    }

    @Test
    public void physicianLogsInToThePhysicianDashboard() throws Exception {
        // The physician's login opens the same DashboardActivity, and the drawer rows decide which
        // role is shown.
        DashboardActivity dashboard = openDashboard(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        ActivityDashboardBinding binding = AppTest.binding(dashboard);
        AppTest.openDrawer(dashboard);
        // the drawer offers the physician's rows (patients, invite a patient), not the patient's
        assertTrue(binding.tvPatient.isShown());
        assertTrue(binding.tvInvitePatient.isShown());
        assertFalse(binding.tvPhysician.isShown());
        // the drawer's header leads to the physician's profile
        AppTest.tap(binding.navigationView.getHeaderView(0));
        assertEquals(PhysicianProfileActivity.class.getName(), AppTest.nextStarted(dashboard).getComponent().getClassName());
    }

    @Test
    public void patientsDrawerHeaderNamesThemAndOpensTheirProfile() throws Exception {
        // The patient's drawer header shows their name and phone number from the store.
        DashboardActivity dashboard = openDashboard(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD);
        AppTest.openDrawer(dashboard);
        View header = ((ActivityDashboardBinding) AppTest.binding(dashboard)).navigationView.getHeaderView(0);
        NavHeaderMainBinding shown = DataBindingUtil.getBinding(header);
        assertEquals("Pat Patient", shown.textA.getText().toString());
        // endsWith lets the header put other text before the stored mobile number while still
        // requiring the number itself.
        assertTrue(shown.textB.getText().toString().endsWith(server.store().userByEmail(Store.PATIENT_EMAIL).mobileNo));
        AppTest.tap(header);
        assertEquals(PatientProfileDetailActivity.class.getName(), AppTest.nextStarted(dashboard).getComponent().getClassName());
    }

    @Test
    public void physicianFiltersTheirAppointmentsByStatus() throws Exception {
        // The list should end up holding two rows, pending (10) and confirmed (40). So after the
        // second onlyAppointment call, the pending appointment is put back at the front of the
        // store's list.
        Store.Appointment pending = AppTest.onlyAppointment(server, 10);
        AppTest.onlyAppointment(server, 40);
        server.store().appointments.add(0, pending);
        DashboardActivity dashboard = openDashboard(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        UpcomingFragment upcoming = (UpcomingFragment) dashboard.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = ((FragmentUpcomingBinding) DataBindingUtil.getBinding(upcoming.getView())).recyclerView4;
        // Both statuses must be listed before filtering, or the later count of one would prove
        // nothing.
        assertTrue("the list did not load", AppTest.waitFor(() -> list.getAdapter().getItemCount() == 2));

        AppTest.tap(((ActivityDashboardBinding) AppTest.binding(dashboard)).appBarMain.logoImage); // the filter icon
        android.app.Dialog filter = AppTest.dialogWith(R.id.filter_recycler_view);
        // Lets the filter dialog lay out its rows before row 2 is looked up.
        AppTest.settle();
        RecyclerView statuses = filter.findViewById(R.id.filter_recycler_view);
        AppTest.tap(((com.meltalin.link.binding.ItemFilterListBinding) DataBindingUtil.getBinding(AppTest.row(statuses, 2).itemView)).radioButton); // "Confirmed"
        AppTest.tapText(filter.getWindow().getDecorView(), dashboard.getString(R.string.filter_popup_apply));
        // After Apply, only the confirmed appointment should remain. waitFor is needed because the
        // narrowed list comes back from the server.
        assertTrue("the filter did not narrow the list", AppTest.waitFor(() -> list.getAdapter().getItemCount() == 1));
        AppointmentItemBinding row = DataBindingUtil.getBinding(AppTest.row(list, 0).itemView);
        assertEquals(dashboard.getString(R.string.confirmed), row.statusLabel.getText().toString());
    }

    @Test
    public void physiciansUpcomingRowShowsThePatientsNotes() throws Exception {
        // A confirmed appointment, whose row the physician sees with the patient's booking
        // answers.
        Store.Appointment a = AppTest.onlyAppointment(server, 40);
        for (String[] answer : new String[][]{{"first_name", "Pat"}, {"last_name", "Patient"}, {"patient_notes", "Cough for a week"}}) { // as the booking stores them
            Store.InfoItem it = new Store.InfoItem();
            it.infoKey = answer[0];
            it.infoValue = answer[1];
            a.patientInfo.add(it);
        }
        DashboardActivity dashboard = openDashboard(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        UpcomingFragment upcoming = (UpcomingFragment) dashboard.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = ((FragmentUpcomingBinding) DataBindingUtil.getBinding(upcoming.getView())).recyclerView4;
        assertTrue("no appointment listed", AppTest.waitFor(() -> list.getChildCount() > 0));
        AppointmentItemBinding row = DataBindingUtil.getBinding(AppTest.row(list, 0).itemView);
        // isShown checks the view and all of its parents, so a notes line inside a hidden
        // container also fails.
        assertTrue("the patient's notes are hidden", row.notesText.isShown());
        assertEquals("Cough for a week", row.notesText.getText().toString());
    }

    @Test
    public void updateOnTheVersionScreenOpensTheReleasesLink() throws Exception {
        // Update is tested on the mandatory screen, where the secondary button is the only way
        // forward.
        addRelease(true);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent ask = AppTest.nextStarted(splash);
        Activity version = Robolectric.buildActivity(VersionCheckActivity.class, ask).setup().get();
        AppTest.tap(((ResultCardBinding) AppTest.binding(version)).secondaryButton); // update
        // As in the skip test, the result must reach the splash activity before it starts the next
        // intent.
        shadowOf(splash).receiveResult(ask, shadowOf(version).getResultCode(), shadowOf(version).getResultIntent());
        Intent next = AppTest.nextStarted(splash);
        assertNotNull("update opened nothing", next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The expected link is the first stored release's appLink. addRelease sets no appLink on
        // the 9.9.9 release.
        assertEquals(server.store().versions.get(0).appLink, next.getDataString());
    }

    @Test
    public void refusedLoginsShowTheirErrorAndStayOnTheLoginScreen() throws Exception {
        // Adds a user in the same tenant with role "3", which is neither the patient's nor the
        // physician's role. This gives a second login that has valid credentials but the wrong
        // role.
        Store.User other = new Store.User();
        other.userId = server.store().newId();
        other.tenantId = "101";
        other.email = "admin@app.example";
        other.password = "Admin@1234";
        other.roleId = "3";
        server.store().users.add(other);

        // The store's patient email with a wrong password must be refused with the server's
        // message.
        Activity login = AppTest.logIn(Store.PATIENT_EMAIL, "Wrong@12345");
        AppTest.settle();
        assertEquals("Invalid e-mail or password.", ShadowToast.getTextOfLatestToast());

        ActivityLoginBinding binding = AppTest.binding(login);
        AppTest.type(binding.emailInput, other.email);
        AppTest.type(binding.passwordInput, other.password);
        AppTest.tap(binding.signInButton);
        AppTest.settle();
        // Correct credentials with a role the app does not accept are refused with a different
        // message.
        assertEquals("Please Login as Patient.", ShadowToast.getTextOfLatestToast());
        // Neither refusal may start another screen or store the user model; the "" fallback means
        // nothing was saved.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", PreferenceStore.prefs.getString(login, "userModel", ""));
    }

    @Test
    public void theLoginScreensJoinMeetingEntryOpensTheJoinScreen() throws Exception {
        // The login screen is built from the intent the splash started, as in a normal launch.
        Activity login = Robolectric.buildActivity(LoginActivity.class, AppTest.startFromSplash()).setup().get();
        AppTest.settle();
        AppTest.tapText(login.getWindow().getDecorView(), login.getString(R.string.join_meeting_title));
        Activity join = AppTest.openNext(login, JoinMeetingActivity.class);
        // The join screen must show its title once, not a second title bar as well.
        assertTrue("not one title bar", AppTest.oneTitleBar(join, join.getString(R.string.join_meeting_title)));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() throws Exception {
        DashboardActivity dashboard = openDashboard(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD);
        // The token saved on the device must match a live session on the server before logout is
        // tested.
        String token = PreferenceStore.prefs.getString(dashboard, "token", "");
        assertTrue(server.store().sessions.containsKey(token));

        AppTest.openDrawer(dashboard);
        AppTest.tapText(dashboard.getWindow().getDecorView(), dashboard.getString(R.string.drawer_logout));
        Intent next = AppTest.nextStarted(dashboard);
        assertNotNull("logout opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout must end the session on the server, not only forget the token locally.
        assertFalse(server.store().sessions.containsKey(token));
        // The stored user model is cleared too, so a restart would not skip login.
        assertEquals("", PreferenceStore.prefs.getString(dashboard, "userModel", ""));
    }

    @Test
    public void aVerifyEmailLinkThatArrivesOfflineIsVerifiedOnRetry() throws Exception {
        // Keeps the device's current network info so it can be restored before retrying.
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        Activity splash;
        synchronized (server.store()) { // the version check is answered once the connection is lost
            // Marks the patient unverified so the final assertion can show the link verified them.
            // Maps the token to their id so the server knows whose email it is.
            patient.verifiedEmail = false;
            server.store().emailTokens.put("link-token", patient.userId);
            // A view intent carrying the verify-email link, with its type and emailToken in the
            // query.
            splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://app.portal.example/?type=verifyEmailAndResetPass&emailToken=link-token"))).setup().get();
            // Cuts the connection while the store is still locked, so the app sees itself as
            // offline when the version check comes back.
            shadowOf(network).setActiveNetworkInfo(null);
        }
        // The app should show an offline notice that has a retry button.
        android.app.Dialog offline = AppTest.dialogWith(R.id.btn_retry);
        assertNotNull("no offline notice", offline);
        // The network is restored before retry, or retrying would fail again.
        shadowOf(network).setActiveNetworkInfo(online);
        AppTest.tap(offline.findViewById(R.id.btn_retry));
        Intent next = AppTest.nextStarted(splash);
        assertNotNull("retry left the link unhandled", next);
        assertEquals(CommonSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The server flips verifiedEmail only if the retried link reached it with the right token.
        assertTrue(patient.verifiedEmail);
    }

    /** Adds release 9.9.9 of the app, newer than the running 1.0.4. */
    private static void addRelease(boolean mandatory) {
        Store.AppVersion v = new Store.AppVersion();
        v.appVersionId = "99";
        // Copies appType and deviceType from the first stored release so the new one matches the
        // same app and device as the existing releases.
        v.appType = server.store().versions.get(0).appType;
        v.deviceType = server.store().versions.get(0).deviceType;
        v.versionNo = "9.9.9";
        v.mandatory = mandatory;
        server.store().versions.add(v);
    }

    /** Logs in and opens the dashboard the login screen starts, once its first answers are in. */
    private static DashboardActivity openDashboard(String email, String password) throws InterruptedException {
        // Takes the intent the login screen started after signing in, which the caller expects to
        // be the dashboard.
        Intent toDashboard = AppTest.nextStarted(AppTest.logIn(email, password));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
        AppTest.settle();
        return dashboard;
    }
}
