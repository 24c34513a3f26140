/*
 * Runs its StatusCallback with true, on whichever thread runs this.
 */
package app.ad.reward.dispatch

/** 把 [StatusCallback] 投递到主线程执行 */
class MainThreadRunnable(private val task: StatusCallback) : Runnable {
    override fun run() {
        task.accept(true)
    }
}
