/*
 * Orders app entries by APK size ascending, in the same way as AscendingItemComparator.
 */
package app.manager.installtime

import app.settings.model.AppEntry

class AscendingItemComparatorAlt<T> : java.util.Comparator<Any> {
    
    override fun compare(left: Any, right: Any): Int {
        val first = left as AppEntry
        val second = right as AppEntry
        // A negative result for a smaller left size puts smaller APKs first.
        return compareValues(first.apkSize, second.apkSize)
    }
}
