package app.auth.session

import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ConfigFetchTask(pendingRef: ResultHandler) {
    val pendingRef: ResultHandler = pendingRef
    suspend fun run() {
        // Wait for the pending job, if any, before fetching
        (pendingRef.ref.element as Job?)?.join()
        val response: String = OnlinePersistence.getRespStatus()
        SessionManager.getPreferences().log(StringDecoder.decode(byteArrayOf(), 3) + response + ")")
        if (response != StringDecoder.decode(byteArrayOf(), 22)) {
            EventDispatcher.dispatchEvent(Base64Decoder.decodeWithKey(byteArrayOf(), 105), ParamMaps.wrapAsMap(Base64Decoder.decodeWithKey(byteArrayOf(), 217)))
            return
        }
        withContext(Dispatchers.IO) { ConfigFetchTaskCompletion().run() }
        EventDispatcher.dispatchEvent(Base64Decoder.decodeWithKey(byteArrayOf(), 213), ParamMaps.wrapAsMap(Base64Decoder.decodeWithKey(byteArrayOf(), 26)))
    }
}
