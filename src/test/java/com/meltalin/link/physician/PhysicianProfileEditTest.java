package com.meltalin.link.physician;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.PasswordFormBinding;
import com.meltalin.link.binding.SectionsBinding;
import com.meltalin.link.binding.DialogFormBinding;
import com.meltalin.link.dialog.CityPickerHelper;
import com.meltalin.link.dialog.StatePickerDialog;
import com.meltalin.link.view.profile.address.ClinicAddressActivity;
import com.meltalin.l1nk.R;
import com.meltalin.link.view.profile.description.PhysicianDescriptionActivity;
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity;
import com.meltalin.link.view.profile.specialisation.PhysicianSpecialisationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localapi.Store;

/** The physician edits the profile: the description, the experience. */
@RunWith(RobolectricTestRunner.class)
public class PhysicianProfileEditTest extends ScreenTest {
    /** Logs the physician in and opens the profile, as the dashboard's drawer does. */
    private static SectionsBinding openProfile() throws InterruptedException {
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        Activity profile = Robolectric.buildActivity(PhysicianProfileActivity.class).setup().get();
        AppTest.settle();
        return AppTest.binding(profile);
    }

    @Test
    public void physicianUpdatesTheDescription() throws Exception {
        SectionsBinding profileBinding = openProfile();
        Activity profile = (Activity) profileBinding.getRoot().getContext();
        profileBinding.includedA.container2.performClick();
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

    @Test
    public void physicianUpdatesTheExperience() throws Exception {
        SectionsBinding profileBinding = openProfile();
        Activity profile = (Activity) profileBinding.getRoot().getContext();
        profileBinding.includedA.container7.performClick();
        Intent toSpecialisation = AppTest.nextStarted(profile);
        assertEquals(PhysicianSpecialisationActivity.class.getName(), toSpecialisation.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PhysicianSpecialisationActivity.class, toSpecialisation).setup().get();
        AppTest.settle();
        List<View> all = new ArrayList<>();
        collect(screen.findViewById(android.R.id.content), all);
        EditText years = null;
        Button save = null;
        for (View v : all) {
            if (v instanceof EditText) years = (EditText) v;
            if (v instanceof Button && save == null) save = (Button) v;
        }
        assertEquals("10.0", years.getText().toString());
        years.requestFocus();
        years.setText("12");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, save.isClickable());
        save.performClick();
        AppTest.settle();

        Store.User physician = server.store().userByEmail(Store.PHYSICIAN_EMAIL);
        assertEquals(Double.valueOf(12), physician.experienceYears);
        assertEquals("General Medicine", physician.specialization);
    }

    @Test
    public void physicianSavesAClinicAddressInThePhilippines() throws Exception {
        Activity profile = AppTest.openProfile(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD).get();
        AppTest.tap(((SectionsBinding) AppTest.binding(profile)).includedA.container1); // the clinic address
        Activity screen = AppTest.openNext(profile, ClinicAddressActivity.class);
        DialogFormBinding form = AppTest.binding(screen);
        AppTest.tap(form.footerContainer); // the province picker: the country's provinces
        AppTest.tapRow(StatePickerDialog.INSTANCE.getDialog().findViewById(R.id.recycler_countryDialog), 0);
        AppTest.tap(form.contentContainer); // the city picker: the province's cities
        AppTest.tapRow(CityPickerHelper.INSTANCE.getDialog().findViewById(R.id.recycler_countryDialog), 1);
        form.firstInput.setText("5 Ayala Avenue");
        form.secondInput.setText("Suite 2");
        form.thirdInput.setText("1226");
        AppTest.tap(form.submitButton);
        AppTest.dialogWith(R.id.okButton);
        Store.Address saved = server.store().addresses.get(server.store().addresses.size() - 1);
        assertEquals("PH", saved.country);
        assertEquals("MM", saved.state);
        assertEquals("Quezon City", saved.city);
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
