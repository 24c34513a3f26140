/*
 * Handles a tap on a sort popup entry: saves its key as the selection, marks matching entries
 * active, runs the entry's listener, refreshes the list and closes the popup.
 */
package app.ui.popup

import android.view.View
import app.ui.base.BaseItemAdapter
import app.model.connection.Subscription
import com.vellafen.module.widget.SortPopWindow

class SortItemClickListener(private val window: SortPopWindow) :
    BaseItemAdapter.OnItemClickListener<Subscription> {
    override fun onItemClick(view: View?, position: Int, item: Subscription) {
        window.selectedKey = item.key
        // Mark only the entry matching the chosen key as active
        window.adapter.items.forEach {
            // Every entry sharing the chosen key turns active, so duplicate keys light up several
            // rows.
            it.active = window.selectedKey == it.key
        }
        item.listener()
        window.adapter.notifyDataSetChanged()
        window.dismiss()
    }
}
