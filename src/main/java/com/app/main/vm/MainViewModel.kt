/*
 * Marks each tab in shared preferences before queuing its guide, so a tab is queued at most once
 * across launches.
 */
package com.app.main.vm

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.base2.BaseViewModel
import com.google.android.material.tabs.TabLayout
import com.vellafen.wifispeed.manager.GuideLifecycle

/** The main screen's model: each tab gets its guide once, the first time the tabs are built. */
class MainViewModel : BaseViewModel() {

    fun queueTabGuides(activity: FragmentActivity, vp: ViewPager, tabLayout: TabLayout) {
        val prefs = activity.getSharedPreferences(PREFS, FragmentActivity.MODE_PRIVATE)
        val pages = vp.adapter ?: return
        // Walks only the positions that both the pager and the tab layout have.
        for (i in 0 until minOf(pages.count, tabLayout.tabCount)) {
            // Keys by the FragmentPagerAdapter's item id when there is one, else by position:
            // position 2 gives "guided_2".
            val key = KEY_GUIDED + ((pages as? FragmentPagerAdapter)?.getItemId(i) ?: i.toLong())
            if (prefs.getBoolean(key, false)) continue
            prefs.edit().putBoolean(key, true).apply()
            // A tab without text is still marked but never queued.
            GuideLifecycle.instance.queue(tabLayout.getTabAt(i)?.text?.toString() ?: continue)
        }
    }

    companion object {
        const val PREFS = "tab_guides"
        const val KEY_GUIDED = "guided_"
    }
}
