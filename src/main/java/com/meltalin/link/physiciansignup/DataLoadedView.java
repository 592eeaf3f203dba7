/*
 * Single callback a screen implements once its data has loaded.
 */
package com.meltalin.link.physiciansignup;

public interface DataLoadedView {
    void onDataLoaded();
}
