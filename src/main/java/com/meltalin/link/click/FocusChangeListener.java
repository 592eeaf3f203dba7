/*
 * Forwards focus gains and losses to a callback and adds the position fixed at construction. One
 * callback can then handle many fields by index.
 */
package com.meltalin.link.click;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    final FocusChangeCallback listener;
    final int position;

    public interface FocusChangeCallback {
        void notifyFocusChanged(int position, View view, boolean hasFocus);
    }

    public FocusChangeListener(FocusChangeCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both gaining and losing focus arrive here, so the callback must check hasFocus to tell
        // them apart.
        this.listener.notifyFocusChanged(this.position, v, hasFocus);
    }
}
