package com.meltalin.link.view.telemedicinesessiondetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.binding.DetailListBinding2;
import com.meltalin.link.binding.ImageDetailBinding;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localapi.LocalApiServer;
import localapi.Store;

/**
 * The session details of a completed video appointment (opened with the extras the appointment's details
 * give it): who took part, when the session ran, and the consent the patient signed.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDetailsTest {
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
    }

    @Test
    public void patientSeesTheSessionThatRanAndItsConsent() throws Exception {
        Store.Appointment a = new Store.Appointment();
        a.appointmentId = server.store().newId();
        a.tenantId = "101";
        a.patientUserId = "2001";
        a.providerUserId = "2002";
        a.appointmentTypeId = "1";
        a.timezone = "UTC";
        a.status = 100;
        a.startTime = 1_700_000_000_000L;
        a.endTime = a.startTime + 1_800_000L;
        a.meetingCode = "session" + a.appointmentId;
        a.zoomMeetingId = "8" + a.appointmentId;
        a.patientConsented = true;
        server.store().appointments.add(a);
        server.store().appointmentSessions.put(a.meetingCode, new long[]{a.startTime + 60_000L, a.startTime + 1_260_000L});
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));

        Intent details = new Intent(RuntimeEnvironment.getApplication(), TeleMedicineSessionDetailsActivity.class)
                .putExtra("sessionStartAt", "-").putExtra("sessionEndAt", "-").putExtra("appointmentId", a.appointmentId)
                .putExtra("providerName", "Dr.Dana Doctor").putExtra("patientName", "Pat Patient")
                .putExtra("meeting_id", a.zoomMeetingId).putExtra("appointmentStatus", "100")
                .putExtra("appointmentTypeId", "1").putExtra("providerTimeZone", "UTC")
                .putExtra("startTime", a.startTime).putExtra("endTime", a.endTime);
        Activity screen = Robolectric.buildActivity(TeleMedicineSessionDetailsActivity.class, details).setup().get();
        ImageDetailBinding binding = AppTest.binding(screen);
        DetailListBinding2 session = binding.footerInclude;
        assertTrue("the session that ran is not listed", AppTest.waitFor(() -> session.recyclerView.getChildCount() > 0));
        assertEquals(1, session.recyclerView.getAdapter().getItemCount());
        assertEquals("Dr.Dana Doctor, Pat Patient", session.tvTotal.getText().toString());
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("hh:mm aa", java.util.Locale.getDefault());
        assertEquals(time.format(a.startTime + 60_000L), session.textView4.getText().toString());
        assertEquals(time.format(a.startTime + 1_260_000L), session.textView2.getText().toString());

        session.textView3.performClick(); // the signed consent
        Intent toConsent = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the consent opened nothing", toConsent);
        assertEquals(ViewConsentPdfActivity.class.getName(), toConsent.getComponent().getClassName());
        Activity consent = Robolectric.buildActivity(ViewConsentPdfActivity.class, toConsent).setup().get();
        WebView page = consent.findViewById(R.id.mywebview);
        assertTrue(AppTest.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        assertEquals(server.store().organisations.get(0).consent, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }
}
