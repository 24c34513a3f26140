package com.config.core.tab.manager

import androidx.fragment.app.Fragment
import app.tabs.pager.FeatureTab
import io.reactivex.rxjava3.core.Observable

/** A pager [FeatureTab] as a tab of the main screen: its name, its fragment (or the holder of it), its click. */
class PagerTabItem(val tab: FeatureTab) : RoutedTabItem(tab.type) {

    override fun defaultTitle(): String = tab.tabName ?: ""

    override fun pageHolder(): Observable<Fragment>? = tab.fragment?.let { Observable.just(it) } ?: tab.fragmentHolder

    override fun isAvailable(): Boolean = tab.isAvailable

    override fun onSelected() {
        tab.onTabClick()
    }
}
