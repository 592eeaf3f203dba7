/*
 * Callbacks SignatureView fires on each touch, each draw and each clear.
 */
package com.meltalin.link.prescription;

public interface SignatureListener {
    public void onSignatureStart();

    public void onDraw();

    public void onClear();
}
