/*
 * Reports whether the keyguard is locked. If the service is missing or is not a KeyguardManager,
 * the result is false.
 */
package app.process.util

import android.app.KeyguardManager
import android.content.Context
import app.text.cipher.Base64Decoder

/**
 * 设备锁屏检查工具
 */
object KeyguardChecker {

    fun isDeviceLocked(context: Context): Boolean {
        return (context.getSystemService(Base64Decoder.decode(byteArrayOf(), 221)) as? KeyguardManager)?.isKeyguardLocked == true
    }
}
