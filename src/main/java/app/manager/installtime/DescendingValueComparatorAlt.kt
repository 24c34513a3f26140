/*
 * Sorts AppEntry items by apkSize in descending order, largest first, by passing the second
 * entry's size first to compareValues.
 */
package app.manager.installtime

import app.settings.model.AppEntry

import java.util.Comparator

class DescendingValueComparatorAlt<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val value1 = (o1 as AppEntry).apkSize
        val value2 = (o2 as AppEntry).apkSize
        return compareValues(value2, value1)
    }
}
