/*
 * Expands or collapses a group in the host fragment's list, then hands the whole list back to the
 * adapter and redraws it.
 */
package app.media.clean

import app.model.connection.BatchSpec

class SelectionToggleAction(private val owner: ViewModelInitializer) : (Boolean, BatchSpec, Int) -> Unit {
    override fun invoke(isSelected: Boolean, data: BatchSpec, index: Int) {
        val host = owner.fragment
        if (isSelected) {
            // Inserts the entries right after the toggled row, so toggling row 3 puts them at
            // position 4 onward.
            host.items.addAll(index + 1, data.entries)
        } else {
            host.items.removeAll(data.entries)
        }
        host.adapter.setItems(host.items)
        host.adapter.notifyDataSetChanged()
    }
}
