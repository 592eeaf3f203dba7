/*
 * Single-method callback fired for an action that carries no data.
 */
package com.meltalin.link.ui.base;

public interface ActionListener {
    void onAction();
}
