package core.feature.scene.limit

import android.os.SystemClock

/** Lets a call through at most once per interval. */
class RateLimiter {
    private var last = 0L

    /** The time (ms since boot) of this call when it may go through, -1 when one went through less than [intervalMs] ago. */
    @Synchronized
    fun acquire(intervalMs: Long): Long {
        val now = SystemClock.elapsedRealtime()
        if (last != 0L && now - last < intervalMs) return -1L
        last = now
        return now
    }
}
