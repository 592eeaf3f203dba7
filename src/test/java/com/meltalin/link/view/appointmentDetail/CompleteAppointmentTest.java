/*
 * Robolectric tests that drive the physician's appointment screens and check both what they show
 * and the appointment objects in `server.store()`, which the app's requests change. Each test
 * seeds the store first, through `houseCall`, `AppTest.onlyAppointment` or
 * `PatientAppointmentTest.document`, and only then logs in and opens the details, so the screen
 * loads the seeded state. It then taps views and waits on the UI or on store fields. `pickTime`
 * answers the `TimePickerDialog` a time field opens. `openCompleteScreen` fetches the record
 * through `AppointmentApiProxy` and opens the complete screen directly. `assertCells` checks the
 * physician's grid with the `reads` and `cell` helpers of `PatientAppointmentTest`.
 */
package com.meltalin.link.view.appointmentDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.AppointmentEditBinding;
import com.meltalin.link.binding.DetailScreenBinding;
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy;
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;
import com.pelraro.network.retrofit.utils.DataCallbackHelper;
import com.pelraro.network.utils.models.ErrorResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import java.util.List;

import app.util.PreferenceStore;
import localapi.Store;

/** The physician completes a house call with the times it ran (the appointment's details hand over its record). */
@RunWith(RobolectricTestRunner.class)
public class CompleteAppointmentTest extends ScreenTest {
    @Test
    public void physicianOpensThePatientsDocumentFromTheServer() throws Exception {
        // The appointment is seeded before the login so that the details load it; the returned
        // file is kept to compare its byte count with the saved copy.
        Store.StoredFile pdf = PatientAppointmentTest.document(AppTest.onlyAppointment(server, 40), "patient");
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        // Picks the first list whose adapter is an `AppointmentDocAdapter`; `get()` throws if the
        // screen holds none.
        androidx.recyclerview.widget.RecyclerView documents = AppTest.views(detail.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class)
                .stream().filter(l -> l.getAdapter() instanceof AppointmentDocAdapter).findFirst().get();
        assertTrue("the document is not listed", AppTest.waitFor(() -> documents.getAdapter().getItemCount() == 1));
        // `DataBindingUtil.getBinding` returns the binding already attached to the row, giving
        // typed access to its `childLayout`.
        com.meltalin.link.binding.ItemDocListBinding row = androidx.databinding.DataBindingUtil.getBinding(AppTest.row(documents, 0).itemView);
        // the patient's document, with no upload cell before it, reads neither Upload nor Delete for the physician
        assertFalse(PatientAppointmentTest.reads(row.getRoot(), R.drawable.doc_upload_label));
        assertFalse(PatientAppointmentTest.reads(row.getRoot(), R.drawable.doc_delete_label));
        AppTest.tap(row.childLayout);
        assertNotNull("the document did not open", AppTest.dialogWith(R.id.pdfView));
        // The download is expected at `haws/test.pdf` under the app's external Podcasts folder,
        // whatever the document's own file name.
        java.io.File opened = new java.io.File(detail.getExternalFilesDir(android.os.Environment.DIRECTORY_PODCASTS), "haws/test.pdf");
        // the download writes the file on its own thread, while the viewer already shows
        assertTrue("the document was not saved", AppTest.waitFor(() -> opened.length() == pdf.bytes.length));
        // Decoded as ISO-8859-1, the same charset `document()` used to encode the text, so each
        // byte maps back to one character and the comparison is exact.
        assertEquals("%PDF-1.4 referral", new String(java.nio.file.Files.readAllBytes(opened.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    @Test
    public void aDocumentTheServerNoLongerHasIsNotSavedAndTheWaitEnds() throws Exception {
        Store.StoredFile gone = PatientAppointmentTest.document(AppTest.onlyAppointment(server, 40), "patient");
        // Only the stored bytes go; the file reference stays in the appointment's list, so the row
        // is still listed and tapping it asks for a file the store lacks.
        server.store().files.remove(gone.fileId);
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        RecyclerView documents = AppTest.views(detail.getWindow().getDecorView(), RecyclerView.class)
                .stream().filter(l -> l.getAdapter() instanceof AppointmentDocAdapter).findFirst().get();
        assertTrue("the document is not listed", AppTest.waitFor(() -> documents.getAdapter().getItemCount() == 1));
        com.meltalin.link.binding.ItemDocListBinding row = androidx.databinding.DataBindingUtil.getBinding(AppTest.row(documents, 0).itemView);
        AppTest.tap(row.childLayout);
        // the viewer takes over from the progress dialog and reports that there is nothing to show
        assertNotNull("the screen stayed waiting", AppTest.dialogWith(R.id.pdfView));
        // The holder may return null when no progress dialog was made, so the check below treats
        // null as not showing.
        androidx.appcompat.app.AlertDialog progress = app.ui.ProgressDialogHolder.getProgressDialog();
        assertFalse("the progress dialog stayed", progress != null && progress.isShowing());
        java.io.File opened = new java.io.File(detail.getExternalFilesDir(android.os.Environment.DIRECTORY_PODCASTS), "haws/test.pdf");
        // The file must not exist at all: nothing is written when the server has no file.
        assertFalse("the server's error was saved as the document", opened.exists());
    }

    @Test
    public void physicianCompletesAHouseCallWithTheTimesItRan() throws Exception {
        // Integer division drops the part of today that has passed: for 1_700_000_000_000 it gives
        // 19675, and 19675 × 86_400_000 is 1_699_920_000_000, midnight UTC.
        long day = System.currentTimeMillis() / 86_400_000L * 86_400_000L; // today, 00:00 UTC
        // One second in the past, so the call has begun and, at 30 minutes long, has not ended.
        Store.Appointment a = houseCall(System.currentTimeMillis() - 1_000L); // under way
        // Removes every other appointment by identity, so the upcoming list opened next holds only
        // this one.
        server.store().appointments.removeIf(x -> x != a);
        // the appointment's details show "complete" to the physician while it runs
        DetailScreenBinding detail = AppTest.binding(AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        AppTest.tap(detail.addPhysicianParticipantLayout.fourthActionView);
        // The intent the details screen started; it is built into a real screen below, so the
        // complete screen gets whatever extras the details put in.
        Intent toComplete = AppTest.nextStarted((Activity) detail.getRoot().getContext());
        assertEquals(CompleteAppointmentActivity.class.getName(), toComplete.getComponent().getClassName());
        // `setup()` takes the activity through create, start and resume, so the form is bound and
        // filled before it is read.
        Activity screen = Robolectric.buildActivity(CompleteAppointmentActivity.class, toComplete).setup().get();
        AppointmentEditBinding form = AppTest.binding(screen);
        assertEquals(screen.getString(R.string.haws_call), form.subtitleText.getText().toString());
        // Complete stays off until both times are picked.
        assertFalse(form.completeButton.isEnabled());

        pickTime(form.startTimeInput, 0, 5);
        pickTime(form.endTimeInput, 0, 35);
        // Hour 0 shows in 12-hour form as 12, so 0:05 reads 12:05 AM.
        assertEquals("12:05 AM", form.startTimeInput.getText().toString());
        assertTrue("both times picked, complete stays off", form.completeButton.isEnabled());

        AppTest.tap(form.completeButton);
        Intent next = AppTest.nextStarted(screen);
        assertNotNull("completing opened nothing", next);
        assertEquals(AppointmentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.appointmentId, next.getStringExtra("appointmentId"));
        assertEquals(100, a.status);
        // The appointment's timezone is UTC, so 0:05 is 5 × 60_000 = 300_000 ms after `day`.
        assertEquals(day + 300_000L, (long) a.startTime);
        // 0:35 is 35 × 60_000 = 2_100_000 ms after midnight UTC.
        assertEquals(day + 2_100_000L, (long) a.endTime);
    }

    @Test
    public void anEndNotAfterTheStartIsRefused() throws Exception {
        // Starts at 00:10 UTC today, in the same day as the times picked below.
        Activity screen = openCompleteScreen(houseCall(System.currentTimeMillis() / 86_400_000L * 86_400_000L + 600_000L));
        AppointmentEditBinding form = AppTest.binding(screen);
        pickTime(form.startTimeInput, 0, 35);
        pickTime(form.endTimeInput, 0, 5);
        // Start 0:35 and end 0:05 gives an end 30 minutes before the start.
        assertFalse(form.completeButton.isEnabled());
        // The error shows on the start field, not the end field.
        assertEquals(screen.getString(R.string.slot_time_error), String.valueOf(form.tilStartTime.getError()));

        // Equal start and end must be refused as well, so the end has to be strictly later.
        pickTime(form.endTimeInput, 0, 35); // the same time
        assertFalse(form.completeButton.isEnabled());
    }

    /** A confirmed house call of the seeded patient with the seeded physician, from the given time for 30 minutes. */
    private static Store.Appointment houseCall(long start) {
        // The appointment is added to the store below, so a test must call this before the screen
        // loads its list.
        Store.Appointment a = new Store.Appointment();
        // A fresh id from the store, so it cannot clash with the seeded appointment's.
        a.appointmentId = server.store().newId();
        a.tenantId = "101";
        a.patientUserId = "2001";
        a.providerUserId = "2002";
        a.appointmentTypeId = "2";
        a.timezone = "UTC";
        a.virtual = false;
        a.status = 40;
        a.startTime = start;
        // 1_800_000 ms is 30 minutes.
        a.endTime = a.startTime + 1_800_000L;
        // Both date fields mirror the start, so date-based sorting or display agrees with
        // `startTime`.
        a.appointmentDateTime = a.appointmentDateMilli = a.startTime;
        server.store().appointments.add(a);
        return a;
    }

    /** Logs the physician in and opens the complete screen with the appointment's record, as its details do. */
    private static Activity openCompleteScreen(Store.Appointment a) throws InterruptedException {
        // The login runs before the request; the screen it starts is taken and not used.
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        // A one-element array lets the anonymous callback store its result, since a local it
        // captures must be effectively final.
        AppointmentRecordModel[] record = new AppointmentRecordModel[1];
        AppointmentApiProxy.Companion.getInstance().getAppointmentDetails(RuntimeEnvironment.getApplication(),
                new DataCallbackHelper<AppointmentRecordModel>() {
                    @Override public void onSuccess(AppointmentRecordModel data) { record[0] = data; }
                    // Errors are dropped; `record[0]` then stays null and the wait below fails the
                    // test.
                    @Override public void onError(List<ErrorResponseModel> errors) { }
                }, PreferenceStore.prefs.getString(RuntimeEnvironment.getApplication(), "4321", ""), a.appointmentId);
        // The callback may arrive later, so this polls until the record is set.
        assertTrue(AppTest.waitFor(() -> record[0] != null));
        // Only the record is put in, under "appointmentDetail"; no appointment id extra is added.
        Intent complete = new Intent(RuntimeEnvironment.getApplication(), CompleteAppointmentActivity.class)
                .putExtra("appointmentDetail", record[0]);
        return Robolectric.buildActivity(CompleteAppointmentActivity.class, complete).setup().get();
    }

    /** Taps the time field, turns the picker it opens to the time and taps its OK. */
    private static void pickTime(android.view.View field, int hour, int minute) throws InterruptedException {
        AppTest.tap(field);
        // The dialog the tap just opened; the cast fails if the latest dialog is not a time
        // picker.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Moves the picker only; the field changes once OK delivers the time to the picker's
        // listener.
        picker.updateTime(hour, minute);
        AppTest.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Lets the field text and the button state catch up before the caller asserts.
        AppTest.settle();
    }

    @Test
    public void physicianUploadsAPrescriptionFileToAnAppointmentWithNone() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 40);
        // A prescription with no file yet, so the prescription grid starts with only its upload
        // cell.
        Store.Prescription p = new Store.Prescription(); // written, its file not yet uploaded
        p.appointmentPrescriptionId = server.store().newId();
        p.appointmentId = a.appointmentId;
        p.prescriptionCode = "RX-1";
        server.store().prescriptions.add(p);
        // Granted up front, so the upload path runs without a runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        RecyclerView grid = ((DetailScreenBinding) AppTest.binding(detail)).includedItemOne.recyclerView;
        assertTrue("no upload cell", AppTest.waitFor(() -> grid.isShown() && grid.getAdapter().getItemCount() == 1));
        assertCells(grid);
        AppTest.tap(PatientAppointmentTest.cell(AppTest.row(grid, 0).itemView, R.drawable.doc_upload_label));
        AppTest.tapText(AppTest.dialogWith(R.id.galleryOption).getWindow().getDecorView(), "Gallery");
        AppTest.answerTheGallery(detail);
        // Waits for a file whose usage marks it as a prescription file, not for any file.
        assertTrue("no file attached", AppTest.waitFor(() -> a.appointmentFiles.stream().anyMatch(f -> "prescription_file".equals(f.fileUsage))));
        // The appointment had no files, so index 0 is the upload.
        assertEquals("PROVIDER", a.appointmentFiles.get(0).addedBy);
        // his grid: the one upload cell, then his file, which shows its picture and Delete and no Upload
        assertTrue("the file is not listed", AppTest.waitFor(() -> grid.getAdapter().getItemCount() == 2));
        android.view.View upload = AppTest.row(grid, 0).itemView, file = AppTest.row(grid, 1).itemView;
        assertFalse(PatientAppointmentTest.reads(upload, R.drawable.doc_open_label) || PatientAppointmentTest.reads(upload, R.drawable.doc_delete_label));
        assertFalse("his file reads Upload", PatientAppointmentTest.reads(file, R.drawable.doc_upload_label));
        // Taps the clickable parent of the picture rather than a labelled cell.
        AppTest.tap((android.view.View) file.findViewById(R.id.doc_image).getParent()); // the cell of the file's picture
        android.app.Dialog preview = AppTest.dialogWith(R.id.pdfView);
        assertNotNull("the file did not open", preview);
        java.io.File opened = new java.io.File(detail.getExternalFilesDir(android.os.Environment.DIRECTORY_PODCASTS), "haws/test.pdf");
        // The stored bytes; only their length is compared, since the save runs on its own thread.
        byte[] stored = server.store().files.get(a.appointmentFiles.get(0).fileId).bytes;
        assertTrue("his file was not fetched", AppTest.waitFor(() -> opened.length() == stored.length));
        assertTrue("the viewer stays over the grid", AppTest.waitFor(() -> !preview.isShowing())); // a picture is no PDF: the viewer closes
        // the file goes by its Delete cell, on the server too
        AppTest.tap(PatientAppointmentTest.cell(file, R.drawable.doc_delete_label));
        // Two sheets follow: first the confirmation, answered with Delete, then the success
        // notice, answered with OK.
        AppTest.tapText(AppTest.sheet(detail.getString(R.string.title_delete_patient_doc), detail.getString(R.string.txt_delete_patient_doc),
                true, detail.getString(R.string.zm_lbl_delete)).getWindow().getDecorView(), detail.getString(R.string.zm_lbl_delete));
        AppTest.tapText(AppTest.sheet(detail.getString(R.string.success), detail.getString(R.string.document_deleted_successfylly),
                true, detail.getString(R.string.ok_alert)).getWindow().getDecorView(), detail.getString(R.string.ok_alert));
        // The reference is gone from the store's appointment, so the delete reached the server and
        // was not only local.
        assertTrue("not deleted on the server", a.appointmentFiles.isEmpty());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertCells(grid);
    }

    @Test
    public void physicianUploadsADocument() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 40);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        AppTest.tapText(detail.getWindow().getDecorView(), "Upload a document");
        AppTest.tapText(AppTest.dialogWith(R.id.galleryOption).getWindow().getDecorView(), "Gallery");
        AppTest.answerTheGallery(detail);
        assertTrue("no file attached", AppTest.waitFor(() -> !a.appointmentFiles.isEmpty()));
        assertEquals("PROVIDER", a.appointmentFiles.get(0).addedBy);
        // A null usage marks a plain document, against `"prescription_file"` for a prescription
        // upload.
        assertNull("a document, not a prescription", a.appointmentFiles.get(0).fileUsage);
        assertTrue(server.store().files.containsKey(a.appointmentFiles.get(0).fileId));
    }

    @Test
    public void physicianUploadsDeletesAndOpensDocumentsByTheirCells() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 40);
        PatientAppointmentTest.document(a, "provider");
        PatientAppointmentTest.document(a, "provider");
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a phone: a PDF draws no picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        // Waits until the grid holds the upload cell and both seeded documents.
        RecyclerView grid = PatientAppointmentTest.physicianDocuments(detail, 3); // the upload cell, then the two documents
        assertCells(grid);
        AppTest.tap(PatientAppointmentTest.cell(AppTest.row(grid, 0).itemView, R.drawable.doc_upload_label));
        AppTest.tapText(AppTest.dialogWith(R.id.galleryOption).getWindow().getDecorView(), "Gallery");
        AppTest.answerTheGallery(detail);
        assertTrue("no file attached", AppTest.waitFor(() -> a.appointmentFiles.size() == 3));
        // The new file is appended after the two seeded ones, so it is at index 2.
        assertEquals("PROVIDER", a.appointmentFiles.get(2).addedBy);
        // Kept so the check after deleting can prove that this file, and not a seeded one, was
        // removed.
        String uploaded = a.appointmentFiles.get(2).appointmentsFileId;
        assertTrue("the upload is not listed", AppTest.waitFor(() -> grid.getAdapter().getItemCount() == 4));
        // the uploaded picture goes by its Delete cell, on the server too
        AppTest.tap(PatientAppointmentTest.cell(AppTest.row(grid, 3).itemView, R.drawable.doc_delete_label));
        AppTest.tapText(AppTest.sheet(detail.getString(R.string.title_delete_patient_doc), detail.getString(R.string.txt_delete_patient_doc),
                true, detail.getString(R.string.zm_lbl_delete)).getWindow().getDecorView(), detail.getString(R.string.zm_lbl_delete));
        AppTest.tapText(AppTest.sheet(detail.getString(R.string.success), detail.getString(R.string.document_deleted_successfylly),
                true, detail.getString(R.string.ok_alert)).getWindow().getDecorView(), detail.getString(R.string.ok_alert));
        // Two remain, and neither is the uploaded one.
        assertTrue("not deleted on the server", a.appointmentFiles.size() == 2 && a.appointmentFiles.stream().noneMatch(f -> uploaded.equals(f.appointmentsFileId)));
        assertEquals(3, grid.getAdapter().getItemCount());
        assertCells(grid);
        // a document opens by its Open cell
        AppTest.tap(PatientAppointmentTest.cell(AppTest.row(grid, 1).itemView, R.drawable.doc_open_label));
        assertNotNull("the document did not open", AppTest.dialogWith(R.id.pdfView));
    }

    /** The physician's grid: one upload cell first, then documents that read Open and Delete and no Upload. */
    private static void assertCells(RecyclerView grid) throws InterruptedException {
        android.view.View upload = AppTest.row(grid, 0).itemView;
        assertTrue(PatientAppointmentTest.reads(upload, R.drawable.doc_upload_label));
        assertFalse(PatientAppointmentTest.reads(upload, R.drawable.doc_open_label) || PatientAppointmentTest.reads(upload, R.drawable.doc_delete_label));
        // Starts at 1 to skip the upload cell; with only that cell the loop does not run.
        for (int i = 1; i < grid.getAdapter().getItemCount(); i++) {
            android.view.View document = AppTest.row(grid, i).itemView;
            assertTrue("document " + i + " offers no Open", PatientAppointmentTest.reads(document, R.drawable.doc_open_label));
            assertTrue("document " + i + " offers no Delete", PatientAppointmentTest.reads(document, R.drawable.doc_delete_label));
            assertFalse("document " + i + " reads Upload", PatientAppointmentTest.reads(document, R.drawable.doc_upload_label));
        }
    }

    @Test
    public void aCompletedAppointmentOffersNoCallNorComplete() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 100);
        // The call's window is still open, so the times alone would still allow a call; the checks
        // below depend on the status.
        a.startTime = System.currentTimeMillis() - 1_000L; // completed before its end time
        a.endTime = a.startTime + 1_800_000L;
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        assertFalse(AppTest.showsText(detail.getWindow().getDecorView(), detail.getString(R.string.start_call)));
        // The header's third button must be hidden as well as the Start call text.
        assertFalse(((DetailScreenBinding) AppTest.binding(detail)).includedHeader.button3.isShown());
        assertFalse("complete offered", ((DetailScreenBinding) AppTest.binding(detail)).addPhysicianParticipantLayout.fourthActionView.isShown());
    }
}
