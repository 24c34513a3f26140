/*
 * Sorts AppEntry items by lastUpdateTime in descending order, largest first, by swapping the two
 * arguments passed to compareValues.
 */
package app.manager.installtime

import app.settings.model.AppEntry

import java.util.Comparator

class DescendingFieldComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val timestamp1 = (o1 as AppEntry).lastUpdateTime
        val timestamp2 = (o2 as AppEntry).lastUpdateTime
        return compareValues(timestamp2, timestamp1)
    }
}
