/*
 * Shows a full-screen pager of recycled media items for one source, with items coming from the
 * view model's live data for sourceId. Page changes, item taps and the preview, remove and close
 * buttons are each handed to a separate listener object that receives this activity. Those
 * listeners and the extension functions below share state through the public fields mediaItems and
 * currentIndex. showActionSheet opens a confirm dialog for the item at currentIndex, and
 * updatePage moves the pager back to that index.
 */
package app.gallery.preview

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.debug.cache.EventDispatcher
import com.drakeet.multitype.MultiTypeAdapter
import app.gallery.grid.CloseClickListener2
import app.gallery.grid.ConfirmActions
import app.gallery.grid.LayoutIds
import app.gallery.grid.PageChangeCallback
import app.gallery.grid.PreviewClickListener
import com.gallery.recycle.PreviewItemListener
import com.gallery.recycle.PreviewObserver
import app.gallery.grid.RemoveClickListener
import app.cleanup.gallery.adapter.GalleryPreviewAdapter
import app.gallery.recycle.model.RecycledItem
import com.gallery.recycle.databinding.PreviewBinding
import app.recycle.dialog.RecycledConfirmDialog
import app.gallery.repository.RecycledRepository
import app.gallery.repository.RecycledViewModel
import com.app.base.ui.mvvm.BaseVmActivity
import app.ui.base2.BaseViewModel
import com.vellafen.gallery.datebase.GalleryDataBase
import com.text.cipher.codec.impl.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.cipher.TextDecoder

@Route(path = "/gallery/preview")
class PreviewActivity:BaseVmActivity<PreviewBinding, RecycledViewModel>() {
    var mediaItem: RecycledItem? = null
    /**
     * Must stay within mediaItems' bounds, because showActionSheet indexes the list with it
     * directly.
     */
    var currentIndex: Int = 0
    /**
     * Declared lateinit, so initView throws UninitializedPropertyAccessException unless initData
     * has assigned this first.
     */
    lateinit var sourceId: String
    val pagerAdapter = MultiTypeAdapter()
    /**
     * Starts empty, and nothing in this file fills it.
     */
    var mediaItems: List<RecycledItem> = ArrayList()
    override val layoutId: Int
        get()  = LayoutIds.cleanupx_activity_preview

    companion object {
        // The decoded values are discarded; these calls only run when the class is loaded.
        init {
            StringDecoder.decode(byteArrayOf(), 91)
            TextDecoder.decode(byteArrayOf(), 101)
            TextDecoder.decode(byteArrayOf(), 229)
        }
    }

    override fun createViewModel(): BaseViewModel {
        // Builds the chain from database to DAO to repository to factory. ViewModelProvider then
        // returns the instance already held for this activity, if there is one, so the factory
        // only runs when no such instance exists.
        val db = GalleryDataBase.instance
        val dao = db.getGalleryDao()
        val repo = RecycledRepository(dao)
        val factory =
            RecycledViewModel.RecycledViewModelFactory(repo)
        return ViewModelProvider(this, factory).get(RecycledViewModel::class.java)
    }

    override fun initView() {
        with(window) {
            statusBarColor = Color.TRANSPARENT
            // These flags let content draw behind the transparent status bar.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    // From API 28, this lets the layout extend into a display cutout on the short
                    // edges.
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        pagerAdapter.register(
            RecycledItem::class.java,
            GalleryPreviewAdapter().apply {
                onItemClickListener = PreviewItemListener(this@PreviewActivity)
            }
        )
        previewBinding.apply {
            with(viewPager) {
                // ViewPager2 keeps up to five pages built on each side of the current one. At page
                // 10, for example, pages 5 to 15 stay alive.
                offscreenPageLimit = 5
                registerOnPageChangeCallback(PageChangeCallback(this@PreviewActivity))
                adapter = pagerAdapter
            }
            previewButton.setOnClickListener(PreviewClickListener(this@PreviewActivity))
            removeButton.setOnClickListener(RemoveClickListener(this@PreviewActivity))
            closeButton.setOnClickListener(CloseClickListener2(this@PreviewActivity))
            (viewModel as RecycledViewModel).itemsFor(sourceId).observe(this@PreviewActivity, PreviewObserver(this@PreviewActivity))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 10))
        mediaItem = intent.getBundleExtra(StringDecoder.decode(byteArrayOf(), 22))
            ?.getParcelable(StringDecoder.decode(byteArrayOf(), 43))
        sourceId = intent.getBundleExtra(TextDecoder.decode(byteArrayOf(), 235))
            ?.getString(TextDecoder.decode(byteArrayOf(), 126)).toString()
    }
}

fun PreviewActivity.showActionSheet(
    title: String,
    onDelete: () -> Unit,
    onCancel: () -> Unit,
) {
    // The dialog gets a one-element list holding only the current item. An empty mediaItems makes
    // this throw IndexOutOfBoundsException.
    val items = arrayListOf(mediaItems[currentIndex])
    val dialogFragment = RecycledConfirmDialog()
    dialogFragment.setItems(items, title)
    dialogFragment.setListener(ConfirmActions(onDelete, onCancel))
    dialogFragment.show(supportFragmentManager, TextDecoder.decode(byteArrayOf(), 56))
}

val PreviewActivity.previewBinding: PreviewBinding
    get() = binding as PreviewBinding

fun PreviewActivity.updatePage() {
    GlobalScope.launch(Dispatchers.Main) {
        // Passing false jumps straight to the page with no scroll animation. The launch on Main
        // keeps the pager change on the UI thread.
        previewBinding.viewPager.setCurrentItem(currentIndex, false)
    }
}
