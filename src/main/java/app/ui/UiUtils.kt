/*
 * Starts another activity with an optional bundle as extras, then finishes the current one so it
 * leaves the back stack.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class UiUtils private constructor() {
    fun openActivity(current: Activity, otherActivityClass: Class<out Activity>, bundle: Bundle?) {
        val intent = Intent(current, otherActivityClass)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        current.startActivity(intent)
        current.finish()
    }

    companion object {
        private var uiUtils: UiUtils? = null
        /**
         * Created on the first read; every later read returns that same object.
         */
        val instance: UiUtils
            get() {
                if (uiUtils == null)
                    uiUtils = UiUtils()
                return uiUtils as UiUtils
            }
    }
}
