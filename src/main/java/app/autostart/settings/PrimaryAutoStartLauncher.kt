package app.autostart.settings

import app.scenes.settings.launcher.AndroidSettingsOpener

/**
 * Settings opener of the ROM that [app.device.rom.check.RomChecker] names primary-auto-start: its own components are
 * not in the sources, so it opens each page the Android way.
 */
class PrimaryAutoStartLauncher : AndroidSettingsOpener()
