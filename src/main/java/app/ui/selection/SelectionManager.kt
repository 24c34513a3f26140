/*
 * Keeps one app-wide, ordered list of selected media items without duplicates, and republishes it
 * through LiveData after every change.
 */
package app.ui.selection

import androidx.lifecycle.MutableLiveData
import app.media.MediaItem

class SelectionManager {

    val selectedLive: MutableLiveData<List<MediaItem>> = MutableLiveData()

    companion object {
        private val instance: Lazy<SelectionManager> =
            lazy(LazyThreadSafetyMode.NONE) { SelectionManager() }

        fun getInstance() = instance.value
    }

    val selected: ArrayList<MediaItem> = ArrayList()

    /**
     * With offset true, the given items are removed and then appended again, so they move to the
     * end in their given order; otherwise only items not yet selected are appended.
     */
    fun setItems(items: List<MediaItem>, offset: Boolean) {
        if (offset) {
            selected.removeAll(items)
        }
        items.forEach {
            if (!selected.contains(it)) {
                selected.add(it)
            }
        }
        // The same list object is posted each time, and setValue must run on the main thread.
        selectedLive.value = selected
    }

    fun toggleItem(item: MediaItem) {
        if (!selected.contains(item)) {
            selected.add(item)
        } else {
            selected.remove(item)
        }
        selectedLive.value = selected
    }

    fun clear() {
        selected.clear()
        selectedLive.value = selected
    }

    fun removeItem(item: MediaItem) {
        if (selected.contains(item)) {
            selected.remove(item)
        }
        selectedLive.value = selected
    }

}
