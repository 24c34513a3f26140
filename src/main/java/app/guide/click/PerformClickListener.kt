/*
 * Passes a guide tap through to the view: records the current time, clicks the view, then reports
 * an event.
 */
package app.guide.click

import android.view.View
import app.storage5.MmkvStore
import app.debug.cache.EventDispatcher
import com.util.text.codec.core.StringCipher

class PerformClickListener(
    val holder: GuideShowLambda2
) : View.OnClickListener {
    override fun onClick(v: View) {
        MmkvStore.getInstance().saveLong(System.currentTimeMillis())
        // Runs the view's own click listener as if it had been tapped.
        holder.holder.view.performClick()
        EventDispatcher.onEvent(
            StringCipher.decode(
                byteArrayOf(), 87
            )
        )
    }
}
