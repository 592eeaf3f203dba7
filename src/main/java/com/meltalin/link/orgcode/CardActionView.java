package com.meltalin.link.orgcode;

import android.content.Context;

/**
 * Callbacks for saving, removing, cancelling or refreshing cards, plus the permission request.
 */
public interface CardActionView {
    void onCardSaved(g.b.c.a result);

    void onCardRemoved();

    void onCardCancelled();

    void handleResult(g.b.c.a result);

    void onCardDismissed(g.b.c.a result);

    void selectOption(String s, int option);

    void updateOption(String s, int option);

    void refreshCards();

    void requestPermissions(Context context);
}
