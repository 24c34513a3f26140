package app.auth.session

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.api.core.ApiClient
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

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

    /** The session's log. */
    class SessionLog(private val tag: String) {
        fun log(message: String) = Log.d(tag, message)
        fun logInfo(message: String) = Log.i(tag, message)
        fun logError(error: Throwable, message: String) = Log.e(tag, message, error)
        fun record(message: String) = Log.i(tag, message)
    }

    @JvmField
    val preferences = SessionLog("SessionManager")

    @JvmStatic
    fun getPreferences(): SessionLog = preferences

    /** The config API, on the app's API client (its base URL is a hidden string). */
    @JvmField
    var serviceLazy: Lazy<Any> = lazy { ApiClient.lazyClient.retrofit.create(ConfigApi::class.java) }

    /** The running config fetch, null when none runs. */
    @Volatile
    @JvmField
    var refreshJob: Disposable? = null

    /** Tells its observers each time the session was emptied: the server had no config for the app. */
    class EmptySession : MutableLiveData<Boolean>()

    @JvmField
    val emptySession = EmptySession()

    /** Empties the session and tells the observers of [empty]. */
    @JvmStatic
    fun saveSession(manager: SessionManager, empty: EmptySession) {
        manager.saveSession(null)
        empty.postValue(true)
    }

    /**
     * Fetches the online config again, unless a fetch is running and [force] is not set; a fetch that fails before
     * its request is under way (the API client refusing its address) is reported as a failed fetch too.
     */
    @JvmStatic
    fun update(force: Boolean) {
        if (!force && refreshJob != null) return
        app.startup4.FeatureFlags.forceUpdate = force
        GlobalScope.launch(CoroutineExceptionHandler { _, error -> ErrorReporter(error) }) { ConfigReportCollector().run() }
    }
}
