package com.meltalin.link.physician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.PasswordFormBinding;
import com.meltalin.link.binding.ProfileFormBinding2;
import com.meltalin.link.binding.SectionsBinding;
import com.meltalin.link.binding.DialogFormBinding;
import com.meltalin.link.dialog.CityPickerHelper;
import com.meltalin.link.dialog.StatePickerDialog;
import com.meltalin.link.view.profile.address.ClinicAddressActivity;
import com.meltalin.l1nk.R;
import com.meltalin.link.view.profile.description.PhysicianDescriptionActivity;
import com.meltalin.link.view.profile.editphysicianprofile.EditPhysicianProfileActivity;
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity;
import com.meltalin.link.view.profile.specialisation.PhysicianSpecialisationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import localapi.Store;

/** The physician edits the profile: the description, the experience. */
@RunWith(RobolectricTestRunner.class)
public class PhysicianProfileEditTest extends ScreenTest {
    /** Logs the physician in and opens the profile, as the dashboard's drawer does. */
    private static SectionsBinding openProfile() throws InterruptedException {
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        Activity profile = Robolectric.buildActivity(PhysicianProfileActivity.class).setup().get();
        AppTest.settle();
        return AppTest.binding(profile);
    }

    @Test
    public void physicianUpdatesTheDescription() throws Exception {
        SectionsBinding profileBinding = openProfile();
        Activity profile = (Activity) profileBinding.getRoot().getContext();
        profileBinding.includedA.container2.performClick();
        Intent toDescription = AppTest.nextStarted(profile);
        assertEquals(PhysicianDescriptionActivity.class.getName(), toDescription.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PhysicianDescriptionActivity.class, toDescription).setup().get();
        AppTest.settle();
        PasswordFormBinding form = AppTest.binding(screen);
        assertEquals("Family physician.", form.codeInput.getText().toString());
        form.codeInput.requestFocus();
        form.codeInput.setText("Family physician for children and adults.");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, form.confirmButton.isClickable() && form.confirmButton.isEnabled());
        form.confirmButton.performClick();
        AppTest.settle();

        assertEquals("Family physician for children and adults.",
                server.store().userByEmail(Store.PHYSICIAN_EMAIL).description);
    }

    @Test
    public void physicianUpdatesTheExperience() throws Exception {
        SectionsBinding profileBinding = openProfile();
        Activity profile = (Activity) profileBinding.getRoot().getContext();
        profileBinding.includedA.container7.performClick();
        Intent toSpecialisation = AppTest.nextStarted(profile);
        assertEquals(PhysicianSpecialisationActivity.class.getName(), toSpecialisation.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PhysicianSpecialisationActivity.class, toSpecialisation).setup().get();
        AppTest.settle();
        List<View> all = new ArrayList<>();
        collect(screen.findViewById(android.R.id.content), all);
        EditText years = null;
        Button save = null;
        for (View v : all) {
            if (v instanceof EditText) years = (EditText) v;
            if (v instanceof Button && save == null) save = (Button) v;
        }
        assertEquals("10.0", years.getText().toString());
        years.requestFocus();
        years.setText("12");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, save.isClickable());
        save.performClick();
        AppTest.settle();

        Store.User physician = server.store().userByEmail(Store.PHYSICIAN_EMAIL);
        assertEquals(Double.valueOf(12), physician.experienceYears);
        assertEquals("General Medicine", physician.specialization);
    }

    @Test
    public void physicianSavesAClinicAddressInThePhilippines() throws Exception {
        Activity profile = AppTest.openProfile(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD).get();
        AppTest.tap(((SectionsBinding) AppTest.binding(profile)).includedA.container1); // the clinic address
        Activity screen = AppTest.openNext(profile, ClinicAddressActivity.class);
        DialogFormBinding form = AppTest.binding(screen);
        AppTest.tap(form.footerContainer); // the province picker: the country's provinces
        AppTest.tapRow(StatePickerDialog.INSTANCE.getDialog().findViewById(R.id.recycler_countryDialog), 0);
        AppTest.tap(form.contentContainer); // the city picker: the province's cities
        AppTest.tapRow(CityPickerHelper.INSTANCE.getDialog().findViewById(R.id.recycler_countryDialog), 1);
        form.firstInput.setText("5 Ayala Avenue");
        form.secondInput.setText("Suite 2");
        form.thirdInput.setText("1226");
        AppTest.tap(form.submitButton);
        AppTest.dialogWith(R.id.btnOkay);
        Store.Address saved = server.store().addresses.get(server.store().addresses.size() - 1);
        assertEquals("PH", saved.country);
        assertEquals("MM", saved.state);
        assertEquals("Quezon City", saved.city);
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Logs the physician in and opens the profile editor, as the profile's edit view does. */
    private static EditPhysicianProfileActivity openEditor() throws InterruptedException {
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        EditPhysicianProfileActivity editor = Robolectric.buildActivity(EditPhysicianProfileActivity.class).setup().get();
        AppTest.settle();
        return editor;
    }

    @Test
    public void physicianPicksTheCountryOfTheirPhone() throws Exception {
        EditPhysicianProfileActivity editor = openEditor();
        ProfileFormBinding2 form = AppTest.binding(editor);
        AppTest.tap(form.countryCodeLayout);
        android.app.Dialog picker = AppTest.dialogWith(com.meltalin.l1nk.R.id.recycler_countryDialog);
        androidx.recyclerview.widget.RecyclerView countries = picker.findViewById(com.meltalin.l1nk.R.id.recycler_countryDialog);
        AppTest.row(countries, 1);
        AppTest.settle(); // the rows are drawn
        AppTest.tapRow(countries, 1); // Philippines
        assertTrue("the picked code is not shown", AppTest.showsText(form.getRoot(), "+63"));
    }

    @Test
    public void takePhotoHandsTheCameraAFileOfTheApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditPhysicianProfileActivity editor = openEditor();
        AppTest.tap(((ProfileFormBinding2) AppTest.binding(editor)).imageButtonLabel);
        AppTest.tap(AppTest.dialogWith(com.meltalin.l1nk.R.id.cameraOption).findViewById(com.meltalin.l1nk.R.id.cameraOption));
        Intent camera = AppTest.nextStarted(editor);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri file = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.meltalin.link.fileproviders", file.getAuthority());
    }

    @Test
    public void theUploadedProfilePhotoLoadsFromTheServer() throws Exception {
        Store.User physician = server.store().userByEmail(Store.PHYSICIAN_EMAIL);
        Store.StoredFile photo = new Store.StoredFile();
        photo.fileId = server.store().newId();
        photo.tenantId = physician.tenantId;
        photo.fileName = "me.png";
        photo.contentType = "image/png";
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        photo.bytes = png.toByteArray();
        server.store().files.put(photo.fileId, photo);
        physician.profileImageFileId = photo.fileId;
        Activity profile = (Activity) openProfile().getRoot().getContext();
        android.widget.ImageView image = profile.findViewById(com.meltalin.l1nk.R.id.physician_profile_image);
        assertTrue("the photo did not load", AppTest.waitFor(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
    }
}
