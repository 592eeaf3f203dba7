/*
 * Lists the patient's stored cards on the payment screen reached from the profile. One case makes
 * the second card primary and deletes the first. The other removes a card on the server before the
 * delete, so the refusal is shown and the list follows the server. card adds each card straight
 * into the store. The store's card list is emptied before every case, so each case sees only the
 * cards it adds.
 */
package com.meltalin.link.view.profile.paymentmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ListContentBinding;
import com.meltalin.link.binding.RadioGroupBinding;
import com.meltalin.link.binding.VitalsSummaryBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import localapi.Store;

/** The patient's saved cards, from the profile: each stored card is listed; one is chosen as primary, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsTest extends ScreenTest {
    @Before
    public void noCards() {
        server.store().cards.clear(); // each case starts from the cards it stores
    }

    /**
     * Builds a card for the owner, adds it to the store and returns it, so assertions can check
     * its fields after the app acts.
     */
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
        // Scrolls the list to the position before reading its row, so a row off screen is bound
        // first.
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
        // The last four digits are shown with a space between each digit.
        assertTrue(AppTest.showsText(shown(list, 0), "4 2 4 2"));
        assertTrue(AppTest.showsText(shown(list, 1), "4 4 4 4"));

        AppTest.tapText(shown(list, 1), screen.getString(R.string.set_as_primary_label)); // choose the second
        android.app.Dialog chosen = AppTest.dialogWith(R.id.btnOkay);
        // Choosing the second card makes it the default and clears the flag on the first.
        assertTrue(master.isDefault);
        assertFalse(visa.isDefault);
        AppTest.tapText(chosen.getWindow().getDecorView(), screen.getString(R.string.ok_alert));

        // The remove icon is read through the row's data binding.
        View remove = ((RadioGroupBinding) DataBindingUtil.getBinding(shown(list, 0))).imageView3;
        assertEquals(screen.getString(R.string.payment_card_remove), remove.getContentDescription()); // its placeholder shows the word
        AppTest.tap(remove);
        android.app.Dialog ask = AppTest.dialogWith(R.id.btnOkay);
        AppTest.tapText(ask.getWindow().getDecorView(), screen.getString(R.string.zm_lbl_delete)); // delete the first
        AppTest.settle();
        // Only the second card is left in the store.
        assertEquals(List.of(master), server.store().cards);
    }

    @Test
    public void aDeleteTheServerRefusesIsToldAndTheListFollowsTheServer() throws Exception {
        server.store().organisations.get(0).configurations.put("payment_enabled", "true");
        Store.User patient = server.store().userByEmail(Store.PATIENT_EMAIL);
        Store.Card visa = card(patient, "4242", "visa", true);
        Store.Card master = card(patient, "4444", "master-card", false);
        Activity profile = AppTest.openProfile(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD).get();
        AppTest.tap(((VitalsSummaryBinding) AppTest.binding(profile)).rowHeight);
        Activity screen = AppTest.openNext(profile, PaymentMethodActivity.class);
        RecyclerView list = ((ListContentBinding) AppTest.binding(screen)).itemList;
        assertTrue(AppTest.waitFor(() -> list.getAdapter().getItemCount() == 2));
        server.store().cards.remove(visa); // deleted meanwhile from another device: the server no longer knows it

        // The first row still shows the card the server no longer has, and its remove icon is
        // tapped.
        AppTest.tap(((RadioGroupBinding) DataBindingUtil.getBinding(shown(list, 0))).imageView3);
        AppTest.tapText(AppTest.dialogWith(R.id.btnOkay).getWindow().getDecorView(), screen.getString(R.string.zm_lbl_delete));
        // The server's refusal is shown as a toast with this text.
        assertTrue("the refusal was not told", AppTest.waitFor(() -> "card not found.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(List.of(master), server.store().cards);
        // After the refusal the list reloads, showing only the card the server still holds.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppTest.showsText(shown(list, 0), "4 4 4 4"));
    }
}
