/*
 * Decides whether a saved timestamp falls on the same calendar day as now, using the device's
 * default Calendar. The timestamp comes from AppProxy.instance.savedLongState. The boolean result
 * is kept in cachedSameDay, so later calls reuse it until that holder reads null again.
 */
package app.console

import app.common.cache.ExpiringValue
import app.common.log.ErrorLogger
import app.debug.cache.AppProxy
import app.text.cipher.Base64Decoder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object FileRef {

    /**
     * Shared cache for isSameDayAsLast; a null value forces a fresh calendar comparison.
     */
    val cachedSameDay: ExpiringValue<Boolean> = ExpiringValue(TimeUnit.HOURS.toMillis(3))

    // True unless the stored time falls on an earlier day; the answer is cached for three hours.
    fun isSameDayAsLast(): Boolean {
        val sameDay: Boolean
        if (cachedSameDay.value == null) {
            val lastTime = AppProxy.instance.savedLongState
            val now = System.currentTimeMillis()
            var diffDays = 0
            // A stored value under 1000, or one not earlier than now, skips the comparison and
            // leaves diffDays at 0, giving true.
            if (lastTime >= 1000 && now > lastTime) {
                val lastCal = Calendar.getInstance()
                val nowCal = Calendar.getInstance()
                lastCal.timeInMillis = lastTime
                nowCal.timeInMillis = now
                val lastDay = lastCal.get(Calendar.DAY_OF_YEAR)
                val nowDay = nowCal.get(Calendar.DAY_OF_YEAR)
                // Any year change counts as 365 whatever the real gap, so Dec 31 to Jan 1 gives
                // 365. Within a year, day 10 against day 3 gives 7.
                diffDays =
                    if (lastCal.get(Calendar.YEAR) != nowCal.get(Calendar.YEAR)) 365
                    else if (lastDay != nowDay) abs(nowDay - lastDay) else 0
                ErrorLogger.log(
                    Base64Decoder.decodeWithKey(byteArrayOf(), 119) + diffDays
                )
                if (diffDays <= 0) diffDays = 0
            }
            // A gap of one day or more gives false.
            sameDay = diffDays < 1
            cachedSameDay.value = sameDay
        } else {
            sameDay = cachedSameDay.value!!
        }
        return sameDay
    }
}
