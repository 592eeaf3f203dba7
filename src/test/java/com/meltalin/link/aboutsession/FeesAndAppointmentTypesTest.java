package com.meltalin.link.aboutsession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.FragmentFeesBinding;
import com.meltalin.link.binding.SectionsBinding;
import com.meltalin.link.view.profile.editaboutsession.AboutSessionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import localapi.Store;

/** The physician keeps the fees and minutes of the appointment types offered, from the profile's about-session entry. */
@RunWith(RobolectricTestRunner.class)
public class FeesAndAppointmentTypesTest extends ScreenTest {
    @Test
    public void physicianChangesTheVideoFeeAndOffersHouseCalls() throws Exception {
        Store.User physician = server.store().userByEmail(Store.PHYSICIAN_EMAIL);
        physician.providerConfigurations.put("provider_fees", "50");
        physician.providerConfigurations.put("call_duration_in_minute", "30");
        server.store().organisations.get(0).configurations.put("payment_enabled", "true"); // the profile shows fees with payments
        ActivityController<Activity> opened = AppTest.openProfile(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        Activity profile = opened.get();
        assertTrue("the fee line", AppTest.showsText(profile.findViewById(android.R.id.content), "50 per appointment . 30 Minutes"));
        ((SectionsBinding) AppTest.binding(profile)).includedA.container6.performClick();
        Intent toFees = AppTest.nextStarted(profile);
        assertEquals(AboutSessionActivity.class.getName(), toFees.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(AboutSessionActivity.class, toFees).setup().get();
        AppTest.settle();
        FragmentFeesBinding form = AppTest.binding(screen);
        assertTrue(form.telemedicineSwitch.isChecked());
        assertEquals("50", form.tvTelFees.getText().toString());
        assertEquals("30", form.tvTelMinutes.getText().toString());

        form.tvTelFees.setText("75");
        form.tvTelMinutes.setText("45");
        form.houseCallSwitch.performClick();
        form.tvHouseCallMinutes.setText("60");
        form.tvHouseCallFees.setText("120");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.btnAddCreditCard.isClickable());
        form.btnAddCreditCard.performClick();
        AppTest.settle();

        assertEquals("75", physician.providerConfigurations.get("provider_fees"));
        assertEquals("45", physician.providerConfigurations.get("call_duration_in_minute"));
        assertEquals("120", physician.providerConfigurations.get("house_call_fees"));
        assertEquals("60", physician.providerConfigurations.get("house_call_time"));
        assertTrue(physician.appointmentTypeIds.toString(), physician.appointmentTypeIds.contains("1") && physician.appointmentTypeIds.contains("2"));

        opened.pause().resume(); // back on the profile: the fee line shows the new fee and minutes
        assertTrue(AppTest.waitFor(() -> AppTest.showsText(profile.findViewById(android.R.id.content), "75 per appointment . 45 Minutes")));
    }
}
