/*
 * Reacts to ad status updates by their enum ordinal.
 */
package ad.viewmodel

import app.debug.cache.EventDispatcher
import app.media.Consumer
import app.text.cipher.Base64Decoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer<T>(private val callback: () -> Unit) : Consumer<AdStatus?> {
    override fun accept(adStatus: AdStatus?) {
        // A null status is ignored entirely.
        adStatus?.let {
            // Ordinals 6 and 7 share the callback, 3 posts a message decoded with key 113, and
            // every other ordinal does nothing.
            when (it.ordinal) {
                6, 7 -> callback()
                3 -> EventDispatcher.onMessage(Base64Decoder.decodeWithKey(byteArrayOf(), 113))
                else -> { /* no-op */
                }
            }
        }
    }
}
