/*
 * A single test seeds a completed appointment with a meeting code, a consent flag, the patient's
 * name answers, and one session's start and end in appointmentSessions, keyed by that meeting
 * code. It opens the appointment's details as the patient and taps through to the session details.
 * It checks the one listed session, the participants line and the formatted times. It then opens
 * the signed consent and compares the page's loaded data with the first organisation's consent
 * text.
 */
package com.meltalin.link.view.telemedicinesessiondetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.PhysicianTelemedicinSessionLayoutBinding;
import com.meltalin.link.binding.DetailScreenBinding;
import com.meltalin.link.binding.ImageDetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localapi.Store;

/**
 * The session details of a completed video appointment, opened from its details: who took part, when
 * the session ran, and the consent the patient signed.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDetailsTest extends ScreenTest {
    @Test
    public void patientSeesTheSessionThatRanAndItsConsent() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 100);
        // Both ids are built from the appointment's id, which keeps them specific to it.
        a.meetingCode = "session" + a.appointmentId;
        a.zoomMeetingId = "8" + a.appointmentId;
        a.patientConsented = true;
        for (String[] answer : new String[][]{{"first_name", "Pat"}, {"last_name", "Patient"}}) { // booked with the patient's name first
            Store.InfoItem it = new Store.InfoItem();
            it.infoKey = answer[0];
            it.infoValue = answer[1];
            a.patientInfo.add(it);
        }
        // The session starts 60,000 ms (1 minute) after the appointment's start and ends at
        // 1,260,000 ms (21 minutes), so it runs 20 minutes.
        server.store().appointmentSessions.put(a.meetingCode, new long[]{a.startTime + 60_000L, a.startTime + 1_260_000L});
        // the telemedicine icon of the appointment's details opens its session details
        DetailScreenBinding detail = AppTest.binding(AppTest.openUpcomingAppointment(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        AppTest.tap(detail.arrowImage);
        // The binding's root context is the details activity, and the next screen is opened from
        // that activity.
        Activity screen = AppTest.openNext((Activity) detail.getRoot().getContext(), TeleMedicineSessionDetailsActivity.class);
        ImageDetailBinding binding = AppTest.binding(screen);
        PhysicianTelemedicinSessionLayoutBinding session = binding.footerInclude;
        assertTrue("the session that ran is not listed", AppTest.waitFor(() -> session.recyclerView.getChildCount() > 0));
        // Only the one seeded session is in the list.
        assertEquals(1, session.recyclerView.getAdapter().getItemCount());
        // The physician's name comes first, then the patient's name, which is built from the
        // first_name and last_name answers seeded above.
        assertEquals("Dr.Dana Doctor, Pat Patient", session.tvTotal.getText().toString());
        // "hh:mm aa" gives a 12-hour time with AM/PM in the default locale and time zone; the
        // expected text depends on the screen formatting times the same way.
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("hh:mm aa", java.util.Locale.getDefault());
        assertEquals(time.format(a.startTime + 60_000L), session.textView4.getText().toString());
        assertEquals(time.format(a.startTime + 1_260_000L), session.textView2.getText().toString());

        AppTest.tap(session.textView3); // the signed consent
        // The tap on the consent text is expected to start an activity, and its intent is taken
        // from the shadow here.
        Intent toConsent = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the consent opened nothing", toConsent);
        assertEquals(ViewConsentPdfActivity.class.getName(), toConsent.getComponent().getClassName());
        Activity consent = Robolectric.buildActivity(ViewConsentPdfActivity.class, toConsent).setup().get();
        WebView page = consent.findViewById(R.id.mywebview);
        assertTrue(AppTest.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        // The page must load the consent unchanged, through loadDataWithBaseURL.
        assertEquals(server.store().organisations.get(0).consent, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }
}
