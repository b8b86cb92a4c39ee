package com.prilavel.tv

import android.util.Base64

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object SecurityUtil {
    /**
     * The API sends Base64 of a 16-byte IV followed by the AES/CBC/PKCS5Padding cipher text, under
     * the SHA-256 digest of the shared key. Text that is not of that form throws.
     */
    fun decryptAES(text: String, key: String): String {
        val data = Base64.decode(text.trim(), Base64.DEFAULT)
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secret, IvParameterSpec(data, 0, 16))
        return String(cipher.doFinal(data, 16, data.size - 16), Charsets.UTF_8)
    }
}
