/*
 * Runs media removals one at a time from a FIFO queue. enqueue wraps each entry's owner in a
 * RemoveTask and starts processing only if no task is current. processNext takes the head, marks
 * it current and hands it to startRemove with a RemoveCallback, which reports the result and calls
 * processNext again. When a removal must wait for the user, startRemove stores a retry callback on
 * the task, and onActivityResult invokes it for request code 100. The current field is the shared
 * state that links these steps.
 */
package gallery.removal.queue

import android.app.Activity
import android.content.Context
import app.network.log.Log2
import app.media.Consumer
import app.media.MediaItem as MediaEntry
import app.gallery.model.MediaItem
import app.gallery.core.remove.Scheduler
import app.gallery.recycle.job.CleanJobParams
import app.gallery.recycle.job.CleanupJob
import app.gallery.recycle.job.GalleryRemover
import app.text.cipher.core.impl.StringDecoder
import app.text.helper.core.impl.TextHelper
import codec.strings.StringCodec
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue

class RemoveQueueManager {

    companion object {
        const val FLAG_NONE = 0

        init {
            StringCodec.decode(byteArrayOf(), 78)
        }
    }

    /**
     * Two tasks are equal when their items share a mediaId; the callback and other item fields are
     * ignored, which lets the queue's remove drop duplicate entries.
     */
    data class RemoveTask(val data: MediaItem, var callback: ((Boolean) -> Unit)? = null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val task = other as RemoveTask
            return data.mediaId == task.data.mediaId
        }

        override fun hashCode(): Int {
            return Objects.hash(data.mediaId)
        }

        override fun toString(): String {
            return StringBuilder().run {
                append(StringDecoder.decode(byteArrayOf(), 239))
                append(data)
                append(StringCodec.decode(byteArrayOf(), 198))
                append(callback)
                TextHelper.appendAndBuild(byteArrayOf(), 77, this)
            }
        }
    }


    val pending = LinkedBlockingQueue<RemoveTask>()
    /**
     * The task being removed or waiting for the user's answer; null when idle, which enqueue
     * checks before starting work.
     */
    var current: RemoveTask? = null

    fun startRemove(context: Context, task: RemoveTask, callback: Consumer<Boolean>) {
        Log2.log(
            StringDecoder.decode(byteArrayOf(), 183),
            StringDecoder.decode(byteArrayOf(), 180) + task.data.mediaId
        )
        val data = task.data
        val scheduler = Scheduler()
        // Status ordinal 0 reports success at once; ordinal 1 means the removal waits for the
        // user, so the outcome arrives later through task.callback.
        val params = CleanJobParams(data, context) { status: RemoveStatus ->
            when (status.ordinal) {
                0 -> {
                    Log2.log(
                        StringDecoder.decode(byteArrayOf(), 226),
                        StringCodec.decode(byteArrayOf(), 20)
                    )
                    callback.accept(true)
                }
                1 -> {
                    Log2.log(
                        StringCodec.decode(byteArrayOf(), 132),
                        StringCodec.decode(byteArrayOf(), 171)
                    )
                    // answered later through onActivityResult; retried if granted
                    task.callback = { granted ->
                        Log2.log(
                            StringDecoder.decode(byteArrayOf(), 6),
                            StringCodec.decode(byteArrayOf(), 131) + task.data.mediaId +
                                StringCodec.decode(byteArrayOf(), 151) + granted
                        )
                        if (granted) {
                            // On consent the same task is scheduled again with the same callback,
                            // so it stays current and the queue does not advance yet.
                            startRemove(context, task, callback)
                        } else {
                            callback.accept(false)
                        }
                    }
                }
            }
        }
        scheduler.schedule(GalleryRemover(CleanupJob.TaskRunner(params.data), params.context, params.onResult))
    }

    fun enqueue(context: Context, dataList: List<MediaEntry>, callback: Consumer<MediaItem?>) {
        dataList.forEach {
            val owner = it.owner
            // Entries without an owner are skipped and never queued.
            if (owner != null) {
                val task = RemoveTask(owner)
                pending.add(task)
            }
        }
        // a removal that runs or waits for the user's answer goes on; the next one starts when it ends
        if (current == null) processNext(context, callback)
    }

    fun processNext(context: Context, callback: Consumer<MediaItem?>) {
        Log2.log(
            StringDecoder.decode(byteArrayOf(), 56),
            StringCodec.decode(byteArrayOf(), 16) + pending.size
        )
        // Cleared first so that an empty queue leaves the manager idle and the next enqueue
        // restarts processing.
        current = null
        if (pending.isEmpty()) return

        val task = pending.poll() ?: return
        Log2.log(
            StringDecoder.decode(byteArrayOf(), 223),
            StringDecoder.decode(byteArrayOf(), 22) + task.data.mediaId
        )
        current = task
        // poll already took the head; this drops one further queued task with the same mediaId,
        // e.g. items A, A, B enqueued leave only B pending once A starts.
        pending.remove(task)
        startRemove(
            context,
            task,
            RemoveCallback(task, this, context, callback)
        )
    }

    /**
     * Only request code 100 is handled; RESULT_OK resumes the current task's stored callback with
     * true, any other result code with false.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Log2.log(
                    StringCodec.decode(byteArrayOf(), 251),
                    StringDecoder.decode(byteArrayOf(), 220) + current?.data?.mediaId
                )
                // With no current task or no stored callback, the call only logs.
                current?.callback?.invoke(true) ?: Log2.log(
                    StringDecoder.decode(byteArrayOf(), 123),
                    StringCodec.decode(byteArrayOf(), 9)
                )
            } else {
                Log2.log(
                    StringCodec.decode(byteArrayOf(), 123),
                    StringCodec.decode(byteArrayOf(), 121) + current?.data?.mediaId
                )
                current?.callback?.invoke(false) ?: Log2.log(
                    StringCodec.decode(byteArrayOf(), 90),
                    StringDecoder.decode(byteArrayOf(), 233)
                )
            }
        }
    }
}
