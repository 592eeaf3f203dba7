package com.meltalin.link.view.profile.paymentmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ListContentBinding;
import com.meltalin.link.binding.RadioGroupBinding;
import com.meltalin.link.binding.VitalsSummaryBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import localapi.Store;

/** The patient's saved cards, from the profile: each stored card is listed; one is chosen as primary, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsTest extends ScreenTest {
    private static Store.Card card(Store.User owner, String last4, String brand, boolean isDefault) {
        Store.Card c = new Store.Card();
        c.cardTokenId = server.store().newId();
        c.userId = owner.userId;
        c.tenantId = owner.tenantId;
        c.last4 = last4;
        c.cardType = brand;
        c.name = "Pat Patient";
        c.expMonth = "04";
        c.expYear = "30";
        c.isDefault = isDefault;
        server.store().cards.add(c);
        return c;
    }

    /** The list's row at position, scrolled to as a person would. */
    private static View shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return AppTest.row(list, position).itemView;
    }

    @Test
    public void patientSeesTwoCardsChoosesOneAndDeletesTheOther() throws Exception {
        server.store().organisations.get(0).configurations.put("payment_enabled", "true"); // the profile shows cards with payments
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        Store.Card visa = card(patient, "4242", "visa", true);
        Store.Card master = card(patient, "4444", "master-card", false);
        Activity profile = AppTest.openProfile(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD).get();
        AppTest.tap(((VitalsSummaryBinding) AppTest.binding(profile)).rowHeight); // the saved cards row
        Activity screen = AppTest.openNext(profile, PaymentMethodActivity.class);
        RecyclerView list = ((ListContentBinding) AppTest.binding(screen)).itemList;
        assertTrue("the cards are not listed", AppTest.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(AppTest.showsText(shown(list, 0), "4 2 4 2"));
        assertTrue(AppTest.showsText(shown(list, 1), "4 4 4 4"));

        AppTest.tap(AppTest.views(shown(list, 1), RadioButton.class).get(0)); // choose the second
        AppTest.settle();
        assertTrue(master.isDefault);
        assertFalse(visa.isDefault);

        AppTest.tap(((RadioGroupBinding) DataBindingUtil.getBinding(shown(list, 0))).imageView3);
        AppTest.dialogWith(R.id.btnOkay).findViewById(R.id.btnOkay).performClick(); // delete the first
        AppTest.settle();
        assertEquals(List.of(master), server.store().cards);
    }
}
