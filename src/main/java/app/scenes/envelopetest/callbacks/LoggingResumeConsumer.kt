package app.scenes.envelopetest.callbacks

import app.device.info.LogHelper
import app.media.Consumer
import app.strings.StringDecoder
import app.text.cipher.Base64Decoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LoggingResumeConsumer<T>(private val continuation: Continuation<Boolean>) : Consumer<T> {

    override fun accept(t: T) {
        val exist = t as Boolean
        LogHelper.logEvent(
            StringDecoder.decode(byteArrayOf(), 173),Base64Decoder.decodeWithKey(byteArrayOf(),172) + exist
        )
        continuation.resume(exist)
    }

}
