/*
 * Sorts AppEntry items by lastUsedTime in ascending order, smaller values first, after casting
 * both arguments to AppEntry.
 */
package app.manager.installtime

import app.settings.model.AppEntry

import java.util.Comparator

class AscendingNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val value1 = (o1 as AppEntry).lastUsedTime
        val value2 = (o2 as AppEntry).lastUsedTime
        return compareValues(value1, value2)
    }
}
