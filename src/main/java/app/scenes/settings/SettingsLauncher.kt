/*
 * Picks one SettingsOpener implementation from a chain of ROM checks and falls back to the generic
 * Android opener when none match. Callers reach it through a lazily created shared instance.
 */
package app.scenes.settings

import app.device.rom.check.RomChecker
import app.scenes.settings.launcher.AndroidSettingsOpener
import app.scenes.settings.launcher.SettingsOpener
import app.autostart.settings.FallbackAutoStartLauncher
import app.autostart.settings.PrimaryAutoStartLauncher
import app.autostart.settings.VendorSettingsOpener
import app.autostart.settings.VendorSettingsOpenerAlt
import app.text.cipher.Base64Decoder

/**
 * 设置启动器 - 按机型选择设置打开器
 */
class SettingsLauncher {
    
    
    /**
     * 创建设置打开器，无匹配机型时使用通用实现
     */
    fun createLauncher(): SettingsOpener {
        // Checks run top to bottom and the first true one wins, so a device passing several checks
        // gets the earliest listed opener.
        return when {
            RomChecker.isVendorRom() -> VendorSettingsOpener()
            RomChecker.isVendorAltRom() -> VendorSettingsOpenerAlt()
            RomChecker.isPrimaryAutoStartRom() -> PrimaryAutoStartLauncher()
            RomChecker.isFallbackAutoStartRom() -> FallbackAutoStartLauncher()
            else -> AndroidSettingsOpener()
        }
    }
    
    companion object {
        /**
         * 单例实例
         */
        val instance by lazy { SettingsLauncher() }

        init {
            Base64Decoder.decodeWithKey(byteArrayOf(), 69)
        }
        
    }
}
