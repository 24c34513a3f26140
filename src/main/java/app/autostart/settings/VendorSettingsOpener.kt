/*
 * Opens settings screens by starting explicit activity components, overriding the
 * AndroidSettingsOpener versions; each component's package and class names come from StringDecoder
 * or Base64Decoder calls made at launch time. Each override builds an Intent, sets its component,
 * adds launch flags and calls startActivity, returning true as soon as that call does not throw.
 * When it throws, openFallbackSettings, openSystemSettings, openComponentSettings and
 * openStorageSettings first try a second component, and the superclass method is the last step.
 * The methods share no state, so they can be called in any order.
 */
package app.autostart.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.scenes.settings.launcher.AndroidSettingsOpener
import app.text.cipher.Base64Decoder
import strings.codec.StringDecoder

/**
 * Any method not overridden here keeps the AndroidSettingsOpener behaviour.
 */
class VendorSettingsOpener : AndroidSettingsOpener() {

    /**
     * 定制通知设置的打开方式
     */
    override fun openNotificationSettings(context: Context): Boolean {
        // True only means startActivity accepted the intent, not that the user changed anything;
        // any Exception, including one raised while decoding the names, goes to the superclass
        // instead.
        return try {
            val intent = Intent()
            // ComponentName takes the package name first and the class name second, so the two
            // decoded strings must stay in that order.
            intent.component = ComponentName(
                StringDecoder.decode(byteArrayOf(), 2),
                Base64Decoder.decodeWithKey(byteArrayOf(), 203)
            )
            // NEW_TASK lets the screen start even when context is not an Activity; without it such
            // a start throws and would fall through to the superclass.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openNotificationSettings(context)
        }
    }

    /**
     * Makes up to two attempts of its own, but unlike the other methods here it never returns the
     * superclass result.
     */
    override fun openFallbackSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                StringDecoder.decode(byteArrayOf(), 64),
                Base64Decoder.decodeWithKey(byteArrayOf(), 69)
            )
            // Only SINGLE_TOP is set, so launching from a non-Activity context can throw and push
            // the call on to the second component.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e1: Exception) {
            e1.printStackTrace()
            try {
                // 失败时尝试备用组件
                val intent = Intent()
                intent.component = ComponentName(
                    Base64Decoder.decodeWithKey(byteArrayOf(), 68),
                    StringDecoder.decode(byteArrayOf(), 109)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(intent)
                true
            } catch (e2: Exception) {
                e2.printStackTrace()
                // 仍调用父类实现，但其结果不作为返回值
                super.openFallbackSettings(context)
                // Callers see false after both components fail, even if the superclass call opened
                // a screen.
                false
            }
        }
    }

    /**
     * 定制系统设置的打开方式
     */
    override fun openSystemSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                Base64Decoder.decodeWithKey(byteArrayOf(), 236),
                StringDecoder.decode(byteArrayOf(), 35)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // This inner try has its own catch, so a failure of the second component still reaches
            // the superclass call.
            try {
                // 失败时尝试备用组件
                val intent = Intent()
                intent.component = ComponentName(
                    Base64Decoder.decodeWithKey(byteArrayOf(), 72),
                    Base64Decoder.decodeWithKey(byteArrayOf(), 21)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                true
            } catch (e1: Exception) {
                e1.printStackTrace()
                // Here the superclass result becomes this method's return value.
                super.openSystemSettings(context)
            }
        }
    }

    /**
     * 定制组件设置的打开方式
     */
    override fun openComponentSettings(context: Context): Boolean {
        // Both attempts use SINGLE_TOP only, so an Activity context is the safer caller.
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                Base64Decoder.decodeWithKey(byteArrayOf(), 122),
                Base64Decoder.decodeWithKey(byteArrayOf(), 21)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                // 失败时尝试备用组件
                val intent = Intent()
                // The second attempt's component is built in the opposite decoder order,
                // StringDecoder for the package and Base64Decoder for the class.
                intent.component = ComponentName(
                    StringDecoder.decode(byteArrayOf(), 144),
                    Base64Decoder.decodeWithKey(byteArrayOf(), 153)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(intent)
                true
            } catch (e1: Exception) {
                e1.printStackTrace()
                super.openComponentSettings(context)
            }
        }
    }

    /**
     * 定制存储设置的打开方式
     */
    override fun openStorageSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                Base64Decoder.decodeWithKey(byteArrayOf(), 45),
                Base64Decoder.decodeWithKey(byteArrayOf(), 19)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // NEW_DOCUMENT asks the system to open the screen as its own document task; the second
            // attempt sets the same pair of flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                // 失败时尝试备用组件
                val intent = Intent()
                intent.component = ComponentName(
                    Base64Decoder.decodeWithKey(byteArrayOf(), 250),
                    Base64Decoder.decodeWithKey(byteArrayOf(), 124)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                context.startActivity(intent)
                true
            } catch (e1: Exception) {
                e1.printStackTrace()
                // The superclass result is returned after both components fail.
                super.openStorageSettings(context)
            }
        }
    }

    /**
     * 定制电源管理设置的打开方式
     */
    override fun openPowerSettings(context: Context): Boolean {
        // Only one component is tried before falling back to the superclass.
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                StringDecoder.decode(byteArrayOf(), 11),
                StringDecoder.decode(byteArrayOf(), 238)
            )
            // As in the other SINGLE_TOP methods, no NEW_TASK flag is added.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openPowerSettings(context)
        }
    }
}
