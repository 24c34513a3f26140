/*
 * Opens system settings screens by starting activities from intents built on decoded action
 * strings or a decoded component name. Each opening method returns true once startActivity returns
 * without throwing. On any exception it prints the stack trace, shows the failure dialog and
 * returns false. The fallback method goes straight to that failure path. The class is open, so a
 * subclass can override single methods and keep the rest.
 */
package app.scenes.settings.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.cleanup.tools.dialog.ToolsFailureDialog
import app.text.cipher.Base64Decoder
import decryptor.strings.StringDecoder

/**
 * 通用系统设置打开器，打开失败时显示失败对话框
 */
open class AndroidSettingsOpener : SettingsOpener {
    
    /**
     * 打开通知设置，按系统版本选择不同的 action
     */
    override fun openNotificationSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            // SDK_INT above 28 (Android 10 and later) gets one action string, and 28 or lower gets
            // the other.
            if (Build.VERSION.SDK_INT > 28) {
                intent.action = StringDecoder.decode(byteArrayOf(), 115)
            } else {
                intent.action = Base64Decoder.decodeWithKey(byteArrayOf(), 105)
            }
            // NEW_TASK lets the start work when the context is not an Activity. Without it, such a
            // start throws and lands in the catch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolsFailureDialog.showFailureDialog(context)
            false
        }
    }
    
    /**
     * 降级方案 - 只显示失败对话框
     */
    override fun openFallbackSettings(context: Context): Boolean {
        // Always returns false, so callers treat this path as not opened.
        ToolsFailureDialog.showFailureDialog(context)
        return false
    }
    
    /**
     * 打开系统设置页面
     */
    override fun openSystemSettings(context: Context): Boolean {
        return try {
            val intent = Intent(Base64Decoder.decodeWithKey(byteArrayOf(), 225))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolsFailureDialog.showFailureDialog(context)
            false
        }
    }
    
    /**
     * 通过组件打开设置
     */
    override fun openComponentSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            // The component is given as a package name and a class name. If no such activity
            // exists, startActivity throws and the failure dialog is shown.
            intent.component = ComponentName(
                Base64Decoder.decodeWithKey(byteArrayOf(), 161),
                Base64Decoder.decodeWithKey(byteArrayOf(), 69)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolsFailureDialog.showFailureDialog(context)
            false
        }
    }
    
    /**
     * 打开应用设置页面
     */
    override fun openAppSettings(context: Context): Boolean {
        return try {
            val intent = Intent(Base64Decoder.decodeWithKey(byteArrayOf(), 85))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolsFailureDialog.showFailureDialog(context)
            false
        }
    }
    
    /**
     * 打开存储空间设置
     */
    override fun openStorageSettings(context: Context): Boolean {
        return try {
            // The external images content URI is set as the intent's data, next to the decoded
            // action.
            val intent = Intent(Base64Decoder.decodeWithKey(byteArrayOf(), 52), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // Unlike the other methods, this one sets SINGLE_TOP and NEW_DOCUMENT instead of
            // NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolsFailureDialog.showFailureDialog(context)
            false
        }
    }
    
    /**
     * 打开省电设置
     */
    override fun openPowerSettings(context: Context): Boolean {
        return try {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 161))
            // Only SINGLE_TOP is added here. Any start failure still returns false after showing
            // the dialog.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolsFailureDialog.showFailureDialog(context)
            false
        }
    }
}
