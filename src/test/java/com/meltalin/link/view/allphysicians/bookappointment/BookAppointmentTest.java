package com.meltalin.link.view.allphysicians.bookappointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityDashboardBinding;
import com.meltalin.link.binding.AddressFormBinding;
import com.meltalin.link.binding.CheckoutBinding;
import com.meltalin.link.binding.CommentListBinding;
import com.meltalin.link.binding.ControlPanelBinding;
import com.meltalin.link.binding.ListFragmentBinding;
import com.meltalin.link.binding.PaymentMethodItemBinding;
import com.meltalin.link.binding.PhysicianCardBinding;
import com.meltalin.link.binding.PrimaryScreenBinding;
import com.meltalin.link.binding.ReportBinding;
import com.meltalin.link.binding.WebPageBinding2;
import com.meltalin.link.view.paymentdetail.PaymentDetailActivityNew;
import com.meltalin.link.view.allphysicians.AllPhysiciansActivity;
import com.meltalin.link.view.allphysicians.newbooking.BookingFlowActivity;
import com.meltalin.link.view.allphysicians.newbooking.FirstBookingFragment;
import com.meltalin.link.view.dashboard.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localapi.Store;

/** The patient books a video appointment: type, physician, slot from the server, details, summary; unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BookAppointmentTest extends ScreenTest {
    @Before
    public void setUp() {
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

    /** From the dashboard: video session, the physician, the first free time, the patient's details, notes saved. */
    static BookAppointmentActivity bookUpToNotesSaved() throws Exception {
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
        return booking;
    }

    /** How to pay: the patient pays the fee (self pay is chosen), on the payment screen. */
    static PaymentDetailActivityNew payTheFee(BookAppointmentActivity booking) throws Exception {
        java.util.List<androidx.appcompat.widget.AppCompatButton> payButtons =
                AppTest.views(shown(booking).getView(), androidx.appcompat.widget.AppCompatButton.class);
        payButtons.get(payButtons.size() - 1).performClick();
        return open(booking, PaymentDetailActivityNew.class);
    }

    /** The text of every dialog shown so far. */
    static String dialogsShown() {
        StringBuilder all = new StringBuilder();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.getWindow() != null)
                for (android.widget.TextView t : AppTest.views(d.getWindow().getDecorView(), android.widget.TextView.class))
                    all.append(t.getText()).append('\n');
        return all.toString();
    }

    @Test
    public void patientBooksAVideoAppointmentThatStaysUnpaid() throws Exception {
        BookAppointmentActivity booking = bookUpToNotesSaved();
        assertTrue(shown(booking) instanceof HowToPayFragment);
        PaymentDetailActivityNew payment = payTheFee(booking);
        WebPageBinding2 card = AppTest.binding(payment);
        card.firstInput.setText("4242 4242 4242 4242");
        card.thirdInput.setText("12/30");
        card.secondInput.setText("123");
        card.agreeCheckBox.performClick(); // pay: the booking is made first
        AppTest.waitFor(() -> !server.store().appointments.isEmpty());
        // the booking is on the server, pending, for the chosen slot
        assertEquals(1, server.store().appointments.size());
        Store.Appointment booked = server.store().appointments.get(0);
        assertEquals("2002", booked.providerUserId);
        assertEquals("2001", booked.patientUserId);
        assertEquals("1", booked.appointmentTypeId);
        assertEquals(10, booked.status);
        assertEquals(80.0, booked.appointmentFee, 0.001);
        assertTrue(booked.startTime > System.currentTimeMillis());
        assertEquals(30 * 60_000L, booked.endTime - booked.startTime);
        // the card is refused by the billing stand-in: the app says so, with no Java error, and it stays unpaid
        assertTrue(dialogsShown(), AppTest.waitFor(() -> dialogsShown().contains("Payment could not be taken")));
        assertFalse(dialogsShown(), dialogsShown().contains("Exception"));
        assertFalse("Success".equalsIgnoreCase(booked.transactionStatus) || "paid".equalsIgnoreCase(booked.transactionStatus));
        assertEquals(null, AppTest.nextStarted(payment));
    }

    @Test
    public void withPaymentsOffTheRequestSentIsAStoredAppointment() throws Exception {
        server.store().organisations.get(0).configurations.put("payment_enabled", "false");
        BookAppointmentActivity booking = bookUpToNotesSaved();
        AppointmentSummaryActivity summary = open(booking, AppointmentSummaryActivity.class);
        ((PrimaryScreenBinding) AppTest.binding(summary)).actionButton.performClick(); // confirm
        open(summary, AppointmentRequestSentActivity.class);
        assertEquals(1, server.store().appointments.size());
        Store.Appointment booked = server.store().appointments.get(0);
        assertEquals("2002", booked.providerUserId);
        assertEquals(10, booked.status);
        assertTrue(booked.startTime > System.currentTimeMillis());
        assertFalse(dialogsShown(), dialogsShown().contains("Exception"));
        // the physician's requests list it
        Intent toDashboard = AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
        assertTrue("the request is not listed", AppTest.waitFor(() -> AppTest.showsText(dashboard.getWindow().getDecorView(), "Pat Patient")));
    }

    @Test
    public void theSeededPromotionLowersTheFeeOnTheSummary() throws Exception {
        BookAppointmentActivity booking = bookUpToNotesSaved();
        CheckoutBinding pay = DataBindingUtil.getBinding(shown(booking).getView());
        android.widget.EditText code = null;
        for (android.widget.EditText e : AppTest.views(pay.getRoot(), android.widget.EditText.class))
            if (e.getClass() == androidx.appcompat.widget.AppCompatEditText.class) code = e;
        code.setText("NOSUCHCODE");
        pay.btnApply.performClick();
        AppTest.settle();
        assertEquals("Invalid promo code.", pay.tvPromoError.getText().toString());
        pay.tvRemovePromo.performClick();
        code.setText("WELCOME10");
        pay.btnApply.performClick();
        AppTest.settle();
        assertTrue(pay.tvEstimated.getText().toString(), pay.tvEstimated.getText().toString().contains("72.0"));
    }

    /** The tick drawn on a saved card's row: green when it is the chosen card. */
    static int tick(RecyclerView cards, int position) {
        cards.scrollToPosition(position);
        PaymentMethodItemBinding row = DataBindingUtil.getBinding(AppTest.row(cards, position).itemView);
        return shadowOf(row.rightIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void twoSavedCardsAreListedOnThePaymentStepAndOneIsChosen() throws Exception {
        for (String last4 : new String[]{"4242", "1881"}) {
            Store.Card c = new Store.Card();
            c.cardTokenId = "tok-" + last4;
            c.userId = "2001";
            c.tenantId = "101";
            c.last4 = last4;
            c.first6 = "424242";
            c.brand = "visa";
            c.cardType = "visa";
            c.isDefault = last4.equals("4242");
            server.store().cards.add(c);
        }
        try {
            PaymentDetailActivityNew payment = payTheFee(bookUpToNotesSaved());
            RecyclerView cards = ((WebPageBinding2) AppTest.binding(payment)).itemList;
            assertTrue("no saved cards", AppTest.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2));
            AppTest.tapRow(cards, 1); // the second card is chosen instead of the default one
            assertEquals(com.meltalin.l1nk.R.drawable.ic_green_tick, tick(cards, 1));
            assertEquals(com.meltalin.l1nk.R.drawable.ic_grey_tick, tick(cards, 0));
        } finally {
            server.store().cards.clear();
        }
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
