/*
 * Drives the patient profile editor and the profile's rows against the local server. A rename is
 * checked in the stored user. A phone change first leads to the verification screen and is stored
 * only after the code is entered. A table pairs each profile row with the screen it should open
 * and that screen's title, and each entry is checked in turn.
 */
package com.meltalin.link.view.profile.editpatientprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityVerificationNumberBinding;
import com.meltalin.link.binding.PatientFormBinding;
import com.meltalin.link.binding.VitalsSummaryBinding;
import com.meltalin.link.view.profile.address.PatientAddressListActivity;
import com.meltalin.link.view.profile.deleteaccount.DeleteAccountActivity;
import com.meltalin.link.view.profile.editinsurancedetail.EditInsuranceDetailActivity;
import com.meltalin.link.view.profile.medicalhistory.PatientMedicalHistory;
import com.meltalin.link.view.profile.paymentmethod.PaymentMethodActivity;
import com.meltalin.link.view.profile.resetpassword.ResetPasswordActivity;
import com.meltalin.link.view.profile.verification.VerificationNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localapi.Store;

/** A signed-in patient edits the profile: the server keeps a new name, and a new phone number once its code is verified; each row of the profile opens its screen, with one title bar. */
@RunWith(RobolectricTestRunner.class)
public class EditPatientProfileTest extends ScreenTest {
    /**
     * Builds a string-typed patient info item with the given key and value.
     */
    private static Store.InfoItem info(String key, String value) {
        Store.InfoItem it = new Store.InfoItem();
        it.infoKey = key;
        it.infoKeyDataType = "string";
        it.infoValue = value;
        return it;
    }

    /** Logs the patient in and opens the profile editor from the profile. */
    private static Activity openEditor() throws Exception {
        Activity profile = AppTest.openProfile(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD).get();
        // The profile's icon opens the editor.
        AppTest.tap(((VitalsSummaryBinding) AppTest.binding(profile)).icon);
        return AppTest.openNext(profile, EditPatientProfileActivity.class);
    }

    @Test
    public void patientRenamesThemselvesAndTheServerStoresIt() throws Exception {
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        // Seeds gender and birth date info items for the patient before the editor loads.
        patient.patientInfo.add(info("patient_gender", "F"));
        patient.patientInfo.add(info("birth_date", "631152000000"));
        Activity edit = openEditor();
        PatientFormBinding form = AppTest.binding(edit);
        // The first name showing "Pat" means the editor has loaded the patient.
        assertTrue("the form did not load", AppTest.waitFor(() -> "Pat".equals(form.firstNameInput.getText().toString())));
        AppTest.type(form.firstNameInput, "Patricia");
        AppTest.tap(form.saveButton);
        Dialog done = AppTest.dialogWith(R.id.btnOkay);
        assertEquals("Patricia", patient.firstName);
        // The last name stays as it was stored.
        assertEquals("Patient", patient.lastName);

        AppTest.tapText(done.getWindow().getDecorView(), edit.getString(R.string.ok_alert));
        assertTrue("the updated dialog did not return to the profile", edit.isFinishing());
    }

    @Test
    public void aNewPhoneNumberIsKeptOnlyAfterItsCodeIsVerified() throws Exception {
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        patient.patientInfo.add(info("patient_gender", "F"));
        patient.patientInfo.add(info("birth_date", "631152000000"));
        Activity edit = openEditor();
        PatientFormBinding form = AppTest.binding(edit);
        // Waits for the editor to load; this case does not assert on it.
        AppTest.waitFor(() -> "Pat".equals(form.firstNameInput.getText().toString()));
        AppTest.type(form.phoneInput, "5559990000");
        AppTest.tap(form.saveButton);
        // Saving with a new phone number starts the verification screen instead of finishing.
        Intent toOtp = AppTest.nextStarted(edit);
        assertEquals(VerificationNumberActivity.class.getName(), toOtp.getComponent().getClassName());
        // Until the code is verified, the server still holds the old number.
        assertEquals("5550000002", patient.mobileNo);

        Activity otp = Robolectric.buildActivity(VerificationNumberActivity.class, toOtp).setup().get();
        AppTest.settle();
        ActivityVerificationNumberBinding code = AppTest.binding(otp);
        // typeCode spreads the store's code over the four boxes.
        AppTest.typeCode(Store.OTP, code.editText1, code.editText2, code.editText3, code.editText4);
        AppTest.tap(code.submitButton);
        // Polls until the server holds the new number.
        assertTrue("the new number was not kept", AppTest.waitFor(() -> "5559990000".equals(patient.mobileNo)));
    }

    @Test
    public void eachProfileRowOpensItsScreen() throws Exception {
        server.store().organisations.get(0).configurations.put("payment_enabled", "true"); // shows the addresses and cards
        Activity profile = AppTest.openProfile(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD).get();
        VitalsSummaryBinding rows = AppTest.binding(profile);
        // Each entry holds the row to tap, the activity it should open and the string id of that
        // screen's title.
        Object[][] expected = { // the row, the screen it opens and that screen's title
                {rows.icon, EditPatientProfileActivity.class, R.string.edit_profile},
                {rows.rowBloodPressure, PatientMedicalHistory.class, R.string.profile_row_medical_history},
                {rows.rowBmi, EditInsuranceDetailActivity.class, R.string.insurance_details},
                {rows.rowTemperature, PatientAddressListActivity.class, R.string.address_detail},
                {rows.rowHeight, PaymentMethodActivity.class, R.string.title_payment_methods},
                {rows.rowPulse, ResetPasswordActivity.class, R.string.reset_password},
                {rows.rowWeight, DeleteAccountActivity.class, R.string.title_delete_account}};
        for (Object[] row : expected) {
            AppTest.tap((View) row[0]);
            // The cast is unchecked because the table holds plain Objects. openNext returns the
            // started activity.
            @SuppressWarnings("unchecked") Activity screen = AppTest.openNext(profile, (Class<Activity>) row[1]);
            assertTrue(screen.getLocalClassName() + ": not one title bar", AppTest.oneTitleBar(screen, screen.getString((Integer) row[2])));
        }
        // Puts the payment flag back to false once every row has been checked.
        server.store().organisations.get(0).configurations.put("payment_enabled", "false");
    }
}
