package com.kit.core.ui.tabs

import android.content.Context
import app.debug.cache.EventDispatcher

/** Reports a tab's statistics event: the tab's type, and whether it was shown on the tabs' start or selected. */
object TabStatistics {
    fun report(context: Context, type: Int, onStart: Boolean) {
        EventDispatcher.dispatchEvent(
            if (onStart) "tab_start" else "tab_select",
            mapOf("type" to type.toString(), "package" to context.packageName)
        )
    }
}
