package com.meltalin.link.view.appointmentDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.DetailScreenBinding;
import com.meltalin.link.binding.ActivityCancelAppointmentBinding;
import com.meltalin.link.binding.WebPageBinding;
import com.meltalin.link.view.appointmentconsent.AppointmentConsentActivity;
import com.meltalin.link.view.insurancedetail.InsuranceDetailActivity;
import com.meltalin.link.view.paymentdetail.PaymentDetailActivity;
import com.meltalin.link.view.cancelappointment.CancelAppointmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        return shownTexts(a.getWindow().getDecorView());
    }

    static java.util.List<String> shownTexts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (android.widget.TextView t : AppTest.views(root, android.widget.TextView.class))
            if (t.isShown()) out.add(t.getText().toString());
        return out;
    }

    @Test
    public void patientSeesTheAppointmentsDetails() throws Exception {
        Store.Appointment a = seed(40);
        Store.InfoItem notes = new Store.InfoItem(); // typed by the patient when booking
        notes.infoKey = "patient_notes";
        notes.infoValue = "Headache since Monday.";
        a.patientInfo.add(notes);
        AppointmentDetailActivity detail = openFirstUpcoming();
        assertEquals(a.appointmentId, detail.getIntent().getStringExtra("appointmentId"));
        java.util.List<String> shown = shownTexts(detail);
        assertTrue(shown.toString(), shown.contains("Dr. Dana Doctor"));
        assertTrue(shown.toString(), shown.contains("General Medicine"));
        assertTrue(shown.toString(), shown.contains("50.00"));
        assertTrue(shown.toString(), shown.contains(new java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.ENGLISH).format(new java.util.Date(a.startTime))));
        // the patient's notes under their heading, and no fixed text where notes belong
        assertEquals(shown.toString(), "Headache since Monday.", shown.get(shown.indexOf("Patient notes") + 1));
        assertFalse(shown.toString(), shown.contains("Notes shared by the patient"));
        // no claim about a triage form, which this screen never reads
        assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.contains("triage form")));
        // one participants heading, not one over the appointment's time, and no review the patient never gave
        assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "Participants"));
        assertFalse(shown.toString(), shown.contains("Your review"));
        // no heading over the physician's section, which the patient is not shown
        assertFalse(shown.toString(), shown.contains("Insurance"));
    }

    /** A PDF that the physician (or the patient) added to the appointment, on the server. */
    static Store.StoredFile document(Store.Appointment a, String addedBy) {
        Store.StoredFile pdf = new Store.StoredFile();
        pdf.fileId = server.store().newId();
        pdf.tenantId = a.tenantId;
        pdf.fileName = "referral.pdf";
        pdf.contentType = "application/pdf";
        pdf.bytes = "%PDF-1.4 referral".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        server.store().files.put(pdf.fileId, pdf);
        Store.FileRef ref = new Store.FileRef();
        ref.fileId = pdf.fileId;
        ref.appointmentsFileId = server.store().newId();
        ref.addedBy = addedBy;
        ref.documentTypeId = "1";
        ref.fileUsage = "appointment_file";
        a.appointmentFiles.add(ref);
        return pdf;
    }

    /** The first grid of the physician's documents, once it lists that many cells. */
    static RecyclerView physicianDocuments(Activity detail, int cells) throws InterruptedException {
        RecyclerView documents = AppTest.views(root(detail), RecyclerView.class).stream()
                .filter(l -> l.getAdapter() instanceof PhysicianDocAdapter).findFirst().get();
        assertTrue("the document is not listed", AppTest.waitFor(() -> documents.getAdapter().getItemCount() == cells));
        return documents;
    }

    /** Whether a document row shows the word (its label image). */
    static boolean reads(View row, int word) throws InterruptedException {
        AppTest.settle();
        for (android.widget.ImageView label : AppTest.views(row, android.widget.ImageView.class))
            if (label.isShown() && label.getDrawable() != null && shadowOf(label.getDrawable()).getCreatedFromResId() == word) return true;
        return false;
    }

    /** The cell of a document row that reads the word (its label image): the part a finger taps. */
    static View cell(View row, int word) throws InterruptedException {
        AppTest.settle();
        for (android.widget.ImageView label : AppTest.views(row, android.widget.ImageView.class))
            if (label.isShown() && label.getDrawable() != null && shadowOf(label.getDrawable()).getCreatedFromResId() == word)
                for (View v = label; v != row; v = (View) v.getParent()) if (v.isClickable()) return v;
        throw new AssertionError("no cell reads " + row.getResources().getResourceEntryName(word));
    }

    @Test
    public void patientOpensThePhysiciansDocumentWithTheCellThatReadsOpen() throws Exception {
        document(seed(40), "provider");
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a phone: a PDF draws no picture
        AppointmentDetailActivity detail = openFirstUpcoming();
        View row = AppTest.row(physicianDocuments(detail, 1), 0).itemView; // the document, with no upload cell before it
        assertFalse("the patient's view of a physician's document reads Upload", reads(row, R.drawable.doc_upload_label));
        assertFalse("the patient's view of a physician's document reads Delete", reads(row, R.drawable.doc_delete_label));
        AppTest.tap(cell(row, R.drawable.doc_open_label));
        assertNotNull("the document did not open", AppTest.dialogWith(R.id.pdfView));
    }

    /** The screen's window, under which the tests look for what it shows. */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void patientCancelsAConfirmedAppointment() throws Exception {
        Store.Appointment a = seed(40);
        AppointmentDetailActivity detail = openFirstUpcoming();
        AppTest.tapText(root(detail), "Cancel appointment");
        CancelAppointmentActivity cancel = AppTest.openNext(detail, CancelAppointmentActivity.class);
        ActivityCancelAppointmentBinding form = AppTest.binding(cancel);
        assertEquals("one button per action", java.util.Arrays.asList(form.saveButton, form.cancelButton),
                AppTest.views(root(cancel), android.widget.Button.class).stream().filter(View::isShown).collect(java.util.stream.Collectors.toList()));
        AppTest.type(form.inputField, "I feel better");
        AppTest.tap(form.saveButton);
        String requested = cancel.getString(com.meltalin.l1nk.R.string.cancellation_request_submitted_successfully);
        AppTest.waitFor(() -> shownTexts(cancel).contains(requested));
        // a confirmed appointment: the patient asks the physician to cancel it
        assertEquals(60, a.status);
        assertEquals("I feel better", a.patientCancellationNotes);
        assertTrue(shownTexts(cancel).toString(), shownTexts(cancel).contains(requested));
    }

    @Test
    public void patientConsentsFromTheDetailsAndIsSentToPayTheFee() throws Exception {
        Store.Appointment a = seed(20); // the physician accepted; the patient's consent and payment are awaited
        AppointmentDetailActivity detail = openFirstUpcoming();
        AppTest.tapText(root(detail), "Sign consent");
        AppointmentConsentActivity consent = AppTest.openNext(detail, AppointmentConsentActivity.class);
        AppTest.settle(); // the consent screen loads the appointment a second after it opens
        WebPageBinding form = AppTest.binding(consent);
        assertTrue("the title bar names the screen", AppTest.oneTitleBar(consent, "Consent"));
        assertFalse("no Continue that takes no taps", shownTexts(consent).contains("Continue"));
        AppTest.type(form.backButton.inputEdit, "Pat Patient");
        AppTest.tap(form.backButton.checkBox);
        AppTest.tap(form.agreeButton);
        Intent next = AppTest.nextStarted(consent);
        assertTrue(a.patientConsented);
        assertEquals("Pat Patient", a.patientConsentBy);
        // the fee is still to be paid: the payment details open, the appointment is not confirmed
        assertNotNull("consent opened nothing", next);
        assertEquals(PaymentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20, a.status);
        // once given, the details offer it no more
        assertFalse(shownTexts(openFirstUpcoming()).contains("Sign consent"));
    }

    @Test
    public void aPendingAppointmentIsCancelledAtOnceNotRequested() throws Exception {
        Store.Appointment a = seed(10);
        AppointmentDetailActivity detail = openFirstUpcoming();
        assertFalse("no consent before the physician accepts", shownTexts(detail).contains("Sign consent"));
        AppTest.tapText(root(detail), "Cancel appointment");
        CancelAppointmentActivity cancel = AppTest.openNext(detail, CancelAppointmentActivity.class);
        ActivityCancelAppointmentBinding form = AppTest.binding(cancel);
        AppTest.type(form.inputField, "   ");
        assertFalse("a blank reason is not accepted", form.saveButton.isClickable());
        AppTest.type(form.inputField, "Booked by mistake");
        AppTest.tap(form.saveButton);
        String cancelled = cancel.getString(com.meltalin.l1nk.R.string.txt_telemedicine_cancelled);
        AppTest.waitFor(() -> shownTexts(cancel).contains(cancelled));
        assertEquals(50, a.status);
        assertEquals("Booked by mistake", a.providerCancellationNotes);
        assertTrue(shownTexts(cancel).toString(), shownTexts(cancel).contains(cancelled));
    }

    @Test
    public void patientUploadsADocumentAndReadsThePhysiciansNotes() throws Exception {
        Store.Appointment a = seed(40);
        Store.InfoItem notes = new Store.InfoItem(); // written by the physician in the meeting
        notes.infoKey = "provider_notes";
        notes.infoValue = "Drink plenty of water.";
        a.patientInfo.add(notes);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppointmentDetailActivity detail = openFirstUpcoming();
        java.util.List<String> shown = shownTexts(detail);
        assertEquals("Drink plenty of water.", shown.get(shown.indexOf("Physician notes") + 1));

        AppTest.tapText(root(detail), "Upload a document");
        android.app.Dialog sheet = AppTest.dialogWith(com.meltalin.l1nk.R.id.galleryOption);
        AppTest.tapText(sheet.getWindow().getDecorView(), "Gallery");
        AppTest.answerTheGallery(detail);
        assertTrue("no file attached", AppTest.waitFor(() -> !a.appointmentFiles.isEmpty()));
        assertEquals("PATIENT", a.appointmentFiles.get(0).addedBy);
        assertTrue(server.store().files.containsKey(a.appointmentFiles.get(0).fileId));

        // her grid: one upload cell, then her document, which reads Delete and no Upload
        RecyclerView grid = AppTest.views(root(detail), RecyclerView.class).stream()
                .filter(l -> l.getAdapter() instanceof AppointmentDocAdapter).findFirst().get();
        assertTrue("the upload is not listed", AppTest.waitFor(() -> grid.getAdapter().getItemCount() == 2));
        View upload = AppTest.row(grid, 0).itemView;
        assertTrue(reads(upload, R.drawable.doc_upload_label));
        assertFalse(reads(upload, R.drawable.doc_open_label) || reads(upload, R.drawable.doc_delete_label));
        View document = AppTest.row(grid, 1).itemView;
        assertFalse("her document reads Upload", reads(document, R.drawable.doc_upload_label));
        assertTrue("her document offers no Delete", reads(document, R.drawable.doc_delete_label));
        // the upload cell's right half, blank while it held a document cell, opens the upload sheet too
        org.robolectric.shadows.ShadowToast.reset();
        AppTest.stroke(upload, upload.getWidth() * 0.75f, upload.getHeight() / 2f);
        android.app.Dialog again = AppTest.dialogWith(com.meltalin.l1nk.R.id.galleryOption);
        assertTrue("the upload sheet did not open", again != sheet && again.isShowing());
        assertFalse(org.robolectric.shadows.ShadowToast.shownToastCount() > 0
                && org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Something went wrong"));

        // with her document the video visit shows the section patient files bring (binding_4): the upload note
        // and file grid the screen fills, and no place, status or fee that nothing fills
        DetailScreenBinding screen = AppTest.binding(openFirstUpcoming());
        assertTrue("no section for the patient's files", screen.layoutEighth.isShown());
        assertTrue("the upload note is hidden", screen.includedToolbar.detailLabel.isShown());
        java.util.List<String> after = shownTexts((Activity) screen.getRoot().getContext());
        assertTrue(after.toString(), after.contains(screen.includedToolbar.detailLabel.getText().toString()));
        for (String unfilled : new String[]{"Open the address on the map", "Appointment confirmed", "Request fee"})
            assertFalse(after.toString(), after.contains(unfilled));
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
            p.createdAt = 1_700_000_000_000L; // written on Nov 14, 2023
            server.store().prescriptions.add(p);
        }
        document(a, "provider");
        a.appointmentFiles.get(0).fileUsage = "prescription_file"; // the physician's prescription file
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a phone: a PDF draws no picture
        DetailScreenBinding detail = AppTest.binding(openFirstUpcoming());
        androidx.recyclerview.widget.RecyclerView list = detail.includedHeader.historyList;
        assertTrue(AppTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3)); // a header, then each
        for (int i = 1; i <= 2; i++) { list.scrollToPosition(i); AppTest.row(list, i); AppTest.settle(); }
        assertTrue(AppTest.showsText(list, "RX-IBU-200"));
        list.scrollToPosition(1);
        AppTest.row(list, 1);
        AppTest.settle();
        assertTrue(AppTest.showsText(AppTest.row(list, 1).itemView, "RX-AMOX-500"));
        // each row is dated when its prescription was written, not when the list loaded, under "Date"
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.ENGLISH);
        java.util.List<String> row = shownTexts(AppTest.row(list, 1).itemView);
        assertEquals(row.toString(), "RX-AMOX-500", row.get(0));
        assertTrue(row.toString(), row.get(1).startsWith(day.format(new java.util.Date(1_700_000_000_000L))));
        list.scrollToPosition(0);
        AppTest.settle();
        assertEquals(java.util.Arrays.asList("Prescription", "Date"), shownTexts(AppTest.row(list, 0).itemView));
        assertTrue("the prescription code is hidden", detail.includedItemOne.subtitleLabel.isShown());
        assertFalse(shownTexts((Activity) detail.getRoot().getContext()).contains("No prescriptions yet"));
        assertEquals("one call button", 1, java.util.Collections.frequency(shownTexts((Activity) detail.getRoot().getContext()), "Join Call"));
        // her prescription grid: the physician's file alone, which reads Open and neither Upload nor Delete
        assertEquals(1, detail.includedItemOne.recyclerView.getAdapter().getItemCount());
        View file = AppTest.row(detail.includedItemOne.recyclerView, 0).itemView;
        assertFalse("the patient's prescription file reads Upload", reads(file, R.drawable.doc_upload_label));
        assertFalse("the patient's prescription file reads Delete", reads(file, R.drawable.doc_delete_label));
        AppTest.tap(cell(file, R.drawable.doc_open_label));
        assertNotNull("the file did not open", AppTest.dialogWith(R.id.pdfView));
    }

    @Test
    public void aRejectedAppointmentOffersNoCall() throws Exception {
        seed(30);
        assertFalse(shownTexts(openFirstUpcoming()).contains("Join Call"));
    }

    @Test
    public void patientSeesTheAppointmentsInsurance() throws Exception {
        Store.Appointment a = seed(40);
        a.insuranceType = "HealthFirst";
        a.insuranceMemberId = "GRP-77";
        a.insuranceProvider = "POL-1234";
        AppointmentDetailActivity detail = openFirstUpcoming();
        AppTest.tap(((DetailScreenBinding) AppTest.binding(detail)).addPhysicianParticipantLayout.firstActionView);
        InsuranceDetailActivity insurance = AppTest.openNext(detail, InsuranceDetailActivity.class);
        // each value right under its label
        java.util.List<String> shown = shownTexts(insurance);
        assertEquals(shown.toString(), "HealthFirst", shown.get(shown.indexOf("Insurance type") + 1));
        assertEquals(shown.toString(), "GRP-77", shown.get(shown.indexOf("Member ID") + 1));
        assertEquals(shown.toString(), "POL-1234", shown.get(shown.indexOf("Insurance provider") + 1));
        // no card files: no side of the card is shown
        assertFalse(insurance.findViewById(R.id.frontImage).isShown() || insurance.findViewById(R.id.backImage).isShown());
    }
}
