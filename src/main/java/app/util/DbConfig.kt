package app.util

/** The settings of the app database, set by [DbManager.initDatabase]. */
object DbConfig {
    private var dbName: String? = null
    private var fileNamePrefix: String? = null
    private var version = 0

    fun setDbName(name: String) { dbName = name }
    fun setFileNamePrefix(prefix: String) { fileNamePrefix = prefix }
    fun setVersion(version: Int) { this.version = version }
}
