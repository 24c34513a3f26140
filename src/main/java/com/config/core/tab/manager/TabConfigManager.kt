package com.config.core.tab.manager

import app.core.base.ui.tab.model.FeatureTab
import app.home.tabs.AlertTab
import app.home.tabs.DefaultTab
import app.home.tabs.FavoritesTab
import app.home.tabs.HistoryTab
import app.home.tabs.MainTab
import app.home.tabs.ProfileTab
import app.home.tabs.SettingsTab
import app.home.tabs.SubscriptionTab
import app.home.tabs.ShareTab2
import com.app.main.action.executor.impl.ActionExecutor
import com.kit.core.ui.tabs.model.TabItem

/**
 * The main screen's tabs: the program's feature tabs (and the pager's) by type ([tabItems]), the configuration that orders them
 * ([currentConfig], built by [TabConfigRepository]) and the executors of the actions the configuration names.
 */
class TabConfigManager private constructor() {

    val tabItems: Map<Int, TabItem>

    private val executors = LinkedHashMap<String, ActionExecutor>()

    init {
        val tabs: List<FeatureTab> = listOf(AlertTab(), HistoryTab(), FavoritesTab(), ProfileTab(), SubscriptionTab())
        val items = LinkedHashMap<Int, TabItem>()
        tabs.filter { it.isEnabled() }.forEach { items[it.getType()] = FeatureTabItem(it) }
        listOf(ShareTab2(), SettingsTab(), DefaultTab(), MainTab()).filter { it.isEnabled }.forEach { items[it.type] = PagerTabItem(it) }
        tabItems = items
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
