/*
 * Gives subclasses one cancellable countdown that calls onTimeout on the main dispatcher once the
 * delay has passed. startTimer replaces any running countdown, and cancelTimer stops it and clears
 * the job, so at most one timer is pending per instance.
 */
package app.ad.reward.dispatch

import com.vellafen.common.module.core.AdLog
import com.vellafen.common.module.ext.log
import app.text.cipher.Base64Decoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import textguard.decode.StringDecoder

abstract class TimeoutCallback {

    @JvmField
    var timerJob: Job? = null

    private companion object {
        val tag = StringDecoder.decode(byteArrayOf(), 139)
    }

    fun startTimer(timeoutMillis: Long) {
        AdLog.log(
            StringDecoder.decode(byteArrayOf(), 29),
            StringDecoder.decode(byteArrayOf(), 200) + timeoutMillis
        )
        timerJob?.cancel()
        // The previous job is already cancelled here, so a zero or negative value also stops an
        // earlier countdown without starting a new one.
        if (timeoutMillis <= 0) return // 0或负数表示不设置超时
        // Launched in GlobalScope, so the job is bound to no lifecycle and only cancelTimer or a
        // later startTimer stops it.
        timerJob = GlobalScope.launch(Dispatchers.Main) {
            delay(timeoutMillis)
            AdLog.log(
                Base64Decoder.decodeWithKey(byteArrayOf(), 3),
                StringDecoder.decode(byteArrayOf(), 224)
            )
            onTimeout()
        }
    }

    fun cancelTimer() {
        if (timerJob == null) return
        AdLog.log(
            Base64Decoder.decodeWithKey(byteArrayOf(), 245),
            Base64Decoder.decodeWithKey(byteArrayOf(), 69)
        )
        timerJob?.cancel()
        timerJob = null
    }

    abstract fun onTimeout()
}
