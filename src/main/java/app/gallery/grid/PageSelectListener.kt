/*
 * Records a tab title on RecycledActivity whenever a ViewPager page is selected; the two scroll
 * callbacks do nothing.
 */
package app.gallery.grid

import androidx.viewpager.widget.ViewPager
import app.gallery.recycled.RecycledActivity
import o0O0ooO0.oOoOo0oo.oO0O0o00

class PageSelectListener(private val host: RecycledActivity) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        // Position 0 gets one decoded title and every other position gets the second, so any pages
        // past index 1 share that second title.
        val title: String = if (position == 0) {
            oO0O0o00.oo00Oo00(byteArrayOf(), 146)
        } else {
            oO0O0o00.oo00Oo00(byteArrayOf(), 98)
        }
        host.currentTabs = title
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

}
