package app.ui.listener

import android.view.View

/**
 * Callback for view visibility changes.
 */
fun interface ViewVisibilityListener {
    fun onVisibilityChanged(view: View, isVisible: Boolean): Boolean
}
