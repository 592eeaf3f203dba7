/*
 * Hides the soft keyboard for an activity through the system input method service.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

open class KeyboardUtils {
    companion object {
        fun hideKeyboard(activity: Activity?): Boolean {
            if (activity != null) {
                val view = activity.currentFocus
                // With no focused view, a new unattached View is passed in its place.
                return hideSoftInput(activity, view ?: View(activity))
            }
            return false
        }

        fun hide(activity: Activity?) = hideKeyboard(activity)

        fun hideSoftInput(activity: Activity?, view: View): Boolean {
            if (activity != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                // Returns true whenever activity is non-null, whatever hideSoftInputFromWindow
                // reports.
                return true
            }
            return false
        }
    }
}
