/*
 * Single callback a screen implements to refresh its displayed content.
 */
package com.meltalin.link.physiciansignup;

public interface ProfileRefreshView {
    void onRefresh();
}
