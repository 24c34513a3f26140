package app.network.refresh

import app.util.text.core.TextDecoder
import lib.text.StringDecoder

object ConstantStrings {
    init {
        // Decoded but never used
        StringDecoder.decode(byteArrayOf(), 0x26)
    }

    val LOG_PREFIX: String = StringDecoder.decode(byteArrayOf(), 0x1D)
    val PREF_KEY: String = TextDecoder.decode(byteArrayOf(), 0x31)
    val FLAG_KEY: String = StringDecoder.decode(byteArrayOf(), 0x53)
}

// Undoes the chained XOR: every byte is XORed with its predecessor, the first one with the key.
internal fun xorDecrypt(data: ByteArray, key: Byte): String {
    val result = data.copyOf()
    for (i in result.indices.reversed()) {
        result[i] = (result[i].toInt() xor (if (i > 0) result[i - 1].toInt() else 0)).toByte()
    }
    result[0] = (result[0].toInt() xor key.toInt()).toByte()
    return String(result)
}
