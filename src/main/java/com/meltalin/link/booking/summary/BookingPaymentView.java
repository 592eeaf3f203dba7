package com.meltalin.link.booking.summary;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.appointmentProxy.models.response.SavedCardResponseModel;

import java.util.List;

/**
 * View contract of the self-payment screen driven by BookingPaymentViewModel: progress and
 * no-internet states, saved cards, card entry, the card verification page and the outcome.
 */
public interface BookingPaymentView {
    void showProgress(BaseActivity activity);

    void hideProgress();

    void showNoInternet();

    void hideNoInternet();

    void onCardsLoaded(List<SavedCardResponseModel> cards);

    void onCardTokenSelected(String userSaveCardId);

    /**
     * Arguments follow TextWatcher.onTextChanged order: start, before, count.
     */
    void onCardNumberChanged(CharSequence s, int start, int before, int count);

    void onExpiryTextChanged(CharSequence s, int start, int before, int count);

    /**
     * True pays with the chosen saved card, false with the card typed in.
     */
    void setRefreshing(boolean useSavedCard);

    void openPaymentUrl(String verificationUrl, String success, String cancel, String failure, String appointmentId);

    void onAmountChanged(String key, double amount);

    void openAppointmentDetail();

    /** The appointment was cancelled after a failed payment. */
    void onSuccessCancle();

    void onPaymentComplete();
}
