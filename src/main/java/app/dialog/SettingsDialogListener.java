/*
 * Two no-argument callbacks, paired with the Settings and Not Now labels in DialogSettings.
 */
package app.dialog;

public interface SettingsDialogListener {
    void onSettingsClick();

    void onNotNowClick();
}
