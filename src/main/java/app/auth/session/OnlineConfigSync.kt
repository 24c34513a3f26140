/*
 * Stores the current epoch milliseconds under the sync-time key, suspending until the write
 * finishes.
 */
package app.auth.session

import app.core.data.local.prefs.PrefsStore
import kotlinx.coroutines.rx3.await

object OnlineConfigSync {
    suspend fun sync() {
        PrefsStore.getInstance().putLong(OnlineConfig.syncTimeKey, System.currentTimeMillis()).await()
    }
}
