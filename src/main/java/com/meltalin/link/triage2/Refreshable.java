/*
 * Single callback for anything that can be asked to refresh.
 */
package com.meltalin.link.triage2;

public interface Refreshable {
    void onRefresh();
}
