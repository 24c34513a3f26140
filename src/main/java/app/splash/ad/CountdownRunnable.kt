/*
 * Logs a shared seconds counter, which it never changes, and resumes the continuation with true
 * once the counter is 0 or below; at 1 it does nothing.
 */
package app.splash.ad

import app.open.lib.startup.AppLog
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CountdownRunnable(
    private val remainingSeconds: AtomicInteger,
    private val done: Continuation<Boolean>
) : Runnable {
    override fun run() {
        AppLog.instance.d(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 206) + remainingSeconds.get())
        if (remainingSeconds.get() <= 0) {
            done.resume(true)
        }
    }
}
