package com.config.core.tab.manager

import app.core.base.ui.tab.model.FeatureTab
import app.home.tabs.AlertTab
import app.home.tabs.FavoritesTab
import app.home.tabs.HistoryTab
import com.app.main.action.executor.impl.ActionExecutor
import com.kit.core.ui.tabs.model.TabItem

/**
 * The main screen's tabs: the program's feature tabs by type ([tabItems]), the configuration that orders them
 * ([currentConfig], built by [TabConfigRepository]) and the executors of the actions the configuration names.
 */
class TabConfigManager private constructor() {

    val tabItems: Map<Int, TabItem>

    private val executors = LinkedHashMap<String, ActionExecutor>()

    init {
        val tabs: List<FeatureTab> = listOf(AlertTab(), HistoryTab(), FavoritesTab())
        tabItems = tabs.filter { it.isEnabled() }.associateTo(LinkedHashMap()) { it.getType() to FeatureTabItem(it) }
    }

    fun registerExecutor(executor: ActionExecutor) {
        executors[executor.action] = executor
    }

    fun currentConfig(): TabConfig? = TabConfigRepository.instance.config(this)

    companion object {
        private val manager by lazy { TabConfigManager() }

        @JvmStatic
        fun getInstance(): TabConfigManager = manager
    }
}
