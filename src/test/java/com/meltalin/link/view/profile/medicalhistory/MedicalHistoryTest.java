package com.meltalin.link.view.profile.medicalhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.meltalin.l1nk.R;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ExpenseFormBinding;
import com.meltalin.link.binding.VitalsSummaryBinding;
import com.meltalin.link.view.profile.patient.PatientProfileDetailActivity;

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

    @Test
    public void patientAddsFamilyHistorySmokingAndAlcoholFromTheProfile() throws Exception {
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        patient.patientInfo.add(info("patient_gender", "F")); // the profile edit's, which this save leaves
        Activity profile = AppTest.openProfile(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD).get();
        AppTest.tap(((VitalsSummaryBinding) AppTest.binding(profile)).rowBloodPressure); // the medical history row
        Activity screen = AppTest.openNext(profile, PatientMedicalHistory.class);
        ((EditText) screen.findViewById(R.id.family_history_input)).setText("Diabetes (father)");
        AppTest.tap(screen.findViewById(R.id.smoking_no));
        AppTest.tap(screen.findViewById(R.id.alcohol_social));
        AppTest.tap(((ExpenseFormBinding) AppTest.binding(screen)).submitButton);
        Dialog done = AppTest.dialogWith(R.id.btnOkay);
        assertEquals("Diabetes (father)", stored(patient, "family_history"));
        assertEquals("no", stored(patient, "smoking_habbit"));
        assertEquals("social", stored(patient, "alchohol_habbits"));
        assertEquals("F", stored(patient, "patient_gender"));

        done.findViewById(R.id.btnOkay).performClick(); // back to the profile, and in again
        Activity again = AppTest.openNext(screen, PatientProfileDetailActivity.class);
        AppTest.tap(((VitalsSummaryBinding) AppTest.binding(again)).rowBloodPressure);
        Activity shown = AppTest.openNext(again, PatientMedicalHistory.class);
        assertEquals("Diabetes (father)", ((EditText) shown.findViewById(R.id.family_history_input)).getText().toString());
        assertTrue(((RadioButton) shown.findViewById(R.id.smoking_no)).isChecked());
        assertTrue(((RadioButton) shown.findViewById(R.id.alcohol_social)).isChecked());
        assertFalse(((RadioButton) shown.findViewById(R.id.smoking_yes)).isChecked());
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
