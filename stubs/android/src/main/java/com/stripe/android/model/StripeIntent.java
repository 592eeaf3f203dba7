// Stand-in for the Stripe Android SDK's com.stripe.android.model.StripeIntent (card billing, not
// served here): only the members the app calls.
package com.stripe.android.model;

public interface StripeIntent {
    enum Status {
        Succeeded
    }
}
