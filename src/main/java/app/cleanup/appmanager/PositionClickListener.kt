/*
 * Forwards a click to the adapter's listener as onItemChecked, using the position fixed at
 * construction; nothing happens when the adapter has no listener.
 */
package app.cleanup.appmanager

import android.view.View

class PositionClickListener(adapter: AppManagerAdapter, position: Int) :
    View.OnClickListener {
    val adapter: AppManagerAdapter
    val position: Int

    init {
        this.adapter = adapter
        this.position = position
    }

    override fun onClick(view: View) {
        val listener = adapter.listener
        listener?.onItemChecked(position)
    }
}
