package app.gallery.grid

import android.view.View
import app.cleanup.gallery.adapter.RecycledAdapter
import app.gallery.recycle.model.RecycledItem
import app.gallery.grid.recycle.AdConfig
import java.util.ArrayList

class SelectionToggler : RecycledAdapter.OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any) {
        val item = item as RecycledItem
        val selection = AdConfig.getInstance().selection
        val selectedItems = selection.getSelectedItems()
        val updatedItems = ArrayList<RecycledItem>()
        if (selectedItems != null) {
            updatedItems.addAll(selectedItems)
        }
        if (!updatedItems.contains(item)) {
            updatedItems.add(item)
        } else {
            updatedItems.remove(item)
        }
        selection.setSelectedItems(updatedItems)
    }
}
