package app.util

import javax.crypto.SecretKey

/** Makes the random key the database passphrase comes from. */
object KeyGenerator {
    fun generateKey(): SecretKey = javax.crypto.KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
}
