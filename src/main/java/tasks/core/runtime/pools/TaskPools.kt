package tasks.core.runtime.pools

import common.async.task.core.TaskRunner
import java.util.concurrent.Executors

/** The app's task pools. */
object TaskPools {
    /** Background work, one task after the other. */
    @JvmField
    val BACKGROUND = TaskRunner(Executors.newSingleThreadExecutor())
}
