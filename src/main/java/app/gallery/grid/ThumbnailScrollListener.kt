/*
 * Links the thumbnail strip to the preview list. While the user drags the thumbnails, each
 * horizontal scroll is scaled and replayed on previewList. When scrolling stops, the host selects
 * the tab adapter's current position.
 */
package app.gallery.grid

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import app.ui.GalleryHost

internal class ThumbnailScrollListener(
        private val host: GalleryHost,
        private val ratio: Ref.FloatRef,
        private val remainder: Ref.FloatRef
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)
            // 1 is RecyclerView.SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE.
            if (newState == 1) {
                host.dragMode = GalleryHost.GalleryDrag.THUMBNAIL
            }
            if (newState == 0 && host.dragMode == GalleryHost.GalleryDrag.THUMBNAIL) {
                host.selectPosition(host.tabAdapter.selectedPosition)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (host.dragMode == GalleryHost.GalleryDrag.THUMBNAIL) {
                val f: Float = remainder.element
                // The fraction lost to whole pixels is carried in remainder: ratio 2.5, dx 3 and
                // remainder 0.3 give 7.8, so previewList scrolls 7 and 0.8 is carried. toInt
                // truncates toward zero, so negative values carry a negative fraction.
                val d = dx * ratio.element + f
                val i: Int = d.toInt()
                remainder.element = d - i
                host.binding.previewList.scrollBy(i, 0)
            }
        }
    }
