/*
 * Keeps a list of media items, sums their sizes into totalBytes and publishes that total through
 * totalBytesData. buildSections turns the stored list into a Section of callback rows, so setItems
 * should run first for the rows to see the items. When the list is null or empty, a loading row
 * comes first. Three dispatch rows follow; each waits 700 ms, picks items by offset and hands them
 * to TaskRegistry target 1.
 */
package app.junk.detail.viewmodel

import TelreVex.observable.CallbackList
import TelreVex.text.TextDecoder
import app.media.MediaItem
import app.task.registry.TaskRegistry
import app.device.info.LogHelper
import app.pair.NamedCallback
import app.pair.Section
import app.ui.base2.BaseViewModel
import app.util.text.cipher.impl.StringCipher
import kotlinx.coroutines.delay

class JunkViewModel : BaseViewModel() {
    var totalBytes = 0L
    private var items: List<MediaItem>? = null
    val totalBytesData = CallbackList<Long>()

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 65)
        }
    }

    fun setItems(list: List<MediaItem>?) {
        items = list
        // Reset so a repeated call starts from zero instead of adding to the previous total.
        totalBytes = 0L
        if (list != null) {
            for (i in list) {
                // Running sum, logged after each item together with that item's size.
                totalBytes += i.size
                LogHelper.logFailure(
                    StringCipher.decode(byteArrayOf(), 60),
                    TextDecoder.decode(byteArrayOf(), 32) + totalBytes
                            + TextDecoder.decode(byteArrayOf(), 66) + i.size
                )
            }
        }
        // Published once per call, after the loop; a null list publishes 0.
        totalBytesData.update(totalBytes)
    }

    fun buildSections(): Section {
        val rows = ArrayList<NamedCallback>()

        // Null and empty lists are treated alike here.
        if (items.isNullOrEmpty()) {
            rows.add(NamedCallback(TextDecoder.decode(byteArrayOf(), 135), { loadJunk(this@JunkViewModel) }))
        }

        rows.add(NamedCallback(TextDecoder.decode(byteArrayOf(), 68)) {
            delay(700)
            // Selects items whose offset is 1; the other rows use 4 and 0, and all three send to
            // target 1.
            val filtered = filterItems(1)
            TaskRegistry.getInstance().dispatchTo(1, filtered)
            true
        })

        rows.add(NamedCallback(StringCipher.decode(byteArrayOf(), 76)) {
            delay(700)
            val filtered = filterItems(4)
            TaskRegistry.getInstance().dispatchTo(1, filtered)
            true
        })

        rows.add(NamedCallback(StringCipher.decode(byteArrayOf(), 123)) {
            delay(700)
            val filtered = filterItems(0)
            TaskRegistry.getInstance().dispatchTo(1, filtered)
            true
        })

        return Section(TextDecoder.decode(byteArrayOf(), 145), "", rows)
    }

    private fun filterItems(type: Int): List<MediaItem> {
        val out = ArrayList<MediaItem>()
        items?.let { list ->
            for (i in list) {
                // Matching uses the item's offset field against the argument.
                if (type == i.offset) out.add(i)
            }
        }
        // Empty when items was never set or is null.
        return out
    }
}
