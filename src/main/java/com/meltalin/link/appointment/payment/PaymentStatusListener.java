/*
 * Declares callbacks for a payment flow: start, load, save, failure, cancel, dismiss and
 * completion, plus timeout ticks in milliseconds remaining, messages, errors and a summary of
 * status, id, amount and method.
 */
package com.meltalin.link.appointment.payment;

import app.ui.BaseActivity;

public interface PaymentStatusListener {
    void onCancel();

    void onComplete();

    void onDismiss();

    void showError(String message);

    void onMessage(String message);

    void onPaymentLoaded(BaseActivity baseActivity);

    void onPaymentSaved(BaseActivity baseActivity);

    void onPaymentStart();

    void onTimeoutChanged(long millisUntilFinished);

    void onPaymentFailed(BaseActivity baseActivity);

    void onPaymentDetailsShown(String paymentStatus, String paymentId, String billAmount, String paymentMethod);
}
