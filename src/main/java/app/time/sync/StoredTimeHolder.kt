/*
 * Holds the last fetched time, loaded once from the key-value store, or 0.
 */
package app.time.sync

import app.base.storage.kv.KeyValueStore
import app.text.cipher.StringCipher

object StoredTimeHolder {
    var storedTime: Long = KeyValueStore.getLong(StringCipher.decode(byteArrayOf(), 212), 0L)
}
