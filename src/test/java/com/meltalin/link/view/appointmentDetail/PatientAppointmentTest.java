package com.meltalin.link.view.appointmentDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.DetailScreenBinding;
import com.meltalin.link.binding.InputFormBinding2;
import com.meltalin.link.binding.WebPageBinding;
import com.meltalin.link.view.appointmentconsent.AppointmentConsentActivity;
import com.meltalin.link.view.insurancedetail.InsuranceDetailActivity;
import com.meltalin.link.view.paymentdetail.PaymentDetailActivity;
import com.meltalin.link.view.cancelappointment.CancelAppointmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localapi.Store;

/** The patient's jobs on an appointment from the dashboard list: its details, cancelling it, rating it. */
@RunWith(RobolectricTestRunner.class)
public class PatientAppointmentTest extends ScreenTest {
    @Before
    public void setUp() {
        server.store().appointments.clear();
    }

    /** The server's only appointment: the seeded patient's video appointment with the seeded physician, tomorrow. */
    static Store.Appointment seed(int status) {
        Store.Appointment a = AppTest.onlyAppointment(server, status);
        a.appointmentFee = 50;
        return a;
    }

    /** Logs the patient in and opens, from the dashboard's upcoming list, the appointment's details. */
    static AppointmentDetailActivity openFirstUpcoming() throws InterruptedException {
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD);
        AppTest.waitFor(() -> shownTexts(detail).contains("Dr. Dana Doctor")); // loaded from the server
        return detail;
    }

    static java.util.List<String> shownTexts(Activity a) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (android.widget.TextView t : AppTest.views(a.getWindow().getDecorView(), android.widget.TextView.class))
            if (t.isShown()) out.add(t.getText().toString());
        return out;
    }

    @Test
    public void patientSeesTheAppointmentsDetails() throws Exception {
        Store.Appointment a = seed(40);
        AppointmentDetailActivity detail = openFirstUpcoming();
        assertEquals(a.appointmentId, detail.getIntent().getStringExtra("appointmentId"));
        java.util.List<String> shown = shownTexts(detail);
        assertTrue(shown.toString(), shown.contains("Dr. Dana Doctor"));
        assertTrue(shown.toString(), shown.contains("General Medicine"));
        assertTrue(shown.toString(), shown.contains("50.00"));
        assertTrue(shown.toString(), shown.contains(new java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.ENGLISH).format(new java.util.Date(a.startTime))));
    }

    @Test
    public void patientCancelsAConfirmedAppointment() throws Exception {
        Store.Appointment a = seed(40);
        AppointmentDetailActivity detail = openFirstUpcoming();
        View cancelButton = ((DetailScreenBinding) AppTest.binding(detail)).submitButton.header;
        assertTrue("no cancel button to tap", cancelButton.isShown() && cancelButton.isEnabled());
        cancelButton.performClick();
        Intent toCancel = AppTest.nextStarted(detail);
        assertNotNull("the detail screen opened nothing", toCancel);
        assertEquals(CancelAppointmentActivity.class.getName(), toCancel.getComponent().getClassName());
        CancelAppointmentActivity cancel = Robolectric.buildActivity(CancelAppointmentActivity.class, toCancel).setup().get();
        InputFormBinding2 form = AppTest.binding(cancel);
        form.inputField.setText("I feel better");
        form.saveButton.performClick();
        String requested = cancel.getString(com.meltalin.l1nk.R.string.cancellation_request_submitted_successfully);
        AppTest.waitFor(() -> shownTexts(cancel).contains(requested));
        // a confirmed appointment: the patient asks the physician to cancel it
        assertEquals(60, a.status);
        assertEquals("I feel better", a.patientCancellationNotes);
        assertTrue(shownTexts(cancel).toString(), shownTexts(cancel).contains(requested));
    }

    @Test
    public void patientConsentsAndIsSentToPayTheFee() throws Exception {
        Store.Appointment a = seed(20); // the physician accepted; the patient's consent and payment are awaited
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        // the extra the dashboard and the appointment's details give the consent screen
        Intent toConsent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AppointmentConsentActivity.class)
                .putExtra("appointmentId", a.appointmentId);
        AppointmentConsentActivity consent = Robolectric.buildActivity(AppointmentConsentActivity.class, toConsent).setup().get();
        AppTest.settle();
        AppTest.settle(); // the consent screen loads the appointment a second after it opens
        WebPageBinding form = AppTest.binding(consent);
        form.backButton.inputEdit.setText("Pat Patient");
        form.backButton.checkBox.performClick();
        form.agreeButton.performClick();
        Intent next = AppTest.nextStarted(consent);
        assertTrue(a.patientConsented);
        assertEquals("Pat Patient", a.patientConsentBy);
        // the fee is still to be paid: the payment details open, the appointment is not confirmed
        assertNotNull("consent opened nothing", next);
        assertEquals(PaymentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20, a.status);
    }

    @Test
    public void aPendingAppointmentIsCancelledAtOnceNotRequested() throws Exception {
        Store.Appointment a = seed(10);
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        // the extras the appointment's details give the cancel screen
        Intent toCancel = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CancelAppointmentActivity.class)
                .putExtra("appointmentId", a.appointmentId).putExtra("appointmentStatus", "10").putExtra("refundAmount", "50.0");
        CancelAppointmentActivity cancel = Robolectric.buildActivity(CancelAppointmentActivity.class, toCancel).setup().get();
        InputFormBinding2 form = AppTest.binding(cancel);
        form.inputField.setText("   ");
        assertFalse("a blank reason is not accepted", form.saveButton.isClickable());
        form.inputField.setText("Booked by mistake");
        form.saveButton.performClick();
        String cancelled = cancel.getString(com.meltalin.l1nk.R.string.txt_telemedicine_cancelled);
        AppTest.waitFor(() -> shownTexts(cancel).contains(cancelled));
        assertEquals(50, a.status);
        assertEquals("Booked by mistake", a.providerCancellationNotes);
        assertTrue(shownTexts(cancel).toString(), shownTexts(cancel).contains(cancelled));
    }

    @Test
    public void patientOpensThePaymentDetailsOfABookedAppointment() throws Exception {
        Store.Appointment a = seed(10);
        AppointmentDetailActivity detail = openFirstUpcoming();
        View payment = ((DetailScreenBinding) AppTest.binding(detail)).addPhysicianParticipantLayout.secondActionView;
        assertTrue("no payment details entry", payment.isShown());
        AppTest.tap(payment);
        Intent next = AppTest.nextStarted(detail);
        assertEquals(PaymentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.appointmentId, next.getStringExtra("appointmentId"));
    }

    @Test
    public void patientSeesThePrescribedMedicinesListed() throws Exception {
        Store.Appointment a = seed(40);
        for (String code : new String[]{"RX-AMOX-500", "RX-IBU-200"}) {
            Store.Prescription p = new Store.Prescription();
            p.appointmentPrescriptionId = server.store().newId();
            p.appointmentId = a.appointmentId;
            p.prescriptionCode = code;
            server.store().prescriptions.add(p);
        }
        DetailScreenBinding detail = AppTest.binding(openFirstUpcoming());
        androidx.recyclerview.widget.RecyclerView list = detail.includedHeader.historyList;
        assertTrue(AppTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3)); // a header, then each
        for (int i = 1; i <= 2; i++) { list.scrollToPosition(i); AppTest.row(list, i); AppTest.settle(); }
        assertTrue(AppTest.showsText(list, "RX-IBU-200"));
        list.scrollToPosition(1);
        AppTest.row(list, 1);
        AppTest.settle();
        assertTrue(AppTest.showsText(AppTest.row(list, 1).itemView, "RX-AMOX-500"));
        assertTrue("the prescription code is hidden", detail.includedItemOne.subtitleLabel.isShown());
    }

    @Test
    public void patientSeesTheAppointmentsInsurance() throws Exception {
        Store.Appointment a = seed(40);
        a.insuranceType = "HealthFirst";
        a.insuranceMemberId = "GRP-77";
        a.insuranceProvider = "POL-1234";
        AppointmentDetailActivity detail = openFirstUpcoming();
        AppTest.tap(((DetailScreenBinding) AppTest.binding(detail)).addPhysicianParticipantLayout.firstActionView);
        Intent next = AppTest.nextStarted(detail);
        assertEquals(InsuranceDetailActivity.class.getName(), next.getComponent().getClassName());
        InsuranceDetailActivity insurance = Robolectric.buildActivity(InsuranceDetailActivity.class, next).setup().get();
        AppTest.settle();
        java.util.List<String> shown = shownTexts(insurance);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("HealthFirst", "GRP-77", "POL-1234")));
    }
}
