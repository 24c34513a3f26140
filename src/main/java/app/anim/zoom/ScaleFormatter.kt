/*
 * Formats a scale with a format string made of a decrypted prefix plus spec; String.format uses
 * the device's default locale.
 */
package app.anim.zoom

import android.annotation.SuppressLint
import shared.crypto.StringDecryptor

/**
 * 将缩放值格式化为字符串的工具。
 */
object ScaleFormatter {

    /**
     * 以解密得到的格式前缀拼接 [spec] 作为格式串，对 [scale] 进行格式化。
     */
    @SuppressLint("DefaultLocale")
    @JvmStatic
    fun formatScale(scale: Float, spec: Int): String {
        return String.format(StringDecryptor.decrypt(byteArrayOf(), 81) + spec + "", scale)
    }
}
