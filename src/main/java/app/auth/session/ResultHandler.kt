/*
 * Handles a loaded config. A null or empty one stamps the update time and starts a fetch task in
 * the background; otherwise a background sync starts and the config is saved.
 */
package app.auth.session

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResultHandler(val ref: Ref.ObjectRef<Any?>) : (OnlineConfig?) -> Unit {
    override fun invoke(session: OnlineConfig?) {
        if (session == null || !session.hasAnyConfig()) {
            SessionManager.lastUpdated.update(System.currentTimeMillis())
            GlobalScope.launch {
                ConfigFetchTask(this@ResultHandler).run()
            }
            return
        }
        GlobalScope.launch {
            OnlineConfigSync.sync()
        }
        // Saving runs on the caller's thread without waiting for the launched sync.
        SessionManager.saveSession(SessionManager, session)
    }
}
