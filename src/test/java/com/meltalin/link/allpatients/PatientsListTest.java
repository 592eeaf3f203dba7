package com.meltalin.link.allpatients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.SearchRefreshBinding;
import com.meltalin.link.view.allpatients.AllPatientsActivity;
import com.meltalin.link.view.allpatients.patientdetails.PatientDetailsActivity;
import com.meltalin.link.view.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localapi.Store;

/** The physician's patients: the drawer's Patients entry lists those with an appointment; a tap opens the patient's profile. */
@RunWith(RobolectricTestRunner.class)
public class PatientsListTest extends ScreenTest {
    @Test
    public void physicianOpensAPatientFromTheList() throws Exception {
        AppTest.onlyAppointment(server, 40);
        Activity login = AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        FragmentActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, AppTest.nextStarted(login)).setup().get();
        AppTest.settle();
        // the drawer's entries, in order: appointments, patients, ...
        List<LinearLayout> entries = AppTest.views(AppTest.binding(dashboard).getRoot(), LinearLayout.class);
        View header = ((com.meltalin.link.binding.ActivityDashboardBinding) AppTest.binding(dashboard)).navigationView.getHeaderView(0);
        entries.removeIf(v -> !v.hasOnClickListeners() || v == header); // the header opens the profile
        entries.get(1).performClick();
        Intent toPatients = AppTest.nextStarted(dashboard);
        assertEquals(AllPatientsActivity.class.getName(), toPatients.getComponent().getClassName());
        Activity patients = Robolectric.buildActivity(AllPatientsActivity.class, toPatients).setup().get();
        AppTest.settle();
        RecyclerView list = ((SearchRefreshBinding) AppTest.binding(patients)).recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        List<String> texts = new ArrayList<>();
        for (TextView t : AppTest.views(row, TextView.class)) texts.add(t.getText().toString());
        assertTrue(texts.toString(), texts.contains("Pat Patient"));
        row.performClick();
        Intent toDetails = AppTest.nextStarted(patients);
        assertEquals(PatientDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        FragmentActivity details = Robolectric.buildActivity(PatientDetailsActivity.class, toDetails).setup().get();
        AppTest.settle();
        texts.clear();
        for (TextView t : AppTest.views(details.getSupportFragmentManager().getFragments().get(0).getView(), TextView.class))
            texts.add(t.getText().toString());
        assertTrue(texts.toString(), texts.contains(Store.PATIENT_EMAIL));
    }
}
