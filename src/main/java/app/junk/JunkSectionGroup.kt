package app.junk

import app.media.MenuEntry

/** The junk detail list: groups ([Playlist]) of selectable entries ([Slot]); and the host-delay rows ([PriorityEntry]). */
object JunkSectionGroup {

    /** A group of the list: its entries, whether they show ([visible]) and whether all are checked ([pinned]). */
    class Playlist(var entries: List<Slot>? = null) {
        var visible: Boolean = false
        var pinned: Boolean = false

        /** The size of the group: the sum of its entries' sizes. */
        val duration: Long
            get() = entries?.sumOf { it.item.count } ?: 0L
    }

    /** One entry of a group ([config]): the junk [item] it stands for and whether it is [selected] for cleaning. */
    class Slot(val config: Playlist, val item: MenuEntry) {
        var selected: Boolean = false
    }

    /**
     * One host of the delay list: its icon ([rank]), [label], measured delay in ms ([order], -1 when it failed)
     * and its state ([weight]: 1 measuring, 2 measured).
     */
    class PriorityEntry(val rank: Int, val label: String) {
        var order: Int = -1
        var weight: Int = 1
    }
}
