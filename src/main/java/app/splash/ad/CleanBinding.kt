/*
 * Logs each accepted AdResult, then forwards TRUE to the wrapped consumer only when the status
 * ordinal is 6 or 7.
 */
package app.splash.ad

import ad.slot.AdResult
import app.network.ui.AppLogHolder
import app.media.Consumer
import app.strings.StringDecoder

 class CleanBinding<T>(@JvmField val resultConsumer: Consumer<Any?>) : Consumer<Any?> {
    override fun accept(o: Any?) {
        // Input must be an AdResult; anything else throws ClassCastException.
        val result = o as AdResult<*>
        AppLogHolder.companion().log(StringDecoder.decode(byteArrayOf(), 225) + result)
        when (result.status.ordinal) {
            6, 7 -> resultConsumer.accept(java.lang.Boolean.TRUE)
            else -> {}
        }
    }
}
