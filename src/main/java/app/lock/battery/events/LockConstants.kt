/*
 * Holds PROCESS_INDEX_KEY, a string built once from a byte array when the object is first
 * accessed.
 */
package app.lock.battery.events

import app.text.cipher.xor.codec.StringDecoder
import util.text.TextCodec

object LockConstants {
    @JvmField
    val PROCESS_INDEX_KEY: String

    init {
        val first = byteArrayOf()
        // Each byte is XORed with its predecessor, from the end down to index 1, and then the
        // first byte is XORed with a fixed value.
        for (i in first.size - 1 downTo 1) {
            first[i] = (first[i].toInt() xor first[i - 1].toInt()).toByte()
        }
        first[0] = (48 xor first[0].toInt()).toByte()
        String(first, Charsets.UTF_8)
        val key = byteArrayOf()
        for (i in key.size - 1 downTo 1) {
            key[i] = (key[i].toInt() xor key[i - 1].toInt()).toByte()
        }
        key[0] = (78 xor key[0].toInt()).toByte()
        PROCESS_INDEX_KEY = String(key, Charsets.UTF_8)
        StringDecoder.decode(byteArrayOf(), 243)
        StringDecoder.decode(byteArrayOf(), 233)
        TextCodec.decode(byteArrayOf(), 61)
    }
}
