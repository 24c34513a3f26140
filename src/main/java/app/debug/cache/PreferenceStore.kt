/*
 * Reads a stored version number and timestamp from KeyValueStore as one Snapshot, using two keys
 * built once at load.
 */
package app.debug.cache

import app.base.storage.kv.KeyValueStore

object PreferenceStore {
    data class Snapshot(val version: Int, val timestamp: Long)
    val versionKey: String
    val timestampKey: String

    // Both keys are stored XOR-chained and decoded once on load.
    init {
        val bytes = byteArrayOf()
        // Walking from the end means each byte is XORed with its predecessor while that
        // predecessor is still unchanged; the first byte is then XORed with a fixed constant.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (101 xor bytes[0].toInt()).toByte()
        versionKey = String(bytes, kotlin.text.Charsets.UTF_8)
        val bytes1 = byteArrayOf()
        for (i in bytes1.size - 1 downTo 1) {
            bytes1[i] = (bytes1[i].toInt() xor bytes1[i - 1].toInt()).toByte()
        }
        bytes1[0] = (234 xor bytes1[0].toInt()).toByte()
        timestampKey = String(bytes1, kotlin.text.Charsets.UTF_8)
    }

    fun loadSnapshot(): Snapshot {
        val store = KeyValueStore.instance
        val k1 = versionKey
        // Missing keys fall back to 0, so a store holding neither key yields Snapshot(0, 0).
        val v1 = store.prefs.getInt(k1, 0)
        val ts = v1
        val timeValue = store.getLong(timestampKey, 0L)
        return Snapshot(ts, timeValue)
    }
}
