// Stand-in for the Stripe Android SDK's com.stripe.android.Stripe (card billing, not served here):
// only the members the app calls. No payment is ever taken, so every payment result is an error.
package com.stripe.android;

import android.content.Intent;

public class Stripe {
    /** Reports the payment as failed: nothing was charged. */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        callback.onError(new Exception("Card payments are not available"));
        return true;
    }
}
