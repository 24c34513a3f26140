/*
 * Resumes the held coroutine continuation with each accepted value, cast to a nullable Boolean.
 */
package app.splash.ad

import kotlin.Result
import kotlin.coroutines.Continuation
import app.media.Consumer

 class AdResultConsumer<T>(@JvmField val continuation: Continuation<Any?>) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val b = o as Boolean?
        continuation.resumeWith(Result.success(b))
    }
}
