package com.meltalin.link.booking.summary;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.appointmentProxy.models.response.SavedCardResponseModel;

import java.util.List;

/**
 * View contract for saved cards: list or empty state, card entry fields, balance and save button.
 */
public interface SavedCardsView {
    void hideNoCards();

    void showCards(List<SavedCardResponseModel> cards);

    void showNoCards();

    void refreshCards();

    void hideProgress();

    void handleResult(BaseActivity result);

    void onRetry();

    void onDismiss();

    /**
     * Arguments follow TextWatcher.beforeTextChanged order: start, count, after.
     */
    void onCardNumberBeforeChanged(CharSequence text, int start, int count, int after);

    void updateCard(String cardNumber, String code, String cvv, String brands, String expiry);

    /**
     * The flag tells whether a full card number has been typed.
     */
    void setSaveEnabled(boolean isFullCardNumber);

    void showCardBalance(String balance, double amount);

    void showCardMessage(String balance);

    /**
     * Arguments follow TextWatcher.onTextChanged order: start, before, count.
     */
    void onCardNumberChanged(CharSequence text, int start, int before, int count);
}
