/*
 * Removes deleted junk items from the section of the queue's head entry on the IO dispatcher, then
 * re-adds that entry to the queue and notifies the listener on the Main dispatcher. invoke resets
 * the shared totals and snapshots the entry, its source and that source's revision before running
 * the two inner steps in order. Both inner classes read or change those outer fields, so the
 * report step must run after removal finishes.
 */
package app.cleanup

import android.util.Log
import app.media.ItemSection
import app.media.MediaItem
import app.media.QueueSettings
import app.strings.StringDecoder
import app.text.cipher.Base64Decoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Cleans junk media: removes matching items from the current section and reports the total size
class CleanJunkLambda(
    private val executor: CleanupTask,
    private val junkList: List<MediaItem>
) {
    /**
     * Running totals for one invoke call; they are reset at its start, so a repeated call does not
     * keep earlier results.
     */
    private var totalSize = 0L
    private var removedItems: MutableList<MediaItem> = mutableListOf()

    private var cacheEntry: QueueSettings? = null
    private var cacheSection: ItemSection? = null
    /**
     * Starts as the source's revision (0 when the entry or source is null) and drops by each
     * removed item's size, e.g. 500 minus items of 100 and 50 leaves 350.
     */
    private var cacheSize = 0L

    suspend operator fun invoke() {
        totalSize = 0L
        removedItems = mutableListOf()
        cacheEntry = executor.queue.peek()
        cacheSection = cacheEntry?.source
        cacheSize = cacheEntry?.source?.revision ?: 0L
        withContext(Dispatchers.IO) { RemoveMatchingJunk().invoke() }
        withContext(Dispatchers.Main) { ReportCleanResultLambda().invoke() }
    }

    // Re-queues the entry and reports total size cleaned and removed item list back to listener
    private inner class ReportCleanResultLambda {
        operator fun invoke() {
            Log.d(StringDecoder.decrypt(byteArrayOf(), 96), StringDecoder.decrypt(byteArrayOf(), 27))
            val c = cacheEntry
            c?.limit = 105
            c?.let { executor.queue.add(it) }
            executor.listener?.onFinished(totalSize, removedItems)
        }
    }

    // Iterates junk list and removes each deleted item from the section's entries
    private inner class RemoveMatchingJunk {
        operator fun invoke() {
            // With no source nothing is removed, but the report step still runs with zero totals.
            val section = cacheSection ?: return
            junkList.forEach { item ->
                val deleted = CleanupTask.tryDelete(executor, item)
                CleanupTask.tryDelete(executor, item)
                if (deleted) {
                    val action = RemoveJunkAction(item)
                    // This return@forEach skips to the next junk item when the section has no
                    // entries.
                    val entries = section.entries ?: return@forEach
                    entries.forEach { category ->
                        val children = (category.children as? MutableList<MediaItem>)?.iterator() ?: return@forEach
                        // Removing through the iterator lets the list shrink while it is being
                        // traversed.
                        while (children.hasNext()) {
                            val child = children.next()
                            if (child.path == item.path) {
                                Log.d(StringDecoder.decrypt(byteArrayOf(), 26), Base64Decoder.decodeWithKey(byteArrayOf(), 47) + child.path)
                                // The action runs once for each matching child, so one path found
                                // in several categories adds its size each time.
                                action()
                                category.count -= child.size
                                children.remove()
                            }
                        }
                    }
                }
            }
        }

        // Records the item as removed and lowers the section's remaining total
        private inner class RemoveJunkAction(private val item: MediaItem) {
            operator fun invoke() {
                totalSize += item.size
                removedItems.add(item)
                cacheSize -= item.size
                cacheEntry?.source?.revision = cacheSize
            }
        }
    }
}
