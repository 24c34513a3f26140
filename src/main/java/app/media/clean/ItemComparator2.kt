package app.media.clean

import app.media.MediaItem
import java.util.Comparator

// Orders items by size, largest first
class ItemComparator2<T> : Comparator<MediaItem> {
    override fun compare(o1: MediaItem?, o2: MediaItem?): Int {
        return compareValues(o2!!.size, o1!!.size)
    }
}
