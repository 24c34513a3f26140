package base.event.callback

/** Takes one value. */
fun interface ValueSink<T> {
    fun accept(value: T)
}
