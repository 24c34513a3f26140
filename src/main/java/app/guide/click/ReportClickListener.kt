/*
 * Singleton listener whose only effect on each click is to report an event.
 */
package app.guide.click

import android.view.View
import app.debug.cache.EventDispatcher
import com.util.text.codec.core.StringCipher

object ReportClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        EventDispatcher.onEvent(
            StringCipher.decode(
                byteArrayOf(), 128
            )
        )
    }
}
