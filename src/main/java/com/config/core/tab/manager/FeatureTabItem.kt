package com.config.core.tab.manager

import androidx.fragment.app.Fragment
import app.core.base.ui.tab.model.FeatureTab
import io.reactivex.rxjava3.core.Observable

/** A [FeatureTab] as a tab of the main screen: its title, its page holder, its selection. */
class FeatureTabItem(val tab: FeatureTab) : RoutedTabItem(tab.getType()) {

    override fun defaultTitle(): String = tab.getTitle()

    override fun pageHolder(): Observable<Fragment> = tab.createFragment()

    override fun isAvailable(): Boolean = tab.isAvailable()

    override fun onSelected() {
        tab.onTabSelected()
    }
}
