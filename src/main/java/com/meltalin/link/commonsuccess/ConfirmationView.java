/*
 * Single callback a screen implements when a confirmation is made.
 */
package com.meltalin.link.commonsuccess;

public interface ConfirmationView {
    void onConfirmed();
}
