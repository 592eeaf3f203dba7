// Stand-in for the Stripe Android SDK's com.stripe.android.view.CardInputWidget (card billing, not
// served here): an empty view from which no card can be read, so no card payment can start.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

public class CardInputWidget extends LinearLayout {
    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No card was entered: null, as the SDK answers for an incomplete card. */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        return null;
    }

    public void clear() {
    }
}
