/*
 * Holds the Playlist groups for the junk detail screen and publishes two LiveData values built
 * from them: a flat row list and the summed count of selected entries. Listeners change the group
 * and entry flags, then call refreshItems to publish again.
 */
package app.junk.detail.ui

import app.media.MediaItem
import app.junk.JunkSectionGroup.Playlist
import app.text.cipher.StringDecoder
import app.ui.base2.BaseViewModel
import androidx.lifecycle.MutableLiveData

class JunkDetailViewModel : BaseViewModel() {

    val itemsLiveData = MutableLiveData<List<Any>>()
    val totalSizeLiveData = MutableLiveData<Long>()

    private val itemsLazy = lazy { mutableListOf<Playlist>() }
    val items: MutableList<Playlist> by itemsLazy

    /**
     * 刷新数据
     */
    fun refreshItems() {
        var totalSize = 0L
        val list = mutableListOf<Any>()
        items.forEach { group ->
            list.add(group)
            group.entries?.also { sections ->
                if (group.visible) {
                    list.addAll(sections)
                }
                // Selected entries count even when their group is hidden; for example, two
                // selected entries with counts 3 and 5 give 8 either way.
                sections.forEach { section ->
                    if (section.selected) {
                        totalSize += section.item.count
                    }
                }
            }
        }
        // LiveData.setValue must be called on the main thread.
        itemsLiveData.value = list
        totalSizeLiveData.value = totalSize
    }

    /**
     * 计算总大小
     */
    fun totalSizeOf(sections: List<MediaItem>): Long {
        var totalSize = 0L;
        sections.forEach {
            totalSize += it.size
        }
        return totalSize
    }

    companion object {
        init {
            // Class initializer for JunkDetailViewModel
            StringDecoder.decodeWithKey(byteArrayOf(), 0xcb)
        }
    }
}
