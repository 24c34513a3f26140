/*
 * Each run calls throttle.acquire(900000L) and, unless that returns -1, calls
 * WorkScheduler.scheduleOlCfgUpdate(1).
 */
package app.auth.session

import app.alive.work.WorkScheduler
import core.feature.scene.limit.RateLimiter

class PeriodicRefreshTask : Runnable {

    private val throttle: RateLimiter = RateLimiter()

    override fun run() {
        if(throttle.acquire(900000L)!=-1L)
            WorkScheduler.scheduleOlCfgUpdate(1)
    }
}
