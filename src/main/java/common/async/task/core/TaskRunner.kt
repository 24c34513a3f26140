package common.async.task.core

import java.util.concurrent.ExecutorService

/** Runs the tasks handed to it on its executor's threads. */
class TaskRunner(private val executor: ExecutorService) {
    fun schedule(task: Runnable) {
        executor.execute(task)
    }
}
