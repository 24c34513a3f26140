/*
 * Holds one installed app's metadata as an immutable value that can be placed in sets and maps,
 * such as the selection set in SettingsState. lastUsedTime and apkSize have no stored value: each
 * read queries usage stats or the APK file again, and neither takes part in equality. equals and
 * hashCode use the same ten constructor fields.
 */
package app.settings.model

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.context.context
import java.io.File
import java.util.UUID

/**
 * 应用实体
 */
class AppEntry(
    // 包名
    val packageName: String,

    // 应用名称
    val label: String,

    // 应用图标
    val icon: Drawable,

    // 版本名称
    val versionName: String,

    // 首次安装时间
    val firstInstallTime: Long,

    // 上次更新时间
    val lastUpdateTime: Long,

    // 应用大小
    val size: Long,

    // APK路径
    val apkPath: String,

    // 标识是否是系统应用
    val isSystem: Boolean,

    // UUID
    val uuid: String?
) {

    /**
     * This check runs on every construction, so a parse failure here stops the entry from being
     * created at all.
     */
    init {
        // 解析结果不保留；格式不合法时抛出异常
        UUID.fromString(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 238))
    }

    // 获取上次使用时间
    val lastUsedTime: Long?
        get() = UsageStatsHelper.getLastUsedTime(context, packageName)

    // 获取APK大小
    val apkSize: Long
        get() = if (TextUtils.isEmpty(apkPath)) 0 else File(apkPath).length()

    // 重写toString方法
    override fun toString(): String {
        return "$label\n$icon\n$versionName\n$firstInstallTime\n$lastUpdateTime\n$size\n$apkPath$isSystem\n$uuid"
    }

    // 重写equals方法
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also rejects null, and since the class is final no subclass can take part.
        if (other !is AppEntry) return false

        // icon uses the Drawable's own equals, which is reference equality unless that Drawable
        // class overrides it.
        return packageName == other.packageName
                && label == other.label
                && icon == other.icon
                && versionName == other.versionName
                && firstInstallTime == other.firstInstallTime
                && lastUpdateTime == other.lastUpdateTime
                && size == other.size
                && apkPath == other.apkPath
                && isSystem == other.isSystem
                && uuid == other.uuid
    }

    // 重写hashCode方法
    override fun hashCode(): Int {
        // Combines the same fields as equals, in the same order and multiplying by 31 at each
        // step, so equal entries always hash alike.
        var result = packageName.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + firstInstallTime.hashCode()
        result = 31 * result + lastUpdateTime.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + apkPath.hashCode()
        // A system app adds 1 here and any other adds 0 before the uuid step.
        result = 31 * result + (if (isSystem) 1 else 0)
        // A null uuid adds 0, so it hashes like a uuid whose hashCode is 0.
        result = 31 * result + (uuid?.hashCode() ?: 0)
        return result
    }
}
