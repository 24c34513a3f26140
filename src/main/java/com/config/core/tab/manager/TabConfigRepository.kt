package com.config.core.tab.manager

/**
 * Builds the tab configuration: the feature tabs that are available, in the program's order, the first selected.
 * [load] builds it ahead (the main screen preloads it); [config] builds it when it is not built yet.
 */
class TabConfigRepository {

    @Volatile
    private var config: TabConfig? = null

    suspend fun load() {
        config(TabConfigManager.getInstance())
    }

    fun config(manager: TabConfigManager): TabConfig? {
        config?.let { return it }
        val cells = manager.tabItems.values
            .filterIsInstance<RoutedTabItem>()
            .filter { it.isAvailable() }
            .map { TabConfig.Cell(it.type, null, 0) }
        if (cells.isEmpty()) return null
        return TabConfig(cells, 0, 0).also { config = it }
    }

    companion object {
        @JvmStatic
        val instance: TabConfigRepository by lazy { TabConfigRepository() }
    }
}
