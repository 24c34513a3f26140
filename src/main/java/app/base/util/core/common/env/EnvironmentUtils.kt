package app.base.util.core.common.env

import android.app.Application
import android.os.Build
import app.storage2.AppContextHolder
import java.io.File

/** The process the app runs in: the main process, or one of its own sub-processes (`package:name`). */
object EnvironmentUtils {

    /** The current process's name. */
    @JvmStatic
    fun current(): String {
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName() ?: ""
        return try {
            File("/proc/self/cmdline").readText().trim { it <= ' ' }
        } catch (e: Exception) {
            ""
        }
    }

    /** Whether [process] is a sub-process of the app, where the app-wide set-up does not run. */
    @JvmStatic
    fun isRestricted(process: String): Boolean {
        val packageName = AppContextHolder.application.packageName
        return process != packageName && process.startsWith("$packageName:")
    }
}
