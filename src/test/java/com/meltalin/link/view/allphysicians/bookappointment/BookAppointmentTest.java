package com.meltalin.link.view.allphysicians.bookappointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meltalin.link.AppTest;
import com.meltalin.link.binding.ActivityDashboardBinding;
import com.meltalin.link.binding.AddressFormBinding;
import com.meltalin.link.binding.CommentListBinding;
import com.meltalin.link.binding.ControlPanelBinding;
import com.meltalin.link.binding.ListFragmentBinding;
import com.meltalin.link.binding.PhysicianCardBinding;
import com.meltalin.link.binding.ReportBinding;
import com.meltalin.link.binding.WebPageBinding2;
import com.meltalin.link.view.paymentdetail.PaymentDetailActivityNew;
import com.meltalin.link.view.allphysicians.AllPhysiciansActivity;
import com.meltalin.link.view.allphysicians.newbooking.BookingFlowActivity;
import com.meltalin.link.view.allphysicians.newbooking.FirstBookingFragment;
import com.meltalin.link.view.dashboard.DashboardActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localapi.LocalApiServer;
import localapi.Store;

/** The patient books a video appointment: type, physician, slot from the server, details, summary; unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BookAppointmentTest {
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
        server.store().appointments.clear();
        server.store().exceptionSlots.clear();
        server.store().organisations.get(0).configurations.put("pre_booking_triage_enabled", "false");
        server.store().organisations.get(0).configurations.put("payment_enabled", "true");
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        patient.patientInfo.clear();
        patient.patientInfo.add(info("birth_date", "631152000000"));
        patient.patientInfo.add(info("patient_gender", "F"));
        // the physician's own video fee takes the place of the organisation's 50
        server.store().userByEmail(Store.PHYSICIAN_EMAIL).providerConfigurations.put("provider_fees", "80");
    }

    static Store.InfoItem info(String key, String value) {
        Store.InfoItem i = new Store.InfoItem();
        i.infoKey = key;
        i.infoKeyDataType = "string";
        i.infoValue = value;
        return i;
    }

    static <T extends Activity> T open(Activity from, Class<T> expected) throws InterruptedException {
        Intent next = AppTest.nextStarted(from);
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        AppTest.settle();
        return screen;
    }

    static Fragment shown(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(com.meltalin.l1nk.R.id.bookAppointment);
    }

    @Test
    public void patientBooksAVideoAppointmentThatStaysUnpaid() throws Exception {
        DashboardActivity dashboard = open(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD), DashboardActivity.class);
        ((ActivityDashboardBinding) AppTest.binding(dashboard)).appBarMain.includeBinding.submitButton.performClick();

        BookingFlowActivity type = open(dashboard, BookingFlowActivity.class);
        ((ControlPanelBinding) AppTest.binding(type)).rightLayout.performClick(); // video session

        AllPhysiciansActivity list = open(type, AllPhysiciansActivity.class);
        PhysicianCardBinding physician = DataBindingUtil.getBinding(AppTest.row(((ListFragmentBinding) AppTest.binding(list)).listRecycler, 0).itemView);
        assertTrue(physician.feeText.getText().toString(), physician.feeText.getText().toString().contains("80 per appointment"));
        physician.callButton.performClick();

        BookAppointmentActivity booking = open(list, BookAppointmentActivity.class);
        assertTrue(shown(booking) instanceof FirstBookingFragment);
        ReportBinding slots = DataBindingUtil.getBinding(shown(booking).getView());
        assertTrue("no times from the server", AppTest.waitFor(() -> slots.callLog.getAdapter().getItemCount() > 0));
        assertFalse("next before a time is chosen", slots.actionButton.isClickable());
        AppTest.row(slots.callLog, 0).itemView.performClick();
        AppTest.settle();
        assertTrue(slots.actionButton.isClickable());
        slots.actionButton.performClick();
        AppTest.settle();

        // the patient's own details, filled from the profile
        AddressFormBinding details = DataBindingUtil.getBinding(shown(booking).getView());
        details.submitButton.performClick();
        AppTest.settle();
        Fragment notes = shown(booking);
        assertTrue(notes instanceof DocumentsAndNotesFragment);
        ((CommentListBinding) DataBindingUtil.getBinding(notes.getView())).comment.setText("Cough for a week");
        AppTest.views(notes.getView(), androidx.appcompat.widget.AppCompatButton.class).get(1).performClick(); // save
        AppTest.settle();
        // how to pay: the patient pays the fee (self pay is chosen), on the payment screen
        Fragment pay = shown(booking);
        assertTrue(pay instanceof HowToPayFragment);
        java.util.List<androidx.appcompat.widget.AppCompatButton> payButtons =
                AppTest.views(pay.getView(), androidx.appcompat.widget.AppCompatButton.class);
        payButtons.get(payButtons.size() - 1).performClick();
        Intent toPayment = AppTest.nextStarted(booking);
        assertNotNull("how-to-pay opened nothing", toPayment);
        assertEquals(PaymentDetailActivityNew.class.getName(), toPayment.getComponent().getClassName());
        PaymentDetailActivityNew payment = Robolectric.buildActivity(PaymentDetailActivityNew.class, toPayment).setup().get();
        AppTest.settle();
        WebPageBinding2 card = AppTest.binding(payment);
        card.firstInput.setText("4242 4242 4242 4242");
        card.thirdInput.setText("12/30");
        card.secondInput.setText("123");
        card.agreeCheckBox.performClick(); // pay: the booking is made first
        AppTest.waitFor(() -> !server.store().appointments.isEmpty());
        // the booking is on the server, pending, for the chosen slot; no gateway is served, so it stays unpaid
        assertEquals(1, server.store().appointments.size());
        Store.Appointment booked = server.store().appointments.get(0);
        assertEquals("2002", booked.providerUserId);
        assertEquals("2001", booked.patientUserId);
        assertEquals("1", booked.appointmentTypeId);
        assertEquals(10, booked.status);
        assertEquals(80.0, booked.appointmentFee, 0.001);
        assertTrue(booked.startTime > System.currentTimeMillis());
        assertEquals(30 * 60_000L, booked.endTime - booked.startTime);
        assertFalse("Success".equalsIgnoreCase(booked.transactionStatus) || "paid".equalsIgnoreCase(booked.transactionStatus));
        assertEquals(null, AppTest.nextStarted(payment));
    }

    @Test
    public void aDayWithNoFreeSlotIsSkippedAndTheNextDaysSlotsAreShown() throws Exception {
        // today the physician works only 14:00-15:00 and both half hours are taken
        long today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        Store.ExceptionSlot e = new Store.ExceptionSlot();
        e.providerExceptionScheduleId = server.store().newId();
        e.providerUserId = "2002";
        e.date = today;
        e.startTime = today + 14 * 3_600_000L;
        e.endTime = today + 15 * 3_600_000L;
        server.store().exceptionSlots.add(e);
        for (long start = e.startTime; start < e.endTime; start += 30 * 60_000L) {
            Store.Appointment taken = new Store.Appointment();
            taken.appointmentId = server.store().newId();
            taken.patientUserId = "2001";
            taken.providerUserId = "2002";
            taken.status = 40;
            taken.startTime = start;
            taken.endTime = start + 30 * 60_000L;
            server.store().appointments.add(taken);
        }
        Activity login = AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD);
        AppTest.nextStarted(login);
        // what the video-session choice and the physician's row leave for the booking screen
        app.util.PreferenceStore.prefs.putString(login, "appointmentTypeId", "1");
        app.util.PreferenceStore.prefs.putString(login, "physicianUserId", "2002");
        app.util.PreferenceStore.prefs.putString(login, "bookAppointment", "Dash");
        BookAppointmentActivity booking = Robolectric.buildActivity(BookAppointmentActivity.class).setup().get();
        ReportBinding slots = DataBindingUtil.getBinding(shown(booking).getView());
        // tomorrow is preselected: its whole 09:00-17:00 day in half hours
        AppTest.waitFor(() -> slots.callLog.getAdapter().getItemCount() > 0);
        assertEquals(16, slots.callLog.getAdapter().getItemCount());
    }
}
