package app.media.clean

import androidx.lifecycle.Observer
import app.media.CleanResources
import app.media.MediaItem
import app.text.cipher.Base64Decoder
import app.text.cipher.StringBuilderDecoder
import common.text.StringDecoder

class ListChangeObserver<T>(private val holder: CleanItemHolder) : Observer<Any> {
    override fun onChanged(list: Any?) {
        val items = list as List<MediaItem>
        when (holder.key) {
            StringDecoder.decode(
                cipherText = byteArrayOf(  ),
                key        = 62
            ) -> holder.showHeaders().countView.run {
                text = "${
                    StringBuilderDecoder.startBuilder(
                        cipherBytes = byteArrayOf(  ),
                        key         = 71,
                        view        = this
                    ).append(StringDecoder.decode(
                        cipherText = byteArrayOf(  ),
                        key        = 251
                    ), )
                        .append(items.size)
                        .append('\u5f20')
                }"
            }
            Base64Decoder.decodeWithKey(
                cipherEncoded = byteArrayOf(  ),
                key           = 229
            ) -> holder.showHeaders().countView.run {
                text = "${
                    StringDecoder.decode(
                        cipherText = byteArrayOf(  ),
                        key        = 230
                    )
                }${items.size}"
            }
        }
        // Select-all is shown as checked only when every item is selected
        items.size
            .takeIf { items.isNotEmpty() && (it == holder.mediaItems?.size) }
            ?.run {
                holder.showHeaders().selectBox
                    .setBackgroundResource(CleanResources.DrawableIds.cleanup_box_select_all_selet)
                holder.selectAll = true
                holder.adapter().notifyDataSetChanged()
                return
            }

        holder.showHeaders().selectBox
            .setBackgroundResource(CleanResources.DrawableIds.cleanup_box_select_all_nor)
        holder.selectAll = false
        holder.adapter().notifyDataSetChanged()
    }
}
