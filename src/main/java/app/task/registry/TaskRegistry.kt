/*
 * Holds one process-wide registry that maps a priority number to a CleanupTask and starts cleanup
 * work for it. register and runTask store a task under its priority, so a later task with the same
 * priority replaces the earlier one. dispatchTo looks a task up by that number and does nothing if
 * none is stored. Most methods launch through ScopeHelper, while runTask suspends until its emit
 * step finishes on the IO dispatcher.
 */
package app.task.registry

import app.cleanup.CleanJunkLambda
import app.cleanup.CleanupTask
import app.cleanup.EmitCoroutine
import app.cleanup.executeJunk
import app.cleanup.ScanCoroutine
import app.media.MediaItem
import app.media.ItemSection
import app.storage2.ScopeHelper
import app.protect.strings.codec.impl.TelreVex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskRegistry {

    companion object {
        /**
         * With synchronized lazy init, concurrent first reads of instance build only one registry.
         */
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskRegistry() }

        init {
            TelreVex.decrypt(byteArrayOf(), 185)
        }

        val instance: TaskRegistry
            get() = lazyInstance.value

        @JvmName("registry")
        fun getInstance(): TaskRegistry = instance
    }

    val tasks = lazy { mutableMapOf<Int, CleanupTask>() }

    fun dispatchTo(index: Int, items: List<MediaItem>) {
        val task = getTaskMap()[index]
        if (task != null) {
            ScopeHelper.launch { CleanJunkLambda(task, items)() }
        }
    }

    fun addTask(task: CleanupTask, callback: (MediaItem) -> Unit) {
        ScopeHelper.launch(executeJunk(task, callback))
    }

    fun register(task: CleanupTask) {
        getTaskMap()[task.priority] = task
        ScopeHelper.launch { ScanCoroutine(task)() }
    }

    suspend fun runTask(task: CleanupTask, callback: (ItemSection) -> Unit) {
        val map = getTaskMap()
        map[task.priority] = task
        withContext(Dispatchers.IO) { EmitCoroutine(task, callback)() }
    }

    fun getTaskMap(): MutableMap<Int, CleanupTask> {
        return tasks.value
    }
}
