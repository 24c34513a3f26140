package app.ui.dialog

import android.os.Handler
import android.os.Looper

/**
 * Runs a step once a dialog just shown is in place: showing a dialog fragment is a transaction that commits on the
 * main thread's next turn, so the step is posted behind it.
 */
object AdResumeGate {
    private val handler = Handler(Looper.getMainLooper())

    fun launchWhenResumed(shown: Any?, onResumed: () -> Unit) {
        handler.post(onResumed)
    }
}
