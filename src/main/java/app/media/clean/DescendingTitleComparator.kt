/*
 * Orders media items by size, largest first, by swapping the compared arguments.
 */
package app.media.clean

import app.media.MediaItem

class DescendingTitleComparator<T> : Comparator<MediaItem> {
    override fun compare(item1: MediaItem, item2: MediaItem): Int {
        return compareValues(item2.size, item1.size)
    }
}
