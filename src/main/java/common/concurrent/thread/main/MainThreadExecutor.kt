/*
 * Posts tasks to the main thread's looper through one Handler, held by a single instance created
 * on first getInstance call.
 */
package common.concurrent.thread.main

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread. */
class MainThreadExecutor private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Returns false when the task could not be queued, such as when the looper is quitting.
     */
    fun post(task: Runnable): Boolean = handler.post(task)

    companion object {
        private val shared by lazy { MainThreadExecutor() }

        @JvmStatic
        fun getInstance(): MainThreadExecutor = shared
    }
}
