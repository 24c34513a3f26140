package com.gallery.recycle

import android.view.View
import app.gallery.preview.PreviewActivity
import app.gallery.recycle.model.RecycledItem
import app.recycle.dialog.VideoDialogFragment
import app.ui.base.BaseItemAdapter

/** A video page's play button: plays the recycled video in the recycle bin's video player. */
class PreviewItemListener(private val activity: PreviewActivity) : BaseItemAdapter.OnItemClickListener<RecycledItem> {
    override fun onItemClick(view: View?, position: Int, item: RecycledItem) {
        val path = item.path ?: return
        VideoDialogFragment(path).show(activity.supportFragmentManager, VideoDialogFragment::class.java.simpleName)
    }
}
