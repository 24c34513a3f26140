package app.gallery.grid

import app.gallery.preview.PreviewActivity
import app.util.SizeFormatter

class PageIndicatorUpdater(private val activity: PreviewActivity) {

    fun update() {
        val mediaItems = activity.mediaItems
        if (mediaItems.isNullOrEmpty()) return

        val previewBinding = PreviewActivity.getBinding(activity)
        previewBinding.pageIndicator.text = "${activity.currentIndex + 1}/${mediaItems.size}"

        val mediaItem = mediaItems[activity.currentIndex]
        mediaItem.subtitle?.let { value ->
            val size = SizeFormatter.formatSize(value)
            val formattedDuration = SizeFormatter.formatDuration(value)
            previewBinding.infoText.text = "$size$formattedDuration"
        }
    }
}
