package app.lock.battery.events

import android.util.Log

/** Logs of the lock, unlock and ad screens, one per area */
object SessionFactory {
    class Session(private val tag: String) {
        fun log(message: String) {
            Log.i(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }
    }

    private val primary = Session("Primary")
    private val secondary = Session("Secondary")
    private val tertiary = Session("Tertiary")
    private val quinary = Session("Quinary")

    @JvmStatic
    fun createPrimarySession(): Session = primary

    @JvmStatic
    fun createSecondarySession(): Session = secondary

    @JvmStatic
    fun createTertiarySession(): Session = tertiary

    @JvmStatic
    fun createQuinarySession(): Session = quinary
}
