package app.task.registry

import app.cleanup.CleanJunkLambda
import app.cleanup.CleanupTask
import app.cleanup.EmitCoroutine
import app.cleanup.JunkExecutor
import app.cleanup.ScanCoroutine
import app.media.MediaItem
import app.cleaner.core.media.ScanResult
import app.storage2.ScopeHelper
import app.protect.strings.codec.impl.TelreVex
import kotlinx.coroutines.withContext
import o00O0O0O.callback.oooO0ooO

class TaskRegistry {

    companion object {
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskRegistry() }

        init {
            TelreVex.decrypt(byteArrayOf(), 185)
        }

        val instance: TaskRegistry
            get() = lazyInstance.value
    }

    val tasks = lazy { mutableMapOf<Int, CleanupTask>() }

    fun dispatchTo(index: Int, items: List<MediaItem>) {
        val task = getTaskMap()[index]
        if (task != null) {
            ScopeHelper.launch(CleanJunkLambda(task, items, null))
        }
    }

    fun addTask(task: CleanupTask, callback: (MediaItem) -> Unit) {
        ScopeHelper.launch(JunkExecutor(task, callback, null))
    }

    fun register(task: CleanupTask) {
        getTaskMap()[task.priority] = task
        ScopeHelper.launch(ScanCoroutine(task, null))
    }

    suspend fun runTask(task: CleanupTask, callback: (ScanResult) -> Unit) {
        val map = getTaskMap()
        map[task.priority] = task
        withContext(oooO0ooO.OooOoO, EmitCoroutine(task, callback, null))
    }

    fun getTaskMap(): MutableMap<Int, CleanupTask> {
        return tasks.value
    }
}
