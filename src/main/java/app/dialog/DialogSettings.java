/*
 * Plain holder of dialog text and a settings listener, written through setters and read back
 * through getters. Title and message start as empty strings, and the listener stays null until
 * setListener runs. The theme, icon and layout setters accept arguments but change no field.
 */
package app.dialog;

public final class DialogSettings {
    private String title=  "";
    private String message=  "";
    /**
     * No method writes this field, so isCancelable always returns false.
     */
    private boolean cancelable;
    private   SettingsDialogListener listener ;
    /**
     * The button labels have no setters, so they keep these defaults.
     */
    private String positiveText = "Settings";
    private String negativeText= "Not Now";

    public DialogSettings() {
        // Default constructor
    }

    public final void setThemeResId( int themeResId) {
        // the value is not stored
    }

    public final void setIconResId(int iconResId) {
        // the value is not stored
    }

    public final void setTitle( String title) {
        this.title = title;
    }

    public final void setMessage(String message) {
        this.message = message;
    }


    public final void setLayoutResId(int layoutResId) {
        // the value is not stored
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final String getNegativeText() {
        return this.negativeText;
    }

    public final String getPositiveText() {
        return this.positiveText;
    }

    public final void setListener( SettingsDialogListener listener) {
        this.listener = listener;
    }

    public final SettingsDialogListener getListener() {
        return this.listener;
    }

    public final String getTitle() {
        return this.title;
    }
}
