package app.auth.session

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResultHandler(val ref: Ref.ObjectRef<Any?>) : (DocumentRecord?) -> Unit {
    override fun invoke(session: DocumentRecord?) {
        if (session == null || !session.isValid()) {
            SessionManager.lastUpdated.update(System.currentTimeMillis())
            GlobalScope.launch {
                ConfigFetchTask(this@ResultHandler)
            }
            return
        }
        GlobalScope.launch {
            syncOnlineConfig()
        }
        SessionManager.saveSession(SessionManager, session)
    }
}
