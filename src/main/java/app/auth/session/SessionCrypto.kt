package app.auth.session

import android.util.Base64
import app.text.cipher.Base64Decoder
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** Decrypts the encrypted payloads of the server's responses (Base64 text, AES with the session key). */
object SessionCrypto {
    @JvmStatic
    fun decrypt(encrypted: String): String {
        val key = Base64Decoder.decodeWithKey(byteArrayOf(), 57).toByteArray(Charsets.UTF_8)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        return String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
