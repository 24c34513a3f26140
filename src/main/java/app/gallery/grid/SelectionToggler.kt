/*
 * Toggles an item in the recycled manager's shared selection by copying the current list, with
 * null treated as empty, adding or removing the clicked item, and storing the copy back.
 */
package app.gallery.grid

import android.view.View
import app.cleanup.gallery.adapter.RecycledAdapter
import app.gallery.recycle.model.RecycledItem
import app.gallery.manager.RecycledManager as AdConfig
import java.util.ArrayList

class SelectionToggler : RecycledAdapter.OnItemClickListener<RecycledItem?> {
    override fun onItemClick(view: View?, position: Int, item: RecycledItem?) {
        // A null item throws here because the cast is to a non-nullable type.
        val item = item as RecycledItem
        val selection = AdConfig.getInstance()
        val selectedItems = selection.getSelectedItems()
        val updatedItems = ArrayList<RecycledItem>()
        if (selectedItems != null) {
            updatedItems.addAll(selectedItems)
        }
        // Membership uses equals; for example, with selection [A, B], clicking B gives [A] and
        // clicking C gives [A, B, C].
        if (!updatedItems.contains(item)) {
            updatedItems.add(item)
        } else {
            updatedItems.remove(item)
        }
        selection.setSelectedItems(updatedItems)
    }
}
