package app.auth.session

import app.debug.cache.AppProxy
import app.mode.ModeSwitch
import app.startup4.FeatureFlags
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import kotlinx.coroutines.withContext

class ConfigReportCollector {
    suspend fun run() {
        val debugReport = ModeSwitch.isEnabled()
        val reportEndpoint: String = if (debugReport) StringDecoder.decode(byteArrayOf(), 147) else Base64Decoder.decodeWithKey(byteArrayOf(), 136)
        val params = RequestSigner.buildCommonParams()
        val keyBytes = byteArrayOf()
        // Undo the XOR chaining from the last byte down, then unmask the first byte
        for (index in 6 downTo 1) {
            keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
        }
        keyBytes[0] = (16 xor keyBytes[0].toInt()).toByte()
        params.add(String(keyBytes, Charsets.UTF_8) to reportEndpoint)
        params.add(StringDecoder.decode(byteArrayOf(), 235) to AppProxy.config.getOaid())
        params.add(Base64Decoder.decodeWithKey(byteArrayOf(), 142) to AppProxy.config.getUserId())
        val forceUpdate = if(FeatureFlags.isForceUpdate()) StringDecoder.decode(byteArrayOf(), 56) else Base64Decoder.decodeWithKey(byteArrayOf(), 9)
        params.add(StringDecoder.decode(byteArrayOf(), 158) to forceUpdate)
        val signed = RequestSigner.signParams(params)
        withContext(o00O0O0O.oO0O0o00.oOoo0O.ooO0000o_2.o000O0) { ConfigFetchCoroutine(signed).run() }
    }
}
