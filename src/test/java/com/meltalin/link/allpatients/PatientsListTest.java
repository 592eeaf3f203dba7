/*
 * Follows the physician from the drawer's Patients entry to a patient's details and appointment
 * history, using a completed appointment and insurance fields seeded in the local API server's
 * store. The patients list must hold only the patient who has an appointment. The details screen
 * must show the patient's email and their insurance values, each directly after its label. The
 * history tab must list the one completed appointment while keeping the empty-list text hidden.
 */
package com.meltalin.link.allpatients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.SearchRefreshBinding;
import com.meltalin.link.view.allpatients.AllPatientsActivity;
import com.meltalin.link.view.allpatients.patientdetails.PatientDetailsActivity;
import com.meltalin.link.view.allpatients.patientdetails.viewpager.AppointmentHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localapi.Store;

/**
 * The physician's patients: the drawer's Patients entry lists those with an appointment; a tap opens the patient's
 * profile, which shows their insurance, and whose appointment history lists the completed appointment and no empty-list
 * text.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientsListTest extends ScreenTest {
    @Test
    public void physicianOpensAPatientAndTheirAppointmentHistory() throws Exception {
        Store.Appointment done = AppTest.onlyAppointment(server, 100); // completed yesterday
        // Moves the seeded appointment two days back (2 × 86_400_000 ms), so it falls in the past.
        done.startTime -= 2 * 86_400_000L;
        done.endTime -= 2 * 86_400_000L;
        done.appointmentDateTime = done.startTime;
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        // Insurance values to look for on the details screen.
        patient.insuranceProvider = "HealthFirst";
        patient.insuranceMemberId = "GRP-77";
        patient.insuranceType = "PPO";
        FragmentActivity dashboard = AppTest.openDrawer(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        AppTest.tapText(dashboard.getWindow().getDecorView(), dashboard.getString(R.string.drawer_patients)); // the drawer's entry
        Activity patients = AppTest.openNext(dashboard, AllPatientsActivity.class);
        RecyclerView list = ((SearchRefreshBinding) AppTest.binding(patients)).recyclerView;
        // The adapter is null until the list is first filled, so it is checked before the count.
        assertTrue(AppTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        assertTrue(AppTest.showsText(AppTest.row(list, 0).itemView, "Pat Patient"));

        AppTest.tapRow(list, 0);
        FragmentActivity details = AppTest.openNext(patients, PatientDetailsActivity.class);
        assertTrue(AppTest.showsText(details.getWindow().getDecorView(), Store.PATIENT_EMAIL));
        // insurance is on for the organisation: the profile shows the patient's, each value under its label
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Collects the visible texts in view order, so each label can be checked against the text
        // that follows it.
        for (TextView t : AppTest.views(details.getWindow().getDecorView(), TextView.class))
            if (t.isShown()) shown.add(t.getText().toString());
        int at = shown.indexOf("Insurance provider");
        assertTrue(shown.toString(), at >= 0);
        assertEquals(java.util.List.of("Insurance provider", "HealthFirst", "Member ID", "GRP-77", "Insurance type", "PPO"),
                shown.subList(at, Math.min(at + 6, shown.size())));

        AppTest.tapText(details.getWindow().getDecorView(), "Appointment History");
        AppointmentHistoryFragment tab = null;
        // Takes the last AppointmentHistoryFragment found among the details screen's fragments.
        for (androidx.fragment.app.Fragment f : details.getSupportFragmentManager().getFragments())
            if (f instanceof AppointmentHistoryFragment) tab = (AppointmentHistoryFragment) f;
        assertNotNull(tab);
        // Uses the first RecyclerView in the tab's view tree as the history list.
        RecyclerView history = AppTest.views(tab.getView(), RecyclerView.class).get(0);
        assertTrue("the history lists nothing", AppTest.waitFor(() -> history.isShown()
                && history.getAdapter() != null && history.getAdapter().getItemCount() == 1));
        View row = AppTest.row(history, 0).itemView;
        assertTrue(AppTest.showsText(row, "Dana Doctor"));
        assertTrue(AppTest.showsText(row, "Completed"));
        // the empty-list text stays hidden under the listed row
        String none = details.getString(R.string.no_appointments);
        // Any visible text equal to the no-appointments string fails the test, since a row is
        // listed above it.
        for (TextView t : AppTest.views(tab.getView(), TextView.class))
            assertFalse("\"" + t.getText() + "\" shows under the row", t.isShown() && t.getText().toString().equals(none));
    }
}
