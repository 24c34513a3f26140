/*
 * Orders media items from longest to shortest duration by comparing o2's duration before o1's. For
 * example, durations 10 and 5 give compareValues(5, 10) < 0, so 10 comes first.
 */
package app.media.clean

import app.media.MediaItem
import java.util.Comparator

/**
 * 按时长从长到短排序
 */
internal class ItemComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val mediaRhs = o1 as MediaItem
        val mediaLhs = o2 as MediaItem
        return compareValues(mediaLhs.duration, mediaRhs.duration)
    }
}
