package com.meltalin.link.view.profile.deleteaccount;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.LoginFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localapi.Store;

/** A signed-in patient deletes the account with the password and the word DELETE. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest extends ScreenTest {
    @Test
    public void patientDeletesTheAccountAndSeesTheConfirmation() throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        AppCompatActivity screen = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        LoginFormBinding form = AppTest.binding(screen);
        form.emailField.setText(Store.PATIENT_PASSWORD); // the password field
        form.codeField.setText("DELETE");
        AppTest.tap(form.actionButton);
        assertTrue("no confirmation shown", AppTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.cl_main_container) != null));
        assertNull("the server kept the account", server.store().userByEmail(Store.PATIENT_EMAIL));
    }
}
