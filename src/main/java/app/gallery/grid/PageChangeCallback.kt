/*
 * Keeps PreviewActivity's currentIndex equal to the ViewPager2 page just selected, then calls
 * launchInScope.
 */
package app.gallery.grid

import androidx.viewpager2.widget.ViewPager2
import app.gallery.preview.PreviewActivity

class PageChangeCallback(private val state: PreviewActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        state.currentIndex = position
        state.launchInScope()
    }


}
