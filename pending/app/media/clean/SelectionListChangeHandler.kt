package app.media.clean

import app.model.connection.BatchSpec
import kotlin.jvm.functions.Function3

class SelectionListChangeHandler(
    private val fragment: CyleLorFragment
) : Function3<Boolean, BatchSpec, Int, Unit> {

    // Inserts the batch entries right after the given position, or removes them again.
    override fun invoke(isInsert: Boolean, entries: BatchSpec, flag: Int) {
        if (isInsert) {
            fragment.items.addAll(flag + 1, entries.entries)
        } else {
            fragment.items.removeAll(entries.entries)
        }

        fragment.adapter.submitList(fragment.items)
        fragment.adapter.notifyDataSetChanged()
    }
}
