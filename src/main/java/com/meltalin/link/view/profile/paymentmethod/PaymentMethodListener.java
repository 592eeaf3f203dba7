/*
 * Receives the card actions forwarded by PaymentMethodAdapter, each with the row index and the
 * card id.
 */
package com.meltalin.link.view.profile.paymentmethod;

import androidx.annotation.NonNull;

public interface PaymentMethodListener {
    void setDefaultCard(int index, @NonNull String cardId);

    void deleteCard(int index, @NonNull String userSaveCardId);
}
