/*
 * Holds one cleanup job built through Builder: a priority that defaults to DEFAULT_MODE, an
 * optional list of PageTask entries and an optional finish listener. The canRun and busy flags are
 * read and written by executeJunk, which checks canRun before each entry and uses busy to skip
 * overlapping runs. Companion helpers post QueueSettings onto the task's callback queue after
 * setting a limit, and tryDelete gives outside code access to the private delete.
 */
package app.cleanup

import android.provider.DocumentsContract
import android.util.Log
import app.base.di.AppComponentHolder
import app.text.cipher.Base64Decoder
import app.debug.cache.EventDispatcher
import app.media.MediaItem
import app.media.QueueSettings
import app.offline.pages.base.PageTask
import app.storage2.FileManager
import core.event.CallbackList
import core.text.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

class CleanupTask(builder: Builder) {
    val priority = builder.priority ?: DEFAULT_MODE
    val entries = builder.entries
    val listener = builder.listener
    val queue = CallbackList<QueueSettings>()
    val canRun = AtomicBoolean(true)
    val busy = AtomicBoolean(false)

    companion object {
        const val DEFAULT_MODE = 0

        private val staticText = TextDecoder.decode(ByteArray(0), 227)

        // The limit is set before posting, so subscribers on the queue see the updated value.
        fun enqueueAndPause(task: CleanupTask, item: QueueSettings) {
            item.limit = 101
            task.queue.post(item)
            Log.d(TextDecoder.decode(ByteArray(0), 218), TextDecoder.decode(ByteArray(0), 255))
        }

        // Like enqueueAndPause, but with a different limit and an extra message sent through
        // EventDispatcher.
        fun enqueueAndStop(task: CleanupTask, item: QueueSettings) {
            item.limit = 103
            task.queue.post(item)
            Log.d(Base64Decoder.decodeWithKey(ByteArray(0), 35), Base64Decoder.decodeWithKey(ByteArray(0), 152))
            EventDispatcher.instance.onMessage(Base64Decoder.decodeWithKey(ByteArray(0), 59))
        }

        fun tryDelete(task: CleanupTask, item: MediaItem): Boolean {
            return task.delete(item)
        }
    }

    interface Callback2 {
        fun onFinished(size: Long, items: MutableList<MediaItem>)
    }

    /**
     * Deletes the item through its document URI when it has one,
     * otherwise through its file path.
     */
    private fun delete(item: MediaItem): Boolean {
        // A non-null URI takes precedence, and the path is never tried in that case; any exception
        // from the provider is reported as false.
        item.uri?.let { uri ->
            return try {
                val context = AppComponentHolder.baseAppComponent.context()
                DocumentsContract.deleteDocument(context.contentResolver, uri)
                true
            } catch (e: Exception) {
                false
            }
        }

        // Reached only when the item has no URI, so the result comes from the FileManager delete
        // on the path.
        return with(FileManager) { item.path.delete() }
    }

    /**
     * Each setter returns the same Builder for chaining; entries may stay null, which executeJunk
     * treats as nothing to run.
     */
    class Builder {
        var priority: Int? = null
        var listener: Callback2? = null
        var entries: List<PageTask>? = null

        fun setPriority(value: Int) = apply { priority = value }
        fun setEntries(value: List<PageTask>) = apply { entries = value }
        fun setListener(value: Callback2?) = apply { listener = value }
    }
}
