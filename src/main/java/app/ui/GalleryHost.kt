/*
 * initView builds both lists and starts the first load; after that the page list, the thumbnail
 * strip and the album picker stay in step through shared fields. items holds the album's images in
 * list order, and positions in both adapters index into it. dragMode tells the page scroll
 * listener whether a settling page should move the thumbnail. selectedKey, selectedValue and
 * selectedLabel name the album that refreshGallery loads. A page swiped up goes to remove, which
 * queues it on removeQueue, and that queue also needs onActivityResult passed on to it.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.gallery.adapter.GalleryAdapter
import app.cleanup.gallery.adapter.PreviewAdapter as PageBinder
import app.core.lib.base.dialog.BaseDialog
import app.gallery.grid.AlbumPickerDialog
import app.gallery.grid.CloseClickListener
import app.gallery.grid.DeleteDragAction
import app.gallery.grid.GalleryItemClickListener
import app.gallery.grid.GalleryListObserver
import app.gallery.grid.GalleryListObserver2
import app.gallery.grid.GallerySelectListener
import app.gallery.grid.LayoutIds
import app.gallery.grid.RemoveImageJob
import app.gallery.grid.ShowPickerClickListener
import app.gallery.grid.ThumbnailScrollListener
import app.gallery.grid.ThumbnailSelectLambda
import app.gallery.grid.databinding.CleanupxActivityGalleryBinding
import app.gallery.model.GalleryEntry
import app.gallery.model.MediaItem
import app.gallery.repository.GalleryRepository
import app.gallery.repository.GalleryViewModel
import app.gallery.repository.getBuckets
import app.gallery.repository.getMediaData
import app.media.Consumer
import app.recycle.dialog.PreviewAdapter
import app.ui.base.BaseItemAdapter
import app.ui.base2.BaseActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.gallery.view.GalleryLayoutManager
import gallery.removal.queue.RemoveQueueManager
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The gallery: the chosen album's images as full pages ([pageAdapter]) above a strip of thumbnails ([tabAdapter])
 * that follows them; the album picker ([pickerDialog]) lists the albums. Swiping a page up removes its image
 * through the removal queue; the status line then shows how much the removed images held.
 */
class GalleryHost : BaseActivity<CleanupxActivityGalleryBinding, GalleryViewModel>() {

    /**
     * Which list is driving the scroll. Only PAGE is set in this class, when a page drag starts;
     * the page list's idle handler moves the thumbnail only while the mode is PAGE, so with any
     * other mode a settling page leaves the strip alone.
     */
    enum class GalleryDrag { PAGE, THUMBNAIL, DELETE }

    /** Pages or thumbnails of [items], with the selected one. */
    class ListAdapter : MultiTypeAdapter() {
        /**
         * Position of the highlighted entry; it starts at 0 and is written by showThumbnail, by
         * the thumbnail manager's selection callback and by refreshTabs, which clamps it.
         */
        var selectedPosition = 0

        /**
         * Copies list, so later changes to the caller's list do not reach the adapter's items.
         */
        fun updateItems(list: List<MediaItem>) {
            items = ArrayList(list)
        }
    }

    /**
     * The current album's images in list order; a position in either list is an index here, which
     * is why onSwiped and selectPosition check it against items.indices.
     */
    val items: MutableList<MediaItem> = ArrayList()
    val selectedItems: MutableList<MediaItem> = ArrayList()
    val pageAdapter = ListAdapter().apply { register(MediaItem::class.java, PageBinder()) }
    val tabAdapter = ListAdapter()
    var dragMode = GalleryDrag.PAGE
    var adapter: PreviewAdapter? = null
    var pickerDialog: BaseDialog? = null
    /**
     * Key of the chosen album, handed to getMediaData; until an album is chosen it is
     * Int.MIN_VALUE as text, "-2147483648".
     */
    var selectedKey: String = Int.MIN_VALUE.toString()
    var selectedValue: String = ""
    var selectedLabel: String = ""
    private val removeQueue = RemoveQueueManager()
    private val thumbnailManager by lazy { GalleryLayoutManager(this) }

    override fun createViewModel(): GalleryViewModel =
        ViewModelProvider(this, GalleryViewModel.GalleryViewModelFactory(GalleryRepository()))
            .get(GalleryViewModel::class.java)

    override fun getLayoutId(): Int = LayoutIds.cleanupx_activity_gallery

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        binding.closeButton.setOnClickListener(CloseClickListener(this))
        binding.albumButton.setOnClickListener(ShowPickerClickListener(this))
        pickerDialog = AlbumPickerDialog()

        val pages = binding.previewList
        pages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        pages.adapter = pageAdapter
        // Snapping settles exactly one page in view, so the first completely visible position read
        // on idle is the current page.
        PagerSnapHelper().attachToRecyclerView(pages)
        pages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) dragMode = GalleryDrag.PAGE
                if (newState == RecyclerView.SCROLL_STATE_IDLE && dragMode == GalleryDrag.PAGE) {
                    val position = (pages.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // The position is NO_POSITION when no page is completely visible, for example
                    // with an empty list, and then the thumbnail is not moved.
                    if (position != RecyclerView.NO_POSITION) showThumbnail(position)
                }
            }
        })
        // Swiping up is the only gesture: no drag directions are given and onMove refuses every
        // move.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.UP) {
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                // Rebinding the swiped page brings it back into place, since ItemTouchHelper
                // otherwise leaves it swiped out of view; the page leaves the list only once the
                // removal is done.
                pageAdapter.notifyItemChanged(position)
                // adapterPosition is NO_POSITION (-1) once the holder has left the list, so it is
                // checked before indexing items.
                if (position in items.indices) remove(items[position])
            }
        }).attachToRecyclerView(pages)

        tabAdapter.register(MediaItem::class.java, GalleryAdapter().apply {
            onItemClickListener = object : BaseItemAdapter.OnItemClickListener<MediaItem> {
                override fun onItemClick(view: View?, position: Int, item: MediaItem) =
                    ThumbnailSelectLambda(this@GalleryHost).invoke(position)
            }
        })
        val thumbnails = binding.thumbnailList
        thumbnailManager.attach(thumbnails)
        thumbnails.adapter = tabAdapter
        thumbnailManager.onItemClickListener = GalleryItemClickListener
        thumbnailManager.onItemSelectedListener = object : GalleryLayoutManager.OnItemSelectedListener {
            override fun onItemSelected(parent: RecyclerView, item: View?, position: Int) {
                tabAdapter.selectedPosition = position
                GallerySelectListener.onItemSelected(parent, item, position)
            }
        }
        // Shared with ThumbnailScrollListener and 0 until the post below sets it; for example, a
        // page list 1080 px wide over 120 px thumbnails gives 9, so 120 px of strip scroll matches
        // one 1080 px page.
        val ratio = Ref.FloatRef()
        thumbnails.addOnScrollListener(ThumbnailScrollListener(this, ratio, Ref.FloatRef()))
        // Pages are as wide as the page list, thumbnails as wide as their item: a thumbnail step moves a page.
        thumbnails.post {
            val thumbnailWidth = resources.getDimensionPixelSize(app.cleanup.R.dimen.cleanupx_gallery_thumbnail)
            ratio.element = pages.width.toFloat() / thumbnailWidth
            // Side padding lets the first and last thumbnails reach the middle: a 1080 px strip
            // with 120 px thumbnails gets 480 px on each side.
            val side = (thumbnails.width - thumbnailWidth) / 2
            thumbnails.setPadding(side, 0, side, 0)
        }

        viewModel.mediaItems.observe(this, GalleryListObserver(this))
        viewModel.buckets.observe(this, GalleryListObserver2(this))
        // getBuckets runs first so that the first album can be read from buckets. With an album
        // and a picker callback, the picker's item click is called for that album at position 0;
        // otherwise refreshGallery loads with the default selection.
        lifecycleScope.launch {
            viewModel.getBuckets(this@GalleryHost)
            val first: GalleryEntry? = viewModel.buckets.value?.firstOrNull()
            val picker = adapter?.dragCallback
            if (first != null && picker != null) picker.onItemClick(binding.albumButton, 0, first) else refreshGallery()
        }
    }

    /** Loads the chosen album's images and names it on the album button. */
    fun refreshGallery() {
        binding.albumButton.text = selectedValue
        lifecycleScope.launch {
            // Loads from GalleryViewModel.defaultIndex with a page size of PAGE_SIZE (100), for
            // the chosen key and label.
            viewModel.getMediaData(this@GalleryHost, selectedKey, GalleryViewModel.defaultIndex, PAGE_SIZE, selectedLabel)
        }
    }

    /** Keeps the selected thumbnail within the current list. */
    fun refreshTabs() {
        // maxOf keeps the range valid when items is empty, because coerceIn throws if the upper
        // bound is below the lower. An empty list gives 0, and position 7 with five items gives 4.
        tabAdapter.selectedPosition = tabAdapter.selectedPosition.coerceIn(0, maxOf(items.size - 1, 0))
    }

    /** The lists show while there are images; the status line stays. */
    fun updateEmptyState() {
        val visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        binding.previewList.visibility = visibility
        binding.thumbnailList.visibility = visibility
    }

    fun selectPosition(position: Int) {
        // Out-of-range positions are ignored, including -1 from selectItem for an image not in
        // items.
        if (position !in items.indices) return
        binding.previewList.scrollToPosition(position)
        showThumbnail(position)
    }

    fun selectItem(item: MediaItem) = selectPosition(items.indexOf(item))

    private fun showThumbnail(position: Int) {
        tabAdapter.selectedPosition = position
        thumbnailManager.scrollToPositionWithOffset(position, 0)
    }

    /** Hands [item] to the removal queue; once it is gone, [RemoveImageJob] takes it off the lists. */
    private fun remove(item: MediaItem) {
        DeleteDragAction(this).invoke()
        // A null subtitle becomes an empty path, and the gallery item goes along as owner.
        val entry = app.media.MediaItem(path = item.subtitle ?: "", owner = item)
        // The callback runs RemoveImageJob in lifecycleScope, so the job is dropped once the
        // activity is destroyed; a null result removes nothing from the lists.
        removeQueue.enqueue(this, listOf(entry), Consumer<MediaItem?> { removed ->
            if (removed != null) lifecycleScope.launch { RemoveImageJob(this@GalleryHost, removed).run() }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        removeQueue.onActivityResult(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val PAGE_SIZE = 100
    }
}
