/*
 * Logs the response status, stores the current time under the response-time key in the settings
 * store, then saves the status.
 */
package app.auth.session

import client.store.StoreHolder
import app.text.cipher.Base64Decoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class ConfigFetchCoroutine2(val config: ApiResponse<OnlineConfig>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SessionManager.preferences.logInfo((Base64Decoder.decodeWithKey(byteArrayOf(), 119) + config.status) + ")")
        val serverSync = System.currentTimeMillis()
        val response = StoreHolder.instance.settings().putLong(
            OnlinePersistence.respAtKey,
            serverSync
        )
        // Suspends until the settings write finishes, so the status is saved only after the
        // timestamp is stored.
        response.await()
        OnlinePersistence.setRespStatus(config.status)
    }
}
