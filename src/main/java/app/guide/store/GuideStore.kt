/*
 * Process-wide lazy singleton that holds guide items keyed by type; registering a type again
 * replaces the earlier item.
 */
package app.guide.store

import app.guide.model.GuideItem

class GuideStore private constructor() {

    companion object {
        val instance: GuideStore by lazy { GuideStore() }
    }

    val items: MutableMap<Int, GuideItem> by lazy { mutableMapOf() }

    fun register(item: GuideItem) {
        items[item.type] = item
    }

    fun getItem(type: Int): GuideItem? = items[type]
}
