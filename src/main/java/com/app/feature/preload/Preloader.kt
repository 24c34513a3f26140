package com.app.feature.preload

import com.config.core.tab.manager.TabConfigRepository

/** What the home page loads ahead: the tab configuration. */
object Preloader {
    val repository: TabConfigRepository
        get() = TabConfigRepository.instance
}
