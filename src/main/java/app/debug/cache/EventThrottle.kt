package app.debug.cache

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import app.context.getContext
import java.util.Locale

/**
 * The checks that keep a feature tab off on a device that is not a plain user's: an emulator or a device with USB
 * debugging on ([canRunFeature]), traffic through a proxy ([isFeatureEnabled]), a SIM of another country than the
 * app's ([matchesRegion]). Each tab reports which check turned it off ([reportStep], [reportAction], [reportEvent]);
 * the last report of each kind is kept.
 */
object EventThrottle {
    private const val PREFS = "event_throttle"
    private const val HOME_COUNTRY = "cn"

    fun canRunFeature(context: Context): Boolean =
        EmulatorCheck.isEmulator() ||
            Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    fun isFeatureEnabled(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()

    fun matchesRegion(): Boolean {
        val telephony = getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val country = telephony?.simCountryIso?.lowercase(Locale.ROOT)
        return !country.isNullOrEmpty() && country != HOME_COUNTRY
    }

    fun reportStep(type: Int) = report("step", type)

    fun reportAction(type: Int) = report("action", type)

    fun reportEvent(type: Int) = report("event", type)

    private fun report(kind: String, type: Int) {
        prefs().edit().putInt(kind, type).apply()
    }

    private fun prefs() = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
