/*
 * Walks one physician through sign-up as a chain of Robolectric activities, each built from the
 * Intent the previous screen started. Because of this, the assertion on each Intent's target class
 * also decides which activity the next step builds. The server store is read along the way, and
 * the user record found after the form is the same reference later checked for the verified phone,
 * specialisation and experience. The steps must run in this order, since each screen needs the
 * Intent and the server state left by the one before.
 */
package com.meltalin.link.view.createaccountphysician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityLoginBinding;
import com.meltalin.link.binding.ActivityVerificationNumberBinding;
import com.meltalin.link.binding.DocSubmittedBindingBase;
import com.meltalin.link.binding.ModeInfoBindingBase;
import com.meltalin.link.binding.ActivityCreateAccountPhysicianBinding;
import com.meltalin.link.binding.TagFormBinding;
import com.meltalin.link.dialog.PickerDialog;
import com.meltalin.link.view.login.LoginActivity;
import com.meltalin.link.view.profile.verification.VerificationNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import localapi.Store;

/** Physician sign-up from the login screen: form, OTP, specialisation and experience, sent for verification. */
@RunWith(RobolectricTestRunner.class)
public class PhysicianSignUpTest extends ScreenTest {
    @Test
    public void physicianSignsUpAndIsSentForVerification() throws Exception {
        // The login screen is started the way the splash screen would start it, and the Intent it
        // later starts is the only way into the sign-up form here.
        Activity login = Robolectric.buildActivity(LoginActivity.class, AppTest.startFromSplash()).setup().get();
        AppTest.settle();
        ActivityLoginBinding loginBinding = AppTest.binding(login);
        AppTest.tap(loginBinding.physicianRegisterLayout);
        Intent toSignUp = AppTest.nextStarted(login);
        assertEquals(CreateAccountPhysicianActivity.class.getName(), toSignUp.getComponent().getClassName());

        Activity signUp = Robolectric.buildActivity(CreateAccountPhysicianActivity.class, toSignUp).setup().get();
        AppTest.settle();
        ActivityCreateAccountPhysicianBinding form = AppTest.binding(signUp);
        AppTest.tap(form.detailsContainer); // title
        // The title picker is taken as the latest dialog shown, so nothing else may open a dialog
        // between the tap and this line; its first row is chosen and then confirmed with OK.
        Dialog titles = ShadowDialog.getLatestDialog();
        AppTest.tapRow(titles.findViewById(R.id.recyclerviewFilter), 0);
        AppTest.tap(titles.findViewById(R.id.btnOkay));
        AppTest.type(form.symptomsInput, "Phil");       // first name
        AppTest.type(form.noticeInput, "Medic");        // last name
        AppTest.type(form.reasonInput, "phil@app.example");
        AppTest.type(form.medicationInput, "Phil@1234"); // password
        AppTest.type(form.conditionInput, "5550003333"); // phone
        AppTest.type(form.allergiesInput, "LIC-77");     // licence
        AppTest.tap(form.submitButton);
        Intent toOtp = AppTest.nextStarted(signUp);
        assertNotNull("sign-up opened nothing", toOtp);
        assertEquals(VerificationNumberActivity.class.getName(), toOtp.getComponent().getClassName());
        // The record is looked up by the typed e-mail, so it exists only if submitting the form
        // reached the server; the title "Dr." asserted below comes from choosing row 0 in the
        // picker.
        Store.User user = server.store().userByEmail("phil@app.example");
        assertNotNull("the server stored no physician", user);
        assertEquals("Phil@1234", user.password);
        assertEquals("LIC-77", user.registrationNo);
        assertEquals("Dr.", user.title);

        Activity otp = Robolectric.buildActivity(VerificationNumberActivity.class, toOtp).setup().get();
        AppTest.settle();
        ActivityVerificationNumberBinding code = AppTest.binding(otp);
        // The message masks all but the last four digits of the phone typed on the form:
        // 5550003333 is shown as XXXXXX3333, after the message text and a space.
        assertEquals(otp.getString(R.string.txt_verification_message2) + " XXXXXX3333", code.tvVerifyMessage.getText().toString());
        // Store.OTP is the code the server expects, entered across the four code boxes.
        AppTest.typeCode(Store.OTP, code.editText1, code.editText2, code.editText3, code.editText4);
        AppTest.tap(code.submitButton);
        Intent next = AppTest.nextStarted(otp);
        assertNotNull("verification opened nothing", next);
        assertEquals(PhysicianAccountVerifySuccessfullActivity.class.getName(), next.getComponent().getClassName());
        // user is the reference fetched before the OTP step, so this passes only if the server
        // changed that record in place rather than replacing it.
        assertTrue(user.verifiedMobileNumber);

        Activity verified = Robolectric.buildActivity(PhysicianAccountVerifySuccessfullActivity.class, next).setup().get();
        assertEquals("Great Progress!", AppTest.<ModeInfoBindingBase>binding(verified).txtModeInfo.getText().toString());
        // The proceed text is not a fixed string here: it must equal the moreDetail extra that the
        // verification screen put on the Intent.
        assertEquals(next.getStringExtra("moreDetail"), AppTest.<ModeInfoBindingBase>binding(verified).tvProceed.getText().toString());
        AppTest.tap(AppTest.<ModeInfoBindingBase>binding(verified).actionButton);
        Intent toDetails = AppTest.nextStarted(verified);
        assertEquals(SpecialisationAndQualificationActivity.class.getName(), toDetails.getComponent().getClassName());

        Activity details = Robolectric.buildActivity(SpecialisationAndQualificationActivity.class, toDetails).setup().get();
        AppTest.settle();
        TagFormBinding detailsForm = AppTest.binding(details);
        AppTest.tap(detailsForm.subtitleLabel); // specialisation picker
        // Unlike the title picker, the specialisation picker is reached through
        // PickerDialog.INSTANCE, and its list has its own id; row 0 must match the first
        // specialisation in the server store, checked below.
        AppTest.tapRow(PickerDialog.INSTANCE.getDialog().findViewById(R.id.recycler_countryDialog), 0);
        AppTest.type(detailsForm.searchField, "7");     // years of experience
        AppTest.tap(detailsForm.actionButton);
        Intent toSend = AppTest.nextStarted(details);
        assertNotNull("saving the details opened nothing", toSend);
        assertEquals(SendForVerificationActivity.class.getName(), toSend.getComponent().getClassName());
        assertEquals(server.store().specializations.get(0).specialization, user.specialization);
        // Experience is typed as the text "7" and compared as Double.valueOf(7), so the server
        // must have parsed it into a number.
        assertEquals(Double.valueOf(7), user.experienceYears);

        Activity sent = Robolectric.buildActivity(SendForVerificationActivity.class, toSend).setup().get();
        assertEquals(sent.getString(R.string.your_details_are_sent_for_verification), AppTest.<DocSubmittedBindingBase>binding(sent).txtDocSubmittedMsg.getText().toString());
        assertEquals(sent.getString(R.string.login_link_once_your_profile_is_activated_msg), AppTest.<DocSubmittedBindingBase>binding(sent).tvProceed.getText().toString());
        AppTest.tap(AppTest.<DocSubmittedBindingBase>binding(sent).actionButton);
        // The last screen leads back to login rather than onward, as its message says the profile
        // must be activated first.
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted(sent).getComponent().getClassName());
    }
}
