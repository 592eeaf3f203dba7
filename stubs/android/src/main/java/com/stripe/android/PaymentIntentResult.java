// Stand-in for the Stripe Android SDK's com.stripe.android.PaymentIntentResult (card billing, not
// served here): only the members the app calls.
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;

public final class PaymentIntentResult {
    private final PaymentIntent intent;

    public PaymentIntentResult(PaymentIntent intent) {
        this.intent = intent;
    }

    public PaymentIntent getIntent() {
        return intent;
    }
}
