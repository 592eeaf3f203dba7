package com.meltalin.link.citystate;

public interface PaymentActionView {
    /**
     * Called with the state code and name once a state is chosen.
     */
    void onStateSelected(String stateCode, String stateName);
}
