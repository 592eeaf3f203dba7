/*
 * Robolectric tests walk a patient through booking from the dashboard, tapping what a person would
 * tap, then checking both the screens and the appointments, files and cards the local server
 * stored. setUp resets the store and the organisation flags before each test. The static helpers
 * are chained, tapBook, then physicianAndTime, then detailsAndNotes, and videoCallUpToHowToPay
 * bundles them up to the how-to-pay step. Screens are read the way a person reads them: readAfter
 * finds the text that follows a label by position, and shown returns the current step's fragment.
 * booked() then checks the single stored appointment for fields every flow shares.
 */
package com.meltalin.link.view.allphysicians.bookappointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityDashboardBinding;
import com.meltalin.link.binding.AddressFormBinding;
import com.meltalin.link.binding.CheckoutBinding;
import com.meltalin.link.binding.CommentListBinding;
import com.meltalin.link.binding.ControlPanelBinding;
import com.meltalin.link.binding.DetailScreenBinding;
import com.meltalin.link.binding.EditFormBinding;
import com.meltalin.link.binding.EventsListBinding;
import com.meltalin.link.binding.ListFragmentBinding;
import com.meltalin.link.binding.NoteEditBinding;
import com.meltalin.link.binding.PaymentMethodItemBinding;
import com.meltalin.link.binding.PhysicianCardBinding;
import com.meltalin.link.binding.ReportBinding;
import com.meltalin.link.binding.ActivitySelfPaymentNewBinding;
import com.meltalin.link.dialog.CityPickerHelper;
import com.meltalin.link.dialog.StatePickerDialog;
import com.meltalin.link.view.acceptandcreateappointment.AcceptAppointmentActivity;
import com.meltalin.link.view.allphysicians.AllPhysiciansActivity;
import com.meltalin.link.view.allphysicians.newbooking.BookingFlowActivity;
import com.meltalin.link.view.allphysicians.newbooking.FirstBookingFragment;
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;
import com.meltalin.link.view.dashboard.DashboardActivity;
import com.meltalin.link.view.insurancedetail.InsuranceDetailActivity;
import com.meltalin.link.view.paymentdetail.PaymentDetailActivityNew;
import com.meltalin.link.view.profile.address.PatientAddressActivity;
import com.meltalin.link.view.profile.address.PatientAddressListActivity;
import com.meltalin.link.view.triageForm.TriageFormActivity;
import com.meltalin.link.view.triageForm.TriageFormSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;


import localapi.Store;

/**
 * The patient books from the dashboard, tapping what is shown: a video call paid by card (billing refuses every
 * payment), a promotion after a refused code, a video call with insurance confirmed from its summary (its insurance
 * details then show the card to both sides), and a house call at a new address with the triage answered and payments
 * off (her insurance card on file), which the physician then accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class BookAppointmentTest extends ScreenTest {
    /**
     * Runs before each test. It empties the appointment, exception-slot, address and triage lists
     * so that booked() can demand exactly one appointment. It also resets the two organisation
     * flags that the house-call test changes.
     */
    @Before
    public void setUp() {
        server.store().appointments.clear();
        server.store().exceptionSlots.clear();
        server.store().addresses.clear();
        server.store().triageAnswers.clear();
        server.store().organisations.get(0).configurations.put("pre_booking_triage_enabled", "false");
        server.store().organisations.get(0).configurations.put("payment_enabled", "true");
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        // The patient's insurance files and profile info are rebuilt each time. Tests add
        // insurance files to this patient, and the details step reads the birth date and gender
        // kept here.
        patient.patientInsuranceFiles.clear();
        patient.patientInfo.clear();
        patient.patientInfo.add(info("birth_date", "631152000000"));
        patient.patientInfo.add(info("patient_gender", "F"));
        // the physician's own video fee takes the place of the organisation's 50
        server.store().userByEmail(Store.PHYSICIAN_EMAIL).providerConfigurations.put("provider_fees", "80");
    }

    /**
     * Builds a profile info entry with its data type set to "string", whatever the value holds.
     */
    static Store.InfoItem info(String key, String value) {
        Store.InfoItem i = new Store.InfoItem();
        i.infoKey = key;
        i.infoKeyDataType = "string";
        i.infoValue = value;
        return i;
    }

    /**
     * The fragment in the bookAppointment container, which holds the current booking step. Null
     * when no fragment is attached.
     */
    static Fragment shown(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.bookAppointment);
    }

    /**
     * The window's decor view, so that searches cover the whole screen rather than one fragment.
     */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Logs in as the patient and taps the dashboard's booking button; the dashboard. */
    static DashboardActivity tapBook() throws Exception {
        // openNext builds the activity the login screen started, which must be the dashboard. What
        // the booking button then opens depends on the organisation flags set before the call.
        DashboardActivity dashboard = AppTest.openNext(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD), DashboardActivity.class);
        AppTest.tap(((ActivityDashboardBinding) AppTest.binding(dashboard)).appBarMain.includeBinding.submitButton);
        return dashboard;
    }

    /** The physician's row, the first free time of the first day offered; the booking screen on its details step. */
    static BookAppointmentActivity physicianAndTime(AllPhysiciansActivity list) throws Exception {
        // Only the first row is used, so the seeded physician is expected first in the list.
        PhysicianCardBinding physician = DataBindingUtil.getBinding(AppTest.row(((ListFragmentBinding) AppTest.binding(list)).listRecycler, 0).itemView);
        AppTest.tap(physician.callButton);
        BookAppointmentActivity booking = AppTest.openNext(list, BookAppointmentActivity.class);
        assertTrue(shown(booking) instanceof FirstBookingFragment);
        ReportBinding slots = DataBindingUtil.getBinding(shown(booking).getView());
        assertTrue("no times from the server", AppTest.waitFor(() -> slots.callLog.isShown() && slots.callLog.getAdapter().getItemCount() > 0));
        assertTrue("no days to pick", slots.smsLog.isShown() && slots.smsLog.getAdapter().getItemCount() > 0);
        assertFalse("request before a time is chosen", slots.actionButton.isClickable());
        // Searches every shown TextView in the whole window for the rating label, so a label
        // outside the fragment's own view is caught too.
        assertFalse("a rating label with no rating", AppTest.views(root(booking), android.widget.TextView.class).stream()
                .anyMatch(t -> t.isShown() && t.getText().toString().equals("Patient rating")));
        // Picks the first time of the preselected day. settle lets the step change finish before
        // the caller reads shown() again.
        AppTest.tapRow(slots.callLog, 0);
        AppTest.tap(slots.actionButton);
        AppTest.settle();
        return booking;
    }

    /** Details step: the patient books for themself (their details come from the profile); the notes step, saved. */
    static void detailsAndNotes(BookAppointmentActivity booking) throws Exception {
        // Tapping the patient's own name picks them as the person the appointment is for. The form
        // is then submitted with their profile details.
        AppTest.tapText(shown(booking).getView(), "Pat Patient");
        AppTest.settle();
        AppTest.tap(((AddressFormBinding) DataBindingUtil.getBinding(shown(booking).getView())).submitButton);
        AppTest.settle();
        assertTrue(shown(booking) instanceof DocumentsAndNotesFragment);
        CommentListBinding notes = DataBindingUtil.getBinding(shown(booking).getView());
        // A fresh booking lists no documents, so any row here would have come from elsewhere.
        assertEquals("a document nobody uploaded is listed", 0, notes.commentList.getAdapter().getItemCount());
        AppTest.type(notes.comment, "Cough for a week");
        // Save on the notes page stores the comment and leads on to the next step, which each
        // caller checks.
        AppTest.tapText(shown(booking).getView(), "Save");
        AppTest.settle();
    }

    /** A video call with the physician up to the how-to-pay step (payments on). */
    static BookAppointmentActivity videoCallUpToHowToPay() throws Exception {
        // The chain runs dashboard, booking type, physician list, time, details, notes. Each
        // openNext builds the activity the previous one started.
        DashboardActivity dashboard = tapBook();
        BookingFlowActivity type = AppTest.openNext(dashboard, BookingFlowActivity.class);
        AppTest.tap(((ControlPanelBinding) AppTest.binding(type)).rightLayout); // video consultation
        AllPhysiciansActivity list = AppTest.openNext(type, AllPhysiciansActivity.class);
        PhysicianCardBinding row = DataBindingUtil.getBinding(AppTest.row(((ListFragmentBinding) AppTest.binding(list)).listRecycler, 0).itemView);
        // The card's fee must show 80, the physician's own fee set in setUp. The assertion message
        // shows the text actually read.
        assertTrue(row.feeText.getText().toString(), row.feeText.getText().toString().contains("80 per appointment"));
        BookAppointmentActivity booking = physicianAndTime(list);
        detailsAndNotes(booking);
        assertTrue(shown(booking) instanceof HowToPayFragment);
        return booking;
    }

    /** The one appointment the server holds, with the slot its start time falls in. */
    static Store.Appointment booked() {
        // Exactly one appointment must exist, which is why setUp clears the list.
        assertEquals(1, server.store().appointments.size());
        Store.Appointment a = server.store().appointments.get(0);
        // The start hour is read in the appointment's own time zone, or UTC when none is set. For
        // example, a start at 14:00 gives hour 14: that is not under 12 but is under 17, so the
        // slot must read afternoon.
        int hour = java.time.Instant.ofEpochMilli(a.startTime).atZone(java.time.ZoneId.of(a.timezone == null ? "UTC" : a.timezone)).getHour();
        assertEquals(hour < 12 ? "morning" : hour < 17 ? "afternoon" : "evening", a.appointmentSlot);
        assertEquals(10, a.status);
        // No flow in these tests completes a charge, so the transaction status must not read
        // Success or paid in any letter case.
        assertFalse("Success".equalsIgnoreCase(a.transactionStatus) || "paid".equalsIgnoreCase(a.transactionStatus));
        return a;
    }

    /** The shown text a person reads next after the label: beside it on its line, else the first line under it. */
    static String readAfter(View root, String label) {
        // Only shown views with text are kept, so empty placeholders never sit between a label and
        // its value.
        java.util.List<android.widget.TextView> shown = new java.util.ArrayList<>();
        for (android.widget.TextView t : AppTest.views(root, android.widget.TextView.class))
            if (t.isShown() && t.getText().length() > 0) shown.add(t);
        // Sorts top to bottom, then left to right. A label at (10, 100) and a value at (200, 100)
        // share a row, so the value comes right after the label. A value at (10, 140) follows only
        // when nothing else sits to the label's right on its row.
        shown.sort(java.util.Comparator.comparingInt((View t) -> at(t)[1]).thenComparingInt(t -> at(t)[0]));
        // The first text equal to the label wins. A label that is last in the order, or not shown
        // at all, gives null.
        for (int i = 0; i < shown.size() - 1; i++)
            if (shown.get(i).getText().toString().equals(label)) return shown.get(i + 1).getText().toString();
        return null;
    }

    static int[] at(View v) {
        int[] xy = new int[2];
        // Fills the array with the view's x and y on screen, in that order.
        v.getLocationOnScreen(xy);
        return xy;
    }

    /** The app's own alert for a refused payment. */
    static void unpaidAlertShown() throws InterruptedException {
        // Waits for the alert sheet with this title and message, then taps OK to dismiss it.
        Dialog alert = AppTest.sheet("Alert", "Payment could not be taken. The appointment is unpaid.", true, "OK");
        AppTest.tapText(alert.getWindow().getDecorView(), "OK");
    }

    @Test
    public void patientBooksAVideoCallAndTheTypedCardIsRefusedByBilling() throws Exception {
        BookAppointmentActivity booking = videoCallUpToHowToPay();
        CheckoutBinding pay = DataBindingUtil.getBinding(shown(booking).getView());
        java.util.List<RadioButton> modes = AppTest.views(pay.getRoot(), RadioButton.class);
        // The radio buttons come in layout order: index 0 is insurance and index 1 is self pay,
        // which must be ticked by default.
        assertEquals("Self pay", modes.get(1).getText().toString());
        assertTrue("self pay is not ticked", modes.get(1).isChecked());
        assertFalse(modes.get(0).isChecked());
        // The fee and the amount due are formatted differently, one with a decimal and one
        // without, so both strings are matched exactly.
        assertEquals("$ 80.0", readAfter(pay.getRoot(), "Professional fee"));
        assertEquals("$ 80", readAfter(pay.getRoot(), "Amount to pay"));
        // For self pay, continuing opens PaymentDetailActivityNew, which openNext builds from the
        // intent the booking screen started.
        AppTest.tapText(pay.getRoot(), "Continue to payment");
        PaymentDetailActivityNew payment = AppTest.openNext(booking, PaymentDetailActivityNew.class);

        // no saved card: the patient types one, and the expiry is checked first
        AppTest.tapText(root(payment), "Pay with a new card");
        ActivitySelfPaymentNewBinding card = AppTest.binding(payment);
        AppTest.type(card.firstInput, "4242424242424242");
        AppTest.type(card.thirdInput, "1330"); // the slash comes by itself
        AppTest.type(card.secondInput, "123");
        // Typing 1330 turns into 13/30, a month of 13. The field shows an error, the pay button
        // takes no taps, and no appointment exists yet.
        assertEquals("13/30", card.thirdInput.getText().toString());
        assertEquals("Invalid expiry date", String.valueOf(card.inputLayout.getError()));
        assertFalse("paid with month 13", card.secondButton.isClickable());
        assertTrue(server.store().appointments.isEmpty());
        // A valid month clears the error and makes the pay button tappable.
        AppTest.type(card.thirdInput, "1230");
        assertNull(card.inputLayout.getError());
        assertTrue(card.secondButton.isClickable());
        AppTest.tap(card.secondButton); // the booking is made, then the card is paid with
        unpaidAlertShown();

        // The booking is stored even though billing refused the card. The test expects the seeded
        // patient and physician ids, type id 1 for this video call and the 80 fee.
        Store.Appointment a = booked();
        assertEquals("2002", a.providerUserId);
        assertEquals("2001", a.patientUserId);
        assertEquals("1", a.appointmentTypeId);
        assertEquals(80.0, a.appointmentFee, 0.001);
        // The start must lie no more than an hour in the past, and the 30-minute length is
        // 1,800,000 ms.
        assertTrue(a.startTime > System.currentTimeMillis() - 3_600_000L);
        assertEquals(30 * 60_000L, a.endTime - a.startTime);
        assertTrue(a.promoCode == null || a.promoCode.isEmpty());
        // After the alert is dismissed, the payment screen starts nothing further.
        assertNull(AppTest.nextStarted(payment));
    }

    /** Taps the card side's upload view and picks a picture from the gallery; the id of the file the server took. */
    static String upload(Activity screen, Runnable tapUpload) throws Exception {
        // Snapshots the stored file ids so the one new id after the gallery answer is the uploaded
        // file. Zero or two new files fail the size check.
        Set<String> files = new HashSet<>(server.store().files.keySet());
        tapUpload.run();
        AppTest.tapText(AppTest.dialogWith(R.id.galleryOption).getWindow().getDecorView(), "Gallery");
        AppTest.answerTheGallery(screen);
        Set<String> added = new HashSet<>(server.store().files.keySet());
        added.removeAll(files);
        assertEquals(1, added.size());
        return added.iterator().next();
    }

    @Test
    public void aVideoCallWithInsuranceShowsItsSummaryEachValueUnderItsLabel() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BookAppointmentActivity booking = videoCallUpToHowToPay();
        CheckoutBinding pay = DataBindingUtil.getBinding(shown(booking).getView());
        AppTest.tapText(pay.getRoot(), "Insurance");
        java.util.List<RadioButton> modes = AppTest.views(pay.getRoot(), RadioButton.class);
        // Tapping the Insurance text must move the tick from self pay at index 1 to insurance at
        // index 0.
        assertTrue("insurance is not ticked", modes.get(0).isChecked() && !modes.get(1).isChecked());
        AppTest.type(pay.etInsuranceProvider, "HealthFirst");
        AppTest.type(pay.etMemberId, "GRP-77");
        // the type picked stays under its label
        AppTest.tap(pay.etInsuranceType);
        // Row 1 of the type sheet's list is expected to read PPO, which then shows as the value
        // after the Insurance type label.
        AppTest.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.insurance_type_rv), 1);
        assertEquals("PPO", readAfter(pay.getRoot(), "Insurance type"));
        // the card's back by its words; then its front by the view that shows up with a back, its word on a placeholder
        String back = upload(booking, () -> AppTest.tapText(pay.getRoot(), "Back of the card: tap to upload"));
        assertEquals("Front of the card: tap to upload", pay.ivBackDelete.getContentDescription());
        // Once the back is uploaded, ivBackDelete carries the front's upload text as its
        // description, and tapping it starts the front upload.
        String front = upload(booking, () -> AppTest.tap(pay.ivBackDelete));
        AppTest.tapText(pay.getRoot(), "Continue to payment");
        // With insurance chosen, continuing opens AppointmentSummaryActivityNew rather than the
        // payment screen.
        AppointmentSummaryActivityNew summary = AppTest.openNext(booking, AppointmentSummaryActivityNew.class);
        // Reduces each stored insurance file to its id and preference, keeping the stored order.
        List<String> card = server.store().userByEmail(Store.PATIENT_EMAIL).patientInsuranceFiles.stream()
                .map(f -> f.get("insuranceFileId") + " " + f.get("preference")).collect(Collectors.toList());
        assertEquals(List.of(front + " 1", back + " 2"), card); // the front is side 1, the back side 2
        assertEquals("PPO", server.store().userByEmail(Store.PATIENT_EMAIL).insuranceType);
        // The summary loads the physician after it opens, so the name is polled rather than read
        // once.
        assertTrue("no physician", AppTest.waitFor(() -> "Dr. Dana Doctor".equals(readAfter(root(summary), "Physician"))));
        assertEquals("Pending confirmation", readAfter(root(summary), "Status"));
        AppTest.tapText(root(summary), "Confirm booking");
        AppTest.openNext(summary, AppointmentRequestSentActivity.class);
        // Confirming creates the appointment, and booked() also checks its slot, status and unpaid
        // state.
        assertEquals("2002", booked().providerUserId);
        // the appointment's insurance details show both sides of the card, to the patient and to the physician
        insuranceCardShown(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD);
        insuranceCardShown(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
    }

    @Test
    public void aClinicVisitWithNoClinicAddressOnFileOpensItsSummary() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BookingFlowActivity type = AppTest.openNext(tapBook(), BookingFlowActivity.class);
        AppTest.tapText(root(type), "Clinic visit"); // the physician has no clinic address
        AllPhysiciansActivity list = AppTest.openNext(type, AllPhysiciansActivity.class);
        // The clinic flow taps the card's call button and picks a time the same way
        // physicianAndTime does, without that helper's extra checks.
        AppTest.tap(((PhysicianCardBinding) DataBindingUtil.getBinding(AppTest.row(((ListFragmentBinding) AppTest.binding(list)).listRecycler, 0).itemView)).callButton);
        BookAppointmentActivity booking = AppTest.openNext(list, BookAppointmentActivity.class);
        ReportBinding slots = DataBindingUtil.getBinding(shown(booking).getView());
        assertTrue(AppTest.waitFor(() -> slots.callLog.isShown() && slots.callLog.getAdapter().getItemCount() > 0));
        AppTest.tapRow(slots.callLog, 0);
        AppTest.tap(slots.actionButton);
        AppTest.settle();
        detailsAndNotes(booking);
        CheckoutBinding pay = DataBindingUtil.getBinding(shown(booking).getView());
        AppTest.tapText(pay.getRoot(), "Insurance");
        AppTest.type(pay.etInsuranceProvider, "HealthFirst");
        AppTest.type(pay.etMemberId, "GRP-77");
        // Only the back of the card is uploaded here, yet continuing still opens the summary.
        upload(booking, () -> AppTest.tapText(pay.getRoot(), "Back of the card: tap to upload"));
        AppTest.tapText(pay.getRoot(), "Continue to payment");
        AppointmentSummaryActivityNew summary = AppTest.openNext(booking, AppointmentSummaryActivityNew.class);
        assertEquals("Pending confirmation", readAfter(root(summary), "Status"));
        // The test expects clinic visits to be stored with type id 3.
        assertEquals("3", booked().appointmentTypeId);
    }

    @Test
    public void aCardPictureThatTheGalleryGivesNoFilePathForUploadsNothingAndTheStepStays() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BookAppointmentActivity booking = videoCallUpToHowToPay();
        CheckoutBinding pay = DataBindingUtil.getBinding(shown(booking).getView());
        AppTest.tapText(pay.getRoot(), "Insurance");
        // Snapshots the stored file ids, to compare after the gallery answer and show that nothing
        // was uploaded.
        Set<String> files = new HashSet<>(server.store().files.keySet());
        AppTest.tapText(pay.getRoot(), "Back of the card: tap to upload");
        AppTest.tapText(AppTest.dialogWith(R.id.galleryOption).getWindow().getDecorView(), "Gallery");
        // a picture kept in the cloud: its provider names it but has no file path for it
        android.content.Intent gallery = shadowOf(booking).getNextStartedActivity();
        android.net.Uri cloud = android.net.Uri.parse("content://cloud.photos/pictures/1");
        // A cursor with only a display-name column, so a query for this content URI yields a name
        // but no path column.
        org.robolectric.fakes.RoboCursor noPath = new org.robolectric.fakes.RoboCursor();
        noPath.setColumnNames(java.util.Collections.singletonList(android.provider.OpenableColumns.DISPLAY_NAME));
        noPath.setResults(new Object[][]{{"card.jpg"}});
        shadowOf(booking.getContentResolver()).setCursor(cloud, noPath);
        // Hands the activity a successful gallery result carrying the URI, as if the picker had
        // returned it.
        shadowOf(booking).receiveResult(gallery, Activity.RESULT_OK, new android.content.Intent().setData(cloud));
        AppTest.settle();
        // No new file reached the server, the step is still how-to-pay, and the back-of-card
        // prompt is still shown.
        assertEquals(files, server.store().files.keySet());
        assertTrue(shown(booking) instanceof HowToPayFragment);
        assertTrue(AppTest.showsText(pay.getRoot(), "Back of the card: tap to upload"));
    }

    /** Opens the only appointment's insurance details: each side of the card is shown, and a tap opens it full size. */
    static void insuranceCardShown(String email, String password) throws Exception {
        // Logs in with the given account and opens its upcoming appointment. With one appointment
        // in the store, this is the one just booked.
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(email, password);
        AppTest.tap(((DetailScreenBinding) AppTest.binding(detail)).addPhysicianParticipantLayout.firstActionView);
        InsuranceDetailActivity insurance = AppTest.openNext(detail, InsuranceDetailActivity.class);
        // the appointment holds the insurance the patient typed and picked, each under its label
        assertEquals("PPO", readAfter(root(insurance), "Insurance type"));
        assertEquals("GRP-77", readAfter(root(insurance), "Member ID"));
        assertEquals("HealthFirst", readAfter(root(insurance), "Insurance provider"));
        // The same checks run for the front and the back image. Each must load as a bitmap, and
        // its full-size dialog must be more than four times the thumbnail's width before it is
        // closed.
        for (int side : new int[]{R.id.frontImage, R.id.backImage}) {
            ImageView picture = insurance.findViewById(side);
            assertTrue(email + ": no picture", AppTest.waitFor(() -> picture.isShown() && picture.getDrawable() instanceof BitmapDrawable));
            AppTest.tap(picture);
            Dialog full = AppTest.dialogWith(R.id.insuranceImages);
            ImageView large = full.findViewById(R.id.insuranceImages);
            assertTrue(email + ": not full size", AppTest.waitFor(() -> large.isShown() && large.getDrawable() instanceof BitmapDrawable));
            assertTrue(large.getWidth() > 4 * picture.getWidth());
            AppTest.tapCloseIcon(full);
        }
    }

    /** The tick drawn on a saved card's row: green when it is the chosen card. */
    static int tick(RecyclerView cards, int position) {
        // Reads the resource id the row's right icon drawable was created from, which the test
        // compares with the green and grey tick drawables.
        PaymentMethodItemBinding row = DataBindingUtil.getBinding(AppTest.row(cards, position).itemView);
        return shadowOf(row.rightIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void welcome10AfterARefusedCodeAndTheChosenSavedCardIsRefusedByBilling() throws Exception {
        // Adds two saved cards for patient id 2001, with 4242 marked as default. The finally block
        // clears every card from the store afterwards.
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
            BookAppointmentActivity booking = videoCallUpToHowToPay();
            CheckoutBinding pay = DataBindingUtil.getBinding(shown(booking).getView());
            // the insurance types sheet lists the types and closes
            AppTest.tap(pay.etInsuranceType);
            // The insurance type sheet must open with its title and list HMO, and is closed again
            // without a pick.
            Dialog types = AppTest.sheet("Select insurance type", null, true);
            assertTrue(AppTest.showsText(types.getWindow().getDecorView(), "HMO"));
            AppTest.tapCloseIcon(types);

            // The promo field is the one EditText whose class is exactly AppCompatEditText. The
            // class equality skips subclasses such as TextInputEditText.
            EditText code = AppTest.views(pay.getRoot(), androidx.appcompat.widget.AppCompatEditText.class).stream()
                    .filter(e -> e.getClass() == androidx.appcompat.widget.AppCompatEditText.class).findFirst().get();
            AppTest.type(code, "NOSUCHCODE");
            AppTest.tap(pay.btnApply);
            AppTest.settle();
            // An unknown code shows the invalid message, and Remove promo code clears it before
            // the valid code is typed.
            assertEquals("Invalid promo code.", pay.tvPromoError.getText().toString());
            assertTrue(pay.tvPromoError.isShown());
            AppTest.tapText(pay.getRoot(), "Remove promo code");
            AppTest.type(code, "WELCOME10");
            AppTest.tap(pay.btnApply);
            AppTest.settle();
            // With WELCOME10 applied, the estimated total must contain 72.0, which is 8 below the
            // 80 fee. The message shows the text actually read.
            assertTrue(pay.tvEstimated.getText().toString(), pay.tvEstimated.getText().toString().contains("72.0"));
            AppTest.tapText(pay.getRoot(), "Continue to payment");
            PaymentDetailActivityNew payment = AppTest.openNext(booking, PaymentDetailActivityNew.class);

            ActivitySelfPaymentNewBinding cards = AppTest.binding(payment);
            // The adapter may be attached late, so the wait checks for null before counting the
            // two saved cards.
            assertTrue("no saved cards", AppTest.waitFor(() -> cards.itemList.getAdapter() != null && cards.itemList.getAdapter().getItemCount() == 2));
            // both cards are listed on the screen at once, the default one chosen
            assertTrue(AppTest.row(cards.itemList, 0).itemView.isShown() && AppTest.row(cards.itemList, 1).itemView.isShown());
            // The first row's bottom equals the second row's top, so the rows sit one under the
            // other with no gap.
            assertEquals(cards.itemList.getChildAt(0).getBottom(), cards.itemList.getChildAt(1).getTop());
            assertEquals(R.drawable.ic_green_tick, tick(cards.itemList, 0));
            // Tapping the second card moves the green tick to it and turns the first card's tick
            // grey.
            AppTest.tapRow(cards.itemList, 1);
            assertEquals(R.drawable.ic_green_tick, tick(cards.itemList, 1));
            assertEquals(R.drawable.ic_grey_tick, tick(cards.itemList, 0));
            AppTest.tap(cards.thirdButton); // Pay, under the saved cards
            unpaidAlertShown();

            // The refused payment still leaves the booking in the store, with the applied promo
            // code on it.
            Store.Appointment a = booked();
            assertEquals("WELCOME10", a.promoCode);
            assertNull(AppTest.nextStarted(payment));
        } finally {
            server.store().cards.clear();
        }
    }

    /** The triage form answered briefly: a symptom, how many days and how the patient feels, no travel, no contact. */
    static Activity answerTriage(DashboardActivity dashboard) throws Exception {
        // The triage opens from the dashboard, and its first page sits in the triageform
        // container.
        TriageFormActivity form = AppTest.openNext(dashboard, TriageFormActivity.class);
        NoteEditBinding symptoms = DataBindingUtil.getBinding(form.getSupportFragmentManager().findFragmentById(R.id.triageform).getView());
        // Tapping the symptom field opens a suggestion list, whose first row is picked and sent.
        AppTest.tap(symptoms.editText);
        AppTest.settle();
        AppTest.tapRow(symptoms.recycler, 0);
        AppTest.tap(symptoms.fileSendButton);
        AppTest.settle();
        // The fragment is looked up again after each step because the page in the container has
        // changed.
        View page = form.getSupportFragmentManager().findFragmentById(R.id.triageform).getView();
        java.util.List<EditText> answers = AppTest.views(page.findViewById(R.id.dynamicView), EditText.class);
        // Of the EditTexts in dynamicView, index 0 gets the number of days and index 3 how the
        // patient feels. The others are left empty.
        AppTest.type(answers.get(0), "3");
        AppTest.type(answers.get(3), "Tired");
        AppTest.tap(page.findViewById(R.id.btnNext));
        AppTest.settle();
        page = form.getSupportFragmentManager().findFragmentById(R.id.triageform).getView();
        LinearLayout questions = page.findViewById(R.id.dynamicView);
        // On the last page the first and third questions are answered No, then the form is
        // submitted.
        AppTest.tapText(questions.getChildAt(0), "No");
        AppTest.tapText(questions.getChildAt(2), "No");
        AppTest.tap(page.findViewById(R.id.submitBtn));
        TriageFormSuccessActivity thanks = AppTest.openNext(form, TriageFormSuccessActivity.class);
        AppTest.tapText(root(thanks), "Continue");
        // Returns the thanks screen so the caller can open the booking type screen it starts.
        return thanks;
    }

    @Test
    public void aHouseCallAtANewAddressWithTheTriageIsConfirmedWithPaymentsOffAndThePhysicianAcceptsIt() throws Exception {
        // This test turns triage on and payments off. setUp resets both flags before the next
        // test.
        server.store().organisations.get(0).configurations.put("pre_booking_triage_enabled", "true");
        server.store().organisations.get(0).configurations.put("payment_enabled", "false");
        for (String side : new String[]{"1", "2"}) { // the patient's insurance card, both sides on file
            Store.StoredFile card = new Store.StoredFile();
            card.fileId = server.store().newId();
            card.type = "insurance";
            card.fileName = "card.png";
            card.contentType = "image/png";
            // The files are stored with empty content. Only their ids and the preferences 1 and 2
            // on the patient matter here.
            card.bytes = new byte[0];
            server.store().files.put(card.fileId, card);
            server.store().userByEmail(Store.PATIENT_EMAIL).patientInsuranceFiles.add(Map.of("insuranceFileId", card.fileId, "preference", side));
        }
        Activity thanks = answerTriage(tapBook());
        // The triage id the server stored, which is later expected on the appointment.
        String triageId = server.store().triageAnswers.get(0).preBookingTriageId;
        BookingFlowActivity type = AppTest.openNext(thanks, BookingFlowActivity.class);
        AppTest.tapText(root(type), "House call");

        // a new address, saved to the profile from the booking
        ActivityController<PatientAddressListActivity> addresses =
                Robolectric.buildActivity(PatientAddressListActivity.class, AppTest.nextStarted(type)).setup();
        // The address list is kept as a controller so that pause and resume can be driven later on
        // the same activity.
        AppTest.settle();
        AppTest.tapText(root(addresses.get()), "Add Address");
        PatientAddressActivity add = AppTest.openNext(addresses.get(), PatientAddressActivity.class);
        EditFormBinding form = AppTest.binding(add);
        AppTest.type(form.addressLine1Input, "12 Rizal Avenue");
        AppTest.tapText(form.getRoot(), "State or province");
        AppTest.settle();
        // The state and city pickers are reached through their INSTANCE fields, and the option
        // text is searched in their current dialog.
        AppTest.tapText(root(StatePickerDialog.INSTANCE.getDialog()), "Metro Manila");
        AppTest.settle();
        AppTest.tapText(form.getRoot(), "City");
        AppTest.settle();
        AppTest.tapText(root(CityPickerHelper.INSTANCE.getDialog()), "Manila");
        AppTest.settle();
        AppTest.type(form.zipInput, "1000");
        AppTest.tap(AppTest.views(form.getRoot(), android.widget.CheckBox.class).get(0)); // use as my default address
        AppTest.type(form.aliasInput, "Home");
        AppTest.tap(form.saveButton);
        // Dismisses the saved sheet; the store must then hold the one new address with its city.
        AppTest.tapText(root(AppTest.sheet("Address saved", null, false, "OK")), "OK");
        assertEquals(1, server.store().addresses.size());
        assertEquals("Manila", server.store().addresses.get(0).city);
        // Pausing and resuming the list is expected to make it show the new address before its
        // first row is picked.
        addresses.pause().resume();
        AppTest.settle();
        // Tapping the first row and then Use this address carries that address into the booking,
        // which then opens the physician list.
        AppTest.tapRow(((EventsListBinding) AppTest.binding(addresses.get())).eventsRecycler, 0);
        AppTest.tapText(root(addresses.get()), "Use this address");

        BookAppointmentActivity booking = physicianAndTime(AppTest.openNext(addresses.get(), AllPhysiciansActivity.class));
        detailsAndNotes(booking);
        // With payments off, the notes step leads straight to AppointmentSummaryActivity instead
        // of the how-to-pay step.
        AppointmentSummaryActivity summary = AppTest.openNext(booking, AppointmentSummaryActivity.class);
        AppTest.tapText(root(summary), "Confirm booking");
        AppTest.openNext(summary, AppointmentRequestSentActivity.class);

        // the stored request carries the triage and the address
        Store.Appointment a = booked();
        // The test expects house calls to be stored with type id 2, carrying the triage id and the
        // typed address.
        assertEquals("2", a.appointmentTypeId);
        assertEquals(triageId, a.preBookingTriageId);
        assertNotNull("no address", a.appointmentAddress);
        assertEquals("12 Rizal Avenue", a.appointmentAddress.addressLineOne);
        assertEquals("Manila", a.appointmentAddress.city);
        assertEquals("1000", a.appointmentAddress.zipCode);

        // the physician accepts the request at a date and time picked on their accept screen
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        AppTest.tap(((DetailScreenBinding) AppTest.binding(detail)).submitButton.editButton);
        AcceptAppointmentActivity accept = AppTest.openNext(detail, AcceptAppointmentActivity.class);
        // The slot word with its first letter capitalised is what the accept screen must show; for
        // example, afternoon becomes Afternoon.
        String slot = a.appointmentSlot.substring(0, 1).toUpperCase() + a.appointmentSlot.substring(1);
        assertTrue("the accept screen does not show the slot", AppTest.showsText(root(accept), slot));
        // The first text field opens the date picker and the second opens the time picker.
        java.util.List<com.google.android.material.textfield.TextInputEditText> when =
                AppTest.views(root(accept), com.google.android.material.textfield.TextInputEditText.class);
        AppTest.tap(when.get(0));
        Dialog date = picker(android.app.DatePickerDialog.class);
        for (View v : AppTest.views(root(date), View.class)) // a day of next month
            if (v.isShown() && v.getId() != View.NO_ID && "next".equals(v.getResources().getResourceEntryName(v.getId()))) AppTest.tap(v);
        frames(root(date)); // the month slides in
        // Of the month views, only the one whose visible rectangle spans its full width is wholly
        // on screen. Tapping it picks a day of the new month.
        for (View v : AppTest.views(root(date), View.class)) {
            android.graphics.Rect r = new android.graphics.Rect();
            if (v.isShown() && v.getClass().getSimpleName().equals("SimpleMonthView") && v.getGlobalVisibleRect(r)
                    && r.width() == v.getWidth()) AppTest.tap(v); // the month on screen
        }
        AppTest.tapText(root(date), "OK");
        AppTest.tap(when.get(1));
        // Confirms the time picker with its default time.
        AppTest.tapText(root(picker(android.app.TimePickerDialog.class)), "OK");
        AppTest.settle();
        // The first AppCompatButton on the accept screen submits the acceptance.
        AppTest.tap(AppTest.views(root(accept), androidx.appcompat.widget.AppCompatButton.class).get(0));
        // Polls the same stored appointment object until the server changes its status, then
        // expects a start later than now.
        assertTrue("not accepted", AppTest.waitFor(() -> a.status == 20));
        assertTrue("not moved to next month", a.startTime > System.currentTimeMillis());
    }

    /** Lets the window draw for a third of a second, so that a page sliding in comes to rest. */
    static void frames(View root) {
        // Drawing into a 1x1 bitmap lets the views run their draw pass without a real screen.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        // Twenty steps of 17 ms advance the main looper by 340 ms, with a draw after each step.
        for (int i = 0; i < 20; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(17, java.util.concurrent.TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** The picker dialog of the type on screen. */
    static Dialog picker(Class<? extends Dialog> type) throws InterruptedException {
        AppTest.settle();
        Dialog found = null;
        // If several shown dialogs match the type, the last one wins. If none matches, the
        // assertion fails and names the type.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && type.isInstance(d)) found = d;
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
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
        // The loop adds appointments starting at 14:00 and 14:30, each 30 minutes long, so no half
        // hour of the window is left free.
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
        BookingFlowActivity type = AppTest.openNext(tapBook(), BookingFlowActivity.class);
        AppTest.tap(((ControlPanelBinding) AppTest.binding(type)).rightLayout);
        AllPhysiciansActivity list = AppTest.openNext(type, AllPhysiciansActivity.class);
        AppTest.tap(((PhysicianCardBinding) DataBindingUtil.getBinding(AppTest.row(((ListFragmentBinding) AppTest.binding(list)).listRecycler, 0).itemView)).callButton);
        BookAppointmentActivity booking = AppTest.openNext(list, BookAppointmentActivity.class);
        ReportBinding slots = DataBindingUtil.getBinding(shown(booking).getView());
        // tomorrow is preselected: its whole 09:00-17:00 day in half hours
        AppTest.waitFor(() -> slots.callLog.getAdapter().getItemCount() > 0);
        // A 09:00 to 17:00 day is 8 hours of two half hours each, so 16 times are expected.
        assertEquals(16, slots.callLog.getAdapter().getItemCount());
        assertTrue(slots.callLog.isShown());
    }
}
