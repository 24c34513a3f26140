package app.gallery.manager

import app.gallery.recycle.model.RecycledItem
import androidx.lifecycle.MutableLiveData

/**
 * The recycle bin's selection: the items checked on its pages ([recycledItem]), followed by the bin's screen,
 * its pages and their rows; restoring or deleting an item takes it out ([recycle], [applySelection]).
 */
class RecycledManager {

    val recycledItem: MutableLiveData<MutableList<RecycledItem>> = MutableLiveData(ArrayList())

    fun getSelectedItems(): List<RecycledItem>? = recycledItem.value

    fun setSelectedItems(items: List<RecycledItem>) {
        recycledItem.value = ArrayList(items)
    }

    /** Adds [items] to the selection, or takes them out of it when [remove]. */
    fun applySelection(items: List<RecycledItem>, remove: Boolean) {
        val selected = ArrayList(getSelectedItems().orEmpty())
        if (remove) {
            selected.removeAll(items.toSet())
        } else {
            items.forEach { if (!selected.contains(it)) selected.add(it) }
        }
        setSelectedItems(selected)
    }

    /** Takes [item], restored or deleted, out of the selection. */
    fun recycle(item: RecycledItem) {
        applySelection(listOf(item), true)
    }

    companion object {
        private val holder: RecycledManager by lazy { RecycledManager() }

        @JvmStatic
        fun getInstance(): RecycledManager = holder
    }
}
