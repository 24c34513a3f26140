/*
 * Contract for a screen that pairs an optional TabLayout and ViewPager with a FeatureTab list,
 * supporting replacement of one item by index and a full refresh.
 */
package app.tabs.pager

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout


/**
 * 通用tab
 */
interface TabsView {
    val tabLayout: TabLayout?

    val viewPager: ViewPager?

    /**
     * 标签数据
     */
    val items: List<FeatureTab>

    /**
     * 升级数据
     */
    fun updateItem(index: Int, item: FeatureTab)

    /**
     * 刷新tabs的数据
     */
    fun refreshTabs()
}
