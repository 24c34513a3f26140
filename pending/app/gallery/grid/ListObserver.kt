package app.gallery.grid

import android.view.View
import androidx.lifecycle.Observer

class ListObserver<T>(val holder: ImageGridFragment) : Observer<Any> {
    override fun onChanged(o: Any?) {
        val items = o as List<T>
        holder.selectedItems.clear()
        holder.selectedItems.addAll(items)
        val selectedItems = holder.selectedItems
        // With nothing to list only the empty layout is shown
        if (selectedItems.isNullOrEmpty()) {
            holder.getBinding().emptyLayout.setVisibility(View.VISIBLE)
            holder.getBinding().emptyView.setVisibility(View.GONE)
            holder.getBinding().loadingView.setVisibility(View.GONE)
            holder.getBinding().retryView.setVisibility(View.GONE)
        } else {
            holder.getBinding().emptyLayout.setVisibility(View.GONE)
            holder.getBinding().emptyView.setVisibility(View.VISIBLE)
            holder.getBinding().loadingView.setVisibility(View.VISIBLE)
            holder.getBinding().retryView.setVisibility(View.VISIBLE)
        }

        holder.adapter.updateItems(holder.selectedItems)
        holder.adapter.notifyDataSetChanged()
    }
}
