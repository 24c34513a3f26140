package app.media.clean

import app.model.connection.BatchSpec

class SelectionListChangeHandler(
    private val fragment: CyleLorFragment
) : Function3<Boolean, BatchSpec, Int, Unit> {

    // Inserts the batch entries right after the given position, or removes them again.
    override fun invoke(isInsert: Boolean, entries: BatchSpec, flag: Int) {
        if (isInsert) {
            fragment.displayItems.addAll(flag + 1, entries.entries)
        } else {
            fragment.displayItems.removeAll(entries.entries)
        }

        fragment.adapter.items = fragment.displayItems
        fragment.adapter.notifyDataSetChanged()
    }
}
