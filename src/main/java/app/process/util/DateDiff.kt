/*
 * Counts calendar days between a given epoch-millisecond time and now by comparing year and
 * day-of-year fields in the default time zone, summing whole years when the span crosses a year
 * boundary.
 */
package app.process.util

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DateDiff {
    // 指定時刻と現在時刻の間の日数（順序は問わない）
    fun daysBetween(startTimeForSearchArray :Long): Int {
        var early = startTimeForSearchArray
        var late = Date().time
        if (early >= late) {
            val tmp = early
            early = late
            late = tmp
        }
        val earlier = Calendar.getInstance()
        val later =Calendar.getInstance()
        earlier.timeInMillis = early
        later.timeInMillis = late
        val earlyYear = earlier.get(Calendar.YEAR)
        val laterYear = later.get(Calendar.YEAR)
        val earlyIndex = earlier.get(Calendar.DAY_OF_YEAR)
        val lateIndex = later.get(Calendar.DAY_OF_YEAR)
        var overCountOfYear = 0

        // 年跨ぎがある場合
        if (laterYear > earlyYear) {
            // 年を1年づつループ
            for (y in earlyYear..laterYear) {
                var dayOfYear = 0
                if (y == earlyYear) { // 開始年
                    if (GregorianCalendar().isLeapYear(earlyYear)) {
                        // Days left after the start day, e.g. Dec 30 of a common year has index
                        // 364, giving 1.
                        dayOfYear = 366 - earlyIndex // うるう年
                    } else {
                        dayOfYear = 365 - earlyIndex // 平年
                    }
                } else if (y == laterYear) { // 終了年
                    // The end year adds its day index, e.g. Jan 2 gives 2, so Dec 30 to Jan 2
                    // totals 3.
                    dayOfYear = lateIndex
                } else
                    if (GregorianCalendar().isLeapYear(y)) {
                        dayOfYear = 366 // 1年ずつ
                    } else {
                        dayOfYear = 365 // 1年ずつ
                    }
                overCountOfYear += dayOfYear
            }
        } else if (laterYear == earlyYear) { // 同じ年
            // Time of day is ignored, so 23:59 to 00:01 the next day counts as 1.
            overCountOfYear = later.get(Calendar.DAY_OF_YEAR) - earlier.get(Calendar.DAY_OF_YEAR)
        }
        return overCountOfYear
    }
}
