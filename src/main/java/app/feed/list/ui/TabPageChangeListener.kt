/*
 * Keeps a TabLayout in step with a ViewPager2: a selected page selects its tab and goes to the
 * callback, and scroll offsets slide the strip.
 */
package app.feed.list.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.functions.Consumer

internal class TabPageChangeListener(
    var tabLayout: TabLayout,
    private val onPageSelected: Consumer<in Int>
) :
    ViewPager2.OnPageChangeCallback() {
    private var scrollState = 0
    private var previousScrollState = 0

    override fun onPageSelected(position: Int) {
        val tab = tabLayout.getTabAt(position)
        tab?.select()
        onPageSelected.accept(position)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Idle then settling, as on a programmatic page change, makes both flags false; dragging
        // then settling makes both true.
        val updateText =
            scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING
        val updateIndicator =
            scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState != ViewPager2.SCROLL_STATE_IDLE
        tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Saved before scrollState is overwritten so each scroll callback can compare the current
        // state with the one before it.
        previousScrollState = scrollState
        scrollState = state
    }

}
