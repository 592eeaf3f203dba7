package app.util

/** The auth token and session values; the same stored values as [PreferenceStore]. */
object AuthTokenHelper : PreferenceStore.PrefsStore() {
    @JvmField val instance: AuthTokenHelper = this
}
