/*
 * Event action that calls handleEventAction on the UI element it is run with, cast to
 * SettingsFragment, not on the fragment stored in its field; any other element type throws
 * ClassCastException.
 */
package com.belrozo.videobox.fragment;

import us.zoom.androidlib.data.IUIElement;
import us.zoom.androidlib.data.event.EventAction;

final class SettingsFragment$3 extends EventAction {
    final SettingsFragment settingsFragment;

    SettingsFragment$3(SettingsFragment settingsFragment2) {
        super();
        this.settingsFragment = settingsFragment2;
    }

    @Override
    public final void run(IUIElement iUIElement) {
        ((SettingsFragment) iUIElement).handleEventAction();
    }
}
