/*
 * Copies each list delivered to this observer into the fragment's selectedItems, switches the
 * status views according to whether that list is empty, and hands the list to the grid adapter.
 */
package app.gallery.grid

import android.view.View
import androidx.lifecycle.Observer
import app.gallery.recycle.model.RecycledItem

class ListObserver<T>(val holder: ImageGridFragment) : Observer<Any> {
    override fun onChanged(o: Any?) {
        val items = o as List<T>
        // Clearing before addAll replaces the contents instead of appending, so a repeated
        // emission does not duplicate entries.
        holder.selectedItems.clear()
        holder.selectedItems.addAll(items as List<RecycledItem>)
        val selectedItems = holder.selectedItems
        // With nothing to list only the empty layout is shown
        if (selectedItems.isNullOrEmpty()) {
            holder.mBinding.emptyLayout.setVisibility(View.VISIBLE)
            holder.mBinding.emptyView.setVisibility(View.GONE)
            holder.mBinding.loadingView.setVisibility(View.GONE)
            holder.mBinding.retryView.setVisibility(View.GONE)
        } else {
            holder.mBinding.emptyLayout.setVisibility(View.GONE)
            holder.mBinding.emptyView.setVisibility(View.VISIBLE)
            holder.mBinding.loadingView.setVisibility(View.VISIBLE)
            holder.mBinding.retryView.setVisibility(View.VISIBLE)
        }

        holder.adapter.items = holder.selectedItems
        // A full rebind is requested because no per-item change is computed.
        holder.adapter.notifyDataSetChanged()
    }
}
