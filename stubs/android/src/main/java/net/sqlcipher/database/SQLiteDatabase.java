// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (native library, not available
// here): only the members the app calls.
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {
    /** SQLCipher loads its native libraries here; the stand-in has none to load. */
    public static void loadLibs(Context context) {
    }
}
