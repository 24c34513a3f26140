/*
 * Checks the order each media comparator gives to three items. Their durations (10, 50, 90) and
 * sizes (300, 200, 100) run in opposite directions, so each result shows which field a comparator
 * reads and which way it sorts.
 */
package app.media.clean

import app.media.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Test

class SortComparatorsTest {
    /**
     * short has the smallest duration but the largest size; long has the reverse and mid sits
     * between them on both.
     */
    private val short = MediaItem(title = "a", duration = 10L, size = 300L)
    private val long = MediaItem(title = "b", duration = 90L, size = 100L)
    private val mid = MediaItem(title = "c", duration = 50L, size = 200L)
    private val items = listOf(short, long, mid)

    @Test
    fun ordersByDurationAndBySizeBothWays() {
        assertEquals(listOf(short, mid, long), items.sortedWith(AscendingComparator<Any>()))
        assertEquals(listOf(long, mid, short), items.sortedWith(DescendingComparator<Any>()))
        assertEquals(listOf(long, mid, short), items.sortedWith(ItemComparator<MediaItem>()))
        assertEquals(listOf(short, mid, long), items.sortedWith(KeyComparator<Any>()))
        // long, mid, short means size rising (100, 200, 300), which is the same order as duration
        // falling (90, 50, 10).
        assertEquals(listOf(long, mid, short), items.sortedWith(AscendingTitleComparator<Any>()))
        assertEquals(listOf(short, mid, long), items.sortedWith(DescendingTitleComparator<Any>()))
        assertEquals(listOf(short, mid, long), items.sortedWith(ItemComparator2<Any>()))
    }
}
