/*
 * Logs in as the physician, opens the profile from the dashboard and drives each editing screen
 * reached from it. Results are mostly checked in the test server's store rather than on screen.
 * Rows are found by their label text, and the next screen by its class through AppTest.openNext;
 * the editor is reached by tapping the profile's icon. The test that changes the physician's
 * configuration map removes its keys again in a finally block.
 */
package com.meltalin.link.physician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityPhysicianDescriptionBinding;
import com.meltalin.link.binding.ActivityEditPhysicianProfileBinding;
import com.meltalin.link.binding.SectionsBinding;
import com.meltalin.link.binding.DialogFormBinding;
import com.meltalin.link.binding.ActivityPhysicianSpecialisationBinding;
import com.meltalin.link.dialog.CityPickerHelper;
import com.meltalin.link.dialog.StatePickerDialog;
import com.meltalin.link.view.profile.address.ClinicAddressActivity;
import com.meltalin.l1nk.R;
import com.meltalin.link.view.profile.description.PhysicianDescriptionActivity;
import com.meltalin.link.view.profile.editaboutsession.AboutSessionActivity;
import com.meltalin.link.view.profile.editphysicianprofile.EditPhysicianProfileActivity;
import com.meltalin.link.view.profile.rating.ReviewsAndRatingActivity;
import com.meltalin.link.view.profile.resetpassword.ResetPasswordActivity;
import com.meltalin.link.view.profile.schedule.PhysicianScheduleAndAvailability;
import com.meltalin.link.view.profile.specialisation.PhysicianSpecialisationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localapi.Store;

/** The physician's profile: each row opens the screen its label names; the description, the experience and qualifications, the clinic address, the photo. */
@RunWith(RobolectricTestRunner.class)
public class PhysicianProfileEditTest extends ScreenTest {
    /** Logs the physician in and opens the profile from the dashboard. */
    private static Activity openProfile() throws Exception {
        // Signs in with the store's physician credentials on each call, so every test starts from
        // its own login.
        return AppTest.openProfile(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD).get();
    }

    /** Taps the profile's row by its label; the screen it opens. */
    private static <T extends Activity> T openRow(Activity profile, int label, Class<T> screen) throws InterruptedException {
        // The label is resolved through the profile's own resources, so the match follows the text
        // the row actually shows.
        AppTest.tapText(profile.getWindow().getDecorView(), profile.getString(label));
        return AppTest.openNext(profile, screen);
    }

    /**
     * All eight rows are tapped in turn on one profile activity, which is why the schedule row,
     * which closes it, comes last.
     */
    @Test
    public void eachRowOpensTheScreenItsLabelNames() throws Exception {
        Activity profile = openProfile();
        int[][] rows = { // the row's label, the title of the screen it opens
                {R.string.tv_session, R.string.title_about_session}, {R.string.tv_address_header, R.string.clinic_address},
                {R.string.tv_physician_experience, R.string.title_edt_exp_specialisation},
                {R.string.tv_physician_qualification, R.string.title_edt_exp_specialisation},
                {R.string.tv_physician_description, R.string.title_description}, {R.string.tv_reviews, R.string.rating_and_reviews},
                {R.string.tv_physician_reset_password, R.string.reset_password},
                {R.string.tv_schedule, R.string.my_schedule_availability}}; // the schedule last: it closes the profile
        // Indexed in step with rows; the experience row and the qualification row both open
        // PhysicianSpecialisationActivity.
        Class<?>[] screens = {AboutSessionActivity.class, ClinicAddressActivity.class, PhysicianSpecialisationActivity.class,
                PhysicianSpecialisationActivity.class, PhysicianDescriptionActivity.class, ReviewsAndRatingActivity.class,
                ResetPasswordActivity.class, PhysicianScheduleAndAvailability.class};
        for (int i = 0; i < rows.length; i++) {
            // The cast is unchecked because the array holds Class<?>; each entry matches the
            // screen of its row.
            @SuppressWarnings("unchecked") Activity screen = openRow(profile, rows[i][0], (Class<Activity>) screens[i]);
            // The failure message names the row's label, so a wrong title points at the row that
            // opened it.
            assertTrue(profile.getString(rows[i][0]) + ": not one title bar", AppTest.oneTitleBar(screen, screen.getString(rows[i][1])));
        }
    }

    @Test
    public void physicianUpdatesTheDescription() throws Exception {
        PhysicianDescriptionActivity screen = openRow(openProfile(), R.string.tv_physician_description, PhysicianDescriptionActivity.class);
        ActivityPhysicianDescriptionBinding form = AppTest.binding(screen);
        // The form opens filled with the description the server already holds.
        assertEquals("Family physician.", form.codeInput.getText().toString());
        AppTest.type(form.codeInput, "Family physician for children and adults.");
        AppTest.tap(form.confirmButton);
        AppTest.settle();

        // Read back from the server's store, so this passes only if the save request arrived.
        assertEquals("Family physician for children and adults.",
                server.store().userByEmail(Store.PHYSICIAN_EMAIL).description);
    }

    @Test
    public void physicianUpdatesTheExperienceAndRemovesAQualificationByItsCross() throws Exception {
        PhysicianSpecialisationActivity screen = openRow(openProfile(), R.string.tv_physician_experience, PhysicianSpecialisationActivity.class);
        ActivityPhysicianSpecialisationBinding form = AppTest.binding(screen);
        // The experience field shows a decimal number, 10.0 here, before it is changed to 12.
        assertEquals("10.0", form.tagInput.getText().toString());
        AppTest.type(form.tagInput, "12");
        View cross = null;
        // The cross is the TextView whose content description is MBBS; a null description is read
        // as empty, so contentEquals is never given null.
        for (TextView t : AppTest.views(form.tagListViewSubSpecialization, TextView.class))
            if ("MBBS".contentEquals(t.getContentDescription() == null ? "" : t.getContentDescription())) cross = t;
        AppTest.tap(cross);
        // No TextView left in the tag list means MBBS was the only qualification tag.
        assertTrue("the tag stayed", AppTest.views(form.tagListViewSubSpecialization, TextView.class).isEmpty());
        AppTest.tap(form.saveButton);
        AppTest.settle();

        Store.User physician = server.store().userByEmail(Store.PHYSICIAN_EMAIL);
        // The typed 12 is stored as the Double 12.0, the specialization keeps General Medicine,
        // and the qualification becomes an empty string once its one tag is removed.
        assertEquals(Double.valueOf(12), physician.experienceYears);
        assertEquals("General Medicine", physician.specialization);
        assertEquals("", physician.qualification);
    }

    @Test
    public void physicianSavesAClinicAddressInThePhilippines() throws Exception {
        ClinicAddressActivity screen = openRow(openProfile(), R.string.tv_address_header, ClinicAddressActivity.class);
        DialogFormBinding form = AppTest.binding(screen);
        AppTest.tap(form.footerContainer); // the province picker: the country's provinces
        // Row 0 of the province list is picked; the check below expects it to be stored as MM.
        AppTest.tapRow(StatePickerDialog.INSTANCE.getDialog().findViewById(R.id.recycler_countryDialog), 0);
        AppTest.tap(form.contentContainer); // the city picker: the province's cities
        // Row 1 of the city list is picked; it is expected to be stored as Quezon City.
        AppTest.tapRow(CityPickerHelper.INSTANCE.getDialog().findViewById(R.id.recycler_countryDialog), 1);
        AppTest.type(form.firstInput, "5 Ayala Avenue");
        AppTest.type(form.secondInput, "Suite 2");
        AppTest.type(form.thirdInput, "1226");
        AppTest.tap(form.submitButton);
        // Waits for the dialog holding btnOkay, which appears after the submit.
        AppTest.dialogWith(R.id.btnOkay);
        // The newest address is the last one in the store's list.
        Store.Address saved = server.store().addresses.get(server.store().addresses.size() - 1);
        assertEquals("PH", saved.country);
        assertEquals("MM", saved.state);
        assertEquals("Quezon City", saved.city);
    }

    @Test
    public void physicianSavesAClinicAddressWithoutTheOptionalSecondLine() throws Exception {
        ClinicAddressActivity screen = openRow(openProfile(), R.string.tv_address_header, ClinicAddressActivity.class);
        DialogFormBinding form = AppTest.binding(screen);
        AppTest.tap(form.footerContainer);
        AppTest.tapRow(StatePickerDialog.INSTANCE.getDialog().findViewById(R.id.recycler_countryDialog), 0);
        AppTest.tap(form.contentContainer);
        AppTest.tapRow(CityPickerHelper.INSTANCE.getDialog().findViewById(R.id.recycler_countryDialog), 1);
        AppTest.type(form.firstInput, "7 Paseo de Roxas");
        AppTest.type(form.thirdInput, "1227");
        AppTest.type(form.secondInput, ""); // the optional second line, left empty
        // After the optional line is emptied, the third field is tapped, so submit is pressed with
        // focus away from the empty field.
        AppTest.tap(form.thirdInput);
        AppTest.tap(form.submitButton);
        AppTest.dialogWith(R.id.btnOkay);
        Store.Address saved = server.store().addresses.get(server.store().addresses.size() - 1);
        // Only line one and the zip code are checked; line two may be empty.
        assertEquals("7 Paseo de Roxas", saved.addressLineOne);
        assertEquals("1227", saved.zipCode);
    }

    /** Logs the physician in and opens the profile editor from the profile's edit view. */
    private static EditPhysicianProfileActivity openEditor() throws Exception {
        Activity profile = openProfile();
        // The editor opens from the profile's icon, which sits in the includedC section of its
        // binding.
        AppTest.tap(((SectionsBinding) AppTest.binding(profile)).includedC.iconImage);
        return AppTest.openNext(profile, EditPhysicianProfileActivity.class);
    }

    @Test
    public void physicianPicksTheCountryOfTheirPhone() throws Exception {
        EditPhysicianProfileActivity editor = openEditor();
        ActivityEditPhysicianProfileBinding form = AppTest.binding(editor);
        AppTest.tap(form.countryCodeLayout);
        android.app.Dialog picker = AppTest.dialogWith(com.meltalin.l1nk.R.id.recycler_countryDialog);
        androidx.recyclerview.widget.RecyclerView countries = picker.findViewById(com.meltalin.l1nk.R.id.recycler_countryDialog);
        // row(countries, 1) first brings row 1 into view; the settle then lets it draw before it
        // is tapped.
        AppTest.row(countries, 1);
        AppTest.settle(); // the rows are drawn
        AppTest.tapRow(countries, 1); // Philippines
        // +63 is searched for anywhere in the form, so the check passes wherever the code is
        // shown.
        assertTrue("the picked code is not shown", AppTest.showsText(form.getRoot(), "+63"));
    }

    @Test
    public void oneTapOnTheBirthDateOpensItsPicker() throws Exception {
        ActivityEditPhysicianProfileBinding form = AppTest.binding(openEditor());
        AppTest.tap(form.birthDateInput);
        android.app.Dialog picker = AppTest.dialogWith(R.id.date_picker);
        // The field must stay unfocused, which shows the first tap opened the picker rather than
        // only focusing the field.
        assertTrue("the first tap opened no date picker", picker != null && !form.birthDateInput.isFocused());
        AppTest.tap(picker.findViewById(R.id.btn_ok)); // today, where the picker opens
        // The expected text is today in the MMM dd, yyyy pattern with the default locale.
        assertEquals(new java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.getDefault()).format(new java.util.Date()),
                form.birthDateInput.getText().toString());
    }

    @Test
    public void physicianGivesTheBirthDateThenTheGenderAndSaves() throws Exception {
        // This is the store's own map, so the save shows up in it and the finally block can undo
        // it.
        java.util.Map<String, String> stored = server.store().userByEmail(Store.PHYSICIAN_EMAIL).providerConfigurations;
        try {
            ActivityEditPhysicianProfileBinding form = AppTest.binding(openEditor());
            AppTest.tap(form.birthDateInput);
            AppTest.tap(AppTest.dialogWith(R.id.date_picker).findViewById(R.id.btn_ok));
            AppTest.tapText(form.getRoot(), RuntimeEnvironment.getApplication().getString(R.string.male));
            AppTest.tap(form.submitButton);
            // waitFor keeps checking until provider_gender reads M, the value the male choice is
            // saved as.
            assertTrue("the gender was not saved", AppTest.waitFor(() -> "M".equals(stored.get("provider_gender"))));
        } finally {
            // Both keys are removed whether the test passes or fails, leaving the physician's
            // configuration without them.
            stored.remove("provider_gender");
            stored.remove("birth_date");
        }
    }

    @Test
    public void takePhotoHandsTheCameraAFileOfTheApp() throws Exception {
        // Camera and storage permissions are granted before the option is tapped, so the test does
        // not depend on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditPhysicianProfileActivity editor = openEditor();
        AppTest.tap(((ActivityEditPhysicianProfileBinding) AppTest.binding(editor)).imageButtonLabel);
        AppTest.tap(AppTest.dialogWith(com.meltalin.l1nk.R.id.cameraOption).findViewById(com.meltalin.l1nk.R.id.cameraOption));
        // The next intent the editor starts is the camera request.
        Intent camera = AppTest.nextStarted(editor);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri file = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The output Uri carries the app's FileProvider authority, so the camera is handed a
        // content Uri the app shares, not a raw path.
        assertEquals("com.meltalin.link.fileproviders", file.getAuthority());
    }

    @Test
    public void theUploadedProfilePhotoLoadsFromTheServer() throws Exception {
        Store.User physician = server.store().userByEmail(Store.PHYSICIAN_EMAIL);
        // Seeds a stored file the server can serve, with a fresh id, the physician's tenant, a PNG
        // file name and a PNG content type.
        Store.StoredFile photo = new Store.StoredFile();
        photo.fileId = server.store().newId();
        photo.tenantId = physician.tenantId;
        photo.fileName = "me.png";
        photo.contentType = "image/png";
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // ImageIO encodes an 8 by 8 black RGB image, so the bytes are a real PNG that Android can
        // decode.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        photo.bytes = png.toByteArray();
        server.store().files.put(photo.fileId, photo);
        // Pointing the physician at the file makes the profile fetch it when it opens.
        physician.profileImageFileId = photo.fileId;
        Activity profile = openProfile();
        android.widget.ImageView image = profile.findViewById(com.meltalin.l1nk.R.id.physician_profile_image);
        // Passes once the view holds a BitmapDrawable, meaning the decoded photo was set.
        assertTrue("the photo did not load", AppTest.waitFor(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
    }
}
