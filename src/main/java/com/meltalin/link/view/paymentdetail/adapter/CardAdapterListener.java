package com.meltalin.link.view.paymentdetail.adapter;

/**
 * Card choices on the payment screens: a saved card picked from CardListAdapter (its
 * userSaveCardId and whether it is the primary card), and the card list changing.
 */
public interface CardAdapterListener {
    void onCardChosen(String userSaveCardId, boolean isPrimary);

    void onListUpdated();
}
