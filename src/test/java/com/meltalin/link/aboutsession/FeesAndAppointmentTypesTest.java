/*
 * Checks the physician's session settings form, opened from the physician profile, against fees,
 * minutes and offered appointment types held in the local API server's store. The first test seeds
 * a video fee, edits it, adds house calls, saves, and checks both the stored configuration values
 * and the profile's refreshed fee line. The second test turns video calls on with no fee stored
 * for them and expects the save button to stay unclickable. Store changes persist for the rest of
 * the class, so the second test puts the physician's appointment types back in a finally block.
 */
package com.meltalin.link.aboutsession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityDashboardBinding;
import com.meltalin.link.binding.FragmentFeesBinding;
import com.meltalin.link.binding.SectionsBinding;
import com.meltalin.link.view.profile.editaboutsession.AboutSessionActivity;
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localapi.Store;

/** The physician keeps the fees and minutes of the appointment types offered, from the profile's about-session entry; the profile, which the drawer's header opens, shows the new fee line. */
@RunWith(RobolectricTestRunner.class)
public class FeesAndAppointmentTypesTest extends ScreenTest {
    @Test
    public void physicianChangesTheVideoFeeAndOffersHouseCalls() throws Exception {
        Store.User physician = server.store().userByEmail(Store.PHYSICIAN_EMAIL);
        // Seeds a 50 fee and 30 minutes, so the profile line reads "50 per appointment . 30
        // Minutes".
        physician.providerConfigurations.put("provider_fees", "50");
        physician.providerConfigurations.put("call_duration_in_minute", "30");
        server.store().organisations.get(0).configurations.put("payment_enabled", "true"); // the profile shows fees with payments
        FragmentActivity dashboard = AppTest.openDrawer(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        AppTest.tap(((ActivityDashboardBinding) AppTest.binding(dashboard)).navigationView.getHeaderView(0)); // the drawer's header
        Activity profile = AppTest.openNext(dashboard, PhysicianProfileActivity.class);
        // The profile joins the fee and the minutes into a single line, and the test matches that
        // whole line.
        assertTrue("the fee line", AppTest.showsText(profile.findViewById(android.R.id.content), "50 per appointment . 30 Minutes"));
        AppTest.tap(((SectionsBinding) AppTest.binding(profile)).includedA.container6);
        Activity screen = AppTest.openNext(profile, AboutSessionActivity.class);
        FragmentFeesBinding form = AppTest.binding(screen);
        // The form opens with the stored video fee and minutes already filled in.
        assertTrue(form.telemedicineSwitch.isChecked());
        assertEquals("50", form.tvTelFees.getText().toString());
        assertEquals("30", form.tvTelMinutes.getText().toString());

        AppTest.type(form.tvTelFees, "75");
        AppTest.type(form.tvTelMinutes, "45");
        // House calls are switched on before their minutes and fee are typed.
        AppTest.tap(form.houseCallSwitch);
        AppTest.type(form.tvHouseCallMinutes, "60");
        AppTest.type(form.tvHouseCallFees, "120");
        // btnAddCreditCard acts as the form's save button.
        AppTest.tap(form.btnAddCreditCard);
        Dialog saved = AppTest.sheet(screen.getString(R.string.title_success), screen.getString(R.string.txt_session_update), true,
                screen.getString(R.string.ok_alert));
        AppTest.tap(saved.findViewById(R.id.btnOkay));
        Activity back = AppTest.openNext(screen, PhysicianProfileActivity.class); // its OK leads to the profile again

        // Each edited field is saved under its own configuration key: video fee 75, 45 minutes,
        // house call fee 120, 60 minutes.
        assertEquals("75", physician.providerConfigurations.get("provider_fees"));
        assertEquals("45", physician.providerConfigurations.get("call_duration_in_minute"));
        assertEquals("120", physician.providerConfigurations.get("house_call_fees"));
        assertEquals("60", physician.providerConfigurations.get("house_call_time"));
        // Both appointment type ids must now be offered. The message prints the list if one is
        // missing.
        assertTrue(physician.appointmentTypeIds.toString(), physician.appointmentTypeIds.contains("1") && physician.appointmentTypeIds.contains("2"));

        // The returned profile reloads from the server, so waitFor allows time for the new fee
        // line to appear.
        assertTrue(AppTest.waitFor(() -> AppTest.showsText(back.findViewById(android.R.id.content), "75 per appointment . 45 Minutes")));
    }

    @Test
    public void videoCallsTurnedOnWithTheFeeLeftEmptyAreNotSaved() throws Exception {
        Store.User physician = server.store().userByEmail(Store.PHYSICIAN_EMAIL);
        // A copy of the physician's offered types, so the finally block can put them back for
        // later tests.
        java.util.List<String> offered = new java.util.ArrayList<>(physician.appointmentTypeIds);
        physician.appointmentTypeIds.clear(); // video calls not offered, their old fee still kept
        physician.providerConfigurations.put("provider_fees", "50");
        server.store().organisations.get(0).configurations.put("payment_enabled", "true");
        try {
            Activity profile = AppTest.openProfile(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD).get();
            AppTest.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.tv_session));
            FragmentFeesBinding form = AppTest.binding(AppTest.openNext(profile, AboutSessionActivity.class));
            AppTest.tap(form.telemedicineSwitch);
            // The old 50 fee is not carried into the form when video calls are switched on.
            assertEquals("", form.tvTelFees.getText().toString());
            AppTest.type(form.tvTelMinutes, "30");
            // With minutes filled in but no fee, save must stay unclickable.
            assertFalse("Save is on without a fee", form.btnAddCreditCard.isClickable());
        } finally {
            physician.appointmentTypeIds.clear();
            physician.appointmentTypeIds.addAll(offered);
        }
    }
}
