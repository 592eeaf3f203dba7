/*
 * Forwards an Android checked-change event to a callback and adds the position that was fixed at
 * construction. One callback can then serve many toggles and tell them apart by index.
 */
package com.meltalin.link.click;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback listener;
    /**
     * Stays the same for the listener's lifetime, so a reused view needs a new listener to report
     * a different position.
     */
    final int position;

    public interface CheckedChangeCallback {
        void notifyChecked(int position, CompoundButton button, boolean checked);
    }

    public CheckedChangeListener(CheckedChangeCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.listener.notifyChecked(this.position, compoundButton, checked);
    }
}
