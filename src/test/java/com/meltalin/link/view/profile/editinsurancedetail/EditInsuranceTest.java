package com.meltalin.link.view.profile.editinsurancedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ProfileFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import localapi.Store;

/** A signed-in patient changes the insurance provider, member ID and type; the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class EditInsuranceTest extends ScreenTest {
    @Test
    public void patientUpdatesTheInsurance() throws Exception {
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        patient.insuranceProvider = "Old Care";
        patient.insuranceMemberId = "OC-1";
        patient.insuranceType = "HMO";
        Store.StoredFile card = new Store.StoredFile(); // the card's front, uploaded earlier
        card.fileId = server.store().newId();
        card.tenantId = patient.tenantId;
        card.type = "insurance";
        card.fileName = "front.png";
        card.contentType = "image/png";
        card.bytes = new byte[0];
        server.store().files.put(card.fileId, card);
        Map<String, String> front = new LinkedHashMap<>();
        front.put("patientUserId", patient.userId);
        front.put("insuranceFileId", card.fileId);
        front.put("preference", "1");
        patient.patientInsuranceFiles.add(front);
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));

        Activity screen = Robolectric.buildActivity(EditInsuranceDetailActivity.class).setup().get();
        ProfileFormBinding form = AppTest.binding(screen);
        assertTrue("the form did not load", AppTest.waitFor(() -> "Old Care".equals(form.inputThird.getText().toString())));
        form.inputThird.setText("Blue Shield");  // provider
        form.inputSecond.setText("BS-42");       // member ID
        AppTest.tap(form.inputFirst);            // type picker
        AppTest.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.insurance_type_rv), 1);
        AppTest.tap(form.submitButton);
        Dialog done = AppTest.dialogWith(R.id.okButton);
        assertEquals("Blue Shield", patient.insuranceProvider);
        assertEquals("bs-42", patient.insuranceMemberId); // the app sends member IDs in lower case
        assertEquals("PPO", patient.insuranceType);
        assertEquals(card.fileId, patient.patientInsuranceFiles.get(0).get("insuranceFileId"));

        done.findViewById(R.id.okButton).performClick();
        assertTrue(screen.isFinishing());
    }
}
