package com.kit.core.ui.tabs.model

import androidx.fragment.app.Fragment

/** One tab of the main screen: its type, its title (the config's, else [defaultTitle]) and its page. */
abstract class TabItem(val type: Int) {

    var title: String? = null

    abstract fun defaultTitle(): String

    abstract fun createFragment(): Fragment

    open fun isDarkStatusBar(): Boolean = false

    open fun onSelected() {}

    override fun toString(): String = "TabItem(type=$type, title=$title)"
}
