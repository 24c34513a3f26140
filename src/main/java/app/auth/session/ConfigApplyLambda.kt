/*
 * A suspend block that passes the captured OnlineConfig to SessionManager.saveSession when it
 * runs.
 */
package app.auth.session

import kotlinx.coroutines.CoroutineScope

class ConfigApplyLambda(val config: OnlineConfig) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SessionManager.saveSession(config)
    }

}
