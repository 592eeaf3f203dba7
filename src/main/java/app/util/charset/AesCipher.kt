package app.util.charset

import android.util.Base64
import javax.crypto.SecretKey

/** Wraps the database key with the key-store key ([CipherUtils]) and unwraps it as the passphrase. */
class AesCipher {
    private var iv: ByteArray? = null

    /** The key, encrypted; the IV used is then given by [getIv]. */
    fun getKey(key: SecretKey): ByteArray {
        val (usedIv, encrypted) = CipherUtils.encryptBytes(key.encoded)
        iv = usedIv
        return encrypted
    }

    fun getIv(): ByteArray? = iv

    /** The passphrase: the unwrapped key as Base64 text. */
    fun decrypt(key: ByteArray, iv: ByteArray): String =
        Base64.encodeToString(CipherUtils.decryptBytes(key, iv), Base64.NO_WRAP)
}
