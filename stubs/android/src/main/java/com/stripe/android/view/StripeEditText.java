// Stand-in for the Stripe Android SDK's com.stripe.android.view.StripeEditText (card billing, not
// served here): a plain edit text.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class StripeEditText extends AppCompatEditText {
    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
