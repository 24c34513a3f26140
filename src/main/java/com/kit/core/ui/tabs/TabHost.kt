package com.kit.core.ui.tabs

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.kit.core.ui.tabs.model.TabItem

/** A screen of tabs: its pages, its pager and tab layout; told when a tab is selected and when the tabs are built. */
interface TabHost {
    val pages: List<TabItem>?

    fun getViewPager(): ViewPager

    fun getTabLayout(): TabLayout

    fun updateItem(position: Int, newItem: TabItem?)

    fun refreshTabs()
}
