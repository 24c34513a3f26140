/*
 * Holds five string keys built once, when the object is first used, and hands out error-logger
 * sessions named by them. Two keys come from in-place decoding of byte arrays, and three come from
 * ByteTextBuilder over two-byte arrays. All five are fixed after init. The object also builds a
 * one-entry string map for an int and forwards screen events to the event dispatcher.
 */
package app.lock.battery.events

import app.common.support.diag.core.report.ErrorLogger
import app.debug.cache.EventDispatcher
import app.core.base.text.encoded.XorStrings
import app.text.bytes.xor.ByteTextBuilder
import app.text.codec.xor.XorDecoder

object AppServices {
    @JvmField
    val prefKeyA: String
    @JvmField
    val prefKeyB: String
    @JvmField
    val prefKeyC: String
    @JvmField
    val prefKeyD: String
    @JvmField
    val prefKeyE: String

    init {
        val bs = byteArrayOf()
        XorStrings.decodeInPlace(bs, 96)
        prefKeyA = String(bs, Charsets.UTF_8)
        val bs2 = byteArrayOf(-91, -55)
        prefKeyB = ByteTextBuilder.decodeString(bs2, 208, bs2, Charsets.UTF_8)
        val bs3 = byteArrayOf(-75, -35)
        prefKeyC = ByteTextBuilder.decodeString(bs3, 222, bs3, Charsets.UTF_8)
        val bs4 = byteArrayOf(107, 10)
        prefKeyD = ByteTextBuilder.decodeString(bs4, 31, bs4, Charsets.UTF_8)
        val bs5 = byteArrayOf()
        XorStrings.decodeInPlace(bs5, 208)
        prefKeyE = String(bs5, Charsets.UTF_8)
    }

    /**
     * Returns the same kind of session as createPrimarySession, for prefKeyA, but this one is
     * exposed as a static method to Java callers.
     */
    @JvmStatic
    fun primarySession(): ErrorLogger.Session = ErrorLogger.session(prefKeyA)

    @JvmStatic
    fun buildIntMap(value: Int): Map<String, String> {
        // The key is decoded again on every call. The value is the number's decimal text, so 42
        // becomes "42".
        val key = XorDecoder.decode(byteArrayOf(), 31)
        return mapOf(key to value.toString())
    }

    /** Reports an event of a screen (its page shown, a button used) to the program's event listeners. */
    @JvmStatic
    fun setLayout(event: String) = EventDispatcher.instance.onMessage(event)

    fun createPrimarySession(): ErrorLogger.Session = ErrorLogger.session(prefKeyA)
    fun createSecondarySession(): ErrorLogger.Session = ErrorLogger.session(prefKeyB)
    fun createTertiarySession(): ErrorLogger.Session = ErrorLogger.session(prefKeyC)
    fun createQuaternarySession(): ErrorLogger.Session = ErrorLogger.session(prefKeyD)
    fun createQuinarySession(): ErrorLogger.Session = ErrorLogger.session(prefKeyE)
}
