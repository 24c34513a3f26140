/*
 * Runs two cleanup tasks through TaskRegistry, one with an InstalledAppsScanTask at priority 1 and
 * one with an InstalledAppScanner at priority 16. It gathers the children of each returned section
 * into a single MediaItem list and hands that list to the view model.
 */
package app.junk.detail.viewmodel

import app.cleanup.CleanupTask
import app.media.ItemSection
import app.media.MediaItem
import app.media.apk.scan.InstalledAppScanner
import app.media.apk.scan.InstalledAppsScanTask
import app.offline.pages.base.PageTask
import app.task.registry.TaskRegistry

suspend fun loadJunk(deviceMarker: JunkViewModel): Boolean {


    val list = mutableListOf<MediaItem>()
    var recyclerScan = ItemSection()
    var itemSection = ItemSection()





    val pageTasks = mutableListOf<PageTask>()
    pageTasks.add(InstalledAppsScanTask())
    val pageTasks1 = CleanupTask.Builder()
    pageTasks1.setPriority(1)
    pageTasks1.setEntries(pageTasks)
    pageTasks1.listener = null
    val build = CleanupTask(pageTasks1)
    // The callback replaces recyclerScan; if it has not run by the time entries are read below,
    // the empty starting ItemSection adds nothing.
    TaskRegistry.getInstance().runTask(
        build
    ) {
        recyclerScan = it
    }





    val pageTasks06 = mutableListOf<PageTask>()
    pageTasks06.add(InstalledAppScanner())
    val pageTasks07 = CleanupTask.Builder()
    pageTasks07.setPriority(16)
    pageTasks07.setEntries(pageTasks06)
    pageTasks07.listener = null
    val pageTasks08 = CleanupTask(pageTasks07)
    TaskRegistry.getInstance().runTask(
        pageTasks08
    ) {
        itemSection = it
    }

    // Sections whose children are null are skipped.
    recyclerScan.entries?.forEach { section ->
        section.children?.apply {
            list.addAll(this)
        }
    }
    itemSection.entries?.forEach { section ->
        section.children?.apply {
            list.addAll(this)
        }
    }

    deviceMarker.setItems(list)

    // Returns true whatever the scans found.
    return true
}
