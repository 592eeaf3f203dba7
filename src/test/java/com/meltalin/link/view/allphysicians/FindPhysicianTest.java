/*
 * Robolectric tests follow the patient from the dashboard's booking button to a physician, running
 * against the local server whose store each test edits first. Each test logs in and builds every
 * next activity from the intent the previous one started. It taps views through their data
 * bindings and polls with AppTest.waitFor until server replies land. The tests check that the list
 * shows the server's physicians and that a search cleared key by key lists each physician once.
 * They also check that the booking step after the physician's details survives the activity being
 * recreated.
 */
package com.meltalin.link.view.allphysicians;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityDashboardBinding;
import com.meltalin.link.binding.ControlPanelBinding;
import com.meltalin.link.binding.ListFragmentBinding;
import com.meltalin.link.binding.PhysicianCardBinding;
import com.meltalin.link.binding.ProfileHeaderBinding;
import com.meltalin.link.binding.ReportBinding;
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity;
import com.meltalin.link.view.allphysicians.bookappointment.PatientDetailFragment;
import com.meltalin.link.view.allphysicians.newbooking.BookingFlowActivity;
import com.meltalin.link.view.dashboard.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import localapi.Store;

/** The patient finds a physician: dashboard, the physician list from the server, that physician's details. */
@RunWith(RobolectricTestRunner.class)
public class FindPhysicianTest extends ScreenTest {
    /**
     * Runs before each test. The third test sets the flag back to true for its own flow, so this
     * default only applies to tests that leave it alone.
     */
    @Before
    public void setUp() {
        // without slot booking the dashboard's booking button opens the physician list
        server.store().organisations.get(0).configurations.put("slots_booking_enabled", "false");
    }

    @Test
    public void patientFindsThePhysicianAndSeesTheirDetails() throws Exception {
        // The dashboard is built from the intent the login screen started rather than from a bare
        // intent. settle then lets its startup work finish before the booking button is tapped.
        Intent toDashboard = AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
        AppTest.settle();
        AppTest.tap(((ActivityDashboardBinding) AppTest.binding(dashboard)).appBarMain.includeBinding.submitButton);

        // nextStarted reads the intent the dashboard fired. A null here means the tap launched
        // nothing, and assertNotNull reports that before getComponent would throw on it.
        Intent toList = AppTest.nextStarted(dashboard);
        assertNotNull("the dashboard opened nothing", toList);
        assertEquals(AllPhysiciansActivity.class.getName(), toList.getComponent().getClassName());
        AllPhysiciansActivity list = Robolectric.buildActivity(AllPhysiciansActivity.class, toList).setup().get();
        RecyclerView rows = ((ListFragmentBinding) AppTest.binding(list)).listRecycler;
        // The list fills from the server after setup, so the count is polled. The poll's result is
        // not asserted because the exact count of 1 is checked on the next line.
        AppTest.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = AppTest.row(rows, 0);
        // The row's item view carries a data binding, so getBinding gives typed access to its name
        // field.
        PhysicianCardBinding card = DataBindingUtil.getBinding(row.itemView);
        assertEquals("Dr. Dana Doctor", card.nameText.getText().toString());
        AppTest.tap(row.itemView);

        Intent toBooking = AppTest.nextStarted(list);
        assertNotNull("the physician row opened nothing", toBooking);
        assertEquals(BookAppointmentActivity.class.getName(), toBooking.getComponent().getClassName());
        // the row stored the physician chosen; the detail screen loads them from the server
        PhysicianDetailActivity detail = Robolectric.buildActivity(PhysicianDetailActivity.class).setup().get();
        ProfileHeaderBinding header = AppTest.binding(detail);
        // An empty name label means the server reply has not landed yet. The specialization is
        // expected in the header's phone label.
        AppTest.waitFor(() -> header.nameLabel.getText().length() > 0);
        assertEquals("Dr. Dana Doctor", header.nameLabel.getText().toString());
        assertEquals("General Medicine", header.phoneLabel.getText().toString());
    }

    @Test
    public void clearingTheSearchListsEveryPhysicianAgain() throws Exception {
        // Adds two extra physicians in tenant 101, each its own provider, so together with the
        // seeded physician the list should show 3 rows.
        java.util.List<Store.User> added = new java.util.ArrayList<>();
        for (String[] n : new String[][]{{"Ann", "Able"}, {"Ben", "Baker"}}) {
            Store.User u = new Store.User();
            u.userId = server.store().newId();
            u.providerId = u.userId;
            u.tenantId = "101";
            u.roleId = Store.ROLE_PHYSICIAN;
            u.firstName = n[0];
            u.lastName = n[1];
            u.title = "Dr.";
            u.specialization = "Pediatrics";
            added.add(u);
        }
        server.store().users.addAll(added);
        // The try/finally removes the two added users from the store even when an assertion fails.
        try {
            Intent toDashboard = AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
            AppTest.settle();
            AppTest.tap(((ActivityDashboardBinding) AppTest.binding(dashboard)).appBarMain.includeBinding.submitButton);
            AllPhysiciansActivity list = Robolectric.buildActivity(AllPhysiciansActivity.class, AppTest.nextStarted(dashboard)).setup().get();
            ListFragmentBinding screen = AppTest.binding(list);
            assertTrue(AppTest.waitFor(() -> screen.listRecycler.getAdapter().getItemCount() == 3));

            // Typing the first name must narrow the list to a single row before the search is
            // cleared.
            AppTest.type(screen.searchInput, "Ann");
            assertTrue("the search found not only Ann", AppTest.waitFor(() -> screen.listRecycler.getAdapter().getItemCount() == 1));
            // cleared key by key, each physician is listed once
            AppTest.erase(screen.searchInput, 3);
            // After three deletions the field is empty. The two extra settles let any late search
            // replies arrive, so a list that briefly reads 3 and then grows past it fails the
            // final assertion.
            AppTest.waitFor(() -> screen.listRecycler.getAdapter().getItemCount() == 3);
            AppTest.settle();
            AppTest.settle();
            assertEquals(3, screen.listRecycler.getAdapter().getItemCount());
        } finally {
            server.store().users.removeAll(added);
        }
    }

    @Test
    public void turningThePhoneKeepsTheBookingStepPastThePhysiciansDetails() throws Exception {
        // Turns slot booking on and pre-booking triage off for this test only, so the booking
        // button leads to BookingFlowActivity, as the openNext on the next lines expects.
        server.store().organisations.get(0).configurations.put("slots_booking_enabled", "true");
        server.store().organisations.get(0).configurations.put("pre_booking_triage_enabled", "false");
        Intent toDashboard = AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
        AppTest.settle();
        AppTest.tap(((ActivityDashboardBinding) AppTest.binding(dashboard)).appBarMain.includeBinding.submitButton);
        BookingFlowActivity type = AppTest.openNext(dashboard, BookingFlowActivity.class);
        AppTest.tap(((ControlPanelBinding) AppTest.binding(type)).rightLayout); // video consultation
        AllPhysiciansActivity list = AppTest.openNext(type, AllPhysiciansActivity.class);
        // Taps the book button on the first physician's card, not the row itself as the first test
        // does.
        AppTest.tap(((PhysicianCardBinding) DataBindingUtil.getBinding(AppTest.row(((ListFragmentBinding) AppTest.binding(list)).listRecycler, 0).itemView)).bookButton);
        // the physician's details (About and Reviews tabs) lead on to the times
        ActivityController<BookAppointmentActivity> booking = Robolectric.buildActivity(BookAppointmentActivity.class, AppTest.nextStarted(list)).setup();
        AppTest.settle();
        ReportBinding times = DataBindingUtil.getBinding(shown(booking.get()).getView());
        // Times load after the activity settles. The list must be shown and non-empty before its
        // first row is tapped.
        assertTrue(AppTest.waitFor(() -> times.callLog.isShown() && times.callLog.getAdapter().getItemCount() > 0));
        AppTest.tapRow(times.callLog, 0);
        AppTest.tap(times.actionButton);
        AppTest.settle();
        // Choosing a time and pressing the action button puts the patient details step into the
        // bookAppointment container.
        assertTrue(shown(booking.get()) instanceof PatientDetailFragment);

        booking.recreate(); // the phone turns
        AppTest.settle();
        // The failure message names whichever fragment is shown if the activity came back on an
        // earlier step.
        assertTrue("the booking went back to " + shown(booking.get()), shown(booking.get()) instanceof PatientDetailFragment);
    }

    /**
     * Returns the fragment currently in the activity's bookAppointment container, or null when
     * none is attached.
     */
    private static Fragment shown(BookAppointmentActivity booking) {
        return booking.getSupportFragmentManager().findFragmentById(com.meltalin.l1nk.R.id.bookAppointment);
    }
}
