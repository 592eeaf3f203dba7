package com.meltalin.link.view.triageForm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.meltalin.link.AppTest;
import com.meltalin.link.binding.ActivityDashboardBinding;
import com.meltalin.link.binding.NoteEditBinding;
import com.meltalin.link.view.dashboard.DashboardActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localapi.LocalApiServer;
import localapi.Store;

/** Before booking, the patient answers the organisation's triage questions (pre-booking triage is on). */
@RunWith(RobolectricTestRunner.class)
public class PreBookingTriageTest {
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

    static Fragment shown(TriageFormActivity a) {
        return a.getSupportFragmentManager().findFragmentById(com.meltalin.l1nk.R.id.triageform);
    }

    @Test
    public void patientAnswersTheTriageQuestionsBeforeBooking() throws Exception {
        Intent toDashboard = AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
        AppTest.settle();
        ((ActivityDashboardBinding) AppTest.binding(dashboard)).appBarMain.includeBinding.submitButton.performClick();
        Intent toTriage = AppTest.nextStarted(dashboard);
        assertNotNull("the dashboard opened nothing", toTriage);
        assertEquals(TriageFormActivity.class.getName(), toTriage.getComponent().getClassName());
        TriageFormActivity triage = Robolectric.buildActivity(TriageFormActivity.class, toTriage).setup().get();
        AppTest.settle();
        NoteEditBinding symptoms = DataBindingUtil.getBinding(shown(triage).getView());
        System.out.println("ROWS " + symptoms.recycler.getAdapter().getItemCount());
        AppTest.row(symptoms.recycler, 0).itemView.performClick();
        symptoms.fileSendButton.performClick();
        AppTest.settle();
        System.out.println("SHOWN " + shown(triage));
    }
}
