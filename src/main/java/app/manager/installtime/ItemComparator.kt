/*
 * Sorts app entries by last update time in ascending order, oldest update first.
 */
package app.manager.installtime

import app.settings.model.AppEntry
import java.util.Comparator

class ItemComparator<T> : Comparator<AppEntry> {
    override fun compare(o1: AppEntry, o2: AppEntry): Int {
        return compareValues(o1.lastUpdateTime, o2.lastUpdateTime)
    }
}
