// Stands in for the device's ROM check: which maker's system the phone runs, to pick that maker's settings
// openers. The makers behind the four openers are not named in the sources, and a device here runs plain
// Android, so none of them matches and the launcher takes the Android opener.
package app.device.rom.check

object RomChecker {
    fun isVendorRom(): Boolean = false

    fun isVendorAltRom(): Boolean = false

    fun isPrimaryAutoStartRom(): Boolean = false

    fun isFallbackAutoStartRom(): Boolean = false
}
