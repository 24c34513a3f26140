package app.media.clean

import app.gallery.model.GalleryItem
import app.media.Consumer
import app.media.MediaItem
import app.storage2.ScopeHelper
import app.ui.selection.SelectionManager
import gallery.removal.queue.RemoveQueueManager
import java.util.ArrayList

class LoadMediaTask(private val fragment: SelectFragment) : Runnable {

    override fun run() {
        try {
            val selectionManager = SelectionManager.getInstance()
            val selectedItems = selectionManager.selectedItems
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

    inner class LoadMediaCallback(private val items: List<MediaItem>) : Consumer<GalleryItem> {
        override fun accept(item: GalleryItem?) {
            val itemsRef: Iterator<MediaItem> = items.iterator()
            val task = RemoveMediaCoroutine2(this, itemsRef, item)
            ScopeHelper.launch(task)
        }
    }
}
