/*
 * Orders media items by duration, shortest first, via compareValues.
 */
package app.media.clean

import app.media.MediaItem

class KeyComparator<T> : Comparator<MediaItem> {
    override fun compare(item1: MediaItem, item2: MediaItem): Int {
        return compareValues(item1.duration, item2.duration)
    }
}
