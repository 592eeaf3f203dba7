/*
 * Robolectric tests of patient ratings against the local server's store, which is reached through
 * the shared `server`. The first test puts a rating straight into the store and reads it back from
 * the physician's reviews list. The second taps the rating entry on an appointment's details,
 * fills three star bars and a comment, and submits. It then checks what the store holds and that
 * the physician's list shows the new comment. The third test checks that an appointment that
 * already has a rating hides the entry. The helpers find views by visible text and position, not
 * by id.
 */
package com.meltalin.link.view.profile.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.DetailScreenBinding;
import com.meltalin.link.binding.PanelLayoutBinding;
import com.meltalin.link.binding.ItemMyRatingBinding;
import com.meltalin.link.binding.RatingFormBinding;
import com.meltalin.link.binding.RecyclerScreenBinding;

import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;
import com.meltalin.link.view.appointmentDetail.WriteReviewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localapi.Store;

/** The physician's reviews and ratings (opened from the physician's profile) list what patients rated. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsAndRatingTest extends ScreenTest {
    @Test
    public void physicianSeesTheRatingAPatientLeft() throws Exception {
        // Emptying the ratings first lets the count check below expect exactly the one rating
        // added here.
        server.store().ratings.clear();
        Store.Rating r = new Store.Rating();
        r.providerRatingId = server.store().newId();
        r.appointmentId = "1";
        r.providerUserId = "2002";
        r.patientUserId = "2001";
        r.patientName = "Pat Patient";
        r.rating = "4";
        r.comments = "Listened carefully.";
        server.store().ratings.add(r);
        // Logging in as the physician comes before the reviews screen is built, and nextStarted
        // takes the intent that the login started.
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));

        Activity reviews = Robolectric.buildActivity(ReviewsAndRatingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReviewsAndRatingActivity.class)).setup().get();
        RecyclerView list = ((RecyclerScreenBinding) AppTest.binding(reviews)).recyclerView;
        // waitFor polls until the list has drawn a row, because the ratings arrive from the server
        // after setup.
        assertTrue("no rating listed", AppTest.waitFor(() -> list.getChildCount() > 0));
        assertEquals(1, list.getAdapter().getItemCount());
        // The row's fields are used by the names they have: phoneText holds the patient's name and
        // emailText holds the comment.
        ItemMyRatingBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Pat Patient", row.phoneText.getText().toString());
        assertEquals("Listened carefully.", row.emailText.getText().toString());
        // The stored rating is the string "4", and it shows as 4 stars on the bar.
        assertEquals(4f, row.ratingBar.getRating(), 0f);
    }

    @Test
    public void patientRatesACompletedAppointmentFromItsDetailsAndThePhysicianSeesIt() throws Exception {
        server.store().ratings.clear();
        // The returned appointment is the one the store holds, and it is read again after
        // submitting to see the ratings written onto it.
        Store.Appointment a = AppTest.onlyAppointment(server, 100);
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD);
        View rate = ratingEntry(AppTest.binding(detail));
        // The entry may appear only after the details load, so the test waits for it rather than
        // checking it at once.
        assertTrue("no rating entry", AppTest.waitFor(rate::isShown));
        AppTest.tap(rate);
        // The tap must start the review form and pass the appointment's id in the "appointmentId"
        // extra.
        Intent toReview = AppTest.nextStarted(detail);
        assertEquals(WriteReviewsActivity.class.getName(), toReview.getComponent().getClassName());
        assertEquals(a.appointmentId, toReview.getStringExtra("appointmentId"));
        WriteReviewsActivity review = Robolectric.buildActivity(WriteReviewsActivity.class, toReview).setup().get();
        RatingFormBinding form = AppTest.binding(review);
        View screen = review.getWindow().getDecorView();
        // each bar right under its heading
        tapStars(barUnder(screen, "Rate the physician"), 3);
        tapStars(barUnder(screen, "Rate the appointment"), 4);
        tapStars(barUnder(screen, "Rate the video call"), 5);
        AppTest.type(form.commentInput, "Very helpful");
        AppTest.tap(form.submitButton);
        // A fragment tagged "Dialog" is taken as the sign that the submit finished.
        assertTrue(AppTest.waitFor(() -> review.getSupportFragmentManager().findFragmentByTag("Dialog") != null));
        assertEquals(1, server.store().ratings.size());
        assertEquals("Very helpful", server.store().ratings.get(0).comments);
        // The physician's star count is stored as a string in rating, and parseDouble accepts both
        // "3" and "3.0".
        assertEquals(3, Double.parseDouble(server.store().ratings.get(0).rating), 0);
        // The appointment and video-call stars are stored on the appointment itself, not on the
        // rating.
        assertEquals(Integer.valueOf(4), a.appointmentRating);
        assertEquals(Integer.valueOf(5), a.videoSessionRating);

        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));
        Activity reviews = Robolectric.buildActivity(ReviewsAndRatingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReviewsAndRatingActivity.class)).setup().get();
        RecyclerView list = ((RecyclerScreenBinding) AppTest.binding(reviews)).recyclerView;
        assertTrue("no rating listed", AppTest.waitFor(() -> list.getChildCount() > 0));
        ItemMyRatingBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        // The comment typed by the patient is the one the physician sees in the first row.
        assertEquals("Very helpful", row.emailText.getText().toString());
    }

    @Test
    public void aRatedAppointmentOffersNoRating() throws Exception {
        // Setting the rating before the details open is what the hidden entry below depends on.
        AppTest.onlyAppointment(server, 100).appointmentRating = 4;
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD);
        assertFalse(ratingEntry(AppTest.binding(detail)).isShown());
    }

    /** The first rating bar shown after the heading that reads the text. */
    static android.widget.RatingBar barUnder(View screen, String heading) {
        // past turns true at the first visible TextView whose text equals the heading; after that,
        // the first visible RatingBar met in AppTest.views order is returned, and hidden views are
        // passed over.
        boolean past = false;
        for (View v : AppTest.views(screen, View.class)) {
            if (v instanceof android.widget.TextView && v.isShown() && heading.equals(((android.widget.TextView) v).getText().toString())) past = true;
            else if (past && v instanceof android.widget.RatingBar && v.isShown()) return (android.widget.RatingBar) v;
        }
        // The error is thrown if the heading is never found, or if no visible bar follows it.
        throw new AssertionError("no rating bar under " + heading);
    }

    /** A finger taps the bar on its star: DOWN and UP on the window at that star. */
    static void tapStars(android.widget.RatingBar bar, int stars) {
        // width is the part of the bar that holds the stars, which leaves out both paddings.
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // x falls 70% of the way through the chosen star's slot, which keeps it off the slot's
        // edges: with width 500, 5 stars and stars 3, x is padding + 500 × 2.7 / 5 = padding +
        // 270, inside the third slot (200–300); y is the bar's vertical middle.
        AppTest.stroke(bar, bar.getPaddingLeft() + width * (stars - 0.3f) / bar.getNumStars(), bar.getHeight() / 2f);
        // Frames are drawn so the bar has handled the touch before its rating is read.
        AppTest.drawFrames();
        // The check makes a tap that lands on the wrong star fail here instead of at submit.
        assertEquals(stars, bar.getRating(), 0f);
    }

    /** The rating entry among the appointment details' entries (payment_insurance_layout): the one besides insurance, payment and complete. */
    static View ratingEntry(DetailScreenBinding detail) {
        // The entry is the first RelativeLayout in view order that is not one of the three named
        // action views, so adding another RelativeLayout earlier in this panel would change which
        // one is returned.
        PanelLayoutBinding entries = detail.addPhysicianParticipantLayout;
        for (RelativeLayout r : AppTest.views(entries.getRoot(), RelativeLayout.class))
            if (r != entries.firstActionView && r != entries.secondActionView && r != entries.fourthActionView) return r;
        // The error is thrown when every RelativeLayout found is one of the three excluded views.
        throw new AssertionError("no rating entry");
    }
}
