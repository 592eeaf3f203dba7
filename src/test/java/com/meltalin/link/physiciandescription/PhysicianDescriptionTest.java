package com.meltalin.link.physiciandescription;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.meltalin.link.AppTest;
import com.meltalin.link.binding.PasswordFormBinding;
import com.meltalin.link.binding.SectionsBinding;
import com.meltalin.link.view.profile.description.PhysicianDescriptionActivity;
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localapi.LocalApiServer;
import localapi.Store;

/** The physician rewrites the description on the profile. */
@RunWith(RobolectricTestRunner.class)
public class PhysicianDescriptionTest {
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

    @Test
    public void physicianUpdatesTheDescription() throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        // the dashboard's drawer opens the profile
        Activity profile = Robolectric.buildActivity(PhysicianProfileActivity.class).setup().get();
        AppTest.settle();
        ((SectionsBinding) AppTest.binding(profile)).includedA.container2.performClick();
        Intent toDescription = AppTest.nextStarted(profile);
        assertEquals(PhysicianDescriptionActivity.class.getName(), toDescription.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PhysicianDescriptionActivity.class, toDescription).setup().get();
        AppTest.settle();
        PasswordFormBinding form = AppTest.binding(screen);
        assertEquals("Family physician.", form.codeInput.getText().toString());
        form.codeInput.requestFocus();
        form.codeInput.setText("Family physician for children and adults.");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, form.confirmButton.isClickable() && form.confirmButton.isEnabled());
        form.confirmButton.performClick();
        AppTest.settle();

        assertEquals("Family physician for children and adults.",
                server.store().userByEmail(Store.PHYSICIAN_EMAIL).description);
    }
}
