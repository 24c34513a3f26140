/*
 * Two UI helpers: one reports how full external storage is as a percent string, and the other
 * wraps text in a single foreground color span.
 */
package app.ui.util

import android.os.Environment
import android.os.StatFs
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.math.RoundingMode

object StorageUtils {
    // Used share of external storage in percent, truncated to two decimals.
    @JvmStatic
    fun getStorageUsagePercent(): String {
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val path = externalStorageDirectory.path
        val statFs = StatFs(path)
        // The block counts are widened to Long before multiplying, so large volumes do not
        // overflow Int.
        val totalBytes = statFs.blockCount.toLong() * statFs.blockSize.toLong()
        val freeBytes = statFs.availableBlocks.toLong() * statFs.blockSize.toLong()
        // The used share is one minus free over total: 25 free bytes out of 100 gives 75.0.
        val percent = (1 - freeBytes.toDouble() / totalBytes) * 100
        // RoundingMode.DOWN truncates, so 75.678 becomes 75.67 and never 75.68.
        val result = BigDecimal(percent).setScale(2, RoundingMode.DOWN).toDouble()
        return "$result%"
    }

    @JvmStatic
    fun colorText(text: String, color: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(text)
        // The span covers the whole text, and EXCLUSIVE_INCLUSIVE lets text appended later at the
        // end take the same color.
        builder.setSpan(ForegroundColorSpan(color), 0, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return builder
    }

}
