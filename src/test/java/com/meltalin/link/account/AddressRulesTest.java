package com.meltalin.link.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.binding.EditFormBinding;
import com.meltalin.link.dialog.StatePickerDialog;
import com.meltalin.link.view.profile.address.PatientAddressActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import localapi.LocalApiServer;
import localapi.Store;

/** The address form saves only with address line, state, city, ZIP code and a name for the address. */
@RunWith(RobolectricTestRunner.class)
public class AddressRulesTest {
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

    private static boolean saveOn(EditFormBinding form) {
        ShadowLooper.idleMainLooper();
        return form.saveButton.isClickable();
    }

    @Test
    public void eachRequiredPartKeepsSaveOffUntilGiven() throws Exception {
        Store.State manila = new Store.State();
        manila.stateId = "63"; manila.stateName = "Metro Manila"; manila.stateCode = "MM"; manila.countryCode = "PH";
        server.store().states.add(manila);
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        Activity add = Robolectric.buildActivity(PatientAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientAddressActivity.class).putExtra("is_from", "Add")).setup().get();
        AppTest.settle();
        EditFormBinding form = AppTest.binding(add);

        form.addressLine1Input.setText("12 Rizal Avenue");
        form.cityInput.setText("Manila");
        form.zipInput.setText("1000");
        form.aliasInput.setText("Home");
        assertFalse("saved without a state", saveOn(form));
        AppTest.tap(form.cityLayout); // state picker
        AppTest.tapRow(StatePickerDialog.INSTANCE.getDialog().findViewById(R.id.recycler_countryDialog), 0);
        form.cityInput.setText("Manila"); // picking a state clears the city
        assertTrue(saveOn(form));

        form.aliasInput.setText("");
        assertEquals(add.getString(R.string.required_alias), form.tilAliasLayout.getError());
        assertFalse("saved without a name for the address", saveOn(form));
        form.aliasInput.setText("Home");
        assertNull(form.tilAliasLayout.getError());

        form.addressLine1Input.setText("");
        assertEquals(add.getString(R.string.required_address), form.tilAddressLine1Layout.getError());
        assertFalse("saved without an address line", saveOn(form));
        form.addressLine1Input.setText("12 Rizal Avenue");

        form.zipInput.setText("");
        assertEquals(add.getString(R.string.required_zipcode), form.tilZipcodeLayout.getError());
        assertFalse("saved without a ZIP code", saveOn(form));
        assertTrue(server.store().addresses.isEmpty());
    }
}
