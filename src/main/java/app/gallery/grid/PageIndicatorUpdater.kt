/*
 * Refreshes the preview's page counter and size text for the current item, and does nothing when
 * there are no items.
 */
package app.gallery.grid

import app.gallery.preview.PreviewActivity
import app.common.util.SizeFormatter
import app.gallery.preview.previewBinding

class PageIndicatorUpdater(private val activity: PreviewActivity) {

    fun update() {
        val mediaItems = activity.mediaItems
        if (mediaItems.isNullOrEmpty()) return

        val previewBinding = activity.previewBinding
        // The counter is one-based: index 2 of 10 items shows "3/10".
        previewBinding.pageIndicator.text = "${activity.currentIndex + 1}/${mediaItems.size}"

        val mediaItem = mediaItems[activity.currentIndex]
        // A null size leaves the info text as it was.
        mediaItem.size?.let { value ->
            val size = SizeFormatter.formatSize(value)
            val formattedDuration = SizeFormatter.formatUnit(value)
            previewBinding.infoText.text = "$size$formattedDuration"
        }
    }
}
