package com.meltalin.link.view.preappointmenttriage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ContactFormBinding;
import com.meltalin.link.binding.FilterBinding;
import com.meltalin.link.binding.TagEditorBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.util.PreferenceStore;
import localapi.Store;

/** The triage the patient fills in after booking: reason for visit, health profile, body measurements. */
@RunWith(RobolectricTestRunner.class)
public class PreAppointmentTriageTest extends ScreenTest {
    static Fragment shown(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.preAppointmentTriage);
    }

    @Test
    public void patientSendsTheTriageOfTheAppointmentJustBooked() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 10);
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        // what the booking leaves for the triage: the new appointment's id, and no draft
        PreferenceStore.prefs.putString(RuntimeEnvironment.getApplication(), "appointmentId", a.appointmentId);
        PreferenceStore.prefs.putString(RuntimeEnvironment.getApplication(), "triageForm", "");
        PreAppointmentTriageActivity triage = Robolectric.buildActivity(PreAppointmentTriageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreAppointmentTriageActivity.class).putExtra("timeZone", "")).setup().get();
        AppTest.settle();

        TagEditorBinding reasons = DataBindingUtil.getBinding(shown(triage).getView());
        assertEquals("Allergies", reasons.tagListView.getTagView(0).getText().toString());
        reasons.tagListView.getTagView(0).performClick();
        // "Some other reason" and the three answers typed
        assertEquals("Some other reason", reasons.tagListView.getTagView(6).getText().toString());
        reasons.tagListView.getTagView(6).performClick();
        reasons.firstField.setText("Rash on the arm");
        reasons.secondField.setText("Three days");
        reasons.thirdField.setText("After gardening");
        reasons.saveButton.performClick();
        AppTest.settle();

        assertTrue(shown(triage) instanceof HealthProfileFragment);
        FilterBinding health = DataBindingUtil.getBinding(shown(triage).getView());
        health.confirmButton.performClick();
        AppTest.settle();

        assertTrue(shown(triage) instanceof BodyMeasurementsFragment);
        ContactFormBinding body = DataBindingUtil.getBinding(shown(triage).getView());
        body.addressInput.setText("170");
        body.extraInput.setText("65");
        body.submitButton.performClick();
        assertTrue("nothing stored", AppTest.waitFor(() -> !a.preAppointmentTriages.isEmpty()));

        Map<String, String> stored = new HashMap<>();
        for (Map<String, String> t : a.preAppointmentTriages) stored.put(t.get("infoKey"), t.get("infoValue"));
        assertEquals("Allergies~Rash on the arm", stored.get("visit_reason"));
        assertEquals("Three days", stored.get("observing_symptom_duration"));
        assertEquals("After gardening", stored.get("notice_symptom"));
        assertEquals("170", stored.get("current_height"));
        assertEquals("65", stored.get("current_weight"));
    }
}
