/*
 * Supplies strings built at runtime from byte arrays. The xorStringN functions pass a literal
 * array and a key through applyXorKey and turn the result into a String, decoded as UTF-8 by
 * Kotlin's String(ByteArray). applyXorKey XORs each byte with its left neighbour and the first
 * byte with the key. The named functions further down build strings straight from UTF-8 bytes with
 * no key, and decode and decodeInPlace return their input untouched. The object holds no state, so
 * its functions can be called in any order.
 */
package app.core.base.text.encoded

object XorStrings {
    /**
     * Each function gives applyXorKey its own literal array and the key in its name; names ending
     * in b repeat a key another function also uses (177, 32 and 17).
     */
    fun xorString237(): String { return String(applyXorKey(byteArrayOf(), 237)) }
    fun xorString101(): String { return String(applyXorKey(byteArrayOf(), 101)) }
    fun xorString183(): String { return String(applyXorKey(byteArrayOf(), 183)) }
    fun xorString17(): String { return String(applyXorKey(byteArrayOf(), 17)) }
    fun xorString187(): String { return String(applyXorKey(byteArrayOf(), 187)) }
    fun xorString226(): String { return String(applyXorKey(byteArrayOf(), 226)) }
    fun xorString48(): String { return String(applyXorKey(byteArrayOf(), 48)) }
    fun xorString21(): String { return String(applyXorKey(byteArrayOf(), 21)) }
    fun xorString213(): String { return String(applyXorKey(byteArrayOf(), 213)) }
    fun xorString26(): String { return String(applyXorKey(byteArrayOf(), 26)) }
    fun xorString166(): String { return String(applyXorKey(byteArrayOf(), 166)) }
    fun xorString177(): String { return String(applyXorKey(byteArrayOf(), 177)) }
    fun xorString50(): String { return String(applyXorKey(byteArrayOf(), 50)) }
    // Each byte is XORed with the preceding one (from the end backwards); the first byte with the key.
    fun applyXorKey(bytes: ByteArray, key: Int): ByteArray {
        // Goes from the end down to index 1 so bytes[i - 1] still holds its original value when
        // byte i changes. For bytes [5, 3] with key 1, index 1 becomes 3 xor 5 = 6, then index 0
        // becomes 1 xor 5 = 4, giving [4, 6].
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // Needs at least one byte, since index 0 is read without a check; only the key's low 8
        // bits count, so 237 acts as the byte -19.
        bytes[0] = (key.toByte().toInt() xor bytes[0].toInt()).toByte()
        // Hands back the same array it changed in place, so the caller's literal is overwritten.
        return bytes
    }
    /**
     * Same pattern as the group above, each with the key shown in its name.
     */
    fun xorString154(): String { return String(applyXorKey(byteArrayOf(), 154)) }
    fun xorString29(): String { return String(applyXorKey(byteArrayOf(), 29)) }
    fun xorString230(): String { return String(applyXorKey(byteArrayOf(), 230)) }
    fun xorString7(): String { return String(applyXorKey(byteArrayOf(), 7)) }
    fun xorString177b(): String { return String(applyXorKey(byteArrayOf(), 177)) }
    fun xorString46(): String { return String(applyXorKey(byteArrayOf(), 46)) }
    fun xorString32(): String { return String(applyXorKey(byteArrayOf(), 32)) }
    fun xorString32b(): String { return String(applyXorKey(byteArrayOf(), 32)) }
    fun xorString59(): String { return String(applyXorKey(byteArrayOf(), 59)) }
    fun xorString209(): String { return String(applyXorKey(byteArrayOf(), 209)) }
    fun xorString36(): String { return String(applyXorKey(byteArrayOf(), 36)) }
    fun xorString17b(): String { return String(applyXorKey(byteArrayOf(), 17)) }
    fun xorString61(): String { return String(applyXorKey(byteArrayOf(), 61)) }
    fun xorString37(): String { return String(applyXorKey(byteArrayOf(), 37)) }
    fun xorString242(): String { return String(applyXorKey(byteArrayOf(), 242)) }
    fun xorString4(): String { return String(applyXorKey(byteArrayOf(), 4)) }
    // In-place form: decodes nothing, the bytes stay as they are.
    fun decode(bytes: ByteArray, key: Int): ByteArray = bytes
    fun decodeInPlace(bytes: ByteArray, key: Int): ByteArray = bytes
    /**
     * These build their strings from UTF-8 bytes directly, with no key and no XOR step, unlike the
     * xorStringN functions.
     */
    fun actionBatteryChanged(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun extraLevel(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun actionPowerConnected(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun actionPowerDisconnected(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun updateAction(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun valueExtra(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun levelExtra(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun firstStateAction(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun secondStateAction(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun flowRequestEvent(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun flowLaunchEvent(): String = String(byteArrayOf(), Charsets.UTF_8)
}
