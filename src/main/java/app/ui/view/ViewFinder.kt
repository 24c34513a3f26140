/*
 * Finds a view by id, returning null on any lookup exception.
 */
package app.ui.view

import android.view.View

inline fun <reified T : View?> View.findView(resId: Int): T? {
    return try {
        findViewById(resId)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
