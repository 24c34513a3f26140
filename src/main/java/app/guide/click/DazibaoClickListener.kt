/*
 * Passes a tap on to the view reached through the holder, then reports an event whose parameters
 * carry the Dazibao guide type as a string.
 */
package app.guide.click

import android.view.View
import app.debug.cache.EventDispatcher
import com.util.event.helper.ByteTextBuilder
import com.util.text.codec.core.StringCipher

class DazibaoClickListener(
    val holder: GuideAfterLayoutLambda
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.holder.view.performClick()
        val msg = holder.holder.holder.dazibaoGuide.guideType.toString()
        val events = ByteTextBuilder.paramsOf(
            byteArrayOf(), 229, msg
        )
        // The same type string is also stored under a second decoded key before reporting.
        events.put(
            StringCipher.decode(
                byteArrayOf(), 133
            ), msg
        )
        ByteTextBuilder.report(
            byteArrayOf(), 212, EventDispatcher, events
        )
    }
}
