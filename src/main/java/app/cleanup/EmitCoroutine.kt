package app.cleanup

import app.media.ItemSection

/** Scans through the task's sources and hands the section found to [callback]. */
class EmitCoroutine(
    private val task: CleanupTask,
    private val callback: (ItemSection) -> Unit
) {
    suspend operator fun invoke() {
        callback(ScanCoroutine(task)())
    }
}
