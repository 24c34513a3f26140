package app.network.base.ui

import android.os.SystemClock
import android.view.View

/** Click helpers: a debounced listener passes on a click only when the one before it is long enough ago. */
object ClickUtils {
    private const val DEBOUNCE_MS = 500L

    @JvmStatic
    fun debounceClickListener(view: View, listener: View.OnClickListener) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == 0L || now - lastClick >= DEBOUNCE_MS) {
                lastClick = now
                listener.onClick(it)
            }
        }
    }
}
