package com.meltalin.link.orgcode;

import android.content.Context;

import n.a0;

/**
 * View contract for entering, scanning or picking a card image, saving it, and handling
 * permissions.
 */
public interface CardView2 {
    /**
     * Every card field, including number, expiry and CVV, arrives as a plain string.
     */
    void saveCard(String cardNumber, String cardDate, String cardCvv, String name, String zipCode, String country);

    void selectOption(String s, int option);

    void updateOption(String s, int option);

    void openCardEntry(Context context);

    void showCardImage(a0 it, String file);

    void openScanner(Context context);

    void openGallery(Context context);

    void handleResult(g.b.c.a result);

    void onCardSaved(g.b.c.a result);

    void onCardDismissed(g.b.c.a result);

    void onCardCancelled(g.b.c.a result);

    void requestPermissions(Context context);

    /**
     * Shown when the rationale for permissions is needed before asking again.
     */
    void showPermissionRationale(Context context);

    void showError(String error);
}
