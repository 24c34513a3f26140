/*
 * launchTimeout posts progress as elapsed time over the timeout, in percent, every STEP ms on the
 * main thread until it reaches 100.
 */
package app.ui.splash

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The splash screen's progress, 0 to 100, run over the start's timeout. */
class SplashViewModel : ViewModel() {

    val progress = MutableLiveData(0f)

    private val handler = Handler(Looper.getMainLooper())

    fun launchTimeout(timeout: Long) {
        handler.removeCallbacksAndMessages(null)
        val start = SystemClock.uptimeMillis()
        val tick = object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - start
                // With a timeout of 3000 and 1500 ms elapsed this gives 50; a timeout of 0 or less
                // gives 100 at once instead of dividing by zero.
                val value = if (timeout <= 0) 100f else (elapsed * 100f / timeout).coerceAtMost(100f)
                progress.value = value
                if (value < 100f) handler.postDelayed(this, STEP)
            }
        }
        // The first tick runs at once on the caller's thread, which must be the main thread
        // because it sets LiveData.value.
        tick.run()
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val STEP = 50L
    }
}
