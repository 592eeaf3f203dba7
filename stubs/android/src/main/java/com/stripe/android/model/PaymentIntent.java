// Stand-in for the Stripe Android SDK's com.stripe.android.model.PaymentIntent (card billing, not
// served here): only the members the app calls.
package com.stripe.android.model;

public final class PaymentIntent implements StripeIntent {
    private final Status status;
    private final Error lastPaymentError;

    public PaymentIntent(Status status, Error lastPaymentError) {
        this.status = status;
        this.lastPaymentError = lastPaymentError;
    }

    public Status getStatus() {
        return status;
    }

    public Error getLastPaymentError() {
        return lastPaymentError;
    }

    public static final class Error {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
