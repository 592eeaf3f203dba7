package com.meltalin.link.booking.presenter;

import app.ui.BaseActivity;

import n.a0;

/**
 * Date picker callbacks, keyed by date string or by list position.
 */
public interface DateSlotListener{

    void onDateSelected(String date);

    void detach();

    void attach(BaseActivity baseActivity);

    void onFileLoaded(a0 client, String url);

    void onItemSelected(int position);
}
