/*
 * Shows the observed list's size in the holder's count view and syncs the select-all box and the
 * holder's selectMode with it. The text format depends on which of two decoded values
 * holder.sortOrder equals. The box is checked and selectMode set true only when the list is
 * non-empty and as long as holder.items; otherwise it is cleared and set false. Both paths end
 * with a full adapter refresh so rows redraw in the new mode.
 */
package app.media.clean

import androidx.lifecycle.Observer
import app.resources.CleanResources
import app.media.MediaItem
import app.text.cipher.Base64Decoder
import app.text.cipher.StringBuilderDecoder
import common.text.StringDecoder

class ListChangeObserver<T>(private val holder: CyleLorFragment) : Observer<Any> {
    override fun onChanged(list: Any?) {
        // The unchecked cast throws ClassCastException if the value is not a List.
        val items = list as List<MediaItem>
        // If sortOrder matches neither branch, the count text keeps its previous value.
        when (holder.sortOrder) {
            StringDecoder.decode(
                byteArrayOf(  ),
                62
            ) -> holder.binding.countView.run {
                // The builder starts from this view and appends a decoded separator, the count,
                // then one fixed character.
                text = "${
                    StringBuilderDecoder.startBuilder(
                        byteArrayOf(  ),
                        71,
                        this
                    ).append(StringDecoder.decode(
                        byteArrayOf(  ),
                        251
                    ), )
                        .append(items.size)
                        .append('\u5f20')
                }"
            }
            Base64Decoder.decodeWithKey(
                byteArrayOf(  ),
                229
            ) -> holder.binding.countView.run {
                text = "${
                    StringDecoder.decode(
                        byteArrayOf(  ),
                        230
                    )
                }${items.size}"
            }
        }
        // Select-all is shown as checked only when every item is selected
        items.size
            .takeIf { items.isNotEmpty() && (it == holder.items?.size) }
            ?.run {
                // For example 5 of 5 gives checked. An empty list, or a null holder.items, gives
                // unchecked.
                holder.binding.selectBox
                    .setBackgroundResource(CleanResources.DrawableIds.cleanup_box_select_all_selet)
                holder.selectMode = true
                holder.adapter.notifyDataSetChanged()
                // Returning here skips the unchecked path below.
                return
            }

        holder.binding.selectBox
            .setBackgroundResource(CleanResources.DrawableIds.cleanup_box_select_all_nor)
        holder.selectMode = false
        holder.adapter.notifyDataSetChanged()
    }
}
