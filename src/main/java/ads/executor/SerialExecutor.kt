/*
 * Adapts a TaskRunner to the Executor interface for Executor-based callers.
 */
package ads.executor

import java.util.concurrent.Executor
import common.async.task.core.TaskRunner

/**
 * 将每个任务转交给 [TaskRunner] 执行的 [Executor]。
 */
class SerialExecutor(
    @JvmField val delegate: TaskRunner
) : Executor {

    /**
     * 提交任务给 [delegate]。
     */
    override fun execute(command: Runnable) {
        // Each command is handed straight to the runner; no queue is kept here.
        delegate.schedule(command)
    }
}
