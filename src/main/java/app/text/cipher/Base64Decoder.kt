package app.text.cipher

import app.text.cipher.alphabet.Base64Alphabet
import secure.strings.ByteArrayXorDecoder

/**
 * Base64 decoder whose output is decrypted with a key and returned as a `String`.
 *
 * Pre-sizes a `ByteArray(src.size * 3 / 4)` output buffer and trims it to the actual
 * length only when fewer bytes were written.
 */
object Base64Decoder {

    /**
     * Decodes [src] as Base64, decrypts the decoded bytes with [key] and returns the
     * result as a `String`.
     *
     * Throws: [IllegalArgumentException] for inputs that contain bytes outside the
     * alphabet, have misplaced padding, or end in an incomplete group.
     */
    @JvmStatic
    fun decodeWithKey(src: ByteArray, key: Int): String {
        val lenSrc = src.size
        var out = ByteArray(lenSrc * 3 / 4)
        val decodeAt = Base64Alphabet.decodeTable

        var bits = 0
        var shift = 0
        var index = 0
        var i = 0
        var valid = true

        decode@ while (i < lenSrc) {
            if (shift == 0) {
                // Fast path: whole groups of four valid characters.
                while (i + 4 <= lenSrc) {
                    bits = (decodeAt[src[i].toInt() and 0xFF] shl 18) or
                            (decodeAt[src[i + 1].toInt() and 0xFF] shl 12) or
                            (decodeAt[src[i + 2].toInt() and 0xFF] shl 6) or
                            decodeAt[src[i + 3].toInt() and 0xFF]
                    if (bits < 0) break
                    out[index + 2] = bits.toByte()
                    out[index + 1] = (bits shr 8).toByte()
                    out[index] = (bits shr 16).toByte()
                    index += 3
                    i += 4
                }
                if (i >= lenSrc) break@decode
            }
            val d = decodeAt[src[i].toInt() and 0xFF]
            i++
            when (shift) {
                0 -> if (d >= 0) { bits = d; shift++ }
                     else if (d != -1) { valid = false; break@decode }
                1 -> if (d >= 0) { bits = (bits shl 6) or d; shift++ }
                     else if (d != -1) { valid = false; break@decode }
                2 -> if (d >= 0) { bits = (bits shl 6) or d; shift++ }
                     else if (d == -2) { out[index] = (bits shr 4).toByte(); index++; shift = 4 }
                     else if (d != -1) { valid = false; break@decode }
                3 -> if (d >= 0) {
                         bits = (bits shl 6) or d
                         out[index + 2] = bits.toByte()
                         out[index + 1] = (bits shr 8).toByte()
                         out[index] = (bits shr 16).toByte()
                         index += 3; shift = 0
                     } else if (d == -2) {
                         out[index + 1] = (bits shr 2).toByte()
                         out[index] = (bits shr 10).toByte()
                         index += 2; shift = 5
                     } else if (d != -1) { valid = false; break@decode }
                4 -> if (d == -2) shift++ else if (d != -1) { valid = false; break@decode }
                5 -> if (d != -1) { valid = false; break@decode }
            }
        }

        // Tail handling for input that ends without padding.
        if (valid) {
            when (shift) {
                1, 4 -> valid = false
                2 -> {
                    out[index] = (bits shr 4).toByte()
                    index++
                }
                3 -> {
                    out[index] = (bits shr 10).toByte()
                    index++
                    out[index] = (bits shr 2).toByte()
                    index++
                }
            }
        }

        if (!valid) {
            throw IllegalArgumentException("")
        }

        // Trim the buffer to the bytes actually written.
        if (index != out.size) {
            val trimmed = ByteArray(index)
            System.arraycopy(out, 0, trimmed, 0, index)
            out = trimmed
        }

        return ByteArrayXorDecoder.decryptToString(out, key)
    }

    @JvmStatic
    fun decode(src: ByteArray, key: Int): String = decodeWithKey(src, key)

    @JvmStatic
    fun decodeString(src: ByteArray, key: Int): String = decodeWithKey(src, key)
}
