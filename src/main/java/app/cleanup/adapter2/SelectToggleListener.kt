/*
 * Flips a BatchSpec's enabled flag on click and reports the new state to the owning adapter's
 * clickListener.
 */
package app.cleanup.adapter2

import android.view.View
import app.model.connection.BatchSpec

class SelectToggleListener(
    val holder: MediaCategoryAdapter.MediaCategoryViewHolder,
    val item: BatchSpec
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.enabled = !item.enabled
        // The spec passed on is read from items at the row's current layout position, not taken
        // from the constructor's item.
        holder.owner.clickListener(item.enabled, holder.owner.adapter.items[holder.layoutPosition] as BatchSpec, holder.layoutPosition)
    }

}
