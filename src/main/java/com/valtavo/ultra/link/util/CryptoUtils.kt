/*
 * Two string helpers. encryptAes encrypts UTF-8 text with AES in CBC mode, using the key and IV
 * decoded below, and returns the ciphertext as single-line Base64. md5Base64 returns the MD5
 * digest as single-line Base64. A failure inside either method is reported to CrashReporter and
 * gives an empty result.
 */
package com.valtavo.ultra.link.util

import android.util.Base64
import crash.CrashReporter
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    val aesKey = Base64.decode("clYVbNMNWyPCWMuXKQX6Xx==", Base64.DEFAULT)
    private val aesIv = Base64.decode("NjNja2pHUVZqMExQZEFFUg==", Base64.DEFAULT)

    fun encryptAes(value: String): String {
        var result = ""
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val key = SecretKeySpec(aesKey, "AES")
            cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(aesIv))
            val rawTextBytes = value.toByteArray(charset("utf-8"))
            // NO_WRAP keeps the output on one line with no trailing newline.
            val rawBase64 = Base64.encodeToString(cipher.doFinal(rawTextBytes), Base64.NO_WRAP)
            result = rawBase64
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        return result
    }

    fun md5Base64(value: String): String {
        var result = ""
        try {
            val messageDigest = MessageDigest.getInstance("md5")
            // In Kotlin, toByteArray() with no argument uses UTF-8, the same as encryptAes.
            val bytes = messageDigest.digest(value.toByteArray())
            result = Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        return result
    }
}
