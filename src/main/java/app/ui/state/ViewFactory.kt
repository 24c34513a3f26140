/*
 * Contract for inflating a view plus its id, priority, span count and minimum width.
 */
package app.ui.state

import android.view.LayoutInflater
import android.view.View

interface ViewFactory {
    fun createView(inflater: LayoutInflater): View
    val id: Int
    val priority: Int
    val spanCount: Int
    val minWidth: Int
}
