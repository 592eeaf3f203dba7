/*
 * Tests the mobile-number check that login starts when the patient's number is not yet verified.
 * The first test sends a wrong code and expects a toast, no next screen and the flag still false.
 * It then checks that resend stays disabled until two minutes of looper time pass, and that a
 * resend puts Store.OTP into the store's otps. The second test fills the code boxes out of order
 * and expects the number to become verified.
 */
package com.meltalin.link.view.profile.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityVerificationNumberBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import localapi.Store;

/** The number-verification screen: a wrong code is refused, and a new code can be asked for only after the countdown. */
@RunWith(RobolectricTestRunner.class)
public class OtpRulesTest extends ScreenTest {
    @Test
    public void aWrongCodeIsRefusedAndResendWaitsForTheCountdown() throws Exception {
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        // Marking the number unverified makes the login start the verification screen, as the next
        // assertions check.
        patient.verifiedMobileNumber = false;
        Intent verify = AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD)); // sent to verify
        assertEquals(VerificationNumberActivity.class.getName(), verify.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(VerificationNumberActivity.class, verify).setup().get();
        AppTest.settle();
        ActivityVerificationNumberBinding code = AppTest.binding(screen);

        // The test depends on "9999" not being Store.OTP.
        AppTest.typeCode("9999", code.editText1, code.editText2, code.editText3, code.editText4);
        AppTest.tap(code.submitButton);
        AppTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The OTP you entered is incorrect. Please enter the correct OTP or check the phone number again",
                ShadowToast.getTextOfLatestToast());
        // After a refused code the screen starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(patient.verifiedMobileNumber);

        assertFalse("resend is on before the countdown ends", code.txtResend.isEnabled());
        // The main looper's clock is moved two minutes forward, which runs the delayed tasks the
        // countdown posted.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.MINUTES);
        assertTrue("resend is still off after the two-minute countdown", code.txtResend.isEnabled());
        // Emptying otps makes sure the code found below comes from the resend.
        server.store().otps.clear();
        AppTest.tap(code.txtResend);
        // The otps key is the country code, a space, then the number.
        assertTrue("no new code was sent", AppTest.waitFor(() -> Store.OTP.equals(server.store().otps.get(patient.mobileCountryCode + " " + patient.mobileNo))));
    }

    @Test
    public void theCodeIsSentWhenItsFirstBoxIsFilledLast() throws Exception {
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        patient.verifiedMobileNumber = false;
        Intent verify = AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        Activity screen = Robolectric.buildActivity(VerificationNumberActivity.class, verify).setup().get();
        AppTest.settle();
        ActivityVerificationNumberBinding code = AppTest.binding(screen);

        AppTest.type(code.editText2, Store.OTP.substring(1)); // the second to fourth boxes
        // The first box is filled last, so the submit has to gather the digits from all four boxes
        // and not rely on the order they were typed.
        AppTest.type(code.editText1, Store.OTP.substring(0, 1));
        AppTest.tap(code.submitButton);
        // The flag is read from the store, so it turns true only once the server accepts the code.
        assertTrue("the number was not verified", AppTest.waitFor(() -> patient.verifiedMobileNumber));
    }
}
