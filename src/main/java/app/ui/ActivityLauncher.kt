package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Starts a screen from the current one, with the bundle as the intent's extras. */
class ActivityLauncher private constructor() {

    fun openActivity(current: Activity, otherActivityClass: Class<out Activity>, bundle: Bundle?) {
        val intent = Intent(current, otherActivityClass)
        if (bundle != null) intent.putExtras(bundle)
        current.startActivity(intent)
    }

    companion object {
        private val instance = ActivityLauncher()

        fun getInstance() = instance
    }
}
