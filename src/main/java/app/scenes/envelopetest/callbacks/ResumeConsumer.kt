package app.scenes.envelopetest.callbacks

import app.media.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Ends a screen's step with the value it is given: true goes on to the next step. */
class ResumeConsumer(private val continuation: Continuation<Boolean>) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        continuation.resume(t == true)
    }
}
