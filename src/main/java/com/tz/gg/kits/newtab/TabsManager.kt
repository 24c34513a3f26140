package com.tz.gg.kits.newtab

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.tabs.TabLayout
import com.kit.core.ui.tabs.TabHost
import com.kit.core.ui.tabs.model.TabItem
import com.kit.core.ui.tabs.model.TabStyle

/** Builds a [TabHost]'s pager and tabs from its pages, and selects tabs by type. */
class TabsManager(val activity: FragmentActivity, val tabHost: TabHost) : LifecycleObserver {

    var items: List<TabItem> = emptyList()
        private set

    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tabHost.updateItem(tab.position, items.getOrNull(tab.position))
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /** Takes the host's pages again, rebuilds pager and tabs (the tab layout reports the selected one), then lets the host select its tab. */
    fun refresh() {
        items = tabHost.pages ?: emptyList()
        val pages = items
        tabHost.getViewPager().adapter =
            object : FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = pages.size
                override fun getItem(position: Int): Fragment = pages[position].createFragment()
                override fun getPageTitle(position: Int): CharSequence? = pages[position].title
                override fun getItemId(position: Int): Long = pages[position].type.toLong()
            }
        val tabLayout = tabHost.getTabLayout()
        for (i in 0 until tabLayout.tabCount) styleTab(tabLayout.getTabAt(i) ?: continue)
        tabHost.refreshTabs()
    }

    fun refreshTabs() = refresh()

    private fun styleTab(tab: TabLayout.Tab) {
        val label = TextView(activity)
        label.text = tab.text
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, TabStyle.textSize)
        if (TabStyle.colorRes != 0) label.setTextColor(ContextCompat.getColorStateList(activity, TabStyle.colorRes))
        tab.customView = label
    }

    /** Selects the tab of the given type, if there is one. */
    fun selectTab(type: Int) {
        val index = items.indexOfFirst { it.type == type }
        if (index >= 0) tabHost.getViewPager().currentItem = index
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        tabHost.getTabLayout().removeOnTabSelectedListener(tabSelectedListener)
        activity.lifecycle.removeObserver(this)
    }
}
