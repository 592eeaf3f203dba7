package com.meltalin.link.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.payment.PaymentStatusListener;
import com.meltalin.link.appointment.payment.ZoomMeetingPresenter;
import com.meltalin.link.telemedicine.JoinMeetingViewModel;
import com.meltalin.link.view.joinmeeting.JoinMeetingActivity;
import com.meltalin.link.view.sessionend.SessionEndActivity;
import com.meltalin.link.view.startmeeting.StartCallActivity;
import com.meltalin.link.view.zoomcall.ZoomCallActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.ui.BaseActivity;
import localapi.LocalApiServer;
import localapi.Store;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

/**
 * The meeting flow against the local API server and the Zoom SDK stand-in: the physician starts
 * the meeting from the start screen, a patient joins by meeting code (a code outside its window is
 * refused), and leaving opens the session-end screen. The join screen's layout goes through the
 * app's data binding mapper, which is not built yet, so its view model is driven with the screen
 * as its view.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingFlowTest {

    // One server for the class: the API proxies keep the base URL they were first built with.
    private static LocalApiServer server;
    private Application app;

    @BeforeClass
    public static void startServer() {
        // Retrofit hands its callbacks to the main thread, as on a device, only when it sees the
        // Android VM.
        System.setProperty("java.vm.name", "Dalvik");
        server = LocalApiServer.start(0);
        System.setProperty("app.api.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @After
    public void tearDown() {
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
        idle();
    }

    private Store.Appointment appointment(long startOffset, long endOffset) {
        Store s = server.store();
        Store.Appointment a = new Store.Appointment();
        a.appointmentId = s.newId();
        a.tenantId = "101";
        a.patientUserId = s.userByEmail(Store.PATIENT_EMAIL).userId;
        a.providerUserId = s.userByEmail(Store.PHYSICIAN_EMAIL).userId;
        a.zoomUserId = a.providerUserId;
        a.status = 40;
        a.meetingCode = "mc" + a.appointmentId + "4567890";
        a.zoomMeetingId = String.valueOf(8_000_000_000L + Long.parseLong(a.appointmentId));
        long now = System.currentTimeMillis();
        a.startTime = now + startOffset;
        a.endTime = now + endOffset;
        s.appointments.add(a);
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the API calls and SDK callbacks have led to the condition. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Intent meetingIntent(Class<?> screen, Store.Appointment a) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("meeting_id", a.appointmentId);
        intent.putExtra("zoom_meeting_id", a.zoomMeetingId);
        intent.putExtra("user_id", a.zoomUserId);
        intent.putExtra("meetingCode", a.meetingCode);
        return intent;
    }

    /** The join screen, without its layout, as the view of a JoinMeetingViewModel. */
    private JoinMeetingActivity joinScreen() throws Exception {
        JoinMeetingActivity screen = Robolectric.buildActivity(JoinMeetingActivity.class).get();
        java.lang.reflect.Field activity = BaseActivity.class.getDeclaredField("activity");
        activity.setAccessible(true);
        activity.set(screen, screen);
        screen.permissionCamera = new String[]{Manifest.permission.CAMERA};
        screen.permissionMic = new String[]{Manifest.permission.RECORD_AUDIO};
        return screen;
    }

    /**
     * The start screen's presenter, as StartCallActivity drives it from its extras. The screen
     * itself lays out its video views through the app's data binding mapper (not built yet), so
     * the presenter reports to a listener that records where the screen would go.
     */
    @Test
    public void physicianStartsMeetingAndLeavingEndsTheSession() throws Exception {
        Store.Appointment a = appointment(-5 * 60_000L, 25 * 60_000L);
        StartCallActivity screen = Robolectric.buildActivity(StartCallActivity.class).get();
        AtomicReference<String> ended = new AtomicReference<>();
        PaymentStatusListener listener = (PaymentStatusListener) Proxy.newProxyInstance(
                PaymentStatusListener.class.getClassLoader(), new Class<?>[]{PaymentStatusListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onPaymentDetailsShown")) ended.set(args[1] + "/" + args[3]);
                    return null;
                });
        ZoomMeetingPresenter presenter = new ZoomMeetingPresenter(screen, listener);
        presenter.setAppointmentIds(a.appointmentId, a.zoomMeetingId, a.zoomUserId, a.meetingCode);
        presenter.resumeBufferMeeting();

        // Token, ZAK, SDK initialisation, then the meeting starts with the physician as host.
        waitFor(() -> ZoomSDK.getInstance().getMeetingService().getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING
                && server.store().appointmentSessions.containsKey(a.meetingCode));
        assertTrue(ZoomSDK.getInstance().getMeetingService().isCurrentMeetingHost());
        assertEquals(Long.parseLong(a.zoomMeetingId), ZoomSDK.getInstance().getMeetingService().getCurrentRtcMeetingNumber());

        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
        waitFor(() -> ended.get() != null);
        assertEquals(a.zoomMeetingId + "/" + a.meetingCode, ended.get());
        // The leave was reported: the session has an end time.
        assertTrue(server.store().appointmentSessions.get(a.meetingCode)[1] != 0);
    }

    @Test
    public void patientJoinsByCodeAndLeavingOpensSessionEnd() throws Exception {
        Store.Appointment a = appointment(-5 * 60_000L, 25 * 60_000L);
        JoinMeetingActivity join = joinScreen();
        JoinMeetingViewModel viewModel = new JoinMeetingViewModel(join, join);
        viewModel.setFirstName("Guest");
        viewModel.setLastName("Person");
        viewModel.setMeetingId(a.meetingCode);
        viewModel.onJoinButtonClicked();

        waitFor(() -> shadowOf(join).peekNextStartedActivity() != null);
        Intent call = shadowOf(join).getNextStartedActivity();
        assertEquals(ZoomCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(a.zoomMeetingId, call.getStringExtra("zoom_meeting_id"));

        ZoomCallActivity screen = Robolectric.buildActivity(ZoomCallActivity.class, call).create().get();
        waitFor(() -> ZoomSDK.getInstance().getMeetingService().getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING);
        assertEquals(Long.parseLong(a.zoomMeetingId), ZoomSDK.getInstance().getMeetingService().getCurrentRtcMeetingNumber());

        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(false);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SessionEndActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.meetingCode, next.getStringExtra("meetingCode"));
        assertEquals(0, next.getIntExtra("meetingEndReason", -1));
    }

    @Test
    public void codeOutsideTheMeetingWindowIsRefused() throws Exception {
        Store.Appointment a = appointment(2 * 3600_000L, 3 * 3600_000L);
        JoinMeetingActivity join = joinScreen();
        JoinMeetingViewModel viewModel = new JoinMeetingViewModel(join, join);
        viewModel.setFirstName("Guest");
        viewModel.setLastName("Person");
        viewModel.setMeetingId(a.meetingCode);
        viewModel.onJoinButtonClicked();

        String expected = app.getString(R.string.err_not_started);
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(join).getNextStartedActivity());
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, ZoomSDK.getInstance().getMeetingService().getMeetingStatus());
    }
}
