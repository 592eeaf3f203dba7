package com.meltalin.link.view.profile.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.RatingBinding3;
import com.meltalin.link.binding.RecyclerScreenBinding;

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
        Store.Rating r = new Store.Rating();
        r.providerRatingId = server.store().newId();
        r.appointmentId = "1";
        r.providerUserId = "2002";
        r.patientUserId = "2001";
        r.patientName = "Pat Patient";
        r.rating = "4";
        r.comments = "Listened carefully.";
        server.store().ratings.add(r);
        AppTest.nextStarted(AppTest.logIn(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD));

        Activity reviews = Robolectric.buildActivity(ReviewsAndRatingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReviewsAndRatingActivity.class)).setup().get();
        RecyclerView list = ((RecyclerScreenBinding) AppTest.binding(reviews)).recyclerView;
        assertTrue("no rating listed", AppTest.waitFor(() -> list.getChildCount() > 0));
        assertEquals(1, list.getAdapter().getItemCount());
        RatingBinding3 row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Pat Patient", row.phoneText.getText().toString());
        assertEquals("Listened carefully.", row.emailText.getText().toString());
        assertEquals(4f, row.ratingBar.getRating(), 0f);
    }
}
