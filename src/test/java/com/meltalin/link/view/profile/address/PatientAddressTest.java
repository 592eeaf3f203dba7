/*
 * Walks a signed-in patient from the address list into the add screen, fills the form through
 * typed fields and two pickers, and checks what the local server stores and what the list shows
 * afterwards. Two further cases drive the add screen directly and check when its save button turns
 * clickable and which field errors appear. The pickers have to be used in order, state before
 * city, because choosing another state clears the chosen city. saveOn idles the main looper before
 * it reads the button, so that pending validation has already run.
 */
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
import com.meltalin.link.dialog.CityPickerHelper;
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
    /** Picks the state, then the city, in the pickers that open under their own labels. */
    static void pickStateAndCity(EditFormBinding form, String state, String city) throws InterruptedException {
        // The city picker comes after the state picker, since a later state choice clears the
        // city.
        pickState(form, state);
        AppTest.tapText(form.getRoot(), "City");
        AppTest.settle();
        // Taps the city inside the decor view of the dialog that CityPickerHelper holds, because
        // the list lives in that dialog's window rather than in the form.
        AppTest.tapText(CityPickerHelper.INSTANCE.getDialog().getWindow().getDecorView(), city);
        AppTest.settle();
    }

    static void pickState(EditFormBinding form, String state) throws InterruptedException {
        // Opens the state picker by its label, then taps the state's text inside that dialog's
        // window.
        AppTest.tapText(form.getRoot(), "State or province");
        AppTest.settle();
        AppTest.tapText(StatePickerDialog.INSTANCE.getDialog().getWindow().getDecorView(), state);
        AppTest.settle();
    }

    @Test
    public void patientAddsAnAddressAndTheListShowsIt() throws Exception {
        // Signs in and takes the start that follows the login, so that the next started intent
        // read from the list is the list's own.
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));

        // setup() creates, starts and resumes the list before its button is tapped.
        ActivityController<PatientAddressListActivity> list = Robolectric.buildActivity(PatientAddressListActivity.class).setup();
        AppTest.settle();
        AppTest.tapText(list.get().getWindow().getDecorView(), "Add Address");
        // The intent the list started is reused to build the add screen, so any extras the list
        // sets are carried over.
        Intent toAdd = AppTest.nextStarted(list.get());
        assertEquals(PatientAddressActivity.class.getName(), toAdd.getComponent().getClassName());

        Activity add = Robolectric.buildActivity(PatientAddressActivity.class, toAdd).setup().get();
        AppTest.settle();
        EditFormBinding form = AppTest.binding(add);
        AppTest.type(form.addressLine1Input, "12 Rizal Avenue");
        pickStateAndCity(form, "Metro Manila", "Quezon City");
        assertTrue(AppTest.showsText(form.getRoot(), "Quezon City"));
        AppTest.type(form.zipInput, "1100");
        AppTest.type(form.aliasInput, "Home");
        AppTest.tap(form.saveButton);
        // The store is read only after the "Address saved" sheet has appeared.
        Dialog done = AppTest.sheet("Address saved", null, false, "OK");
        assertEquals(1, server.store().addresses.size());
        Store.Address saved = server.store().addresses.get(0);
        assertEquals("12 Rizal Avenue", saved.addressLineOne);
        // The picker shows "Metro Manila", but the stored state is the short code "MM".
        assertEquals("MM", saved.state);
        assertEquals("Quezon City", saved.city);
        assertEquals("Home", saved.addressAlias);

        AppTest.tapText(done.getWindow().getDecorView(), "OK");
        assertTrue(add.isFinishing());
        // Pausing and resuming the list, as a return from the add screen would, gives it the
        // chance to load the new address.
        list.pause().resume();
        RecyclerView rows = ((EventsListBinding) AppTest.binding(list.get())).eventsRecycler;
        assertTrue("the list does not show the address",
                AppTest.waitFor(() -> rows.isShown() && AppTest.row(rows, 0) != null && AppTest.showsText(rows, "12 Rizal Avenue")));
    }

    /**
     * The save button's clickability stands for save being enabled. The looper is idled first so
     * that text watchers and picker callbacks have settled.
     */
    private static boolean saveOn(EditFormBinding form) {
        ShadowLooper.idleMainLooper();
        return form.saveButton.isClickable();
    }

    @Test
    public void eachRequiredPartKeepsSaveOffUntilGiven() throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        // Builds the add screen straight from an intent whose "is_from" extra is "Add", without
        // going through the list.
        Activity add = Robolectric.buildActivity(PatientAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientAddressActivity.class).putExtra("is_from", "Add")).setup().get();
        AppTest.settle();
        EditFormBinding form = AppTest.binding(add);
        // The count taken here is compared at the end, to show that none of the toggling saved
        // anything.
        int saved = server.store().addresses.size();

        AppTest.type(form.addressLine1Input, "12 Rizal Avenue");
        AppTest.type(form.zipInput, "1000");
        AppTest.type(form.aliasInput, "Home");
        // The address line, ZIP code and name are given, but no state or city has been picked yet.
        assertFalse("saved without a state and city", saveOn(form));
        pickStateAndCity(form, "Metro Manila", "Manila");
        assertTrue(saveOn(form));
        // another state clears the city chosen for the first
        pickState(form, "Cebu");
        assertFalse("saved without a city", saveOn(form));
        pickStateAndCity(form, "Cebu", "Cebu City");
        assertTrue(saveOn(form));

        // Emptying the name field puts the required-alias error on its own layout and turns save
        // off again.
        AppTest.type(form.aliasInput, "");
        assertEquals(add.getString(R.string.required_alias), form.tilAliasLayout.getError());
        assertFalse("saved without a name for the address", saveOn(form));
        AppTest.type(form.aliasInput, "Home");
        // Typing the name back clears that error.
        assertNull(form.tilAliasLayout.getError());

        AppTest.type(form.addressLine1Input, "");
        assertEquals(add.getString(R.string.required_address), form.tilAddressLine1Layout.getError());
        assertFalse("saved without an address line", saveOn(form));
        AppTest.type(form.addressLine1Input, "12 Rizal Avenue");

        AppTest.type(form.zipInput, "");
        assertEquals(add.getString(R.string.required_zipcode), form.tilZipcodeLayout.getError());
        assertFalse("saved without a ZIP code", saveOn(form));
        // The store holds as many addresses as it did before the form was touched.
        assertEquals(saved, server.store().addresses.size());
    }

    @Test
    public void aMissingNameForTheAddressShowsUnderItsOwnField() throws Exception {
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        Activity add = Robolectric.buildActivity(PatientAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientAddressActivity.class).putExtra("is_from", "Add")).setup().get();
        AppTest.settle();
        EditFormBinding form = AppTest.binding(add);
        AppTest.type(form.addressLine1Input, "12 Rizal Avenue");
        pickStateAndCity(form, "Metro Manila", "Manila");
        AppTest.type(form.zipInput, "1000");
        // Focusing the empty name field, with every other part filled, sets an error only under
        // that field.
        AppTest.tap(form.aliasInput); // every part given but the name for the address
        assertNull(form.tilAddressLine1Layout.getError());
        assertNull(form.tilZipcodeLayout.getError());
        assertEquals(add.getString(R.string.required_alias), form.tilAliasLayout.getError());
    }
}
