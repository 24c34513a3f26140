package app.media.clean

import androidx.viewpager.widget.ViewPager
import app.ui.selection.SelectionManager

/** A page switch on the document clean screen: what was checked on the other page is no longer selected. */
class TabPageChangeListener(@Suppress("unused") private val fragment: CleanDocumentFragment) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        SelectionManager.getInstance().clear()
    }
}
