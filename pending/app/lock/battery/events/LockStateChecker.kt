/*
 * Decides a lock state from a per-ROM flag string in the session's client config, picking one
 * character by Android API level, where '1' means true. If there is no session, config or flag
 * string, or the index falls past the string's end, the result falls back to true on every ROM
 * except the first and second.
 */
package app.lock.battery.events

import android.os.Build
import app.device.rom.util.OsVersionUtils
import app.auth.session.SessionManager

/**
 * 根据当前 ROM 对应的配置字符串和系统版本判断状态
 */
fun isLocked(): Boolean {
    val result = SessionManager.getSession()
    val clientConfig = result?.clientConfig

    // The first matching ROM check wins, so the branch order decides the result if more than one
    // check could match.
    val achievementString = when {
        OsVersionUtils.isFirstRom() -> {
            clientConfig?.firstRomLockFlags()
        }
        OsVersionUtils.isSecondRom() -> {
            clientConfig?.secondRomLockFlags()
        }
        OsVersionUtils.isThirdRom() -> {
            clientConfig?.thirdRomLockFlags()
        }
        OsVersionUtils.isFourthRom() -> {
            clientConfig?.fourthRomLockFlags()
        }
        else -> {
            null
        }
    }

    if (!achievementString.isNullOrEmpty()) {
        val splitStrings = achievementString.toCharArray()
        val index = getIndexForAndroidVersion(Build.VERSION.SDK_INT)
        // A flag string shorter than the index does not throw; it falls through to the default
        // below.
        if (index in splitStrings.indices) {
            return splitStrings[index] == '1'
        }
    }

    // 没有配置或下标越界时的默认值
    return !OsVersionUtils.isSecondRom() && !OsVersionUtils.isFirstRom()
}


// 将 API 级别映射为配置字符串中的下标
private fun getIndexForAndroidVersion(apiLevel: Int): Int {
    // Example: API 24 and 25 both map to index 1, and API 31 maps to 4 + (31 - 29) = 6, so a
    // five-character string covers only up to API 29.
    return when {
        apiLevel < 24 -> 0
        apiLevel == 24 || apiLevel == 25 -> 1
        apiLevel == 26 || apiLevel == 27 -> 2
        apiLevel == 28 -> 3
        apiLevel == 29 -> 4
        else -> 4 + (apiLevel - 29)
    }
}
