package app.feed.list.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** A tab picked in the tab layout turns the view pager to that tab's page. */
internal class TabToPagerListener(private val viewPager: ViewPager2) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (viewPager.currentItem != tab.position) viewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
