package common.util.list

/** The list's elements in a random order, as a new list. */
fun <T> List<T>.shuffledList(): List<T> = shuffled()
