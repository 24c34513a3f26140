package com.config.core.tab.manager

import androidx.fragment.app.Fragment
import com.kit.core.ui.tabs.model.TabItem
import io.reactivex.rxjava3.core.Observable

/** A tab whose page a holder gives (a routed fragment), shown by [TabPageFragment]; left out when not available. */
abstract class RoutedTabItem(type: Int) : TabItem(type) {

    abstract fun pageHolder(): Observable<Fragment>?

    abstract fun isAvailable(): Boolean

    override fun createFragment(): Fragment = TabPageFragment.newInstance(type)
}
