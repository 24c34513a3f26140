package app.strings

import java.util.HashMap

import kotlin.LazyThreadSafetyMode

import app.log.ErrorLogger

import app.text.cipher.Base64Decoder

import util.text.StringDecoder

/**
 * In‑memory store of string overrides, looked up by whether a key
 * contains one of the stored keys.
 */
class StringCache {

    /** Map from “key text” to the final substituted value. */
    private val overrides = HashMap<String, String>()

    /**
     * Stores an override for the given key, logs all current overrides
     * and returns the shared instance.
     */
    @Synchronized
    fun addOverride(key: String, value: String): StringCache {
        overrides[key] = value
        ErrorLogger.forTag(Base64Decoder.decodeWithKey(byteArrayOf(), 163))
            .log(Base64Decoder.decodeWithKey(byteArrayOf(), 184) + overrides)
        return instance.value
    }

    /**
     * Looks up the cached value for a given string key.
     *
     * The first stored key contained in [key] decides the result: its value
     * is passed on if it is not empty.  Otherwise an empty string is passed on.
     *
     * @param key the original “key text” encountered in the UI or string table
     * @param callback invoked with the found value or an empty string
     */
    fun resolve(key: String, callback: (String) -> Unit) {
        // Check each previously stored override to see if it's embedded in
        // this key.
        for (stored in overrides.keys) {
            if (key.contains(stored)) {
                val value = overrides[stored] ?: ""
                if (value.isNotEmpty()) {
                    ErrorLogger.forTag(Base64Decoder.decodeWithKey(byteArrayOf(), 163))
                        .log(key + StringDecoder.decodeString(byteArrayOf(), 73) + value)
                    callback(value)
                    return          // fast return once we've found a match
                }
                break             // stop looking at other keys after first hit
            }
        }

        // No cached value; tell the caller the string is missing.
        ErrorLogger.forTag(Base64Decoder.decodeWithKey(byteArrayOf(), 163))
            .logMissing(key + Base64Decoder.decodeWithKey(byteArrayOf(), 103))
        callback("")
    }

    /** Companion object providing a simple singleton implementation. */
    companion object {
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StringCache() }

        fun getInstance(): StringCache {
            return instance.value
        }
    }
}
