package app.util

import android.content.Context
import android.content.SharedPreferences

private const val PREFS_FILE = "app_preferences"

/**
 * The app's stored settings and session values (token, tenant, user, booking state...), all in one
 * SharedPreferences file. Callers reach it under several names (PreferenceStore, Companion, instance,
 * prefs, PrefsStore, AuthTokenHelper...); every one of them reads and writes the same file.
 */
class PreferenceStore {

    open class PrefsStore {
        private fun prefs(context: Context?): SharedPreferences =
            context!!.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

        fun getString(context: Context?, key: String, default: String?): String =
            prefs(context).getString(key, default) ?: default.orEmpty()
        fun getValue(context: Context?, key: String, default: String?) = getString(context, key, default)
        operator fun get(context: Context?, key: String, default: String?) = getString(context, key, default)
        fun getStringPreference(context: Context?, key: String, default: String?) = getString(context, key, default)
        fun getPreference(context: Context?, key: String, default: String?) = getString(context, key, default)
        fun getToken(context: Context?, key: String, default: String?) = getString(context, key, default)

        fun putString(context: Context?, key: String, value: String?) {
            prefs(context).edit().putString(key, value).apply()
        }
        fun put(context: Context?, key: String, value: String?) = putString(context, key, value)
        fun setValue(context: Context?, key: String, value: String?) = putString(context, key, value)
        fun save(context: Context?, key: String, value: String?) = putString(context, key, value)
        fun saveString(context: Context?, key: String, value: String?) = putString(context, key, value)
        fun storeInPrefs(context: Context?, key: String, value: String?) = putString(context, key, value)
        fun record(context: Context?, key: String, value: String?) = putString(context, key, value)
        fun write(context: Context?, key: String, value: String?) = putString(context, key, value)
        fun setString(context: Context?, key: String, value: String?) = putString(context, key, value)
        fun setPreference(context: Context?, key: String, value: String?) = putString(context, key, value)
        fun saveAuthToken(context: Context?, key: String, value: String?) = putString(context, key, value)

        fun getBoolean(context: Context?, key: String, default: Boolean): Boolean =
            prefs(context).getBoolean(key, default)
        fun getBooleanPreference(context: Context?, key: String, default: Boolean) = getBoolean(context, key, default)
        fun putBoolean(context: Context?, key: String, value: Boolean) {
            prefs(context).edit().putBoolean(key, value).apply()
        }

        fun getLong(context: Context?, key: String, default: Long): Long = prefs(context).getLong(key, default)
        fun putLong(context: Context?, key: String, value: Long) {
            prefs(context).edit().putLong(key, value).apply()
        }

        fun remove(context: Context?, key: String) {
            prefs(context).edit().remove(key).apply()
        }

        /** Removes the stored auth token only. */
        fun clearToken(context: Context?) = remove(context, "token")

        /** Removes every stored value (logout). */
        fun clear(context: Context?) {
            prefs(context).edit().clear().apply()
        }

        companion object : PrefsStore()
    }

    companion object : PrefsStore() {
        @JvmField val instance: PreferenceStore.Companion = this
        @JvmField val prefs: PreferenceStore.Companion = this
        @JvmField val prefsStore: PreferenceStore.Companion = this
        @JvmField val companion: PreferenceStore.Companion = this
        @JvmField val AuthTokenHelper: app.util.AuthTokenHelper = app.util.AuthTokenHelper
        @JvmField val authTokenHelper: app.util.AuthTokenHelper = app.util.AuthTokenHelper
    }
}
