/*
 * Opens the delete-account screen from the patient's profile, enters the confirmation word and the
 * password, and submits. It checks that the server dropped the user and that a confirmation
 * fragment covers the form so that it takes no touches. The Done button leads to the login screen.
 */
package com.meltalin.link.view.profile.deleteaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityDeleteAccountBinding;
import com.meltalin.link.binding.VitalsSummaryBinding;
import com.meltalin.link.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localapi.Store;

/** A signed-in patient deletes the account from the profile with the word DELETE and the password; the confirmation stands alone. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest extends ScreenTest {
    @Test
    public void patientDeletesTheAccountAndSeesTheConfirmationAlone() throws Exception {
        Activity profile = AppTest.openProfile(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD).get();
        AppTest.tap(((VitalsSummaryBinding) AppTest.binding(profile)).rowWeight); // the delete account row
        AppCompatActivity screen = AppTest.openNext(profile, DeleteAccountActivity.class);
        assertTrue("not one title bar", AppTest.oneTitleBar(screen, screen.getString(R.string.title_delete_account)));
        ActivityDeleteAccountBinding form = AppTest.binding(screen);
        // The form's EditText views, in layout order: the first takes the word DELETE and the
        // second the password.
        java.util.List<EditText> fields = AppTest.views(form.getRoot(), EditText.class);
        AppTest.type(fields.get(0), "DELETE");
        AppTest.type(fields.get(1), Store.PATIENT_PASSWORD);
        AppTest.tap(form.actionButton);
        // The confirmation is a fragment placed in cl_main_container, so its appearance there
        // marks a finished delete.
        assertTrue("no confirmation shown", AppTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.cl_main_container) != null));
        // userByEmail returns null once the server has removed the account.
        assertNull("the server kept the account", server.store().userByEmail(Store.PATIENT_EMAIL));

        View confirmation = screen.getSupportFragmentManager().findFragmentById(R.id.cl_main_container).getView();
        // Frames are drawn first so that the confirmation is laid out over the form before the tap
        // is tried.
        AppTest.drawFrames();
        try { // the form under the confirmation takes no touch
            AppTest.tap(form.actionButton);
            // This is reached only if the tap went through. It throws IllegalStateException, which
            // the AssertionError catch does not swallow, so the test fails.
            throw new IllegalStateException("the form under the confirmation took a tap");
        } catch (AssertionError expected) { }
        assertTrue(AppTest.showsText(confirmation, screen.getString(R.string.account_delete_success)));
        AppTest.tapText(confirmation, screen.getString(R.string.title_btndone));
        // Done starts the login screen.
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted(screen).getComponent().getClassName());
    }
}
