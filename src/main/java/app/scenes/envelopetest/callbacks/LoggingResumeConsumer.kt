package app.scenes.envelopetest.callbacks

import app.device.info.LogHelper
import app.media.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Logs the ad's end and ends the screen's step with the value it is given. */
class LoggingResumeConsumer(private val continuation: Continuation<Boolean>) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        LogHelper.logEvent(javaClass.simpleName, t.toString())
        continuation.resume(t == true)
    }
}
