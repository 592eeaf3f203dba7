package com.meltalin.link.view.profile.medicalhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ExpenseFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localapi.Store;

/** The patient's medical history (opened from the patient's profile): what was stored shows, what is typed is saved. */
@RunWith(RobolectricTestRunner.class)
public class MedicalHistoryTest extends ScreenTest {
    @Test
    public void patientUpdatesTheirMedicalHistory() throws Exception {
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        patient.patientInfo.add(info("allergies", "Penicillin"));
        patient.patientInfo.add(info("surgical_history", "Appendectomy 2015"));
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));

        Activity screen = Robolectric.buildActivity(PatientMedicalHistory.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientMedicalHistory.class)).setup().get();
        ExpenseFormBinding form = AppTest.binding(screen);
        assertTrue("the stored history is not shown",
                AppTest.waitFor(() -> "Penicillin".equals(form.allergiesInput.getText().toString())));
        assertEquals("Appendectomy 2015", form.surgicalHistoryInput.getText().toString());

        form.allergiesInput.setText("Penicillin, peanuts ");
        form.currentMedicationsInput.setText("Ibuprofen");
        form.submitButton.performClick();
        AppTest.settle();
        assertEquals("Penicillin, peanuts", stored(patient, "allergies"));
        assertEquals("Ibuprofen", stored(patient, "current_medications"));
        assertEquals("Appendectomy 2015", stored(patient, "surgical_history"));
    }

    private static Store.InfoItem info(String key, String value) {
        Store.InfoItem i = new Store.InfoItem();
        i.infoKey = key;
        i.infoKeyDataType = "string";
        i.infoValue = value;
        return i;
    }

    private static String stored(Store.User u, String key) {
        for (Store.InfoItem i : u.patientInfo) if (key.equals(i.infoKey)) return i.infoValue;
        return null;
    }
}
