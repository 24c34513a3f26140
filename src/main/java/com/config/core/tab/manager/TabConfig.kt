package com.config.core.tab.manager

/** The main screen's tab configuration: its tabs in order and the tab selected at the start (normal and review mode). */
class TabConfig(
    private val tabs: List<Cell>,
    private val defaultIndex: Int,
    private val reviewIndex: Int,
) {
    /** One tab of the configuration: its type, its title (null for the tab's own), whether review mode hides it (1). */
    class Cell(val type: Int, private val title: String?, private val reviewFlag: Int) {
        fun title(): String? = title

        fun reviewFlag(): Int = reviewFlag
    }

    fun tabList(): List<Cell> = tabs

    fun defaultTabIndex(): Int = defaultIndex

    fun reviewTabIndex(): Int = reviewIndex
}
