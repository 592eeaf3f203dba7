/*
 * Forwards a view click to a callback, together with the fixed position this listener was built
 * with.
 */
package com.meltalin.link.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickCallback listener;
    final int position;

    public interface ClickCallback {
        void notifyClick(int position, View view);
    }

    public ClickListener(ClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed through as received, so the callback can use both the index
        // and the widget.
        this.listener.notifyClick(this.position, v);
    }
}
