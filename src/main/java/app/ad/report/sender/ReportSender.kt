package app.ad.report.sender

import ad.config.TaskInfo
import app.debug.cache.EventDispatcher

/** Reports how a task page ended: [retryCount] carries its result (1 opened, 2 left, 3 failed). */
class ReportSender(private val task: TaskInfo) : Runnable {
    var retryCount = 0

    override fun run() {
        EventDispatcher.dispatchEvent(
            "task_result",
            mapOf("task" to task.taskId, "dp" to task.dpId, "status" to retryCount.toString())
        )
    }
}
