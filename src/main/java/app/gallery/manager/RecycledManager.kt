package app.gallery.manager

import app.gallery.recycle.model.RecycledItem
import o0O0ooO0.o00O0o0O.o0o00oo_2

/**
 * The recycle bin's selection: the items checked on its pages ([recycledItem]), followed by the bin's screen,
 * its pages and their rows; restoring or deleting an item takes it out ([recycle], [applySelection]).
 */
class RecycledManager {

    val recycledItem: o0o00oo_2<MutableList<RecycledItem>> = o0o00oo_2(ArrayList())

    fun getSelectedItems(): List<RecycledItem>? = recycledItem.oOO00o0()

    fun setSelectedItems(items: List<RecycledItem>) {
        recycledItem.oo0o00Oo(ArrayList(items))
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
