/*
 * Hands the currently selected media to a new removal queue and reacts when the queue reports
 * back. Each run puts a fresh RemoveQueueManager on the fragment and enqueues a snapshot of the
 * selection. It passes the same snapshot to LoadMediaCallback. That callback's accept wraps an
 * iterator over the snapshot in a Ref and launches RemoveMediaCoroutine2 through ScopeHelper.
 */
package app.media.clean

import app.gallery.model.MediaItem as GalleryItem
import app.media.Consumer
import app.media.MediaItem
import app.storage2.ScopeHelper
import app.ui.selection.SelectionManager
import gallery.removal.queue.RemoveQueueManager
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class LoadMediaTask(val fragment: ImageCleanFragment) : Runnable {

    override fun run() {
        try {
            val selectionManager = SelectionManager.getInstance()
            val selectedItems = selectionManager.selected
            // This is a snapshot, so the callback iterates this list and not the live selection.
            val pendingList = ArrayList<MediaItem>().apply { addAll(selectedItems) }

            val gallery = fragment
            gallery.removeQueue = RemoveQueueManager()

            val queueManager = gallery.removeQueue
            queueManager?.enqueue(
                gallery.requireActivity(),
                pendingList,
                LoadMediaCallback(pendingList)
            )
        } catch (e: Exception) {

        }
    }

    inner class LoadMediaCallback(private val items: List<MediaItem>) : Consumer<GalleryItem?> {
        val fragment get() = this@LoadMediaTask.fragment

        override fun accept(item: GalleryItem?) {
            // Each accept call builds a new iterator, so every reported item scans the whole
            // snapshot from the start.
            val itemsRef = Ref.ObjectRef<Iterator<MediaItem>>().apply { element = items.iterator() }
            val task = RemoveMediaCoroutine2(this, itemsRef, item)
            ScopeHelper.launch(task)
        }
    }
}
