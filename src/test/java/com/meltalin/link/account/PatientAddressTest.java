package com.meltalin.link.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.binding.EditFormBinding;
import com.meltalin.link.binding.EventsListBinding;
import com.meltalin.link.dialog.StatePickerDialog;
import com.meltalin.link.view.profile.address.PatientAddressActivity;
import com.meltalin.link.view.profile.address.PatientAddressListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import localapi.LocalApiServer;
import localapi.Store;

/** A signed-in patient adds an address from the address list; the list then shows it. */
@RunWith(RobolectricTestRunner.class)
public class PatientAddressTest {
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
    public void patientAddsAnAddressAndTheListShowsIt() throws Exception {
        Store.State manila = new Store.State(); // the form starts on the Philippines
        manila.stateId = "63"; manila.stateName = "Metro Manila"; manila.stateCode = "MM"; manila.countryCode = "PH";
        server.store().states.add(manila);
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
        AppTest.settle();
        assertEquals(1, server.store().addresses.size());
        Store.Address saved = server.store().addresses.get(0);
        assertEquals("12 Rizal Avenue", saved.addressLineOne);
        assertEquals("MM", saved.state);

        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.button_primary).performClick();
        assertTrue(add.isFinishing());
        list.pause().resume();
        AppTest.settle();
        RecyclerView rows = listBinding.eventsRecycler;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        AppTest.settle();
        assertTrue("the row does not show the address", AppTest.showsText(rows, "12 Rizal Avenue"));
    }
}
