package com.meltalin.link.booking.summary;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.appointmentProxy.models.response.SavedCardResponseModel;

import java.util.List;

/**
 * View contract of the payment detail screen (PaymentDetailViewModel): progress and no-internet
 * states, saved cards, the card payment and its outcome.
 */
public interface SavedCardsView {
    void showProgress(BaseActivity activity);

    void hideProgress();

    void showNoInternet();

    void hideNoInternet();

    void onCardsLoaded(List<SavedCardResponseModel> cards);

    void selectCard(String cardRef);

    /**
     * Confirms the payment intent identified by its client secret.
     */
    void startPayment(String clientSecret, double amount);

    void goToAppointmentDetail();

    void onPaymentPending();

    void onPaymentUrlsReceived(String verificationUrl, String success, String cancel, String failure, String appointmentId);

    void setLoading(boolean isLoading);

    void onCardListCleared();

    /**
     * Arguments follow TextWatcher.beforeTextChanged order: start, count, after.
     */
    void beforeTextChanged(CharSequence text, int start, int count, int after);

    /**
     * Arguments follow TextWatcher.onTextChanged order: start, before, count.
     */
    void onTextChanged(CharSequence text, int start, int before, int count);
}
