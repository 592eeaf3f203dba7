/*
 * Callback receiving an answer, details and appearance after they change.
 */
package com.meltalin.link.dialog;

public interface DetailsListener {
    void onDetailsChanged(String answer, String details, String appearance);
}
