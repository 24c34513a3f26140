/*
 * Handles a tap on a MediaCleanupAdapter row: it swaps the check background, toggles the item in
 * SelectionManager and rebinds the row through owner.adapter.
 */
package app.cleanup.adapter2

import android.view.View
import app.cleanup.R
import app.cleanup.views.RecoveryItemViews
import app.media.MediaItem
import app.ui.selection.SelectionManager
import kotlin.jvm.internal.Ref

internal class RecoveryToggleListener(
    val holder: MediaCleanupAdapter.MediaViewHolder,
    val selectedRef: Ref.BooleanRef,
    val item: MediaItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewBinding = holder.mBinding as RecoveryItemViews
        // Reads selectedRef as it stood before this toggle, since this listener never updates it:
        // true sets cleanup_box_recovery_nor, false sets cleanup_box_recovery_selet.
        if (selectedRef.element) {
            viewBinding.mCheckedView.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
        } else {
            viewBinding.mCheckedView.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
        }
        SelectionManager.getInstance().toggleItem(item)
        holder.owner.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
