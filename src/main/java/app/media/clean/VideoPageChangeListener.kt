package app.media.clean

import androidx.viewpager.widget.ViewPager
import app.ui.selection.SelectionManager
import com.vellafen.module.cyleLor.VideoCleanFragment

/** A page switch on the video clean screen: what was checked on the other page is no longer selected. */
class VideoPageChangeListener(@Suppress("unused") private val fragment: VideoCleanFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        SelectionManager.getInstance().clear()
    }
}
