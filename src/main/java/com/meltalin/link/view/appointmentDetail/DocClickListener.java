package com.meltalin.link.view.appointmentDetail;

import android.view.View;

/**
 * Stateless, so a single shared instance serves every row.
 */
final class DocClickListener implements View.OnClickListener {

    /**
     * Setting any click listener makes the row clickable, so taps end here.
     */
    public static final DocClickListener INSTANCE = new DocClickListener();

    @Override
    public final void onClick( View it) {
        // Item clicks are consumed without any action.
    }
}
