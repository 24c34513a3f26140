/*
 * Routes feed item clicks. One event type is first reported through EventDispatcher. Clicks whose
 * source is CpuAdData are then handled here, and all other clicks go to the next listener.
 */
package app.cpu.channel.model

import android.view.View
import app.debug.cache.EventDispatcher
import app.feed.list.ui.AdEvent
import app.feed.list.ui.MultiItemSection
import app.feed.list.ui.OnItemClickListener
import app.text.cipher.Base64Decoder
import common.text.StringDecoder

class ClickHandler(val next: OnItemClickListener?) : OnItemClickListener {
    override fun onItemClick(event: AdEvent, view: View?) {
        when(event.type) {
            StringDecoder.decode(byteArrayOf(), 39) -> {
                val params = mutableMapOf<String, String>()
                // The payload's string form is sent under a single decoded key.
                params[Base64Decoder.decodeWithKey(byteArrayOf(), 193)] = event.payload.toString()
                EventDispatcher.dispatchEvent(Base64Decoder.decodeWithKey(byteArrayOf(), 17), params)
            }
        }
        // A MultiItemSection gives its source and a CpuNativeAdItem gives its data; any other
        // event gives null and falls through to next.
        val source = when(event) {
            is MultiItemSection -> event.source
            is CpuNativeAdItem -> event.data
            else -> null
        }
        if(source is CpuAdData) {
            // The item's listener runs before the SDK data handles the click, and the event is not
            // passed on to next.
            source.clickListener?.accept(view)
            source.cpuData.handleClick(view)
        } else {
            next?.onItemClick(event, view)
        }
    }
}
