package task.media

import app.clean.select.CleanProgressCallback
import app.cleanup.CleanupTask
import app.media.apk.scan.InstalledAppScanner
import app.media.apk.scan.InstalledAppsScanTask

/**
 * Makes the clean-up tasks of the two chat apps' clean pages, over the build's junk scanners. A task is kept under its
 * page's mode (its priority) once run, where the page (`TxCleanFragment`) follows it: 2 the WeChat files, 4 the QQ files.
 */
object ClientFactory {
    const val MODE_WECHAT = 2
    const val MODE_QQ = 4

    /** The WeChat files' task over the apps' cache folders; with [needAccumulator] its clean's end goes to a [CleanProgressCallback]. */
    fun createLightClient(needAccumulator: Boolean): CleanupTask =
        CleanupTask(
            CleanupTask.Builder().setPriority(MODE_WECHAT)
                .setEntries(listOf(InstalledAppsScanTask()))
                .setListener(if (needAccumulator) CleanProgressCallback() else null)
        )

    /** The QQ files' task over the apps' cache folders and their folder records; it runs its sources while [enabled]. */
    fun createDefaultClient(enabled: Boolean): CleanupTask =
        CleanupTask(
            CleanupTask.Builder().setPriority(MODE_QQ)
                .setEntries(listOf(InstalledAppsScanTask(), InstalledAppScanner()))
        ).apply { canRun.set(enabled) }
}
