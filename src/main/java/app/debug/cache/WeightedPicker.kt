package app.debug.cache

import kotlin.random.Random

/**
 * Picks one of its items at random, each with the chance of its weight in the sum of all weights.
 */
class WeightedPicker<T> {

    class Item<T>(val content: T) {
        /** The weight the item was added with. */
        var weight: Int = 0
    }

    private val items = ArrayList<Item<T>>()
    private var totalWeight = 0

    fun addItem(item: Item<T>, weight: Int) {
        item.weight = weight
        items.add(item)
        totalWeight += weight
    }

    fun pickItem(): Item<T> {
        check(items.isNotEmpty()) { "no items to pick from" }
        var point = Random.nextInt(totalWeight)
        for (item in items) {
            point -= item.weight
            if (point < 0) return item
        }
        return items.last()
    }

    fun randomItem(): Item<T> = pickItem()
}
