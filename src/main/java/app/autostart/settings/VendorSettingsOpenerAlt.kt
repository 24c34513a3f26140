/*
 * Opens settings screens through explicit, decoder-built activity components, overriding
 * AndroidSettingsOpener in the same way as VendorSettingsOpener but with a single attempt per
 * method and an extra override for openAppSettings. Each method builds one Intent, sets its
 * component and flags, and returns true once startActivity does not throw. On any Exception it
 * prints the stack trace and hands over to the superclass; only openFallbackSettings ignores that
 * result. No state is kept between calls.
 */
package app.autostart.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.scenes.settings.launcher.AndroidSettingsOpener
import app.text.cipher.Base64Decoder
import strings.codec.StringDecoder

class VendorSettingsOpenerAlt : AndroidSettingsOpener() {
    
    /**
     * Uses NEW_TASK, so it can be called from a non-Activity context.
     */
    override fun openNotificationSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                Base64Decoder.decodeWithKey(byteArrayOf(), 34),
                StringDecoder.decode(byteArrayOf(), 121)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openNotificationSettings(context)
        }
    }
    
    /**
     * Unlike VendorSettingsOpener, no second component is tried before the superclass.
     */
    override fun openFallbackSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                StringDecoder.decode(byteArrayOf(), 13),
                Base64Decoder.decodeWithKey(byteArrayOf(), 54)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // 仍调用父类实现，但其结果不作为返回值
            super.openFallbackSettings(context)
            // False is returned whatever the superclass call did.
            false
        }
    }
    
    /**
     * The superclass result is returned when this single component fails.
     */
    override fun openSystemSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                Base64Decoder.decodeWithKey(byteArrayOf(), 55),
                Base64Decoder.decodeWithKey(byteArrayOf(), 173)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openSystemSettings(context)
        }
    }
    
    /**
     * SINGLE_TOP without NEW_TASK means a non-Activity context can make startActivity throw and
     * reach the superclass.
     */
    override fun openComponentSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                Base64Decoder.decodeWithKey(byteArrayOf(), 226),
                Base64Decoder.decodeWithKey(byteArrayOf(), 194)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openComponentSettings(context)
        }
    }
    
    /**
     * Only this class overrides openAppSettings; VendorSettingsOpener leaves it to the superclass.
     */
    override fun openAppSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                Base64Decoder.decodeWithKey(byteArrayOf(), 184),
                StringDecoder.decode(byteArrayOf(), 70)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Returns whatever the superclass reports.
            super.openAppSettings(context)
        }
    }
    
    override fun openStorageSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                Base64Decoder.decodeWithKey(byteArrayOf(), 178),
                StringDecoder.decode(byteArrayOf(), 76)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Same SINGLE_TOP and NEW_DOCUMENT pair as the storage method in VendorSettingsOpener.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openStorageSettings(context)
        }
    }
}
