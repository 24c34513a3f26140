/*
 * Orders app entries by last update time, with the most recently updated first.
 */
package app.manager.installtime

import app.settings.model.AppEntry

class DescendingItemComparator<T> : java.util.Comparator<Any> {
    
    override fun compare(left: Any, right: Any): Int {
        val first = left as AppEntry
        val second = right as AppEntry
        // Passing second before first reverses the natural ascending order of the update times.
        return compareValues(second.lastUpdateTime, first.lastUpdateTime)
    }
}
