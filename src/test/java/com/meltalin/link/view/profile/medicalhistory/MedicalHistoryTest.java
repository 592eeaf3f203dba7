/*
 * Opens the medical history screen from the profile, after seeding three info items on the
 * patient. It checks the stored values are shown, edits text fields and radio choices, and reads
 * the saved info items back from the store. It then returns to the profile and opens the history
 * again to see the saved choices. stored looks up a value by key in the patient's info list.
 */
package com.meltalin.link.view.profile.medicalhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RadioButton;

import com.meltalin.l1nk.R;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityPatientMedicalHistoryBinding;
import com.meltalin.link.binding.VitalsSummaryBinding;
import com.meltalin.link.view.profile.patient.PatientProfileDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import localapi.Store;

/** The patient's medical history (opened from the patient's profile): what was stored shows, what is typed and chosen is saved. */
@RunWith(RobolectricTestRunner.class)
public class MedicalHistoryTest extends ScreenTest {
    /** Opens the medical history from the profile's row, once its history has loaded. */
    private static Activity open(Activity profile) throws InterruptedException {
        AppTest.tap(((VitalsSummaryBinding) AppTest.binding(profile)).rowBloodPressure); // the medical history row
        Activity screen = AppTest.openNext(profile, PatientMedicalHistory.class);
        AppTest.settle();
        // After settling, no shown dialog may still be showing, so a loading dialog left over the
        // history fails here.
        assertTrue("a dialog stays over the loaded history", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return screen;
    }

    @Test
    public void patientUpdatesTheirMedicalHistory() throws Exception {
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        patient.patientInfo.add(info("allergies", "Penicillin"));
        patient.patientInfo.add(info("surgical_history", "Appendectomy 2015"));
        // An info key outside this screen is seeded so the save can be checked to leave it.
        patient.patientInfo.add(info("patient_gender", "F")); // the profile edit's, which this save leaves
        Activity screen = open(AppTest.openProfile(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD).get());
        assertTrue("not one title bar", AppTest.oneTitleBar(screen, screen.getString(R.string.profile_row_medical_history)));
        ActivityPatientMedicalHistoryBinding form = AppTest.binding(screen);
        assertEquals("Penicillin", form.allergiesInput.getText().toString());
        assertEquals("Appendectomy 2015", form.surgicalHistoryInput.getText().toString());
        android.view.ViewGroup fields = (android.view.ViewGroup) form.surgicalHistoryInput.getParent().getParent();
        // The label is the view just before the input's parent within their shared container.
        android.view.View above = fields.getChildAt(fields.indexOfChild((android.view.View) form.surgicalHistoryInput.getParent()) - 1);
        assertTrue("the filled surgical history has no label over it", above.isShown()
                && above instanceof android.widget.TextView && "Surgical history".equals(((android.widget.TextView) above).getText().toString()));

        // The trailing space is dropped by the time the value is stored.
        AppTest.type(form.allergiesInput, "Penicillin, peanuts ");
        AppTest.type(form.currentMedicationsInput, "Ibuprofen");
        // Family history is reached by its id rather than through the binding.
        AppTest.type(screen.findViewById(R.id.family_history_input), "Diabetes (father)");
        AppTest.tap(screen.findViewById(R.id.smoking_no));
        AppTest.tap(screen.findViewById(R.id.alcohol_social));
        AppTest.tap(form.submitButton);
        Dialog done = AppTest.dialogWith(R.id.btnOkay);
        assertEquals("Penicillin, peanuts", stored(patient, "allergies"));
        assertEquals("Ibuprofen", stored(patient, "current_medications"));
        assertEquals("Appendectomy 2015", stored(patient, "surgical_history"));
        assertEquals("Diabetes (father)", stored(patient, "family_history"));
        // The smoking and alcohol radio choices are stored as "no" and "social" under these keys.
        assertEquals("no", stored(patient, "smoking_habbit"));
        assertEquals("social", stored(patient, "alchohol_habbits"));
        // The gender item is still there after the history save.
        assertEquals("F", stored(patient, "patient_gender"));

        AppTest.tapText(done.getWindow().getDecorView(), screen.getString(R.string.ok_alert)); // back to the profile, and in again
        // Tapping OK leads back to the patient profile, from which the history is opened again to
        // show what was kept.
        Activity shown = open(AppTest.openNext(screen, PatientProfileDetailActivity.class));
        assertEquals("Diabetes (father)", ((android.widget.EditText) shown.findViewById(R.id.family_history_input)).getText().toString());
        assertTrue(((RadioButton) shown.findViewById(R.id.smoking_no)).isChecked());
        assertTrue(((RadioButton) shown.findViewById(R.id.alcohol_social)).isChecked());
        // Only the chosen smoking option is checked.
        assertFalse(((RadioButton) shown.findViewById(R.id.smoking_yes)).isChecked());
    }

    /**
     * Same shape as the item the server stores for patient info, typed as string.
     */
    private static Store.InfoItem info(String key, String value) {
        Store.InfoItem i = new Store.InfoItem();
        i.infoKey = key;
        i.infoKeyDataType = "string";
        i.infoValue = value;
        return i;
    }

    /**
     * Returns the first item's value for the key, or null when the patient has none.
     */
    private static String stored(Store.User u, String key) {
        for (Store.InfoItem i : u.patientInfo) if (key.equals(i.infoKey)) return i.infoValue;
        return null;
    }
}
