/*
 * Orders media items shortest duration first. Both arguments are cast to MediaItem, so any other
 * value throws.
 */
package app.media.clean

import lib.common.lang.util.ArrayUtils
import app.media.MediaItem

class AscendingComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return ArrayUtils.compare((o1 as MediaItem).duration, (o2 as MediaItem).duration)
    }
}
