package app.lottery.anim

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time utilities.
 */
object DateUtils {

    init {
        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 199)
        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 42)
        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 16)
        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 124)
        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 175)
    }

    /**
     * Check if the day of year of the given time differs from the current one.
     */
    fun isDifferentDay(epoch: Long?): Boolean {
        epoch ?: return false

        val epochTime = Calendar.getInstance()
        val nowTime = Calendar.getInstance()
        epochTime.timeInMillis = epoch

        return epochTime[Calendar.DAY_OF_YEAR] != nowTime[Calendar.DAY_OF_YEAR]
    }

    /**
     * Date format converter.
     */
    fun formatDate(date: Date, format: String): String {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        return formatter.format(date)
    }
}
