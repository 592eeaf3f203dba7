/*
 * Sets up an SQLCipher database and keeps the key material for its passphrase in files in the app
 * files directory. One shared instance, made on the first getInstance call, holds an AesCipher
 * that is created on first use. initDatabase records the name, prefix and version in DbConfig,
 * loads the native libraries, then writes Key.txt (and Iv.txt on API 23+) if it is absent.
 * getPassphrase reads those files back and decrypts them, so initDatabase must run first.
 */
package app.util

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import androidx.annotation.RequiresApi
import app.logging.Logger
import app.util.charset.AesCipher
import app.util.charset.CipherUtils
import net.sqlcipher.database.SQLiteDatabase

class DbManager private constructor() {

    /**
     * Built on first use so that storing the key and reading the passphrase share one cipher
     * instance.
     */
    private fun initCipher(){
        if(cipher == null){
            cipher = AesCipher()
        }
    }

    companion object {
        private var instance: DbManager? = null

        /**
         * Synchronized so two threads making the first call at once cannot create two instances.
         */
        @Synchronized fun getInstance() : DbManager {
            if(instance == null) {
                instance = DbManager()
            }
            return instance as DbManager
        }
    }

    private var cipher : AesCipher? = null

    private fun storeKeyFile(context: Context){
        try {
            // An existing Key.txt is never overwritten, so running initDatabase again keeps the
            // same key.
            if(!FileUtils.Companion.fileExists("${FileUtils.Companion.getFilesDirPath(context)}/Key.txt")){
                val encryptKey = Base64.encodeToString(CipherUtils.randomIV(), Base64.DEFAULT).trim()
                val encryptedKey = CipherUtils.encrypt(encryptKey).trim()
                // An empty result is not written, so Key.txt stays absent and the next
                // initDatabase tries again.
                if(!TextUtils.isEmpty(encryptedKey)) {
                    FileUtils.Companion.appendText(
                        encryptedKey,
                        FileUtils.Companion.getFilesDirPath(context).toString(), "Key.txt"
                    )
                }
            }
        } catch (ex: Exception){
            // Failures are only logged, and initDatabase still returns normally.
            Logger.error(ex.message.toString())
        }

    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun storeKeyAndIv(context: Context){
        try {
            if(!FileUtils.Companion.fileExists("${FileUtils.Companion.getFilesDirPath(context)}/Key.txt")){
                // Iv.txt is checked only inside this branch, so the IV is written in the same run
                // and by the same cipher as the key.
                initCipher()

                // Get encrypted key and store it in a text file.
                val generatedKey = KeyGenerator.generateKey()
                val key = cipher!!.getKey(generatedKey)
                if(key.isNotEmpty()) {
                    FileUtils.Companion.writeBytes(
                        key,
                        FileUtils.Companion.getFilesDirPath(context).toString(), "Key.txt"
                    )
                }

                // Get the Iv and store it in a text file as well.
                if(!FileUtils.Companion.fileExists("${FileUtils.Companion.getFilesDirPath(context)}/Iv.txt")){
                    val iv = cipher!!.getIv()
                    if(iv != null && iv.isNotEmpty()){
                        FileUtils.Companion.writeBytes(iv, FileUtils.Companion.getFilesDirPath(context).toString(), "Iv.txt")
                    }
                }

            }
        } catch (ex: Exception){
            Logger.error(ex.message.toString())
        }

    }

    fun getPassphrase(context: Context) : String?{
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Fetch the encrypted key and the Iv from the text files
            // and use them to decrypt the passphrase.

            val key = FileUtils.Companion.readBytes("${FileUtils.Companion.getFilesDirPath(context)}/Key.txt")
            val iv = FileUtils.Companion.readBytes("${FileUtils.Companion.getFilesDirPath(context)}/Iv.txt")
            // If either file is missing or empty, the result is null and no decryption is
            // attempted.
            if(key.isNotEmpty() && iv.isNotEmpty()){
                initCipher()
                cipher!!.decrypt(key, iv)
            }else {
                null
            }
        } else {
            // Below API 23 no IV file is used, and the stored text alone is decrypted.
            val key = FileUtils.Companion.readTextFile("${FileUtils.Companion.getFilesDirPath(context)}/Key.txt")
            CipherUtils.decrypt(key)
        }
    }

    fun initDatabase(mContext: Context, dbName: String, dbFileNamePrefix: String, version: Int){

        val config = DbConfig
        config.setDbName(dbName)
        config.setFileNamePrefix(dbFileNamePrefix)
        config.setVersion(version)

        SQLiteDatabase.loadLibs(mContext)

        // Uses the same API-level split as getPassphrase, so the files written here are the ones
        // read back later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.storeKeyAndIv(mContext)
        } else {
            this.storeKeyFile(mContext)
        }

    }

}
