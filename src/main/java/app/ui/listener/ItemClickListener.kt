package app.ui.listener

import android.view.View

/**
 * Callback for item click.
 */
fun interface ItemClickListener {
    fun onClick(view: View): Boolean
}
