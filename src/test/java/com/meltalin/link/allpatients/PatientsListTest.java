package com.meltalin.link.allpatients;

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
 * profile, whose appointment history lists the completed appointment and no empty-list text.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientsListTest extends ScreenTest {
    @Test
    public void physicianOpensAPatientAndTheirAppointmentHistory() throws Exception {
        Store.Appointment done = AppTest.onlyAppointment(server, 100); // completed yesterday
        done.startTime -= 2 * 86_400_000L;
        done.endTime -= 2 * 86_400_000L;
        done.appointmentDateTime = done.startTime;
        FragmentActivity dashboard = AppTest.openDrawer(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        AppTest.tapText(dashboard.getWindow().getDecorView(), dashboard.getString(R.string.drawer_patients)); // the drawer's entry
        Activity patients = AppTest.openNext(dashboard, AllPatientsActivity.class);
        RecyclerView list = ((SearchRefreshBinding) AppTest.binding(patients)).recyclerView;
        assertTrue(AppTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        assertTrue(AppTest.showsText(AppTest.row(list, 0).itemView, "Pat Patient"));

        AppTest.tapRow(list, 0);
        FragmentActivity details = AppTest.openNext(patients, PatientDetailsActivity.class);
        assertTrue(AppTest.showsText(details.getWindow().getDecorView(), Store.PATIENT_EMAIL));

        AppTest.tapText(details.getWindow().getDecorView(), "Appointment History");
        AppointmentHistoryFragment tab = null;
        for (androidx.fragment.app.Fragment f : details.getSupportFragmentManager().getFragments())
            if (f instanceof AppointmentHistoryFragment) tab = (AppointmentHistoryFragment) f;
        assertNotNull(tab);
        RecyclerView history = AppTest.views(tab.getView(), RecyclerView.class).get(0);
        assertTrue("the history lists nothing", AppTest.waitFor(() -> history.isShown()
                && history.getAdapter() != null && history.getAdapter().getItemCount() == 1));
        View row = AppTest.row(history, 0).itemView;
        assertTrue(AppTest.showsText(row, "Dana Doctor"));
        assertTrue(AppTest.showsText(row, "Completed"));
        // the empty-list text stays hidden under the listed row
        String none = details.getString(R.string.no_appointments);
        for (TextView t : AppTest.views(tab.getView(), TextView.class))
            assertFalse("\"" + t.getText() + "\" shows under the row", t.isShown() && t.getText().toString().equals(none));
    }
}
