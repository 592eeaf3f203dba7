/*
 * Receives the tapped card's id, saved-card id and primary flag.
 */
package com.meltalin.link.ui.savedcards.cardlist;

public interface CardListListener {
    public abstract void onCardSelected(int cardId, String userSaveCardId, boolean primaryCard);
}
