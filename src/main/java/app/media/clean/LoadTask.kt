package app.media.clean

import app.gallery.model.MediaItem as GalleryItem
import app.media.Consumer
import app.media.MediaItem
import app.storage2.ScopeHelper
import app.ui.selection.SelectionManager
import com.vellafen.module.cyleLor.VideoCleanFragment
import gallery.removal.queue.RemoveQueueManager

/** The video page's removal: the checked videos go to a new removal queue; each one removed leaves the page's entry. */
class LoadTask(private val fragment: VideoCleanFragment) : Runnable {

    override fun run() {
        val pendingList = ArrayList<MediaItem>(SelectionManager.getInstance().selected)
        val queue = RemoveQueueManager()
        fragment.cleanModel = queue
        queue.enqueue(fragment.requireActivity(), pendingList, Consumer<GalleryItem?> { item ->
            ScopeHelper.launch { RemoveMediaCoroutine(fragment, pendingList.iterator(), item).invoke() }
        })
    }
}
