/*
 * Resumes a suspended coroutine with the Boolean it receives; a continuation may be resumed only
 * once.
 */
package app.splash.ad

import app.open.core.event.EventConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BoolContinuationResumerAlt(private val cont: Continuation<Boolean>) : EventConsumer<Boolean> {
    override fun accept(value: Boolean) {
        cont.resume(value)
    }
}
