/*
 * Keeps the fragment's count label, select-all box and selectMode in step with the observed list.
 * Select mode turns on only when the list is non-empty and has as many entries as
 * holder.documents.
 */
package app.media.clean

import androidx.lifecycle.Observer
import app.cleaner.res.DrawableIds
import core.strings.StringDecoder

/**
 * 列表变化后更新计数文本和全选框状态
 */
internal class MediaListObserver<T>(val holder: DocumentSortFragment) : Observer<T> {

    override fun onChanged(value: T) {
        // The cast throws if the observed value is not a List.
        value as List<*>
        holder.binding.countText.text = StringDecoder.decode(byteArrayOf(), 214) + "${value.size}"
        // A null documents list or an empty list falls to the else branch. Both branches redraw
        // the adapter so its rows pick up the new selectMode.
        if (value.isNotEmpty() && value.size == holder.documents?.size) {
            holder.binding.selectAllBox.setBackgroundResource(DrawableIds.cleanup_box_select_all_selet)
            holder.selectMode = true
            holder.adapter.notifyDataSetChanged()
        } else {
            holder.binding.selectAllBox.setBackgroundResource(DrawableIds.cleanup_box_select_all_nor)
            holder.selectMode = false
            holder.adapter.notifyDataSetChanged()
        }
    }
}
