package app.auth.session

import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import kotlinx.coroutines.withContext
import o00O0O0O.callback.oO0OOOo0

class ConfigFetchTask(pendingRef: ResultHandler) {
    val pendingRef: ResultHandler = pendingRef
    suspend fun run() {
        // Wait for the pending job, if any, before fetching
        (pendingRef.ref as oO0OOOo0?)?.oooO0O()
        val response: String = LoadTask.fetch()
        SessionManager.getPreferences().log(StringDecoder.decode(byteArrayOf(), 3) + response + ")")
        if (response != StringDecoder.decode(byteArrayOf(), 22)) {
            EventDispatcher.dispatchEvent(Base64Decoder.decodeWithKey(byteArrayOf(), 105), ParamMaps.wrapAsMap(Base64Decoder.decodeWithKey(byteArrayOf(), 217)))
            return
        }
        withContext(o00O0O0O.oO0O0o00.oOoo0O.ooO0000o_2.o000O0) { ConfigFetchTaskCompletion().run() }
        EventDispatcher.dispatchEvent(Base64Decoder.decodeWithKey(byteArrayOf(), 213), ParamMaps.wrapAsMap(Base64Decoder.decodeWithKey(byteArrayOf(), 26)))
    }
}
