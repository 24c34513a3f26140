package app.manager.installtime

import app.settings.model.AppEntry
import o00O0o0O.oO0O0o00.oO0O0o00.oOoO.oO0O0o00

// Orders entries by lastUsedTime in descending order.
class AppComparator<T> : Comparator<AppEntry> {
    override fun compare(app1: AppEntry, app2: AppEntry): Int {
        return oO0O0o00.o0O0ooOO(
            app2.lastUsedTime,
            app1.lastUsedTime
        )
    }
}
