/*
 * Copies each list emitted by the observed LiveData into the activity's item list, then refreshes
 * its display.
 */
package app.gallery.grid

import androidx.lifecycle.Observer
import app.gallery.recycle.model.RecycledItem
import app.gallery.recycled.RecycledActivity

class ListChangeObserver<T>(private val owner: RecycledActivity) : Observer<List<RecycledItem>> {

    override fun onChanged(list: List<RecycledItem>) {
        // Clearing first makes each emission replace the list rather than append to it.
        owner.allItems.clear()
        owner.allItems.addAll(list)
        RecycledActivity.refreshItems(owner)
    }

}
