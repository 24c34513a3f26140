package app.auth.session

/** The user's session with the server. */
object SessionManager {

    /** A value that is set when it becomes known; [unwrap] gives null until then. */
    class Value<T> {
        @Volatile
        private var value: T? = null

        fun update(newValue: T) {
            value = newValue
        }

        fun unwrap(): T? = value
    }

    /** When the session's data was last fetched (ms). */
    @JvmField
    val lastUpdated = Value<Long>()
}
