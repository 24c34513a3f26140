/*
 * Formats a remaining byte count as estimated-time text, using bytesPerSecond, which callers must
 * set first; while it is zero or negative, a fixed fallback string is returned. The byte
 * thresholds, counted in 2 MiB steps, and sizeLiveData are held for other code and are not read by
 * formatRemaining.
 */
package app.scenes.landing.header.report

import app.text.cipher.StringBuilderDecoder
import app.ui.base2.BaseViewModel
import androidx.lifecycle.MutableLiveData
import o0O0ooO0.oOoOo0oo.oO0O0o00

class ProgressTimeFormatter : BaseViewModel() {
    // 计算预估时间的主要变量
    var bytesPerSecond: Long = 0

    companion object {
        init {
            oO0O0o00.oo00Oo00(byteArrayOf(), 228)
        }
    }

    // 2MB
    val minStepBytes = 2097152

    /**
     * That is 150 and 400 steps: 314572800 and 838860800 bytes, which both fit in Int.
     */
    val lowThresholdBytes = 2097152 * 150
    val highThresholdBytes = 2097152 * 400

    val sizeLiveData = MutableLiveData<Long>()

    fun formatRemaining(remainingBytes: Long): String {
        return if (bytesPerSecond <= 0) {
            oO0O0o00.oo00Oo00(byteArrayOf(), 215)
        } else {
            // Integer division truncates at each branch: 3700 seconds falls to the hours case as
            // 1, and the day case shows only the bare number.
            val remainingSeconds = remainingBytes / bytesPerSecond
            when {
                remainingSeconds < 1 -> oO0O0o00.oo00Oo00(byteArrayOf(), 30)
                remainingSeconds / 60 < 1 -> StringBuilderDecoder.appendDecoded(byteArrayOf(), 109, StringBuilder().append(remainingSeconds))
                remainingSeconds / 60 / 60 < 1 -> StringBuilderDecoder.appendDecoded(byteArrayOf(), 61, StringBuilder().append(remainingSeconds / 60))
                remainingSeconds / 60 / 60 / 24 < 1 -> StringBuilderDecoder.finishDecoded(byteArrayOf(), 6, StringBuilder().append(remainingSeconds / 60 / 60))
                else -> "${remainingSeconds / 60 / 60 / 24}"
            }
        }
    }


}
