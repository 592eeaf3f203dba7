package com.meltalin.link.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.binding.PatientFormBinding;
import com.meltalin.link.view.profile.editpatientprofile.EditPatientProfileActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import localapi.LocalApiServer;
import localapi.Store;

/** A signed-in patient edits the profile's name; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class EditPatientProfileTest {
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

    private static Store.InfoItem info(String key, String value) {
        Store.InfoItem it = new Store.InfoItem();
        it.infoKey = key;
        it.infoKeyDataType = "string";
        it.infoValue = value;
        return it;
    }

    @Test
    public void patientRenamesThemselvesAndTheServerStoresIt() throws Exception {
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        patient.patientInfo.add(info("patient_gender", "F"));
        patient.patientInfo.add(info("birth_date", "631152000000"));
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));

        Activity edit = Robolectric.buildActivity(EditPatientProfileActivity.class).setup().get();
        AppTest.settle();
        PatientFormBinding form = AppTest.binding(edit);
        assertEquals("Pat", form.firstNameInput.getText().toString());
        form.firstNameInput.setText("Patricia");
        AppTest.tap(form.saveButton);
        AppTest.settle();
        assertEquals("Patricia", patient.firstName);
        assertEquals("Patient", patient.lastName);

        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.actionButton).performClick();
        assertTrue("the updated dialog did not return to the profile", edit.isFinishing());
    }
}
