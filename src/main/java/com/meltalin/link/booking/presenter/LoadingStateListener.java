/*
 * Pair of callbacks that show and hide a loading indicator.
 */
package com.meltalin.link.booking.presenter;

public interface LoadingStateListener {
    void showLoading();

    void hideLoading();
}
