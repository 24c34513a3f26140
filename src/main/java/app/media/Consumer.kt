package app.media

/** A callback that takes one value. */
fun interface Consumer<T> {
    fun accept(value: T)
}
