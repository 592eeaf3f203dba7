/*
 * Single callback for a dismiss action, with no arguments or result.
 */
package com.meltalin.link.triage2;

public interface ActionListener {
    void onDismiss();
}
