package app.recycle.dialog

import app.cleanup.gallery.adapter.BucketAdapter
import app.gallery.model.GalleryEntry
import app.ui.base.BaseItemAdapter
import com.drakeet.multitype.MultiTypeAdapter

/** The album picker's list: the albums ([items]) shown as bucket rows; a tap on one goes to [dragCallback]. */
class PreviewAdapter {

    val items: MutableList<GalleryEntry> = ArrayList()

    private val bucketAdapter = BucketAdapter()

    var dragCallback: BaseItemAdapter.OnItemClickListener<GalleryEntry>? = null
        set(value) {
            field = value
            @Suppress("UNCHECKED_CAST")
            bucketAdapter.onItemClickListener = value as BaseItemAdapter.OnItemClickListener<GalleryEntry?>?
        }

    private val albums = AlbumListAdapter().apply {
        @Suppress("UNCHECKED_CAST")
        register(GalleryEntry::class.java as Class<GalleryEntry?>, bucketAdapter)
    }

    fun listAdapter(): AlbumListAdapter = albums

    class AlbumListAdapter : MultiTypeAdapter() {
        /** Shows [list] (a copy of it) as the albums. */
        fun submitList(list: List<GalleryEntry>) {
            items = ArrayList(list)
        }
    }
}
