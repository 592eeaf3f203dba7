/*
 * Bindable model for one saved-card row. The constructor records the card, its id, the primary and
 * selected ids and the listener, then bindCard masks the number, maps the brand to a numeric icon
 * code and decides whether the row starts selected. Binding reads the text, icon and flag through
 * the getters, and onCardChosen reports a tap back through CardListListener.
 */
package com.meltalin.link.ui.savedcards.cardlist;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.meltalin.link.model.SavedCard;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CardListViewModel extends BaseObservable {
    /**
     * Numeric brand code set by setBrandIcon, from 1 to 21; it holds 1 until a card is bound.
     */
    private Integer brandIcon;

    /**
     * Kept so onCardChosen can read the saved-card id and primary flag at tap time.
     */
    private SavedCard cards;

    private Integer cardId;

    private Integer primaryCardId;
    /**
     * Zero means no explicit choice, so bindCard falls back to the primary card.
     */
    private Integer selectedCardId;

    private boolean selectedFlag;

    private String cardBrandText;

    private CardListListener listener;

    /**
     * Defaults that the full constructor gets through this() before bindCard overwrites them.
     */
    public CardListViewModel() {
        this.cardBrandText = "-";
        this.brandIcon = Integer.valueOf(1);
    }

    public CardListViewModel(Context context, SavedCard cards, int cardId, int selectedCardId, int position,
                             int primaryCardId, CardListListener cardListListener, int elementId) {
        this();
        this.cards = cards;
        this.listener = cardListListener;
        this.cardId = Integer.valueOf(cardId);
        this.primaryCardId = Integer.valueOf(primaryCardId);
        this.selectedCardId = Integer.valueOf(selectedCardId);
        bindCard(cards, position);
    }

    // Maps the card brand to a brand code, 21 for unknown brands
    private final void setBrandIcon(SavedCard savedCard) {
        // Brand names are compared ignoring case, and only whole names match: "VISA" gives 1,
        // "Master-Card" gives 2, and "Visa Electron" gives 18, not 1.
        setBrandIconValue(StringsKt.equals(savedCard.getBrand(), "visa", true) ? Integer.valueOf(1) :
                (StringsKt.equals(savedCard.getBrand(), "master_card", true)
                        || StringsKt.equals(savedCard.getBrand(), "master_card", true) || StringsKt.equals(savedCard.getBrand(), "master-card", true)) ? Integer.valueOf(2) :
                        StringsKt.equals(savedCard.getBrand(), "amazon", true) ? Integer.valueOf(3) :
                        StringsKt.equals(savedCard.getBrand(), "american express", true) ? Integer.valueOf(4) :
                        StringsKt.equals(savedCard.getBrand(), "cirrus", true) ? Integer.valueOf(5) :
                        StringsKt.equals(savedCard.getBrand(), "direct debit", true) ? Integer.valueOf(6) :
                        StringsKt.equals(savedCard.getBrand(), "discover", true) ? Integer.valueOf(7) :
                        StringsKt.equals(savedCard.getBrand(), "ebay", true) ? Integer.valueOf(8) :
                        StringsKt.equals(savedCard.getBrand(), "eway", true) ? Integer.valueOf(9) :
                        StringsKt.equals(savedCard.getBrand(), "jcb", true) ? Integer.valueOf(10) :
                        StringsKt.equals(savedCard.getBrand(), "maestro", true) ? Integer.valueOf(11) :
                        StringsKt.equals(savedCard.getBrand(), "pay_pal", true) ? Integer.valueOf(12) :
                        StringsKt.equals(savedCard.getBrand(), "sage", true) ? Integer.valueOf(13) :
                        StringsKt.equals(savedCard.getBrand(), "shopify", true) ? Integer.valueOf(14) :
                        StringsKt.equals(savedCard.getBrand(), "skrill", true) ? Integer.valueOf(15) :
                        StringsKt.equals(savedCard.getBrand(), "skrill money brookers", true) ? Integer.valueOf(16) :
                        StringsKt.equals(savedCard.getBrand(), "solo", true) ? Integer.valueOf(17) :
                        StringsKt.equals(savedCard.getBrand(), "visa electron", true) ? Integer.valueOf(18) :
                        StringsKt.equals(savedCard.getBrand(), "western union", true) ? Integer.valueOf(19) :
                        StringsKt.equals(savedCard.getBrand(), "world pay", true) ? Integer.valueOf(20) :
                        Integer.valueOf(21));
    }

    private final void bindCard(SavedCard savedCard, int position) {

        // Shows three masked groups followed by whatever getCardNumber returns, so "1234" becomes
        // "XXXX  XXXX  XXXX  1234".
        setCardBrandText("XXXX  XXXX  XXXX  " + savedCard.getCardNumber());
        // Compares the boxed ids with null-aware equality, not by reference.
        if (Intrinsics.areEqual(this.cardId, this.primaryCardId)) {
            setPrimary(true);
        }
        setBrandIcon(savedCard);
        Integer selectedCardId = this.selectedCardId;
        // A non-zero or null selected id means a choice exists: the row is selected when its list
        // position equals its card id, e.g. position 2 with cardId 2, and the selected id's own
        // value is not compared.
        if (selectedCardId == null || selectedCardId.intValue() != 0) {
            Integer cardId = this.cardId;
            if (cardId == null || position != cardId.intValue()) {
                setVisibility(false);
                setSelectedFlag(false);
            } else {
                setVisibility(true);
                setSelectedFlag(true);
            }
        } else if (!Intrinsics.areEqual(this.cardId, this.primaryCardId)) {
            // Here selectedCardId is 0, so only the primary row starts selected: cardId 5 with
            // primaryCardId 5 is selected, and any other row is not.
            setVisibility(false);
            setSelectedFlag(false);
        } else {
            setVisibility(true);
            setSelectedFlag(true);
        }
        // 528 and 85 are generated data-binding field ids
        notifyPropertyChanged(528);
        notifyPropertyChanged(85);
    }

    public final String getCardBrandText() {
        return this.cardBrandText;
    }

    public final Integer getBrandIcon() {
        return this.brandIcon;
    }

    public final boolean isSelectedFlag() {
        return this.selectedFlag;
    }

    /**
     * Reports the tap only when the card id, the card, its saved-card id and the listener are all
     * present; otherwise it returns without a callback.
     */
    public final void onCardChosen() {
        Number boxedCardId = this.cardId;
        if (boxedCardId != null) {
            int cardId = boxedCardId.intValue();
            SavedCard savedCard = this.cards;
            if (savedCard != null) {
                String userSaveCardId = savedCard.getUserSaveCardId();
                if (userSaveCardId != null) {
                    SavedCard currentCard = this.cards;
                    if (currentCard != null) {
                        boolean primaryCard = currentCard.getPrimaryCard();
                        CardListListener cardListListener = this.listener;
                        if (cardListListener != null) {
                            cardListListener.onCardSelected(cardId, userSaveCardId, primaryCard);
                        }
                    }
                }
            }
        }
    }

    public final void setCardBrandText(String value) {
        this.cardBrandText = value;
        notifyPropertyChanged(85);
    }

    public final void setPrimary(boolean primary) {
        notifyPropertyChanged(400);
    }

    /**
     * Stores the code from setBrandIcon and notifies binding so the icon redraws.
     */
    public final void setBrandIconValue(Integer brandIcon) {
        this.brandIcon = brandIcon;
        notifyPropertyChanged(504);
    }

    public final void setVisibility(boolean visible) {
        notifyPropertyChanged(528);
    }

    /**
     * Stores the flag read by isSelectedFlag and notifies binding on every call.
     */
    public final void setSelectedFlag(boolean selected) {
        this.selectedFlag = selected;
        notifyPropertyChanged(545);
    }
}
