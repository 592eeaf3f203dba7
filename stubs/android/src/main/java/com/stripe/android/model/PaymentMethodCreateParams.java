// Stand-in for the Stripe Android SDK's com.stripe.android.model.PaymentMethodCreateParams (card
// billing, not served here). The stand-in card widget never produces one.
package com.stripe.android.model;

public final class PaymentMethodCreateParams {
}
