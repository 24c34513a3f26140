/*
 * Implements KeyValueStore over a lazily created KvProvider store and waits on each get or put
 * until it finishes.
 */
package app.feed.list.ui

import app.core.storage.kv.KvProvider
import app.text.cipher.StringBuilderDecoder

class KeyValueStore2 : KeyValueStore {

    override fun readValue(key: String): String {
        return try {
            readText(key)
        } catch (e: Exception) {
            // Any read failure, including a stored value that is not a String, is reported as
            // NoSuchElementException with a message built from the key.
            throw NoSuchElementException(StringBuilderDecoder.decodeAppend(ByteArray(0),141, StringBuilder(),key))
        }
    }


    private val lazyStore by lazy {
        KvProvider.create()
    }

    private fun readText(key: String): String {
        val store = lazyStore.get(key).await()
        return store as String
    }

    override fun writeValue(key: String, text: String) {
        // Write failures are swallowed, so callers get no signal that a value was not stored.
        try {
            lazyStore.put(key, text).await()
        } catch (ignored: Exception) {
        }
    }
}
