/*
 * Reads memory and process state through the application's ActivityManager and PackageManager. It
 * can also ask the system to kill the background processes of installed user packages.
 * killBackgroundApps feeds the list from getInstalledUserPackages into one kill request per
 * package, and every call fetches the ActivityManager again.
 */
package app.process.util

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.base.component.AppComponentHolder
import app.text.cipher.Base64Decoder

object ProcessUtils {
    fun getActivityManager(): ActivityManager {
        return AppComponentHolder.baseAppComponent.application()
            .getSystemService(Base64Decoder.decode(byteArrayOf(), 244)) as ActivityManager
    }

    /**
     * 获取内存占用百分比
     */
    fun getMemoryUsagePercent(): Long {
        val memoryInfo = ActivityManager.MemoryInfo()
        getActivityManager().getMemoryInfo(memoryInfo)
        val total = memoryInfo.totalMem
        val avail = memoryInfo.availMem
        // Returns the used share as a truncated percentage: a total of 8000 with 2000 available
        // gives 75. A total of zero gives NaN, which toLong turns into 0.
        return ((total - avail).toFloat() / total * 100f).toLong()
    }

    /**
     * 获取已安装的用户应用（排除系统应用）
     */
    fun getInstalledUserPackages(): List<PackageInfo>? {
        val packageManager: PackageManager = AppComponentHolder.baseAppComponent.application().packageManager ?: return null
        // Keeps only packages without the system, updated-system or stopped flags, and leaves out
        // this app itself.
        return packageManager.getInstalledPackages(0)
            .filter { packageInfo ->
                val flags = packageInfo.applicationInfo.flags
                (flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                        (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
                        (flags and ApplicationInfo.FLAG_STOPPED) == 0 &&
                        packageInfo.packageName != AppComponentHolder.baseAppComponent.application().packageName
            }
    }

    /**
     * 判断应用是否在前台运行
     */
    fun isAppInForeground(): Boolean {
        val application = AppComponentHolder.baseAppComponent.application()
        val runningProcesses = getActivityManager().runningAppProcesses
        // True only if a foreground process has this app's process name. A null process list gives
        // false.
        return runningProcesses?.any { processInfo ->
            processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    processInfo.processName == application.applicationInfo.processName
        } ?: false
    }

    /**
     * 清理后台应用
     * @return 清理的应用数量
     */
    fun killBackgroundApps(): Int {
        return try {
            val activityManager = getActivityManager()
            val packages = getInstalledUserPackages()
            packages?.forEach { packageInfo ->
                activityManager.killBackgroundProcesses(packageInfo.packageName)
            }
            // Returns the number of packages targeted, or 3 when the list is null or any step
            // throws.
            packages?.size ?: 3
        } catch (e: Exception) {
            e.printStackTrace()
            3 // 默认返回3
        }
    }
}
