package app.manager.installtime

import app.settings.model.AppEntry

// Orders entries by lastUsedTime in descending order.
class AppComparator<T> : Comparator<AppEntry> {
    override fun compare(app1: AppEntry, app2: AppEntry): Int {
        return compareValues(
            app2.lastUsedTime,
            app1.lastUsedTime
        )
    }
}
