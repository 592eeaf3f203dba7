/*
 * Activity-bound listener told of a chosen date string, a selected item position, and a loaded
 * file's HTTP client and URL.
 */
package com.meltalin.link.booking.presenter;

import app.ui.BaseActivity;

import okhttp3.OkHttpClient;

public interface DateSlotListener{

    void onDateSelected(String date);

    void detach();

    void attach(BaseActivity baseActivity);

    void onFileLoaded(OkHttpClient client, String url);

    void onItemSelected(int position);
}
