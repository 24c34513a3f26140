package app.cleanup

import app.media.ItemSection
import app.media.MenuEntry
import app.media.QueueSettings

/**
 * Scans through the task's sources: each entry they find joins one section whose revision is the total size found.
 * The section is posted on the task's queue, where the clean flow takes it from.
 */
class ScanCoroutine(private val task: CleanupTask) {
    suspend operator fun invoke(): ItemSection {
        val entries = mutableListOf<MenuEntry>()
        val section = ItemSection(revision = 0L, entries = entries)
        task.busy.set(true)
        task.entries?.forEach { pageTask ->
            if (!task.canRun.get()) return@forEach
            pageTask.execute { entry ->
                entries.add(entry)
                section.revision += entry.count
            }
        }
        task.busy.set(false)
        task.queue.post(QueueSettings(source = section))
        return section
    }
}
