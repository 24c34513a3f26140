/*
 * Reads and writes session response values. The two long values come from the settings store
 * through a suspending await. The status string is kept on disk, in Prefs and in an in-memory
 * AtomicReference. Status reads and writes share one Mutex, so disk access is serialized and runs
 * on the disk's dispatcher.
 */
package app.auth.session

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.text.cipher.ResourceStrings
import app.text.builder.bytes.ByteTextBuilder as StringBuilderDecoder
import client.store.StoreHolder
import client.store.local.Prefs
import app.core.base.text.encoded.XorStrings

object OnlinePersistence {
    internal val respAtKey: String = byteArrayOf().let { bytes ->
        // decodes the bytes in place
        XorStrings.decode(bytes, 234)
        String(bytes, Charsets.UTF_8)
    }
    private val respStatusKey: String = byteArrayOf().let { bytes -> StringBuilderDecoder.decodeToString(bytes, 67, bytes, Charsets.UTF_8) }
    private val updateTimeKey: String = byteArrayOf().let { bytes -> StringBuilderDecoder.decodeToString(bytes, 53, bytes, Charsets.UTF_8) }
    private val mutex: Mutex = Mutex()
    /**
     * Holds the last status set in this process. It starts as null, so reads fall back to disk
     * until setRespStatus runs.
     */
    private val cachedRespStatus: AtomicReference<String?> = AtomicReference(null)

    init {
        // Decoded values are not kept
        ResourceStrings.decode(byteArrayOf(), 15)
        ResourceStrings.decode(byteArrayOf(), 210)
    }

    suspend fun getUpdateTime(): Long {
        return StoreHolder.instance.settings().getLong(updateTimeKey, 0L).await()
    }

    suspend fun getRespStatus(): String {
        // This is taken before locking, and the disk read below still runs even when it is
        // non-empty.
        val cached = cachedRespStatus.get()
        mutex.lock()
        val stored = try {
            val disk = StoreHolder.instance.disk()
            withContext(disk.dispatcher) {
                disk.getString(respStatusKey)
            }
        } finally {
            // Unlocking in finally means a failing or cancelled disk read never leaves the mutex
            // held.
            mutex.unlock()
        }
        // Use cached value if available; fall back to disk read
        return if (!cached.isNullOrEmpty()) cached else stored
    }

    suspend fun getRespAt(): Long {
        return StoreHolder.instance.settings().getLong(respAtKey, 0L).await()
    }

    suspend fun setRespStatus(status: String) {
        val old = cachedRespStatus.get()
        // Update cache on CAS success
        cachedRespStatus.compareAndSet(old, status)
        mutex.lock()
        try {
            val disk = StoreHolder.instance.disk()
            withContext(disk.dispatcher) {
                disk.putString(respStatusKey, status)
            }
            // The status is mirrored into Prefs under the same key after the disk write; if that
            // write throws, this step is skipped.
            Prefs.put(respStatusKey, status)
        } finally {
            mutex.unlock()
        }
    }
}
