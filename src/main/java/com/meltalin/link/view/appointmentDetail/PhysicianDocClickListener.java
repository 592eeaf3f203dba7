package com.meltalin.link.view.appointmentDetail;

import android.view.View;

/**
 * Stateless, so one shared instance serves all physician rows.
 */
final class PhysicianDocClickListener implements View.OnClickListener {

    /**
     * Registering it makes the row clickable, so taps stop at the row.
     */
    public static final PhysicianDocClickListener INSTANCE = new PhysicianDocClickListener();

    @Override
    public final void onClick( View it) {
        // Item clicks are consumed without any action.
    }
}
