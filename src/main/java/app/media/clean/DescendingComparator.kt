package app.media.clean

import lib.common.lang.util.ArrayUtils
import app.media.MediaItem

/**
 * Orders media items longest duration first by swapping the arguments passed to
 * ArrayUtils.compare.
 */
class DescendingComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return ArrayUtils.compare((o2 as MediaItem).duration, (o1 as MediaItem).duration)
    }
}
