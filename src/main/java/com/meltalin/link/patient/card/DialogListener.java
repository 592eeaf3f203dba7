package com.meltalin.link.patient.card;

/**
 * Both buttons pass back the dialog's action type and title.
 */
public interface DialogListener {
    void onNegativeClick(int actionType, String actionTitle);

    void onPositiveClick(int actionType, String actionTitle);
}
