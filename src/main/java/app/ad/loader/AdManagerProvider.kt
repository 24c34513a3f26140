package app.ad.loader

/** The ad manager's shared state. */
object AdManagerProvider {

    /** The ad configuration as it flows in from the server. */
    class FlowStoreHolder {
        /** The last ad configuration response; null until one has arrived. */
        val code = Response()

        class Response {
            @Volatile
            private var value: Any? = null

            fun update(newValue: Any) {
                value = newValue
            }

            fun unwrap(): Any? = value
        }

        companion object {
            private val store = FlowStoreHolder()

            @JvmStatic
            fun get(): FlowStoreHolder = store
        }
    }
}
