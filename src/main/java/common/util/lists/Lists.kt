package common.util.lists

/** A list of its own with the items of [list]. */
fun <T> copyList(list: List<T>): List<T> = ArrayList(list)
