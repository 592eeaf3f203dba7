/*
 * Covers the insurance screen opened from the profile's insurance row. The first case seeds a
 * provider, member ID, type and one linked front card file into the store, edits the three fields
 * and checks what the store holds after the success dialog. The second case uploads front and back
 * card images through the gallery and checks the file count and label placement. It then removes
 * the back with its icon and picks the back again. shown and y read visible text views and
 * on-screen tops, and the ordering checks rest on them.
 */
package com.meltalin.link.view.profile.editinsurancedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ProfileFormBinding;
import com.meltalin.link.binding.VitalsSummaryBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import localapi.Store;

/** A signed-in patient changes the insurance provider, member ID and type; the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class EditInsuranceTest extends ScreenTest {
    @Test
    public void patientUpdatesTheInsurance() throws Exception {
        // The patient object is the one the server stores, so the assertions read the saved values
        // straight from it.
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        patient.insuranceProvider = "Old Care";
        patient.insuranceMemberId = "OC-1";
        patient.insuranceType = "HMO";
        // card.bytes is empty; only the file's record and id matter here.
        Store.StoredFile card = new Store.StoredFile(); // the card's front, uploaded earlier
        card.fileId = server.store().newId();
        card.tenantId = patient.tenantId;
        card.type = "insurance";
        card.fileName = "front.png";
        card.contentType = "image/png";
        card.bytes = new byte[0];
        server.store().files.put(card.fileId, card);
        // The link record ties the patient to the card file. The save has to leave it pointing at
        // the same file id.
        Map<String, String> front = new LinkedHashMap<>();
        front.put("patientUserId", patient.userId);
        front.put("insuranceFileId", card.fileId);
        front.put("preference", "1");
        patient.patientInsuranceFiles.add(front);
        Activity screen = open();
        assertTrue("not one title bar", AppTest.oneTitleBar(screen, screen.getString(R.string.insurance_details)));
        ProfileFormBinding form = AppTest.binding(screen);
        // The provider field showing "Old Care" means the form was filled from the server. Typing
        // before then could be overwritten.
        assertTrue("the form did not load", AppTest.waitFor(() -> "Old Care".equals(form.inputThird.getText().toString())));
        AppTest.type(form.inputThird, "Blue Shield");  // provider
        AppTest.type(form.inputSecond, "BS-42");       // member ID
        AppTest.tap(form.inputFirst);            // type picker
        // Row 1 of the type list in the latest dialog is the one stored as "PPO".
        AppTest.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.insurance_type_rv), 1);
        AppTest.tap(form.submitButton);
        // The success dialog is found by its btnOkay view, and the store is checked only after it
        // shows.
        Dialog done = AppTest.dialogWith(R.id.btnOkay);
        assertEquals("Blue Shield", patient.insuranceProvider);
        assertEquals("bs-42", patient.insuranceMemberId); // the app sends member IDs in lower case
        assertEquals("PPO", patient.insuranceType);
        // Saving the text fields leaves the existing front card link as it was.
        assertEquals(card.fileId, patient.patientInsuranceFiles.get(0).get("insuranceFileId"));

        AppTest.tapText(done.getWindow().getDecorView(), screen.getString(R.string.ok_alert));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void patientPicksBothCardImagesFromTheProfileAndSeesThem() throws Exception {
        // Granting camera and storage up front lets the image source dialog open without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = open();
        // Each gallery pick is expected to upload one file, so later counts are measured from
        // here.
        int files = server.store().files.size();
        pickFromGallery(screen, R.string.insurance_pick_front);
        pickFromGallery(screen, R.string.insurance_pick_back);
        assertEquals(files + 2, server.store().files.size());
        assertNotNull(((ImageView) screen.findViewById(R.id.frontImage)).getDrawable());
        assertNotNull(((ImageView) screen.findViewById(R.id.backImage)).getDrawable());

        // each uploaded side keeps its name over its image, and each icon has its word beside it
        View root = screen.getWindow().getDecorView();
        // y compares screen tops: each side's label sits above its image, and the front's image
        // sits above the back's label.
        assertTrue(y(shown(root, "Front of the card").get(0)) < y(screen.findViewById(R.id.frontImage)));
        assertTrue(y(screen.findViewById(R.id.frontImage)) < y(shown(root, "Back of the card").get(0)));
        assertTrue(y(shown(root, "Back of the card").get(0)) < y(screen.findViewById(R.id.backImage)));
        // One "View" and one "Remove" per uploaded side.
        assertEquals(2, shown(root, "View").size());
        List<TextView> remove = shown(root, "Remove");
        assertEquals(2, remove.size());
        ImageView back = screen.findViewById(R.id.backImage);
        Drawable firstBack = back.getDrawable();
        // the back's red icon, the one beside its "Remove", takes the back off; the front stays
        ViewGroup row = (ViewGroup) remove.get(1).getParent();
        // The remove icon is the sibling just before the back's "Remove" text in the same parent
        // row, at index minus one.
        AppTest.tap(row.getChildAt(row.indexOfChild(remove.get(1)) - 1));
        // The back's pick label appearing exactly once again shows that its upload view came back.
        assertTrue("the back was not removed", AppTest.waitFor(() -> shown(root, screen.getString(R.string.insurance_pick_back)).size() == 1));
        assertEquals(1, shown(root, "Remove").size());
        assertEquals(1, shown(root, "Front of the card").size());
        assertFalse("the removed back still shows its picture", back.isShown());
        assertTrue(screen.findViewById(R.id.frontImage).isShown());

        // a back picked again is uploaded and shown, with the new picture
        pickFromGallery(screen, R.string.insurance_pick_back);
        // The pick after the removal adds one more file to the store.
        assertEquals(files + 3, server.store().files.size());
        assertTrue("the back picked again is not shown", back.isShown() && back.getHeight() > 0);
        assertTrue(back.getDrawable() instanceof BitmapDrawable);
        // The image shows a new bitmap drawable, not the one held before the removal.
        assertNotSame(firstBack, back.getDrawable());
    }

    /** The shown text views that read the text. */
    private static List<TextView> shown(View root, String text) {
        // Only visible text views whose whole text equals the given text are kept, so partial
        // matches and hidden copies are left out.
        List<TextView> out = new ArrayList<>();
        for (TextView t : AppTest.views(root, TextView.class))
            if (t.isShown() && t.getText().toString().equals(text)) out.add(t);
        return out;
    }

    /**
     * getLocationOnScreen fills x then y, and the second slot is the view's top on screen.
     */
    private static int y(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        return xy[1];
    }

    /** Opens the insurance from the profile's row. */
    private static Activity open() throws Exception {
        // Signs in, opens the profile, then taps the row that leads to the insurance screen.
        Activity profile = AppTest.openProfile(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD).get();
        AppTest.tap(((VitalsSummaryBinding) AppTest.binding(profile)).rowBmi); // the insurance row
        return AppTest.openNext(profile, EditInsuranceDetailActivity.class);
    }

    /** Taps the side's upload view by its label, chooses the gallery and picks a picture there. */
    private static void pickFromGallery(Activity screen, int side) throws Exception {
        // The side's string resource is the label of its upload view. Tapping it opens the source
        // dialog, which is found by its gallery option.
        AppTest.tapText(screen.getWindow().getDecorView(), screen.getString(side));
        AppTest.tapText(AppTest.dialogWith(R.id.galleryOption).getWindow().getDecorView(), "Gallery");
        AppTest.answerTheGallery(screen);
    }

}
