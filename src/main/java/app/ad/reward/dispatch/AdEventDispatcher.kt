/*
 * Moves ad lifecycle statuses onto the main thread: dispatchStatus wraps the status, this
 * dispatcher and a reason in a StatusCallback and either runs it at once or posts it through
 * mainHandler. The atomic flags hold per-ad state that callbacks on any thread can read and set.
 */
package app.ad.reward.dispatch

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean
import strings.decode.StringDecoder

abstract class AdEventDispatcher : TimeoutCallback() {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Fixed at construction, so every elapsedMillis value measures time since this dispatcher was
     * built.
     */
    val createdAtMillis = System.currentTimeMillis()

    init {
        val status = AdStatus.NORMAL
    }

    val loaded = AtomicBoolean(false)
    val showFailed = AtomicBoolean(false)
    val clicked = AtomicBoolean(false)
    val closed = AtomicBoolean(false)

    var shown = AtomicBoolean(false)
    var rewarded = AtomicBoolean(false)

    var rendered = AtomicBoolean(false)
    var displayed = AtomicBoolean(false)
    var errored = AtomicBoolean(false)

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 25)
        }
    }

    fun elapsedMillis(): Long = System.currentTimeMillis() - createdAtMillis

    // Delivers the status on the main thread, directly if already there
    fun dispatchStatus(status: AdStatus, reason: String = "") {
        val task = StatusCallback(status, this, reason)
        // Comparing loopers picks the path: on the main thread the callback runs synchronously via
        // accept(true), so the status is delivered before dispatchStatus returns; elsewhere it is
        // queued and delivered later.
        if (Looper.myLooper() == Looper.getMainLooper()) task.accept(true) else mainHandler.post(MainThreadRunnable(task))
    }

    // Hook for subclasses; does nothing by default
    open fun checkStatus(status: AdStatus, reason: String) {
    }

}
