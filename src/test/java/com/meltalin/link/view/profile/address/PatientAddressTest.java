package com.meltalin.link.view.profile.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.EditFormBinding;
import com.meltalin.link.binding.EventsListBinding;
import com.meltalin.link.dialog.StatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import localapi.Store;

/**
 * A signed-in patient adds an address from the address list; the list then shows it. The form saves only with
 * address line, state, city, ZIP code and a name for the address.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientAddressTest extends ScreenTest {
    @Test
    public void patientAddsAnAddressAndTheListShowsIt() throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));

        ActivityController<PatientAddressListActivity> list = Robolectric.buildActivity(PatientAddressListActivity.class).setup();
        AppTest.settle();
        EventsListBinding listBinding = AppTest.binding(list.get());
        AppTest.tap(listBinding.titleText); // add an address
        Intent toAdd = AppTest.nextStarted(list.get());
        assertEquals(PatientAddressActivity.class.getName(), toAdd.getComponent().getClassName());

        Activity add = Robolectric.buildActivity(PatientAddressActivity.class, toAdd).setup().get();
        AppTest.settle();
        EditFormBinding form = AppTest.binding(add);
        AppTest.tap(form.cityLayout); // state picker
        AppTest.tapRow(StatePickerDialog.INSTANCE.getDialog().findViewById(R.id.recycler_countryDialog), 0);
        form.addressLine1Input.setText("12 Rizal Avenue");
        form.cityInput.setText("Manila");
        form.zipInput.setText("1000");
        form.aliasInput.setText("Home");
        AppTest.tap(form.saveButton);
        Dialog done = AppTest.dialogWith(R.id.btnOkay);
        assertEquals(1, server.store().addresses.size());
        Store.Address saved = server.store().addresses.get(0);
        assertEquals("12 Rizal Avenue", saved.addressLineOne);
        assertEquals("MM", saved.state);

        done.findViewById(R.id.btnOkay).performClick();
        assertTrue(add.isFinishing());
        list.pause().resume();
        RecyclerView rows = listBinding.eventsRecycler;
        assertTrue("the list does not show the address",
                AppTest.waitFor(() -> AppTest.row(rows, 0) != null && AppTest.showsText(rows, "12 Rizal Avenue")));
    }

    private static boolean saveOn(EditFormBinding form) {
        ShadowLooper.idleMainLooper();
        return form.saveButton.isClickable();
    }

    @Test
    public void eachRequiredPartKeepsSaveOffUntilGiven() throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        Activity add = Robolectric.buildActivity(PatientAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientAddressActivity.class).putExtra("is_from", "Add")).setup().get();
        AppTest.settle();
        EditFormBinding form = AppTest.binding(add);
        int saved = server.store().addresses.size();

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
        assertEquals(saved, server.store().addresses.size());
    }
}
