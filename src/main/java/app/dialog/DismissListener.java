/*
 * Single-method callback interface; onDismiss takes no arguments and returns nothing.
 */
package app.dialog;

public interface DismissListener {
    void onDismiss();
}
