package com.meltalin.link.view.appointmentDetail;

import android.view.View;

/**
 * Stateless, so one shared instance serves every prescription row.
 */
final class PrescriptionDocClickListener implements View.OnClickListener {

    /**
     * Setting it makes the row clickable, so taps go no further.
     */
    public static final PrescriptionDocClickListener INSTANCE = new PrescriptionDocClickListener();

    @Override
    public final void onClick(View it) {
        // Item clicks are consumed without any action.
    }
}
