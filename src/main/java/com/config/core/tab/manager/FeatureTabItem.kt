package com.config.core.tab.manager

import androidx.fragment.app.Fragment
import app.core.base.ui.tab.model.FeatureTab
import com.kit.core.ui.tabs.model.TabItem

/** A [FeatureTab] as a tab of the main screen: its title, its page (shown by [TabPageFragment]), its selection. */
class FeatureTabItem(val tab: FeatureTab) : TabItem(tab.getType()) {

    override fun defaultTitle(): String = tab.getTitle()

    override fun createFragment(): Fragment = TabPageFragment.newInstance(type)

    override fun onSelected() {
        tab.onTabSelected()
    }
}
