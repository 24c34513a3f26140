package app.auth.session

import app.data.store.ConfigStore
import app.text.cipher.Base64Decoder
import kotlinx.coroutines.rx2.await

internal suspend fun fetchConfig(config: SceneViewModel) {
    SessionManager.preferences.logInfo((Base64Decoder.decodeWithKey(byteArrayOf(), 119) + config.configName()) + ")")
    val serverSync = System.currentTimeMillis()
    val response = ConfigStore.instance.dao().saveTimestamp(
        OnlinePersistence.respAtKey,
        serverSync
    )
    response.await()
    OnlinePersistence.refresh(config.configName())
}
