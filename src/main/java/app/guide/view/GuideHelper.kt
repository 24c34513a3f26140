/*
 * Polls a view from a coroutine until it has been laid out, then runs a callback, so guide content
 * can be placed against the view's real bounds.
 */
package app.guide.view

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GuideHelper {

    /** Waits up to 3 s for [targetView] to get a size, then calls [onGuideReady]. */
    @JvmStatic
    fun showGuide(
        lifecycleOwner: CoroutineScope,
        targetView: View,
        onGuideReady: () -> Unit
    ) {
        lifecycleOwner.launch {
            var ready = false
            val startTime = System.currentTimeMillis()
            while (System.currentTimeMillis() - startTime < 3000) {
                // Either dimension above zero counts as ready; if neither is within 3000 ms, the
                // callback is silently skipped.
                if (targetView.width > 0 || targetView.height > 0) {
                    ready = true
                    break
                }
                delay(50)
            }
            if (ready) {
                onGuideReady()
            }
        }
    }
}
