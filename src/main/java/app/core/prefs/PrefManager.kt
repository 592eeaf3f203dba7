package app.core.prefs

import android.content.Context
import app.util.PreferenceStore

/** Reads the app's stored values (the ones [PreferenceStore] writes). */
object PrefManager {
    fun readString(context: Context?, key: String, default: String?) = PreferenceStore.getString(context, key, default)
    fun readBoolean(context: Context?, key: String, default: Boolean) = PreferenceStore.getBoolean(context, key, default)
}
