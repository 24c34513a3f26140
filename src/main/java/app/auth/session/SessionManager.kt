package app.auth.session

/** The user's session with the server: the online config last fetched and saved ([getSession]). */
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

    @Volatile
    private var session: OnlineConfig? = null

    /** The saved online config, null until one is saved. */
    @JvmStatic
    fun getSession(): OnlineConfig? = session

    @JvmStatic
    fun getConfig(): OnlineConfig? = session

    @JvmStatic
    fun currentConfig(): OnlineConfig? = session

    @JvmStatic
    fun saveSession(config: OnlineConfig?) {
        session = config
    }

    /** The form the fetch tasks call, naming the manager that keeps the session. */
    @JvmStatic
    fun saveSession(manager: SessionManager, config: OnlineConfig?) {
        manager.saveSession(config)
    }

    /** The session's parameters (name to value), null without a session. */
    @JvmStatic
    fun getSessionData(): Map<String?, String?>? = session?.getParams()

    @JvmStatic
    fun getSessionValue(key: String): String = getSessionData()?.get(key) ?: ""
}
