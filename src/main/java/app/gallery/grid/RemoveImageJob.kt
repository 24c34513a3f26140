/*
 * Removes one MediaItem from the gallery host on the main thread, then refreshes the tabs and both
 * adapters and posts a message to EventDispatcher. It adds the item to selectedItems and rewrites
 * emptyView with a coloured total for the selected items, then finishes with updateEmptyState.
 */
package app.gallery.grid

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.common.util.SizeFormatter
import app.debug.cache.EventDispatcher
import app.gallery.model.MediaItem
import app.text.builder.ByteTextBuilder
import app.text.cipher.Base64Decoder
import app.ui.GalleryHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o0O0ooO0.oOoOo0oo.oO0O0o00

class RemoveImageJob(private val gallery: GalleryHost, private val item: MediaItem) {

    /**
     * run suspends and must be called from a coroutine; withContext moves the list and view
     * updates onto Dispatchers.Main.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        gallery.items.remove(item)
        gallery.refreshTabs()
        gallery.tabAdapter.updateItems(gallery.items)
        gallery.pageAdapter.updateItems(gallery.items)
        gallery.pageAdapter.notifyDataSetChanged()
        gallery.tabAdapter.notifyDataSetChanged()
        EventDispatcher.instance.onMessage(Base64Decoder.decode(byteArrayOf(), 188))
        // The item joins selectedItems after its removal from items, so the total below includes
        // it.
        gallery.selectedItems.add(item)
        if (gallery.selectedItems.isNullOrEmpty()) {
            gallery.binding.emptyView.text = oO0O0o00.oo00Oo00(byteArrayOf(), 93)
        } else {
            // Sum the entries and show the total with its unit in colour
            var tf = 0L
            for (imageBean in gallery.selectedItems) {
                tf += imageBean.timestamp
            }
            val formatSize: String = SizeFormatter.formatSize(tf)
            val strFormatUnit: String = SizeFormatter.formatUnit(tf)
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(oO0O0o00.oo00Oo00(byteArrayOf(), 134))
            val strFormatSizeText: String = ByteTextBuilder.StringBuilderDecoder.concat(formatSize, strFormatUnit)
            val foregroundColor: Int = Color.parseColor(Base64Decoder.decode(byteArrayOf(), 240))
            val spannableStringBuilder4 = SpannableStringBuilder()
            spannableStringBuilder4.append(strFormatSizeText)
            // Flag 34 is Spannable.SPAN_EXCLUSIVE_INCLUSIVE, and the span covers the whole size
            // text.
            spannableStringBuilder4.setSpan(ForegroundColorSpan(foregroundColor), 0, spannableStringBuilder4.length, 34)
            // The coloured part goes after the plain prefix, so the prefix keeps the default
            // colour.
            spannableStringBuilder.append(spannableStringBuilder4)
            gallery.binding.emptyView.text = spannableStringBuilder
        }
        gallery.updateEmptyState()
    }
}
