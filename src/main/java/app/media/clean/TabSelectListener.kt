/*
 * When a tab is selected, its custom view must be a TxTab, which then opens its sort popup;
 * unselecting or reselecting a tab does nothing.
 */
package app.media.clean

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as TxTab).showSortPopWindow()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
