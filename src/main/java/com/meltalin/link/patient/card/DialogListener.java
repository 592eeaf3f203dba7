package com.meltalin.link.patient.card;

/**
 * Row callbacks of a saved card (CardItemViewModel): each passes the row position and the card's
 * userSaveCardId.
 */
public interface DialogListener {
    void deleteCard(int index, String userSaveCardId);

    void setPrimaryCard(int index, String userSaveCardId);
}
