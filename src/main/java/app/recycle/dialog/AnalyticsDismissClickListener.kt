/*
 * Click handler that sends a decoded message to the shared EventDispatcher instance and then
 * dismisses the album guide dialog.
 */
package app.recycle.dialog

import android.view.View
import app.debug.cache.EventDispatcher
import text.codec.StringDecoder

class AnalyticsDismissClickListener(val dialog: AlbumGuideFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val analytics = EventDispatcher.instance
        analytics.onMessage(StringDecoder.decode(byteArrayOf(), 48))
        dialog.dismiss()
    }
}
