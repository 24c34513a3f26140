/*
 * Formats byte counts and estimates the received-data rate from Android TrafficStats. formatBytes
 * picks a unit by thresholds and scales the value to a float for a format pattern, while sizeLabel
 * maps a size to one of six labels. measureSpeed compares the current received-byte total with the
 * previous sample held in two volatile fields, logs the delta and then stores the new sample.
 */
package app.device.info

import TelreVex.strings.StringDecoder
import android.net.TrafficStats
import app.device.core.context.getContext
import app.text.cipher.core.impl.ResourceStrings
import java.util.Locale
import kotlin.jvm.Volatile

object TrafficMonitor {
    /**
     * Both fields start at 0, so the first measureSpeed call divides the whole byte total by the
     * milliseconds since the epoch.
     */
    @Volatile
    var lastSampleTime: Long = 0L

    @Volatile
    var lastRxBytes: Long = 0L

    init {
        ResourceStrings.decode(byteArrayOf(), 99)
    }

    fun formatBytes(bytes: Long): String {
        val formatted: String
        when {
            // The thresholds are strict, so exactly 1024 bytes falls to the byte branch, while
            // 1536 bytes gives 1.5 in the KB branch.
            bytes > 1073741824 -> { // 1 GB
                formatted = String.format(
                    Locale.getDefault(),
                    ResourceStrings.decode(byteArrayOf(), 145),
                    bytes.toFloat() / 1024.0f / 1024.0f / 1024.0f
                )
            }
            bytes > 1048576 -> { // 1 MB
                formatted = String.format(
                    Locale.getDefault(),
                    StringDecoder.decode(byteArrayOf(), 183),
                    bytes.toFloat() / 1024.0f / 1024.0f
                )
            }
            bytes > 1024 -> { // 1 KB
                formatted = String.format(
                    Locale.getDefault(),
                    ResourceStrings.decode(byteArrayOf(), 239),
                    bytes.toFloat() / 1024.0f
                )
            }
            else -> {
                formatted = String.format(
                    Locale.getDefault(),
                    ResourceStrings.decode(byteArrayOf(), 252),
                    bytes.toFloat() * 1.0f
                )
            }
        }
        return formatted
    }

    fun sizeLabel(bytes: Long): String {
        // The checks run from largest to smallest with strict comparisons, so 1048576 bytes gets
        // the label of the over-524288 range.
        return if (bytes > 10485760) StringDecoder.decode(byteArrayOf(), 116)
        else if (bytes > 1048576) StringDecoder.decode(byteArrayOf(), 229)
        else if (bytes > 524288) StringDecoder.decode(byteArrayOf(), 189)
        else if (bytes > 102400) ResourceStrings.decode(byteArrayOf(), 78)
        else if (bytes > 1024) ResourceStrings.decode(byteArrayOf(), 183)
        else StringDecoder.decode(byteArrayOf(), 128)
    }

    // 计算自上次采样以来的每秒接收字节数
    fun measureSpeed(): Long {
        // A per-UID result of -1 (unsupported) gives 0; otherwise the device-wide total is used,
        // not the UID's own count.
        val currentBytes = if (TrafficStats.getUidRxBytes(getContext().applicationInfo.uid) == -1L) 0L else TrafficStats.getTotalRxBytes()
        val currentTime = System.currentTimeMillis()
        // This gives bytes per second, so 5000 bytes over 2000 ms gives 2500. Two calls in the
        // same millisecond divide by zero in float, giving Infinity or NaN.
        val speedBytes = (currentBytes - lastRxBytes) * 1000.0f / (currentTime - lastSampleTime)

        LogHelper.logEvent(
            StringDecoder.decode(byteArrayOf(), 115),
            StringDecoder.decode(byteArrayOf(), 145) +
            (currentBytes - lastRxBytes) +
            ResourceStrings.decode(byteArrayOf(), 121) +
            (currentTime - lastSampleTime) +
            ResourceStrings.decode(byteArrayOf(), 243) +
            speedBytes
        )

        lastSampleTime = currentTime
        lastRxBytes = currentBytes
        return speedBytes.toLong()
    }
}
