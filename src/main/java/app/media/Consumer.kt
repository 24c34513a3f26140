package app.media

/** Receives one value. */
fun interface Consumer<T> {
    fun accept(t: T)
}
