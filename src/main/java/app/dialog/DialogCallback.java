/*
 * Callback contract for a dialog's positive and negative button clicks.
 */
package app.dialog;

public interface DialogCallback {
    void onPositiveClick();

    void onNegativeClick();
}
