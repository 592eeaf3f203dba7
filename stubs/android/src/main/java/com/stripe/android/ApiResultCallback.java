// Stand-in for the Stripe Android SDK's com.stripe.android.ApiResultCallback (card billing, not
// served here): only the members the app calls.
package com.stripe.android;

public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
