package com.gallery.recycle

import androidx.lifecycle.Observer
import app.gallery.grid.PageIndicatorUpdater
import app.gallery.preview.PreviewActivity
import app.gallery.preview.previewBinding
import app.gallery.recycle.model.RecycledItem

/** Shows the recycle bin's items of the preview's kind as its pages, opened at the item it was started for. */
class PreviewObserver(private val activity: PreviewActivity) : Observer<List<RecycledItem>> {
    override fun onChanged(value: List<RecycledItem>) {
        activity.mediaItems = value
        activity.pagerAdapter.items = value
        activity.pagerAdapter.notifyDataSetChanged()
        val index = value.indexOf(activity.mediaItem)
        if (index >= 0) {
            activity.currentIndex = index
        } else if (activity.currentIndex >= value.size) {
            activity.currentIndex = (value.size - 1).coerceAtLeast(0)
        }
        activity.previewBinding.viewPager.setCurrentItem(activity.currentIndex, false)
        PageIndicatorUpdater(activity).update()
    }
}
