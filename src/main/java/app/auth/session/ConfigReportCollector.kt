package app.auth.session

import app.debug.cache.AppProxy
import app.debug.cache.DebugToggle
import app.startup4.FeatureFlags
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigReportCollector {
    suspend fun run() {
        val debugReport = DebugToggle.isDebugEnabled()
        val reportEndpoint: String = if (debugReport) StringDecoder.decode(byteArrayOf(), 147) else Base64Decoder.decodeWithKey(byteArrayOf(), 136)
        val params = RequestSigner.buildCommonParams()
        params.add(StringDecoder.decode(byteArrayOf(), 16) to reportEndpoint)
        params.add(StringDecoder.decode(byteArrayOf(), 235) to AppProxy.config.getOaid())
        params.add(Base64Decoder.decodeWithKey(byteArrayOf(), 142) to AppProxy.config.getUserId())
        val forceUpdate = if(FeatureFlags.isForceUpdate()) StringDecoder.decode(byteArrayOf(), 56) else Base64Decoder.decodeWithKey(byteArrayOf(), 9)
        params.add(StringDecoder.decode(byteArrayOf(), 158) to forceUpdate)
        val signed = RequestSigner.signParams(params)
        withContext(Dispatchers.IO) { ConfigFetchCoroutine(Ref.ObjectRef<String>().also { it.element = signed })(this) }
    }
}
