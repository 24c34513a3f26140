/*
 * Builds a deferred job that runs a CleanupTask's page entries on the IO dispatcher. For each
 * entry it deletes the children of the returned MenuEntry and reports every successful deletion to
 * the caller.
 */
package app.cleanup

import android.util.Log
import app.text.cipher.Base64Decoder
import app.media.MediaItem
import app.media.MenuEntry
import core.text.TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Nothing runs until the returned suspend lambda is invoked.
 */
fun executeJunk(task: CleanupTask, callback: (MediaItem) -> Unit): suspend () -> Unit = {
    val executor = Dispatchers.IO
    withContext(executor) {
        if (task.entries.isNullOrEmpty()) {
            Log.d(Base64Decoder.decodeWithKey(ByteArray(0), 163), TextDecoder.decode(ByteArray(0), 16))
            return@withContext
        }
        // Skip when a previous run is still in progress
        if (task.busy.get()) {
            Log.d(Base64Decoder.decodeWithKey(ByteArray(0), 156), Base64Decoder.decodeWithKey(ByteArray(0), 64))
            return@withContext
        }
        for (pageTask in task.entries) {
            // When canRun is false the remaining entries are skipped, but the loop still finishes
            // and busy is cleared.
            if (!task.canRun.get()) continue
            task.busy.set(true)

            pageTask.execute { result ->
                val entry = result as MenuEntry?

                entry?.children?.forEach { child ->
                    if (CleanupTask.tryDelete(task, child)) {
                        callback.invoke(child)
                    }
                }
            }
        }
        // This also runs when every entry was skipped, so busy never stays set after a normal
        // pass.
        task.busy.set(false)
    }
}
