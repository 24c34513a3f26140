/*
 * Removes, on the main thread, the media items that belong to a given gallery item. An item
 * matches when its owner's subtitle equals the target's subtitle. For each match, the item's size
 * is subtracted from the selected option's count and the item is dropped from that option's
 * children. The option is then republished through optionsLive, the item leaves the selection, and
 * an event carrying the option is posted. The loading indicator is hidden after the loop whether
 * or not anything matched.
 */
package app.media.clean

import app.event.EventDispatcher
import app.gallery.model.MediaItem as GalleryItem
import app.media.MediaItem
import app.model.typed.TypedValue2
import app.ui.selection.SelectionManager
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveMediaCoroutine (
    private val owner: VideoCleanFragment,
    private val itemsRef: Iterator<MediaItem>,
    private val target: GalleryItem?
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            for (mediaItem in itemsRef) {
                // With a null target nothing matches, so the loop just runs out and only the
                // loading indicator is hidden.
                target ?: continue

                val delta = mediaItem.owner!!.subtitle == target.subtitle

                if (delta) {
                    val entry = owner.mModel.selectedOption
                    if (entry != null) {
                        // Example: a count of 500 and an item size of 120 leave 380.
                        entry.count = entry.count!! - mediaItem.size
                    }

                    (entry?.children as MutableList<MediaItem>).remove(mediaItem)

                    val entryData = owner.mModel.optionsLive
                    entryData.setValue(entry)

                    val selectionManager = SelectionManager.getInstance()
                    selectionManager.removeItem(mediaItem)

                    val eventDispatcher = EventDispatcher.getInstance()
                    val currentEntry = owner.mModel.selectedOption
                    eventDispatcher.post(TypedValue2(2, currentEntry!!))
                }
            }

            owner.hideLoading()
        }
    }
}
