/*
 * Keeps one process-wide APIUserInfo in a singleton and builds HS256-signed JWTs. The getter
 * returns whatever the last saveAPIUserInfo or setAPIUserInfo call stored, or null before either
 * runs; the two setters differ only in that saveAPIUserInfo also logs the value.
 * createJWTAccessToken does not read the stored info: it base64url-encodes a fixed header and an
 * issuer/expiry payload, signs them with HMAC-SHA256 and joins the three parts with dots.
 */
package com.pelraro.network.startzoommeeting

import android.util.Base64
import app.logging.Logger
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object APIUserInfoHelper : APIUserConstants {
    /**
     * Null until a save or set call stores a value, and null again if one is passed.
     */
    private var aPIUserInfo: APIUserInfo? = null
    fun getAPIUserInfo(): APIUserInfo? {
        return aPIUserInfo
    }

    fun saveAPIUserInfo(userInfo: APIUserInfo?) {
        aPIUserInfo = userInfo
        Logger.log("aPIUserInfo-- $aPIUserInfo")
    }

    fun setAPIUserInfo(userInfo: APIUserInfo?) {
        aPIUserInfo = userInfo
    }

    fun createJWTAccessToken(): String? {
        var accessTokenJWT: String? = null
        val apisecret = "ZOOM_API_SECRET_PLACEHOLDER"
        val apikey = "ZOOM_API_KEY_PLACEHOLDER"
        // Token expires two hours from now (seconds since epoch)
        val exptime = System.currentTimeMillis() / 1000 + 3600 * 2

        // Expiry is whole seconds plus 7200, so a current time of 1000 s gives "exp": 8200.
        val jwtdata = "{\"iss\": \"$apikey\", \"exp\": $exptime}"
        val jwtheader = "{\"alg\": \"HS256\", \"typ\": \"JWT\"}"
        try {
            // URL_SAFE, NO_PADDING and NO_WRAP together give the base64url form a JWT needs: no
            // plus, slash, trailing equals signs or line breaks.
            val header = Base64.encodeToString(
                jwtheader.toByteArray(Charset.forName("utf-8")),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
            val payload = Base64.encodeToString(
                jwtdata.toByteArray(Charset.forName("utf-8")),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
            val sha256Hmac = Mac.getInstance("HmacSHA256")
            val keySpec = SecretKeySpec(apisecret.toByteArray(), "HmacSHA256")
            sha256Hmac.init(keySpec)
            // The signature covers exactly this header and payload text joined by a dot, so both
            // must be encoded before signing.
            val unsignedToken = "$header.$payload"
            val signature = Base64.encodeToString(
                sha256Hmac.doFinal(unsignedToken.toByteArray()),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
            accessTokenJWT =
                java.lang.String.valueOf(header) + "." + java.lang.String.valueOf(payload) + "." + java.lang.String.valueOf(
                    signature
                )
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }
        // Null if any of the caught exceptions occurred, since the token is only assigned after
        // signing succeeds.
        return accessTokenJWT
    }
}
