/*
 * Drives the app's video calls end to end against the local server's store and the Zoom SDK's
 * meeting service, which are shared by every test. Each test seeds appointments timed from the
 * current clock and reaches a call screen from the dashboard, the consent screen or the guest join
 * screen. It then waits on the SDK's meeting status and ends the call to check the
 * `SessionEndActivity` intent and what that screen shows. Started activities are not run on their
 * own: the test reads each next started intent and builds that activity with Robolectric.
 * `leaveMeeting` resets the store's appointments and the SDK after each test, so the next test
 * starts with no meeting.
 */
package com.meltalin.link.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityLoginBinding;
import com.meltalin.link.binding.AppointmentItemBinding;
import com.meltalin.link.binding.FormEditBinding;
import com.meltalin.link.binding.MainScreenBinding;
import com.meltalin.link.binding.FragmentUpcomingBinding;
import com.meltalin.link.binding.VideoCallScreenBinding;
import com.meltalin.link.binding.VideoGridItemBinding;
import com.meltalin.link.view.dashboard.DashboardActivity;
import com.meltalin.link.view.dashboard.appointments.UpcomingFragment;
import com.meltalin.link.view.joinmeeting.JoinMeetingActivity;
import com.meltalin.link.view.login.LoginActivity;
import com.meltalin.link.view.sessionend.SessionEndActivity;
import com.meltalin.link.view.startmeeting.StartCallActivity;
import com.meltalin.link.view.zoomcall.ZoomCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Function;

import localapi.Store;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

/** Video meetings against the local API server and the Zoom SDK stand-in: start, join by code, leave. */
@RunWith(RobolectricTestRunner.class)
public class MeetingFlowTest extends ScreenTest {
    @Before
    public void setUp() {
        // Granted before each test so a call screen joins without first asking. The permission
        // test denies both itself, after it has the call intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void leaveMeeting() throws InterruptedException {
        // Clearing the appointments keeps each test's dashboard listing only the appointments that
        // test seeds, so row 0 is always its own.
        server.store().appointments.clear();
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
        // The result of this wait is not asserted. It only holds the next test back until the SDK
        // reports idle, so `inMeetingOn` cannot see a meeting left over.
        AppTest.waitFor(() -> status() == MeetingStatus.MEETING_STATUS_IDLE);
    }

    /** An accepted (40) video appointment of the seeded patient with the seeded physician. */
    private static Store.Appointment appointment(long startsInMinutes, long endsInMinutes) {
        // The times are minutes from now. `appointment(-5, 25)` began five minutes ago and ends in
        // 25, so it can be started or joined now. `(120, 150)` has not begun, and `(-90, -60)` is
        // over.
        Store s = server.store();
        Store.Appointment a = new Store.Appointment();
        a.appointmentId = s.newId();
        a.appointmentTypeId = "1";
        a.tenantId = "101";
        a.patientUserId = s.userByEmail(Store.PATIENT_EMAIL).userId;
        a.providerUserId = s.userByEmail(Store.PHYSICIAN_EMAIL).userId;
        a.zoomUserId = a.providerUserId;
        a.status = 40;
        a.orgConsentId = "1";
        a.providerConsented = true; // the physician signed the consent before
        // The code is built from the appointment id, so each appointment gets its own code. For an
        // id of 7 it reads `mc7xyz`, which keeps the guest test's three codes apart.
        a.meetingCode = "mc" + a.appointmentId + "xyz";
        // The appointment id must be numeric. An id of 7 gives `8000000007`, and the tests compare
        // the SDK's current meeting number against `Long.parseLong` of this string.
        a.zoomMeetingId = String.valueOf(8_000_000_000L + Long.parseLong(a.appointmentId));
        // Multiplying by `60_000L` keeps the arithmetic in `long`. Both times are read from the
        // clock when the appointment is seeded.
        a.startTime = System.currentTimeMillis() + startsInMinutes * 60_000L;
        a.endTime = System.currentTimeMillis() + endsInMinutes * 60_000L;
        s.appointments.add(a);
        return a;
    }

    private static MeetingStatus status() {
        return ZoomSDK.getInstance().getMeetingService().getMeetingStatus();
    }

    /** Logs in and taps the call button of the first upcoming appointment on the dashboard. */
    private static DashboardActivity tapFirstUpcomingCall(String email, String password) throws Exception {
        // `logIn` returns the login screen. Its next started intent is the dashboard's, which is
        // then built and set up here.
        Intent toDashboard = AppTest.nextStarted(AppTest.logIn(email, password));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
        // The cast assumes the dashboard's first fragment is the upcoming list, and fails the test
        // otherwise.
        UpcomingFragment upcoming = (UpcomingFragment) dashboard.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = ((FragmentUpcomingBinding) DataBindingUtil.getBinding(upcoming.getView())).recyclerView4;
        // The list fills from the server after the dashboard is set up, so the test polls for a
        // first row before tapping its action button. The tap only records the started intent,
        // which callers then read.
        assertTrue("no appointment listed", AppTest.waitFor(() -> list.getChildCount() > 0));
        AppTest.tap(((AppointmentItemBinding) DataBindingUtil.getBinding(AppTest.row(list, 0).itemView)).actionButton);
        return dashboard;
    }

    /** From the physician's dashboard: the upcoming appointment's start-call button. */
    @Test
    public void physicianStartsTheMeetingAndEndingItOpensSessionEnd() throws Exception {
        Store.Appointment a = appointment(-5, 25);
        DashboardActivity dashboard = tapFirstUpcomingCall(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        Intent start = AppTest.nextStarted(dashboard);
        assertNotNull("start call opened nothing", start);
        assertEquals(StartCallActivity.class.getName(), start.getComponent().getClassName());
        // The status is checked right after the tap, before the call screen is built, so it
        // changed on the way to the call rather than when the meeting started.
        assertEquals(70, a.status); // session started
        StartCallActivity call = Robolectric.buildActivity(StartCallActivity.class, start).setup().get();
        // The wait needs both the SDK status and the call screen's controls, as checked by
        // `inMeetingOn`.
        assertTrue("the meeting did not start", AppTest.waitFor(() -> inMeetingOn(call)));
        assertTrue(ZoomSDK.getInstance().getMeetingService().isCurrentMeetingHost());
        assertEquals(Long.parseLong(a.zoomMeetingId), ZoomSDK.getInstance().getMeetingService().getCurrentRtcMeetingNumber());
        // The session entry is keyed by meeting code. Its element 1 is checked to be nonzero after
        // the call ends below.
        assertNotNull("the meeting start was not reported", server.store().appointmentSessions.get(a.meetingCode));
        assertFalse("the extend prompt waits for the meeting's end", call.findViewById(R.id.card_view_timer).isShown());
        assertFalse("the call screen says the call ended", saysEnded(call));

        // end call, then confirm on the end-call panel
        AppTest.tap(call.findViewById(R.id.btnCallEnd));
        // The physician's end-call panel confirms through `actionButton` of
        // `VideoGridItemBinding`. The patient and the guest confirm through `endCallButton` of
        // `VideoCallScreenBinding`.
        VideoGridItemBinding controls = AppTest.binding(call);
        AppTest.tap(controls.actionButton);
        Intent next = AppTest.nextStarted(call);
        assertNotNull("ending the meeting opened nothing", next);
        assertEquals(SessionEndActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.meetingCode, next.getStringExtra("meetingCode"));
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, status());
        assertTrue("the meeting end was not reported", server.store().appointmentSessions.get(a.meetingCode)[1] != 0);
        // ended for everyone: the appointment is completed, and the session end shows the meeting's summary
        assertEquals(100, a.status);
        assertSessionEndShows(next, screen -> screen.label2, "Dr.Dana Doctor");
    }

    /** The physician's consent is still due: Start call leads through the consent to the call. */
    @Test
    public void physicianConsentsThenStartsTheMeeting() throws Exception {
        Store.Appointment a = appointment(-5, 25);
        // Set before logging in, so the dashboard's call button leads to the consent screen
        // instead of straight to `StartCallActivity`.
        a.providerConsented = false;
        DashboardActivity dashboard = tapFirstUpcomingCall(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        com.meltalin.link.view.appointmentconsent.AppointmentConsentActivity consent =
                AppTest.openNext(dashboard, com.meltalin.link.view.appointmentconsent.AppointmentConsentActivity.class);
        AppTest.settle(); // the consent screen loads the appointment a second after it opens
        com.meltalin.link.binding.WebPageBinding form = AppTest.binding(consent);
        assertTrue("the title bar names the screen", AppTest.oneTitleBar(consent, "Consent"));
        assertFalse("no Continue that takes no taps", AppTest.showsText(consent.getWindow().getDecorView(), "Continue"));
        // The consent needs a typed name and the ticked box before Agree. `providerConsented` is
        // only checked after the next intent is read.
        AppTest.type(form.backButton.inputEdit, "Dana Doctor");
        AppTest.tap(form.backButton.checkBox);
        AppTest.tap(form.agreeButton);
        Intent start = AppTest.nextStarted(consent);
        assertTrue(a.providerConsented);
        assertNotNull("consent opened nothing", start);
        assertEquals(StartCallActivity.class.getName(), start.getComponent().getClassName());
        StartCallActivity call = Robolectric.buildActivity(StartCallActivity.class, start).setup().get();
        assertTrue("the meeting did not start", AppTest.waitFor(() -> inMeetingOn(call)));
    }

    /** From the patient's dashboard: the upcoming appointment's join-call button. */
    @Test
    public void patientJoinsTheMeetingFromTheDashboard() throws Exception {
        Store.Appointment a = appointment(-5, 25);
        DashboardActivity dashboard = tapFirstUpcomingCall(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD);
        ZoomCallActivity call = AppTest.openNext(dashboard, ZoomCallActivity.class);
        assertTrue("the meeting was not joined", AppTest.waitFor(() -> inMeetingOn(call)));
        assertEquals(Long.parseLong(a.zoomMeetingId), ZoomSDK.getInstance().getMeetingService().getCurrentRtcMeetingNumber());
        assertFalse("the call screen says the call ended", saysEnded(call));
    }

    /** Camera and microphone are off when the call screen opens: it asks, the patient allows both, and joins once. */
    @Test
    public void patientAllowsCameraAndMicrophoneOnTheCallScreenAndLeavesToOneSessionEnd() throws Exception {
        Store.Appointment a = appointment(-5, 25);
        // The call intent is taken while both permissions are still granted. Only the call screen
        // built next sees them denied.
        Intent toCall = AppTest.nextStarted(tapFirstUpcomingCall(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        String[] both = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(both); // turned off in the settings
        ZoomCallActivity call = Robolectric.buildActivity(ZoomCallActivity.class, toCall).setup().get();
        // With both denied, the first thing the call screen starts is the system permission
        // request, not the meeting.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(call).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(both); // Allow, Allow
        // Each 0 is `PackageManager.PERMISSION_GRANTED`, so this answers the request as if both
        // were allowed. The grant just above makes later permission checks agree with it.
        call.onRequestPermissionsResult(1, both, new int[]{0, 0});
        assertTrue("the meeting was not joined", AppTest.waitFor(() -> inMeetingOn(call)));

        AppTest.tap(call.findViewById(R.id.btnCallEnd));
        AppTest.tap(((VideoCallScreenBinding) AppTest.binding(call)).endCallButton);
        Intent next = AppTest.nextStarted(call);
        assertEquals(SessionEndActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.meetingCode, next.getStringExtra("meetingCode"));
        // Each `nextStarted` call consumes one started intent, so a second null one shows that
        // leaving started only a single session end.
        assertNull("leaving opened a second session end", AppTest.nextStarted(call));
    }

    /** The patient's video is on when they join: the video button shows it on. */
    @Test
    public void patientsVideoButtonShowsTheirVideoOnWhenTheyJoin() throws Exception {
        appointment(-5, 25);
        ZoomCallActivity call = AppTest.openNext(tapFirstUpcomingCall(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD), ZoomCallActivity.class);
        assertTrue("the meeting was not joined", AppTest.waitFor(() -> inMeetingOn(call)));
        assertFalse(ZoomSDK.getInstance().getInMeetingService().getInMeetingVideoController().isMyVideoMuted());
        ImageView video = call.findViewById(R.id.btnVideoCall);
        assertTrue(video.isShown());
        // Compares the resource the shown drawable was created from, not just that some drawable
        // is set.
        assertEquals(R.drawable.icon_video_on, shadowOf(video.getDrawable()).getCreatedFromResId());
    }

    /** A guest opens the join screen from the login screen; codes of meetings not begun or over are refused. */
    @Test
    public void guestJoinsByMeetingCodeAndLeavingOpensSessionEnd() throws Exception {
        // Seeded in this order, but only `now` can be joined. `later` and `over` each get their
        // own refusal message.
        Store.Appointment later = appointment(120, 150);
        Store.Appointment over = appointment(-90, -60);
        Store.Appointment now = appointment(-5, 25);
        Activity login = Robolectric.buildActivity(LoginActivity.class, AppTest.startFromSplash()).setup().get();
        AppTest.tap(((ActivityLoginBinding) AppTest.binding(login)).helpText);
        JoinMeetingActivity join = AppTest.openNext(login, JoinMeetingActivity.class);
        FormEditBinding form = AppTest.binding(join);
        AppTest.type(form.nameInput, "Gina");
        AppTest.type(form.emailInput, "Guest");

        // `phoneInput` holds the meeting code on this form. The wait's result is not asserted, and
        // the `assertEquals` after it reports a wrong or missing toast.
        AppTest.type(form.phoneInput, later.meetingCode);
        AppTest.tap(form.saveButton);
        String notStarted = join.getString(R.string.err_not_started);
        AppTest.waitFor(() -> notStarted.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(notStarted, ShadowToast.getTextOfLatestToast());
        AppTest.type(form.phoneInput, over.meetingCode);
        AppTest.tap(form.saveButton);
        String expired = join.getString(R.string.err_meeting_expired);
        AppTest.waitFor(() -> expired.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expired, ShadowToast.getTextOfLatestToast());
        // After both refusals, the join screen has started nothing and no meeting is open.
        assertNull(shadowOf(join).getNextStartedActivity());
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, status());

        AppTest.type(form.phoneInput, now.meetingCode);
        AppTest.tap(form.saveButton);
        Intent toCall = AppTest.nextStarted(join);
        assertNotNull("joining opened nothing", toCall);
        assertEquals(ZoomCallActivity.class.getName(), toCall.getComponent().getClassName());
        ZoomCallActivity call = Robolectric.buildActivity(ZoomCallActivity.class, toCall).setup().get();
        assertTrue("the meeting was not joined", AppTest.waitFor(() -> inMeetingOn(call)));
        // The guest joined as a participant: the call screen waits for the physician, and the
        // guest is not the host.
        assertEquals("Waiting for Dr. Dana Doctor to join",
                ((TextView) call.findViewById(R.id.tv_waiting_participant)).getText().toString());
        assertFalse(ZoomSDK.getInstance().getMeetingService().isCurrentMeetingHost());
        assertEquals(Long.parseLong(now.zoomMeetingId), ZoomSDK.getInstance().getMeetingService().getCurrentRtcMeetingNumber());
        assertFalse("the call screen says the call ended", saysEnded(call));

        AppTest.tap(call.findViewById(R.id.btnCallEnd));
        AppTest.tap(((VideoCallScreenBinding) AppTest.binding(call)).endCallButton);
        Intent next = AppTest.nextStarted(call);
        assertNotNull("leaving the meeting opened nothing", next);
        assertEquals(SessionEndActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(now.meetingCode, next.getStringExtra("meetingCode"));
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, status());
        assertSessionEndShows(next, screen -> screen.label2, "Dr.Dana Doctor"); // the session's participants
    }

    @Test
    public void guestJoinSaysInWordsWhatIsWrongWithTheCode() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class, AppTest.startFromSplash()).setup().get();
        AppTest.tap(((ActivityLoginBinding) AppTest.binding(login)).helpText);
        JoinMeetingActivity join = AppTest.openNext(login, JoinMeetingActivity.class);
        FormEditBinding form = AppTest.binding(join);
        // The errors show while typing, with no tap on join. Five digits are refused as invalid,
        // and clearing the field asks for a code.
        AppTest.type(form.phoneInput, "12345");
        assertEquals(join.getString(R.string.invalid_meetingId), String.valueOf(form.phoneLayout.getError()));
        AppTest.type(form.phoneInput, "");
        assertEquals(join.getString(R.string.required_meetingId), String.valueOf(form.phoneLayout.getError()));
    }

    /** In the meeting, with the call screen's controls laid out. */
    private static boolean inMeetingOn(Activity call) {
        // The status alone can turn to in-meeting before the call screen has laid out its end
        // button. Checking the button as well keeps later taps from finding no view.
        return status() == MeetingStatus.MEETING_STATUS_INMEETING && call.findViewById(R.id.btnCallEnd) != null;
    }

    /** Whether the call screen shows a text saying the call ended. */
    private static boolean saysEnded(Activity call) {
        // Only shown text views count, so a hidden label that mentions the end does not fail the
        // check.
        return AppTest.views(call.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> t.isShown() && t.getText().toString().contains("ended"));
    }

    /** Opens the session-end screen and waits for the text in the view of its binding. */
    private static void assertSessionEndShows(Intent toEnd, Function<MainScreenBinding, TextView> view, String text)
            throws InterruptedException {
        // The session end fills its text after loading. The wait polls first, and the assertion
        // then reports the text actually shown if it never arrives.
        SessionEndActivity end = Robolectric.buildActivity(SessionEndActivity.class, toEnd).setup().get();
        TextView shown = view.apply(AppTest.binding(end));
        AppTest.waitFor(() -> shown.getText().toString().contains(text));
        assertTrue(shown.getText() + " lacks " + text, shown.getText().toString().contains(text));
    }
}
